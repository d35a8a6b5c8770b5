/*
 * Shows the upgrade screen that lists purchasable products and runs a purchase. initialize first
 * checks connectivity. When offline it shows the no-connection layout; when online it creates the
 * billing handler and queries the inventory. The inventory callback either shows an error or fills
 * the subscription and lifetime buttons from the loaded SKUs. Each button calls launchPurchase,
 * which logs analytics and finishes the activity when the purchase flow reports back. The context
 * field also works as an alive flag: onDestroy clears it, and the inventory callback returns early
 * while it is null. Most analytics events share the bundle built from the launching intent's
 * "from" extra.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.Inventory
import app.net.InternetChecker
import app.net.TransactionDetails
import app.net.TransactionPrice
import app.net.BillingResult
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.BillingHelper.OnPurchaseFinishedListener
import com.solnelin.pianocompanionengine.BillingHelper.OnSetupFinishedListener
import java.util.Locale

class PurchaseActivity2 : BaseActivity(), MenuItem.OnMenuItemClickListener, OnSetupFinishedListener {


    private var progressBar: ProgressBar? = null
    private var messageView: TextView? = null
    /**
     * Set to this at construction and cleared in onDestroy. updateKeepScreenOn returns it so that
     * asynchronous callbacks can tell whether the activity is still alive.
     */
    private var context: Context? = this

    private var loadingDialog: BaseDialog2? = null
    private var inventory: Inventory? = null
    /**
     * A new bundle is built on every read, so callers can add their own keys without affecting
     * each other. It contains only the "from" extra, and is empty when the intent has no such
     * extra.
     */
    private val buildIntentExtras: Bundle
        get() {
            val bundle = Bundle()
            val from = this.intent.getStringExtra("from")
            if (from != null) {
                bundle.putString("from", from)
            }

            return bundle
        }

    public override fun initAnalytics() {
        val params = buildIntentExtras
        AnalyticsHelper.getInstance().logScreenWithParams(screenName, params)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        val dialog = this.loadingDialog
        dialog?.dismiss()
        // Detaching the setup listener stops billing setup from calling onSetupFinished on a
        // destroyed activity.
        if (resultHandler != null) {
            resultHandler!!.setupListener = null
            resultHandler = null
        }

        // With context null, the pending inventory callback returns early instead of touching
        // views of a destroyed activity.
        this.context = null
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val whyProItem = menu.add(R.string.why_pro).setOnMenuItemClickListener(this)
        whyProItem.setIcon(IconProvider.createBoldIcon(iconSize()))
        whyProItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        return true
    }

    /**
     * Opens the FAQ page in a browser, with the SDK level and device language appended to the URL.
     * If no activity handles the plain VIEW intent, it retries with an explicit text/html type and
     * the BROWSABLE category.
     */
    public override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        AnalyticsHelper.getInstance().logEvent(screenName, "Why Pro Button")
        val sdk = Build.VERSION.SDK
        val locale = Locale.getDefault()
        val url = "http://blog.pianoapp.example/faq/pianocompanion/general/why-upgrade-to-pro/?utm_source=pianocompanion-android&utm_medium=products&utm_campaign=" + sdk + "&lang=" + locale.language
        var intent: Intent
        try {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent = Intent("android.intent.action.VIEW")
            intent.setDataAndType(Uri.parse(url), "text/html")
            intent.addCategory("android.intent.category.BROWSABLE")
            AnalyticsHelper.getInstance().logEvent(screenName, "Intent with browsable category")
            startActivity(intent)
        }

        return true
    }

    public override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        AppServices.getInstance().theory
        setContentView(R.layout.purchases2)
        setupToolbar(false)
        findViewById<ImageView>(R.id.bg).setImageResource(R.drawable.purchase_bg)
        findViewById<ImageView>(R.id.shop).setImageDrawable(IconProvider.fullVersionIcon(iconSize()))

        messageView = findViewById<View>(R.id.lMessage) as TextView
        progressBar = findViewById<View>(R.id.pbActivityIndicator) as ProgressBar

        // The callback receives whether a connection is available, and billing is set up only in
        // the true branch.
        InternetChecker { result ->
            if (result) {
                AnalyticsHelper.getInstance().logEvent(screenName, "purchases_start_init")
                if (this@PurchaseActivity2.intent != null) {
                    val defaultSku = this@PurchaseActivity2.intent.getStringExtra("defaultSku")
                    initBilling(defaultSku)
                }

                // Runs right after initBilling and depends on resultHandler having been assigned
                // there. Passing null means no SKU is added to the inventory.
                queryInventory(null)
            } else {
                val layout = findViewById<View>(R.id.noConnectionLayout)
                layout.visibility = View.VISIBLE
                messageView!!.setCompoundDrawablesWithIntrinsicBounds(null, IconProvider.createFlippedBlackIcon(iconSize()), null, null)
                progressBar!!.visibility = View.GONE
                AnalyticsHelper.getInstance().logEvent(screenName, "purchase.NoConnection")
            }

        }
    }

    /**
     * Returns the context field, which is null only after onDestroy.
     */
    fun updateKeepScreenOn(): Context? {
        return context
    }

    fun getMessageView(): TextView? {
        return messageView
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    private fun initBilling(defaultSku: String?) {
        // The handler is kept in resultHandler, which queryInventory and launchPurchase use
        // afterwards.
        resultHandler = BillingManager(this)
        resultHandler!!.setupListener = this
    }

    /**
     * The setup result is ignored; the activity simply opens the default store through
     * MainMenuActivity.
     */
    override fun onSetupFinished(result: BillingResult?) {
        MainMenuActivity.openDefaultStore(this)
    }

    /**
     * Logs purchase.started with the SKU id and the price fields, then starts the billing flow
     * with this activity as the host.
     */
    private fun launchPurchase(transactionPrice: TransactionPrice) {
        val id = transactionPrice.sku
        val params = buildIntentExtras
        params.putString("id", id)
        params.putString("price", transactionPrice.price)
        params.putDouble("priceNumber", transactionPrice.priceNumber)
        params.putString("priceCurrency", transactionPrice.priceCurrency)
        AnalyticsHelper.getInstance().logEventWithParams(screenName, "purchase.started", params)
        // When the flow reports back, the listener logs purchase.success with the same fields,
        // plus the token if a purchase was returned. It then records the transaction, refreshes
        // the pro flag and user properties, and closes the screen.
        resultHandler!!.launchPurchaseFlow(context as Activity?, transactionPrice, object : OnPurchaseFinishedListener {
            override fun onPurchaseFinished(result: BillingResult?, inventory: Inventory?, purchase: TransactionDetails?) {
                progressBar!!.visibility = View.GONE
                val params = buildIntentExtras
                params.putString("id", id)
                params.putString("price", transactionPrice.price)
                params.putDouble("priceNumber", transactionPrice.priceNumber)
                params.putString("priceCurrency", transactionPrice.priceCurrency)
                if (purchase != null) {
                    params.putString("token", purchase.token)
                }
                AnalyticsHelper.getInstance().logEventWithParams(screenName, "purchase.success", params)
                AnalyticsHelper.getInstance().logTransaction(transactionPrice, purchase)
                AnalyticsHelper.getInstance().setHasPro(Settings2.getInstance().isAllEnabled)
                AnalyticsHelper.getInstance().updateUserProperties()
                this@PurchaseActivity2.finish()
            }
        })
    }

    /**
     * Loads the inventory with the true flag and builds the screen in the callback. A non-null
     * defaultSku is added to the inventory as a purchase before the inventory is stored.
     */
    private fun queryInventory(defaultSku: TransactionDetails?) {
        progressBar!!.visibility = View.VISIBLE
        resultHandler!!.queryInventory(true, object : OnPurchaseFinishedListener {
            override fun onPurchaseFinished(result: BillingResult?, inventory: Inventory?, purchase: TransactionDetails?) {
                if (updateKeepScreenOn() == null) {
                    return
                }

                progressBar!!.visibility = View.GONE
                var layout: View
                // The error layout is shown when there is no result, the result failed, or a
                // non-null inventory has no SKUs. A null result shows the generic message;
                // otherwise the result's own message is shown.
                if (result == null || result.isFailure() || inventory != null && inventory.allSkus.size == 0) {
                    layout = this@PurchaseActivity2.findViewById(R.id.noConnectionLayout)
                    layout.visibility = View.VISIBLE
                    if (result == null) {
                        messageView!!.text = context!!.getText(R.string.unexpected_error_message)
                    } else {
                        messageView!!.text = result.message
                    }

                    messageView!!.visibility = View.VISIBLE
                } else {
                    layout = this@PurchaseActivity2.findViewById<RelativeLayout>(R.id.card_container)!!
                    layout.visibility = View.VISIBLE
                    AnalyticsHelper.getInstance().logEventWithParams(screenName, "purchase.list", buildIntentExtras)
                    if (defaultSku != null) {
                        inventory!!.addPurchase(defaultSku)
                    }

                    // Must be stored before findSkuDetails runs, because that lookup reads the
                    // inventory field.
                    inventory2 = inventory
                    var isSubscription = false
                    var isLife = false
                    // The product buttons are set up, and the payment-shown counter incremented,
                    // only when not everything is already unlocked. Otherwise both flags stay
                    // false in the logged event.
                    if (!Settings2.getInstance().isAllEnabled) {
                        val skuDetails = findSkuDetails("com.songtive.pianocompanion.subscriptions.1y.2")
                        val life1Details = findSkuDetails("com.songtive.pianocompanion.allinone")
                        val subscriptionPurchase = findViewById<Button>(R.id.btnSubscription)
                        val tryForFreeView = findViewById<TextView>(R.id.lblTryFree)
                        // A missing SKU hides its button and logs an error event, so no button is
                        // left without a product behind it.
                        if (skuDetails != null) {
                            var localizedText = this@PurchaseActivity2.getString(R.string.try_for_free)
                            // The string resource must contain "||". The part before it is shown
                            // in bold, and the part after it has {0} replaced by the price. For
                            // example, "Free trial||then {0} a year" with price 9.99 gives a bold
                            // "Free trial" followed by "then 9.99 a year".
                            val parts = localizedText.split("||")
                            localizedText = String.format(parts[1].replace("{0}", "%s"), *arrayOf(skuDetails.price))
                            tryForFreeView.text = Html.fromHtml("<b>" + parts[0] + "</b>" + localizedText)
                            subscriptionPurchase.text = this@PurchaseActivity2.getString(R.string.subscribe)
                            subscriptionPurchase.setOnClickListener {
                                launchPurchase(skuDetails)
                            }
                            isSubscription = true
                        } else {
                            AnalyticsHelper.getInstance().logObjectEvent(this, "purchase.error.subnull")
                            subscriptionPurchase.visibility = View.GONE
                        }

                        val lifePurchase = findViewById<Button>(R.id.btnLifetime)
                        if (life1Details != null) {
                            lifePurchase.text = this@PurchaseActivity2.getString(R.string.lifetime) + " | " + life1Details.price
                            lifePurchase.setOnClickListener { view -> launchPurchase(life1Details) }
                            isLife = true
                        } else {
                            AnalyticsHelper.getInstance().logObjectEvent(this, "purchase.error.lifenull")
                            lifePurchase.visibility = View.GONE
                        }


                        Settings2.getInstance().incrementPaymentShown()
                        AnalyticsHelper.getInstance().updateUserProperties()
                    }

                    // life_shown and sub_shown record which of the two buttons were actually wired
                    // to a product.
                    val params = buildIntentExtras
                    params.putBoolean("life_shown", isLife)
                    params.putBoolean("sub_shown", isSubscription)
                    AnalyticsHelper.getInstance().logEventWithParams(screenName, "purchases_end_init", params)
                }
            }
        })
    }

    /**
     * Property view of the inventory field, written when the inventory query succeeds.
     */
    var inventory2: Inventory?
        get() = inventory
        set(inventory) {
            this.inventory = inventory
        }

    // Returns the first SKU of the loaded inventory whose id matches
    private fun findSkuDetails(s: String): TransactionPrice? {
        // Matches the exact SKU string and returns null when nothing matches. It throws if no
        // inventory has been stored yet.
        return inventory!!.allSkus.firstOrNull { it.sku == s }
    }

    companion object {
        val screenName = "Purchases"
    }
}
