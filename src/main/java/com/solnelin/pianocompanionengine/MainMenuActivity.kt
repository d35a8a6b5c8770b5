/*
 * Shows the app's main menu as a grid of feature tiles and sends each tap to a screen, a store
 * page, the share sheet or the about dialog. The companion object holds static helpers that open
 * links, store listings and the purchase screen. initialize sets the layout, takes the trial
 * manager from AppServices and registers this activity as its listener, records a launch and
 * schedules a remote version check. Every onResume then checks for corrupted data, forwards any
 * deep link or empty trial intent to the trial manager, resumes the synth and rebuilds the grid.
 * Request code 500 links the purchase screen's result to that same forwarding path.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuItemCompat
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.scales.ScaleLookupFragmentActivity
import com.solnelin.pianocompanionengine.sequencer.ChordProgressionActivity
import com.solnelin.pianocompanionengine.services.DeviceIdentity
import com.solnelin.pianocompanionengine.services.LibraryDbHelper
import com.solnelin.pianocompanionengine.services.RemoteConfigService
import com.solnelin.pianocompanionengine.services.ScaleService
import com.solnelin.pianocompanionengine.services.TrialManager
import com.solnelin.pianocompanionengine.userlibrary.UserLibraryActivity

class MainMenuActivity : BaseActivity(), TrialManager.TrialListener {

    /**
     * Set to true when the piano tile is tapped; nothing in this class reads it back.
     */
    private var pianoMode: Boolean = false
    /**
     * When true, the back key asks for confirmation before finishing (see onKeyDown); it starts
     * false and is never changed here.
     */
    private var confirmExit: Boolean = false
    /**
     * Set in initialize and cleared in onDestroy; forwardActivityIntent dereferences it with !!,
     * so it must be set before onResume runs.
     */
    private var trialService: TrialManager? = null

    companion object {
        /**
         * One request code, 500, is used both when starting the purchase screen and for the
         * synthetic result built in handleTrialIntent, so onActivityResult treats both the same
         * way.
         */
        private var requestCode: Int = 500

        /**
         * A stateless dismiss-only listener; because it holds no Activity reference, one instance
         * can be shared by every dialog.
         */
        private object CancelDialogListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
            }
        }

        /**
         * Tries a plain VIEW intent first; if no app handles it, retries with an explicit
         * text/html type and the BROWSABLE category. A failure on the retry is not caught and
         * reaches the caller.
         */
        fun openUrl(context: Activity, url: String) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                ChordUiUtils.startActivityWithAnim(context, i, context)
            } catch (anfe: ActivityNotFoundException) {
                val i2 = Intent(Intent.ACTION_VIEW)

                i2.setDataAndType(Uri.parse(url), "text/html")
                i2.addCategory(Intent.CATEGORY_BROWSABLE)
                ChordUiUtils.startActivityWithAnim(context, i2, context)
            }

        }

        /**
         * Logs the rate event, then opens the store listing for the running app's own package, not
         * the default package.
         */
        fun rateApp(context: Context) {
            AnalyticsHelper.getInstance().logObjectEvent(context, "AppRater Rate")
            openAppStore(context, context.applicationContext.packageName)
        }

        /**
         * Builds the store query by appending referrer parameters to the package id. For example,
         * "com.x" with playback enabled becomes
         * "com.x&referrer=utm_source%3Dpianocompanion-lite%26utm_medium…". The target store
         * depends on the Settings2 flags, which are checked in order: free version, then premium
         * unlocked, then demo mode or the default market scheme.
         */
        fun openAppStore(context: Context, packageName: String = "com.solnelin.pianocompanion") {
            val shortPackageName = packageName + "&referrer=utm_source%3Dpianocompanion" + (if (Settings2.getInstance().isPlaybackEnabled()) "-lite" else "") + "%26utm_medium%3Dlink%26utm_campaign%3Dpianocompanion-android"
            var intent: Intent? = null
            // In the free version, asking for the default package only shows a "Coming soon"
            // dialog and returns without starting any intent.
            if (Settings2.isFreeVersion()) {
                if (packageName == "com.solnelin.pianocompanion") {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(R.string.full_version)
                    builder.setTitle("Coming soon!")
                    builder.setNegativeButton(R.string.cancel, CancelDialogListener)
                    val dialog = builder.create()

                    dialog.show()
                    return
                }
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + shortPackageName))
            } else if (Settings2.isPremiumUnlocked()) {
                // Chooses between two fixed app ids by checking whether the requested package is
                // the default one.
                val packageId = if (packageName == "com.solnelin.pianocompanion") "YOUR_TIZEN_APP_ID_1" else "YOUR_TIZEN_APP_ID_2"
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/$packageId"))
            } else {
                intent =
                        if (Settings2.isDemoMode()) Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + shortPackageName))
                        else Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + shortPackageName))
            }

            // If no app handles the store scheme, the fallback is a web page: the demo-mode page
            // takes the bare package id, and the other page takes the id with the referrer query.
            // The fallback startActivity is not guarded.
            try {
                context.startActivity(intent)
            } catch (anfe: android.content.ActivityNotFoundException) {
                if (Settings2.isDemoMode()) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName))
                } else {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + shortPackageName))
                }
                context.startActivity(intent)
            }

        }

        /**
         * Opens the in-app purchase screen only when both Settings2 checks pass. Otherwise it logs
         * and opens the default store listing. productType is mapped to a SKU, which becomes the
         * screen's default selection.
         */
        fun openShop(productType: Int, context: Activity) {
            if (Settings2.getInstance().isTransposeEnabled() && Settings2.getInstance().isSupported()) {
                val sku = BillingHelper.getskuForType(productType)

                val intent = Intent(context, PurchaseActivity2::class.java)
                intent.putExtra("defaultSku", sku)
                // The caller's class name is passed along with the SKU so the purchase screen
                // knows which screen opened it.
                intent.putExtra("from", context.javaClass.getName())
                // Started for a result under requestCode, so a RESULT_OK return reaches
                // onActivityResult and from there the trial manager.
                ChordUiUtils.startActivityForResultWithAnim(intent, context, requestCode)
            } else {
                AnalyticsHelper.getInstance().logEvent("main","shop_url")
                openAppStore(context)
            }
        }

        fun openDefaultStore(context: Context) {
            openAppStore(context)
        }

        /**
         * The lock dialog's "unlock" action: the shop for the locked feature.
         */
        fun unlockProFeatures(productType: Int, context: Activity) {
            openShop(productType, context)
        }

        /**
         * Passes straight through to BaseActivity.showLiteWarning, so callers holding only this
         * class can reach it.
         */
        fun showLiteWarning(mode: Int, context: Activity): Boolean {
            return BaseActivity.showLiteWarning(mode, context)
        }
    }



    /**
     * Same dismiss-only behaviour as the companion's listener, used for the corrupted-data notice.
     */
    private object OkDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Called from initialize and from every onResume, so the grid is rebuilt and the menu ad
     * refreshed each time the screen returns to the front.
     */
    private fun setupMenu() {
        buildMenuItems()
        showMenuAd()
    }

    /**
     * Logs the library item count and the device id, shows a one-button notice, and then clears
     * the flag. The dialog does not block, so the flag is cleared as soon as it is shown, and the
     * notice appears once per time the flag is set.
     */
    private fun checkCorruptedData() {
        if (ScaleService.constants.isCorrupted) {
            AnalyticsHelper.getInstance()
                    .logEvent(
                            "Corrupted",
                            "Corrupted, scales count: " + LibraryDbHelper.getInstance(this).itemCount.toString() + ", id: " + DeviceIdentity.getInstance(this).deviceId.toString())

            val okListener = OkDialogListener
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.corrupted)
            builder.setPositiveButton(R.string.ok, okListener)
            builder.show()
            ScaleService.constants.isCorrupted = false
        }
    }

    /**
     * A launch link whose text contains "pianocompanion" is turned into a synthetic activity
     * result. For example, ...?hasTrial=1&userId=abc produces extras hasTrial="1" and
     * userId="abc", which go to onActivityResult(500, RESULT_OK). Any other case forwards null to
     * the trial manager.
     */
    private fun handleTrialIntent() {
        val intent = intent
        if (intent != null && intent.data != null &&
                intent.data!!.toString().contains("pianocompanion")) {
            val im = Intent()
            im.putExtra("hasTrial", intent.data!!.getQueryParameter("hasTrial"))
            im.putExtra("userId", intent.data!!.getQueryParameter("userId"))
            onActivityResult(requestCode, Activity.RESULT_OK, im)
            // The intent is cleared so the next onResume does not replay the same link; it takes
            // the null path instead.
            setIntent(null)
        } else {
            forwardActivityIntent(null)
        }
    }

    private fun forwardActivityIntent(intent: Intent?) {
        trialService!!.handleTrialIntent(intent)
    }

    /**
     * Recomputed on every read: 70 dp on tablets and 50 dp otherwise, converted to pixels.
     * buildMenuItems reads it once per tile.
     */
    private val itemSize: Int
        get() = dpToPx(if (isTablet) 70f else 50f)

    /**
     * Builds twelve fixed tiles, adds shop only when playback is enabled and not everything is
     * enabled, adds share unless compact mode is on, and adds about last. That gives 13 to 15
     * tiles.
     */
    private fun buildMenuItems() {
        val items = ArrayList<DrawableInfo>()
        items.add(DrawableInfo(IconProvider.chordLookupIcon(itemSize), R.string.chord_lookup, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.reverseStaffSearchIcon(itemSize), R.string.reverse_chord_lookup_staff, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.scaleLookupIcon(itemSize), R.string.scale_lookup, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.userLibraryIcon(itemSize), R.string.user_library, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.circleOfFifthsIcon(itemSize), R.string.circle_of_fifths, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.createShadowIcon(itemSize), R.string.chord_pads, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.pianoIcon(itemSize), R.string.piano, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.chordProgressionIcon(itemSize), R.string.chord_progression, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.createBlackFlippedIcon(itemSize), R.string.symbols, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.quizIcon(itemSize), R.string.our_apps, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.createBlackCenteredIcon(itemSize), R.string.courses, R.string.empty_text))
        items.add(DrawableInfo(IconProvider.settingsIcon(itemSize), R.string.settings, R.string.empty_text))

        if (Settings2.getInstance().isPlaybackEnabled()){
            if (!Settings2.getInstance().isAllEnabled()){
                items.add(DrawableInfo(IconProvider.fullVersionIcon(itemSize), R.string.shop, R.string.empty_text))
            }
        }

        if (!Settings2.getInstance().isCompactMode()) {
            items.add(DrawableInfo(IconProvider.shareIcon(itemSize), R.string.share, R.string.empty_text))
        }

        items.add(DrawableInfo(IconProvider.aboutIcon(itemSize), R.string.about, R.string.empty_text))
        val mainGrid = findViewById<View>(R.id.main) as GridView
        mainGrid.adapter = MainMenuAdapter(this, R.layout.row, items)
        // Clicks are matched by the tile's descriptionId rather than its position, so adding or
        // reordering tiles does not shift the handlers. The index i reads from the same list given
        // to the adapter.
        mainGrid.onItemClickListener = object : AdapterView.OnItemClickListener {
            @SuppressWarnings("deprecation")
            override fun onItemClick(parent: AdapterView<*>, v: View, i: Int, l: Long) {
                val info = items[i]
                if (info.descriptionId == R.string.shop) {
                    openShop(0, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.about) {
                    AboutDialog(this@MainMenuActivity)
                } else if (info.descriptionId == R.string.share) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Share")
                    val packageName = applicationContext.packageName
                    var text = "Check out piano chord & scale app: "

                    // The store link is used only in demo mode for one specific package id; every
                    // other build shares the fixed web link.
                    if (Settings2.isDemoMode() && "com.songtive.pianocompanion.pro" == packageName) {
                        text += "http://www.amazon.com/gp/mas/dl/android?p=" + packageName
                    } else {
                        text += "http://app-home.example/app/spc"
                    }
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Piano Companion")
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
                    // Wrapped in a chooser so the user picks the target app each time.
                    startActivity(Intent.createChooser(sharingIntent, "Piano Companion URL"))
                } else if (info.descriptionId == R.string.chord_progression) {
                    if (VersionCheck.hasEclairApis()) {
                        val intent = Intent(baseContext, ChordProgressionActivity::class.java)
                        ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                    } else {
                        Toast.makeText(this@MainMenuActivity, R.string.available_for_android21plus, Toast.LENGTH_SHORT).show()
                    }
                } else if (info.descriptionId == R.string.chord_lookup) {
                    val intent = Intent(baseContext, ChordsLookupFragmentActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.reverse_chord_lookup_staff) {
                    val intent = Intent(this@MainMenuActivity, ReverseChordLookupFragmentActivity::class.java)
                    intent.putExtra("isPianoMode", false)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.scale_lookup) {
                    val intent = Intent(this@MainMenuActivity, ScaleLookupFragmentActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.user_library) {
                    val intent = Intent(baseContext, UserLibraryActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.circle_of_fifths) {
                    val intent = Intent(baseContext, CircleOfFifthsActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.chord_pads) {
                    val intent = Intent(baseContext, ChordPadsActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.courses) {
                    val intent = Intent(baseContext, CoursesActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.piano) {
                    pianoMode = true
                    val intent = Intent(baseContext, PianoFragmentActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.settings) {
                    val intent = Intent(baseContext, if (VersionCheck.isEclairOrNewer())
                        SettingsActivity::class.java
                    else
                        SettingsActivity::class.java
                    )
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.rate) {
                    rateApp(this@MainMenuActivity)
                } else if (info.descriptionId == R.string.twitter) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Twitter")
                    val uri = Uri.parse("http://twitter.com/example_app/")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.facebook) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Facebook")
                    val uri = Uri.parse("http://www.facebook.com/pages/Example-App/YOUR_PAGE_ID")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.descriptionId == R.string.our_apps) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "OurApps")
                    // Uses the same "-lite" suffix rule as openAppStore. Unlike the other tiles,
                    // it calls startActivity directly without a fallback or animation.
                    val postfix = if (Settings2.getInstance().isPlaybackEnabled()) "-lite" else ""

                    val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&&referrer=utm_source%3Dpianocompanion" + postfix + "%26utm_medium%3Dlink%26utm_campaign%3Dpianocompanion-android")
                    )
                    startActivity(intent)
                } else if (info.descriptionId == R.string.reset) {
                    val billingManager = BillingManager(this@MainMenuActivity)

                    // The grid is rebuilt only after the billing manager reports it is ready, so
                    // the shop tile is decided again from the current Settings2 state.
                    billingManager.runOnReady(object : Runnable{
                        override fun run(){
                            buildMenuItems()
                        }
                    })
                } else if (info.descriptionId == R.string.symbols) {
                    val intent = Intent(baseContext, SymbolsActivity::class.java)
                    ChordUiUtils.startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                }
            }
        }
    }

    /**
     * Called by the trial manager through the listener set in initialize. The positive button logs
     * and opens the shop with product type 0; the negative button logs and dismisses.
     */
    override fun onTrialEnded() {
        val dialogListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AnalyticsHelper.getInstance().logEvent("TrialDialog", "RequestTrial.Purchase")
                        showShop()
                        dialog.dismiss()
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        AnalyticsHelper.getInstance().logEvent("TrialDialog", "RequestTrial.Cancel")
                        dialog.dismiss()
                    }
                }
            }
        }

        val builder = AlertDialog.Builder(this)

        builder.setTitle(R.string.trial_expired)
        builder.setPositiveButton(R.string.get_pro, dialogListener)
        builder.setNegativeButton(R.string.cancel, dialogListener)
        builder.show()
    }

    /**
     * Only results carrying requestCode 500 and RESULT_OK reach the trial manager. Any other
     * result goes only to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MainMenuActivity.requestCode && resultCode == Activity.RESULT_OK) {
            forwardActivityIntent(data)
        }
    }

    /**
     * Adds one Help action, shown in the bar with text when there is room.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item2 = menu.add(R.string.help)
        item2.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Help")
                openUrl(
                        this@MainMenuActivity,
                        "http://blog.app-vendor.example/faq/app?utm_source=pianocompanion-android&utm_medium=mainmenu&utm_campaign=pianocompanion"
                )
                // Returning false leaves the click unconsumed, so onOptionsItemSelected still
                // receives it after the URL opens.
                return false
            }
        })
        item2.setIcon(IconProvider.createBoldIcon(iconSize()))
        MenuItemCompat.setShowAsAction(item2, MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        return true
    }

    /**
     * Detaches this activity from the trial manager, which comes from the app-wide AppServices, so
     * no callbacks reach the activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (trialService != null) {
            trialService!!.setListener(null)
            trialService = null
        }
    }

    /**
     * The back key shows a confirmation dialog only when confirmExit is set. It cannot be
     * dismissed by touching outside. Answering yes finishes the activity and stops the synth, and
     * returning true consumes the key so the base class does not also finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && confirmExit) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.are_you_sure)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.yes) { dialog, which ->
                finish()
                AppServices.getInstance().getSynthPlayer().stop()
            }
            builder.setNegativeButton(R.string.no, null)
            builder.show()
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button is reported as not handled because the main menu has no parent
        // screen.
        when (item.getItemId()) {
            android.R.id.home ->
                // app icon in action bar clicked
                return false
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    /**
     * playOnResume is cleared before the base resume. After that come, in order, the
     * corrupted-data notice, trial intent handling (which requires trialService), synth resume,
     * locale, and a full grid rebuild.
     */
    override fun onResume() {
        playOnResume = false
        super.onResume()
        checkCorruptedData()
        handleTrialIntent()
        AppServices.getInstance().getSynthPlayer().resume()
        applyLocale()

        setupMenu()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Opens the shop with product type 0, the same as the shop tile.
     */
    fun showShop() {
        openShop(0, this)
    }

    /**
     * Runs in initialize before the layout is inflated and again on every resume, so a language
     * change made elsewhere applies when the user returns.
     */
    fun applyLocale() {
        Settings2.getInstance().applyLocale(this)
    }

    override fun onTrialStarted() {
        Toast.makeText(this, R.string.trial_activated, Toast.LENGTH_LONG).show()
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        applyLocale()
        setContentView(R.layout.menu)
        setupToolbar(false)

        // The listener must be registered here, before the first onResume, because
        // handleTrialIntent dereferences trialService there.
        trialService = AppServices.getInstance().getTheory()
        trialService!!.setListener(this)
        // One launch per new main menu (not on re-creation), so the rate prompt comes when due.
        if (bundle == null) {
            AppRater.getInstance(this, AppServices.getInstance().getSettings()).recordLaunch()
        }

        val container = findViewById<View>(R.id.container) as RelativeLayout
        // Sets the title when both checks pass. When not everything is enabled and a UI state
        // object exists, this activity registers with it instead; the remaining case does neither.
        if (Settings2.getInstance().isAllEnabled() && Settings2.getInstance().isPlaybackEnabled()){
            supportActionBar!!.setTitle("Piano Companion PRO")
        } else if (!Settings2.getInstance().isAllEnabled()  && AppServices.getInstance().getUiState() != null) {
            AppServices.getInstance().getUiState().addListener(this)
        }

        setupMenu()
        // Handler() binds to the current thread's looper, so the remote check starts 100 ms later
        // on the UI thread, after the menu has been set up.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                RemoteConfigService.instance.fetchAndActivate(this@MainMenuActivity){ remote->
                    val androidVersion = AboutDialog.getVersionCode(this@MainMenuActivity)
                    // A missing or empty remote value becomes 0. For example, an installed version
                    // code of 120 with "125" shows the toast; "" gives 0, so no toast. An
                    // installed code of 0 or less never triggers it.
                    val requiredVersion = remote.getString("android_version").let{
                        if (it.isNullOrEmpty()) 0 else it.toInt()
                    }

                    if (androidVersion > 0 && androidVersion < requiredVersion) {
                        Toast.makeText(this@MainMenuActivity, "Piano Companion is outdated. Please update it.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }, 100)
        AnalyticsHelper.getInstance().logEvent("Main","init_end")

        AppServices.getInstance().getAnnouncementManager().maybeShowAnnouncement(this)
    }

    // Focus changes are deliberately ignored here.
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
}
