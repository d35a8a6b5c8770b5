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

    private var pianoMode: Boolean = false
    private var confirmExit: Boolean = false
    private var trialService: TrialManager? = null

    companion object {
        private var requestCode: Int = 500

        private object CancelDialogListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
            }
        }

        fun openUrl(context: Activity, url: String) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivityWithAnim(context, i, context)
            } catch (anfe: ActivityNotFoundException) {
                val i2 = Intent(Intent.ACTION_VIEW)

                i2.setDataAndType(Uri.parse(url), "text/html")
                i2.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivityWithAnim(context, i2, context)
            }

        }

        fun rateApp(context: Context) {
            AnalyticsHelper.getInstance().logObjectEvent(context, "AppRater Rate")
            openAppStore(context, context.applicationContext.packageName)
        }

        fun openAppStore(context: Context, packageName: String = "com.solnelin.pianocompanion") {
            val shortPackageName = packageName + "&referrer=utm_source%3Dpianocompanion" + (if (Settings.getInstance().isPlaybackEnabled()) "-lite" else "") + "%26utm_medium%3Dlink%26utm_campaign%3Dpianocompanion-android"
            var intent: Intent? = null
            if (Settings.isFreeVersion()) {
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
            } else if (Settings.isPremiumUnlocked()) {
                val packageId = if (packageName == "com.solnelin.pianocompanion") "YOUR_TIZEN_APP_ID_1" else "YOUR_TIZEN_APP_ID_2"
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/$packageId"))
            } else {
                intent =
                        if (Settings.isDemoMode()) Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + shortPackageName))
                        else Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + shortPackageName))
            }

            try {
                context.startActivity(intent)
            } catch (anfe: android.content.ActivityNotFoundException) {
                if (Settings.isDemoMode()) {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName))
                } else {
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + shortPackageName))
                }
                context.startActivity(intent)
            }

        }

        fun openShop(productType: Int, context: Activity) {
            if (Settings.getInstance().isTransposeEnabled() && Settings.getInstance().isSupported()) {
                val sku = BillingHelper.skuForProduct(productType)

                val intent = Intent(context, PurchaseActivity2::class.java)
                intent.putExtra("defaultSku", sku)
                intent.putExtra("from", context.javaClass.getName())
                startActivityForResultWithAnim(intent, context, requestCode)
            } else {
                AnalyticsHelper.getInstance().logEvent("main","shop_url")
                openAppStore(context)
            }
        }

        fun openDefaultStore(context: Context) {
            openAppStore(context)
        }
    }



    private object OkDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    private fun setupMenu() {
        buildMenuItems()
        showMenuAd()
    }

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

    private fun handleTrialIntent() {
        val intent = intent
        if (intent != null && intent.data != null &&
                intent.data!!.toString().contains("pianocompanion")) {
            val im = Intent()
            im.putExtra("hasTrial", intent.data!!.getQueryParameter("hasTrial"))
            im.putExtra("userId", intent.data!!.getQueryParameter("userId"))
            onActivityResult(requestCode, Activity.RESULT_OK, im)
            setIntent(null)
        } else {
            forwardActivityIntent(null)
        }
    }

    private fun forwardActivityIntent(intent: Intent?) {
        trialService!!.handleTrialIntent(intent)
    }

    private val itemSize: Int
        get() = dpToPx(if (isAdEligible) 70 else 50)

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

        if (Settings.getInstance().isPlaybackEnabled()){
            if (!Settings.getInstance().isAllEnabled()){
                items.add(DrawableInfo(IconProvider.fullVersionIcon(itemSize), R.string.shop, R.string.empty_text))
            }
        }

        if (!Settings.getInstance().isCompactMode()) {
            items.add(DrawableInfo(IconProvider.shareIcon(itemSize), R.string.share, R.string.empty_text))
        }

        items.add(DrawableInfo(IconProvider.aboutIcon(itemSize), R.string.about, R.string.empty_text))
        val mainGrid = findViewById<View>(R.id.main) as GridView
        mainGrid.adapter = MainMenuAdapter(this, R.layout.row, items)
        mainGrid.onItemClickListener = object : AdapterView.OnItemClickListener {
            @SuppressWarnings("deprecation")
            override fun onItemClick(parent: AdapterView<*>, v: View, i: Int, l: Long) {
                val info = items[i]
                if (info.width == R.string.shop) {
                    openShop(0, this@MainMenuActivity)
                } else if (info.width == R.string.about) {
                    AboutDialog(this@MainMenuActivity)
                } else if (info.width == R.string.share) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Share")
                    val packageName = applicationContext.packageName
                    var text = "Check out piano chord & scale app: "

                    if (Settings.isDemoMode() && "com.songtive.pianocompanion.pro" == packageName) {
                        text += "http://www.amazon.com/gp/mas/dl/android?p=" + packageName
                    } else {
                        text += "http://app-home.example/app/spc"
                    }
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Piano Companion")
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(Intent.createChooser(sharingIntent, "Piano Companion URL"))
                } else if (info.width == R.string.chord_progression) {
                    if (VersionCheck.hasEclairApis()) {
                        val intent = Intent(baseContext, ChordProgressionActivity::class.java)
                        startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                    } else {
                        Toast.makeText(this@MainMenuActivity, R.string.available_for_android21plus, Toast.LENGTH_SHORT).show()
                    }
                } else if (info.width == R.string.chord_lookup) {
                    val intent = Intent(baseContext, ChordsLookupFragmentActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.reverse_chord_lookup_staff) {
                    val intent = Intent(this@MainMenuActivity, ReverseChordLookupFragmentActivity::class.java)
                    intent.putExtra("isPianoMode", false)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.scale_lookup) {
                    val intent = Intent(this@MainMenuActivity, ScaleLookupFragmentActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.user_library) {
                    val intent = Intent(baseContext, UserLibraryActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.circle_of_fifths) {
                    val intent = Intent(baseContext, CircleOfFifthsActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.chord_pads) {
                    val intent = Intent(baseContext, ChordPadsActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.courses) {
                    val intent = Intent(baseContext, CoursesActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.piano) {
                    pianoMode = true
                    val intent = Intent(baseContext, PianoFragmentActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.settings) {
                    val intent = Intent(baseContext, if (VersionCheck.isEclairOrNewer())
                        SettingsActivity::class.java
                    else
                        SettingsActivityOld::class.java
                    )
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.rate) {
                    rateApp(this@MainMenuActivity)
                } else if (info.width == R.string.twitter) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Twitter")
                    val uri = Uri.parse("http://twitter.com/example_app/")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.facebook) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Facebook")
                    val uri = Uri.parse("http://www.facebook.com/pages/Example-App/YOUR_PAGE_ID")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                } else if (info.width == R.string.our_apps) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "OurApps")
                    val postfix = if (Settings.getInstance().isPlaybackEnabled()) "-lite" else ""

                    val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&&referrer=utm_source%3Dpianocompanion" + postfix + "%26utm_medium%3Dlink%26utm_campaign%3Dpianocompanion-android")
                    )
                    startActivity(intent)
                } else if (info.width == R.string.reset) {
                    val billingManager = BillingManager(this@MainMenuActivity)

                    billingManager.runOnReady(object : Runnable{
                        override fun run(){
                            buildMenuItems()
                        }
                    })
                } else if (info.width == R.string.symbols) {
                    val intent = Intent(baseContext, SymbolsActivity::class.java)
                    startActivityWithAnim(this@MainMenuActivity, intent, this@MainMenuActivity)
                }
            }
        }
    }

    override fun onTrialEnded() {
        val dialogListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AnalyticsHelper.getInstance().logEvent("TrialDialog", "RequestTrial.Purchase")
                        updateKeepScreenOn()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MainMenuActivity.requestCode && resultCode == Activity.RESULT_OK) {
            forwardActivityIntent(data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item2 = menu.add(R.string.help)
        item2.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Help")
                openUrl(
                        this@MainMenuActivity,
                        "http://blog.app-vendor.example/faq/app?utm_source=pianocompanion-android&utm_medium=mainmenu&utm_campaign=pianocompanion"
                )
                return false
            }
        })
        item2.setIcon(IconProvider.createBoldIcon(iconSize))
        MenuItemCompat.setShowAsAction(item2, 5)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (trialService != null) {
            trialService!!.setListener(null)
            trialService = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && confirmExit) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.are_you_sure)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.yes) { dialog, which ->
                finish()
                AppContext.getInstance().getNotesSource().stop()
            }
            builder.setNegativeButton(R.string.no, null)
            builder.show()
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home ->
                // app icon in action bar clicked
                return false
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        setPlayOnResume(false)
        super.onResume()
        checkCorruptedData()
        handleTrialIntent()
        AppContext.getInstance().getNotesSource().start()
        AppContext.getInstance().getNotesSource().refresh()
        AppContext.getInstance().getNotesSource().sync()
        registerUiListener()

        setupMenu()
    }

    override fun onStart() {
        super.onStart()
    }

    fun updateKeepScreenOn() {
        openShop(0, this)
    }

    fun registerUiListener() {
        Settings.getInstance().setNotation(this)
    }

    override fun onTrialStarted() {
        Toast.makeText(this, R.string.trial_activated, Toast.LENGTH_LONG).show()
    }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        registerUiListener()
        setContentView(R.layout.menu)
        setupToolbar(false)

        trialService = AppContext.getInstance().getTheory()
        trialService!!.setListener(this)

        val container = findViewById<View>(R.id.container) as RelativeLayout
        if (Settings.getInstance().isAllEnabled() && Settings.getInstance().isPlaybackEnabled()){
            supportActionBar!!.setTitle("Piano Companion PRO")
        } else if (!Settings.getInstance().isAllEnabled()  && AppContext.getInstance().getUiState() != null) {
            AppContext.getInstance().getUiState().addListener(this)
        }

        setupMenu()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                RemoteConfigService.getInstance().fetchAndActivate(this@MainMenuActivity){ remote->
                    val androidVersion = AboutDialog.getVersionCode(this@MainMenuActivity)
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

        AppContext.getInstance().getPlayback().setListener(this)
    }

    // Focus changes are deliberately ignored here.
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
}
