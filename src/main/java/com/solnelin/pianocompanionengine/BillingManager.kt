/*
 * Wraps the Play Billing client to connect, load product prices, launch purchases, verify and
 * acknowledge them, and report owned purchases through OnPurchaseFinishedListener. Each query is
 * packed into a Runnable and given to executeServiceRequest, which runs it at once after a
 * successful setup or otherwise connects first. launchPurchaseFlow stores the caller's listener
 * and chosen TransactionPrice; the library then calls onPurchasesUpdated, and handlePurchase
 * verifies the signature, acknowledges, refreshes purchases and reports a TransactionDetails typed
 * from that stored price. Billing errors go through showError, which either tells the setup
 * listener that billing is unavailable or shows a toast.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.net.Inventory
import app.net.SignatureVerifier
import app.net.TransactionDetails
import app.net.TransactionPrice
import app.net.TransactionResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.io.IOException

/**
 * Registers itself as the PurchasesUpdatedListener in init, so results of purchase flows launched
 * through this client arrive in onPurchasesUpdated.
 */
class BillingManager(context: Context) : BillingHelper(context),
    PurchasesUpdatedListener {

    private var billingClient: BillingClient
    /**
     * True only between an OK setup callback and a disconnect; executeServiceRequest uses it to
     * decide whether to reconnect first.
     */
    private var setupFinished = false
    /**
     * Response code of the most recent setup attempt, whether it succeeded or not.
     */
    private var lastResponseCode = 0
    /**
     * Listener from the most recent launchPurchaseFlow call; handlePurchase reports to it once
     * acknowledgement completes.
     */
    private var listener: OnPurchaseFinishedListener? = null
    /**
     * Price object of the most recent purchase flow; its type labels the TransactionDetails
     * reported after acknowledgement.
     */
    private var pendingPurchase: TransactionPrice? = null

    init {
        // enablePendingPurchases lets purchases arrive in a pending state, which handlePurchase
        // does not count as purchased.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * When not yet connected, the request runs only if the new setup returns OK; a failed setup
     * shows an error and the request is dropped.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        if (setupFinished) {
            runnable.run()
        } else {
            startConnection(runnable)
        }
    }

    /**
     * The runnable is nullable so a connection can be started with nothing queued.
     */
    private fun startConnection(runnable: Runnable?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                "Setup finished. Response code: $responseCode"
                // Only OK marks the client usable and runs the queued request; any other code goes
                // to showError.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    setupFinished = true
                    runnable?.run()
                } else {
                    showError(billingResult)
                }
                lastResponseCode = responseCode
            }

            // Clearing the flag makes the next executeServiceRequest start a new connection before
            // running.
            override fun onBillingServiceDisconnected() {
                setupFinished = false
            }
        })
    }

    /**
     * Returns true only for an OK feature response; each call asks the client again, so
     * querySkuDetails and queryPurchases may check it more than once.
     */
    private fun areSubscriptionsSupported2(): Boolean {
        val responses = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (responses.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: ${responses.responseCode}")
        }
        return responses.responseCode == BillingClient.BillingResponseCode.OK
    }

    fun endConnection() {
        // Ends the connection only when the client reports itself ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * SkuDetails is rebuilt from the JSON held in the TransactionPrice, so the price must come
     * from an earlier querySkuDetails result; activity and transactionPrice are dereferenced with
     * !! and must not be null.
     */
    override fun launchPurchaseFlow(activity: Activity?, transactionPrice: TransactionPrice?, listener: OnPurchaseFinishedListener?) {
        this.listener = listener
        pendingPurchase = transactionPrice
        AnalyticsHelper.getInstance().onTransaction(transactionPrice)
        "Initiating billing flow: ${transactionPrice!!.id} ${transactionPrice.price}"
        val skuDetailsParam = SkuDetails(transactionPrice.originalJson)
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsParam)
            .build()
        val responseCode = this.billingClient.launchBillingFlow(activity!!, flowParams)
        // A launch that is not OK is shown and logged; an OK launch leads later to
        // onPurchasesUpdated.
        if (responseCode.responseCode != BillingResponseCode.OK) {
            showError(responseCode)
            Log.e("", "Error purchasing: ${responseCode.responseCode}")
        }
    }

    override fun onPurchasesUpdated(responseCode: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK code with a null list is treated as an error, the same as any non-OK code.
        if (responseCode.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase: Purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            showError(responseCode)
            Log.e("", "Error purchasing: ${responseCode.responseCode}")
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only a PURCHASED purchase whose signature verifies returns early; pending purchases and
        // failed checks fall through to the analytics event below.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val signedData = purchase.originalJson
            val signature = purchase.signature
            if (isPurchaseValid(signedData, signature)) {
                // A valid purchase that is already acknowledged returns without calling the
                // listener.
                if (!purchase.isAcknowledged) {
                    val acknowledgeParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    val listener = AcknowledgePurchaseResponseListener { billingResult -> // Refresh purchases and report the finished purchase.
                        queryInventory(false, null)
                        val transaction = pendingPurchase!!
                        val details = TransactionDetails(transaction.type, purchase.originalJson, purchase.signature)
                        this@BillingManager.listener?.onPurchaseFinished(TransactionResult(0, null), null, details)
                    }
                    billingClient.acknowledgePurchase(acknowledgeParams, listener)
                }
                return
            }
        }
        // Logs the purchase JSON, its SKUs joined by commas, so ["a","b"] becomes "a,b", and its
        // state as text.
        val params = Bundle()
        params.putString("purchase", purchase.originalJson)
        params.putString("sku", purchase.skus.joinToString(","))
        params.putString("state", "" + purchase.purchaseState)
        AnalyticsHelper.getInstance().logEventWithParams("PaymentService", "validation.error", params)
    }

    private fun isPurchaseValid(signedData: String, signature: String): Boolean {
        // Stays false when verify throws IOException; other exceptions are not caught here.
        var result = false
        try {
            result = SignatureVerifier.verify(
                BILLING_PUBLIC_KEY,
                signedData,
                signature
            )
        } catch (e: IOException) {
            Log.e(TAG, "Got an exception trying to validate a purchase: $e")
        }
        return result
    }

    override fun queryInventory(includeSKUs: Boolean, listener: OnPurchaseFinishedListener?) {
        // True loads prices for two in-app products and one subscription; false loads what the
        // user already owns.
        if (includeSKUs) {
            val inAppSKUs = arrayListOf(
                "com.songtive.pianocompanion.chordsscalespro",
                "com.songtive.pianocompanion.allinone"
            )
            val subsSKUs = arrayListOf("com.songtive.pianocompanion.subscriptions.1y.2")
            querySkuDetails(inAppSKUs, subsSKUs, listener)
        } else {
            queryPurchases(listener)
        }
    }

    private fun querySkuDetails(inAppSKUs: ArrayList<String>, subsSKUs: ArrayList<String>, listener: OnPurchaseFinishedListener?) {
        val runnable = Runnable {
            var queryRequestsReceived = 0
            // Two callbacks are expected when subscriptions are supported, otherwise one.
            val queryRequestsNumber = if (areSubscriptionsSupported2()) 2 else 1
            val skuDetails = ArrayList<SkuDetails>()
            val responseListener = SkuDetailsResponseListener { billingResult, skuDetailsList ->
                val request = if (queryRequestsReceived == 0) "INAPP" else "SUBS"
                "Query sku details $request"
                // An error reports its code with no inventory and does not advance the count.
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    showError(billingResult)
                    listener?.onPurchaseFinished(TransactionResult(billingResult.responseCode, billingResult.debugMessage), null, null)
                    return@SkuDetailsResponseListener
                }
                // A null list adds nothing, so an OK response without details still counts as
                // received.
                skuDetails.addAll(skuDetailsList.orEmpty())

                // With subscriptions supported, the first OK callback makes the count 1 and the
                // second makes it 2, which builds one inventory from both lists.
                queryRequestsReceived++
                if (queryRequestsReceived == queryRequestsNumber) {
                    val inventory = Inventory()
                    for (sku in skuDetails) {
                        inventory.add(TransactionPrice(sku.originalJson))
                    }
                    listener?.onPurchaseFinished(TransactionResult(billingResult.responseCode, billingResult.debugMessage), inventory, null)
                }
            }
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(inAppSKUs)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // Both queries share the same listener and the same skuDetails list, so results
            // accumulate across them.
            billingClient.querySkuDetailsAsync(params, responseListener)
            if (areSubscriptionsSupported2()) {
                val paramsSubs = SkuDetailsParams.newBuilder()
                    .setSkusList(subsSKUs)
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
                billingClient.querySkuDetailsAsync(paramsSubs, responseListener)
            }
        }
        executeServiceRequest(runnable)
    }

    private fun queryPurchases(listener: OnPurchaseFinishedListener?) {
        val runnable = Runnable {
            val inventory = Inventory()
            // queryPurchases returns its result directly, so both purchase types are read in
            // sequence inside the runnable.
            val purchasesResult = billingClient.queryPurchases(SkuType.INAPP)
            if (purchasesResult.responseCode != BillingResponseCode.OK) {
                showError(purchasesResult.billingResult)
                listener?.onPurchaseFinished(TransactionResult(purchasesResult.billingResult.responseCode, purchasesResult.billingResult.debugMessage), null, null)
                return@Runnable
            }
            for (purchase in purchasesResult.purchasesList.orEmpty()) {
                inventory.add(TransactionDetails(SkuType.INAPP, purchase.originalJson, purchase.signature))
            }
            if (areSubscriptionsSupported2()) {
                val purchasesResultSubs = billingClient.queryPurchases(SkuType.SUBS)
                // A subscription error reports failure and discards the in-app purchases already
                // collected.
                if (purchasesResultSubs.responseCode != BillingResponseCode.OK) {
                    showError(purchasesResultSubs.billingResult)
                    listener?.onPurchaseFinished(TransactionResult(purchasesResultSubs.billingResult.responseCode, purchasesResultSubs.billingResult.debugMessage), null, null)
                    return@Runnable
                }
                for (purchase in purchasesResultSubs.purchasesList.orEmpty()) {
                    inventory.add(TransactionDetails(SkuType.SUBS, purchase.originalJson, purchase.signature))
                }
            }
            // processInventory sees the combined in-app and subscription inventory before the
            // listener does.
            processInventory(inventory)
            // Success is reported with code 0 and an empty message.
            listener?.onPurchaseFinished(TransactionResult(0, ""), inventory, null)
        }
        executeServiceRequest(runnable)
    }

    private fun showError(result: BillingResult) {
        val msg = "Error: " + result.responseCode + " " + result.debugMessage
        val billingListener = setupListener
        // BILLING_UNAVAILABLE with a setup listener present is passed on as onSetupFinished(null)
        // with no toast; every other case shows the same generic toast.
        if (result.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE && billingListener != null) {
            billingListener.onSetupFinished(null)
        } else {
            Toast.makeText(context, "Sorry, something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Ignores its arguments, ends the connection and always reports the result as handled.
        endConnection()
        return true
    }

    fun runOnReady(runnable: Runnable?) {
    }

    companion object {
        /**
         * Base64 public key passed to SignatureVerifier.verify to check purchase signatures.
         */
        private const val BILLING_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtOrP1YlOl7EiHVUGsyQQKl8vy75rVjRR26hPQO9fYtAqJ2R8TP6MBFV4AF5jtcsshsws1bbzvyoJhNBk+FllFe0s587NT5RcRCuk7lS9zMKfa46OllUAYucc+15SbXVsvGjep5hcKdT7wo+TMHK+homkXCBM8U5Lb2s5LvdHM/9BPPExGPtSp2joKxf/Fj9SvztlOcR/t+IW5apZem2A2YPkzO8aA4sXXUUX6hWvjXRYZ9PyXkY0EITesKgBaXD/cfIOxvzrYkaK5dCfLlE4hA8eiz7dpnI3poI4IcF14IDR9R25n9Ng+lLcvtQUl0R15ATLRl9bte6BMWuJdiO80QIDAQAB"
        /**
         * Tag used for this class's log messages.
         */
        const val TAG = "BillingManager"
    }
}
