/*
 * Shared activity base that checks the app-wide service registry before setting up, drives the
 * synth player across resume and pause, plays scales and chords according to user settings, and
 * turns incoming MIDI note events into UI updates on the main thread. onCreate and onStart both
 * send the user to the splash screen when any AppServices member is null; otherwise onCreate runs
 * initialize, which subclasses extend. The API error callback is installed in onStart and removed
 * in onStop only if it is still this activity's own. The companion holds static helpers for
 * intents, unit conversion and the feature warning dialog.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.hardware.usb.UsbDevice
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.songtive.ErrorReply
import com.solnelin.pianocompanionengine.services.ApiCallbackHolder
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.JsonUtils
import com.solnelin.pianocompanionengine.services.Scale
import com.solnelin.pianocompanionengine.services.Semitone
import usbmidi.driver.core.device.port.MidiPort
import java.io.IOException

open class BaseActivity : AbstractSingleMidiActivity() {
    /**
     * When set, it gets the first claim on every activity result; see onActivityResult.
     */
    var resultHandler: BillingHelper? = null
    /**
     * When true, onStart installs the API error callback and onStop removes it.
     */
    protected var connectionAlertEnabled: Boolean = false
    /**
     * When false, onPause leaves the shared synth player running.
     */
    protected var manageServices: Boolean = true

    /**
     * The last scale handed to sendScale; playScaleIfEnabled compares against it to skip replaying
     * the same scale.
     */
    private var lastPlayedScale: Scale? = null
    /**
     * Controls only whether onResume resumes the synth player; onPause does not read it.
     */
    var playOnResume: Boolean = true
    /**
     * Bound to the main looper, so onUiUpdate runs on the UI thread whatever thread delivers the
     * MIDI event.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Remembers the callback this activity installed, so onStop can clear only its own.
     */
    private var connectionCallback: ApiCallbackHolder.ApiCallback? = null

    open val isPortrait: Boolean
        get() = !isLandscape

    /**
     * True only when VersionCheck.isSdkAbove4 passes and UiUtils reports a tablet.
     */
    open val isTablet: Boolean
        get() = VersionCheck.isSdkAbove4() && UiUtils.isTablet(this)

    /**
     * Runs from onCreate only when every service exists; overrides should call super to keep the
     * analytics and keep-screen-on setup.
     */
    open fun initialize(savedInstanceState: Bundle?) {
        initAnalytics()
        updateKeepScreenOn()
    }

    /**
     * Mirrors the stay-awake setting onto the window flag; it runs at create and on each resume,
     * so a setting changed on another screen takes effect on return.
     */
    private fun updateKeepScreenOn() {
        val settings = Settings2.getInstance()
        if (settings.isStayAwake) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    /**
     * When services are missing, initialize is skipped entirely and the activity finishes after
     * launching the splash screen.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isServiceMissing) {
            openSplashScreen()
        } else {
            initialize(savedInstanceState)
        }

    }

    /**
     * Returns early when the mode's feature is enabled, when uiState is null, or when
     * uiState.showAd returns false; only an ad that is shown gets logged, under the name from
     * Settings2.getProductName(mode). Exceptions are logged and not rethrown.
     */
    fun showAd(mode: Int) {
        try {
            if (Settings2.getInstance().isFeatureEnabled(mode)) {
                return
            }
            if (AppServices.getInstance().uiState == null) {
                return
            }
            if (!AppServices.getInstance().uiState.showAd(this)) {
                return
            }
            AnalyticsHelper.getInstance().logObjectEvent(this, "Ad.Shown:" + Settings2.getProductName(mode)!!)
        } catch (e: Exception) {
            AnalyticsHelper.getInstance().logError(javaClass.name, e, false)
        }

    }

    /**
     * Delegates to showLiteWarning with this activity as the dialog host; true means the feature
     * is locked while playback is enabled.
     */
    fun checkLiteFeature(mode: Int): Boolean {
        return showLiteWarning(mode, this)
    }

    /**
     * Hook called on the main thread for each MIDI note-on (onKey true) and note-off (onKey
     * false); the default does nothing.
     */
    protected open fun onUiUpdate(note: Int, velocity: Int, onKey: Boolean) {}

    /**
     * The sharp-resolution setting picks between the two icon builders; both are sized to
     * iconSize.
     */
    fun getAccidentalIcon(): Drawable {
        val settings = Settings2.getInstance()
        return if (settings.isResolveAmbiguityWithSharp) {
            IconProvider.createContextTextIcon(this, iconSize())
        } else {
            IconProvider.createAppIcon(this, iconSize())
        }
    }

    /**
     * Builds a callback that shows server and connection errors as long toasts and opens
     * LoginActivity on an unauthorized reply. It then installs the callback globally, replacing
     * whatever ApiCallbackHolder held before.
     */
    fun registerConnectionListener() {
        val callback = object : ApiCallbackHolder.ApiCallback {
            override fun onError(serverError: ErrorReply?) {
                Toast.makeText(this@BaseActivity, serverError?.message, Toast.LENGTH_LONG).show()
            }

            override fun onConnectionError(message: String) {
                Toast.makeText(this@BaseActivity, R.string.connection_error_message, Toast.LENGTH_LONG).show()
            }

            override fun onUnauthorized() {
                val loginActivityIntent = Intent(applicationContext, LoginActivity::class.java)
                startActivityForResult(loginActivityIntent, 0)
            }
        }
        connectionCallback = callback
        ApiCallbackHolder.instance.callback = callback
    }

    /**
     * Reloads the instruments resource each time the activity comes to the front, then resumes
     * playback if playOnResume holds.
     */
    override fun onResume() {
        super.onResume()
        DataLoader.loadData(applicationContext, R.raw.instruments, null)
        if (playOnResume) {
            AppServices.getInstance().synthPlayer.resume()
        }
        updateKeepScreenOn()
    }

    /**
     * When manageServices holds, the player is paused and then reset, in that order.
     */
    override fun onPause() {
        super.onPause()
        if (manageServices) {
            AppServices.getInstance().synthPlayer.pause()
            AppServices.getInstance().synthPlayer.reset()
        }
    }

    /**
     * The service check repeats here because onStart also runs after onRestart, when onCreate does
     * not.
     */
    override fun onStart() {
        super.onStart()
        if (isServiceMissing) {
            openSplashScreen()
        }
        if (connectionAlertEnabled) {
            registerConnectionListener()
        }
    }

    /**
     * The identity check clears the global callback only if it is still the one this activity
     * installed. A callback registered by another activity is left in place.
     */
    override fun onStop() {
        super.onStop()
        if (connectionAlertEnabled && ApiCallbackHolder.instance.callback === connectionCallback) {
            ApiCallbackHolder.instance.callback = null
        }

    }

    /**
     * This is 24 dp in pixels; for example, it is 48 px at a density of 2.0.
     */
    fun iconSize(): Int {
        return dpToPx(24f)
    }

    /**
     * Scales by display density and truncates: 10.5 dp at density 1.5 gives 15.75, which is
     * returned as 15.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * Does nothing if the layout has no view with id toolbar. Otherwise it gives the toolbar 4 dp
     * of elevation, makes it the action bar and shows the up arrow when showBackButton is true.
     */
    fun setupToolbar(showBackButton: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            ViewCompat.setElevation(toolbar, dpToPx(4f).toFloat())
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(showBackButton)

        }
    }

    fun playScaleIfEnabled(`object`: Scale?) {
        val settings = Settings2.getInstance()
        if (settings.isDontPlayScales) {
            return
        }
        if (`object` == null) {
            return
        }

        // Replays when nothing has been played yet or the scale id differs. With the same id, the
        // tonic is also compared, except for id 0, where a tonic change alone does not replay. For
        // example, last id 3 tonic 0 then id 3 tonic 2 replays; last id 0 tonic 0 then id 0 tonic
        // 2 does not.
        if (lastPlayedScale == null ||
                lastPlayedScale!!.scaleId != `object`.scaleId ||
                lastPlayedScale!!.scaleId != 0 && lastPlayedScale!!.tonic.value != `object`.tonic.value) {
            sendScale(`object`)
            // Updated even when sendScale caught an IOException.
            lastPlayedScale = `object`
        }
    }

    /**
     * Unlike scales, chords have no repeat check: each call plays unless the setting disables it
     * or the chord is null.
     */
    fun playChordIfEnabled(`object`: Chord?) {
        val settings = Settings2.getInstance()
        if (settings.isDontPlayChords) {
            return
        }
        if (`object` == null) {
            return
        }
        sendChord(`object`)
    }

    /**
     * Plays the pitches as an arpeggio at the current octave, passing the inverse of the loop
     * setting as the third argument. An IOException is shown as a short toast and not rethrown.
     */
    private fun sendScale(settings: Scale) {
        try {
            AppServices.getInstance().synthPlayer.playArpeggio(settings.pitches, Settings2.getInstance().currentOctave, !Settings2.getInstance().isLoop)
        } catch (e: IOException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The arpeggio setting chooses between playArpeggio and playFormula; both get the same
     * pitches, octave and negated loop flag.
     */
    private fun sendChord(settings: Chord) {
        try {
            if (Settings2.getInstance().isArpeggio) {

                AppServices.getInstance().synthPlayer.playArpeggio(settings.pitches, Settings2.getInstance().currentOctave, !Settings2.getInstance().isLoop)
            } else {

                AppServices.getInstance().synthPlayer.playFormula(settings.pitches, Settings2.getInstance().currentOctave, !Settings2.getInstance().isLoop)
            }
        } catch (e: IOException) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val resultHandler = resultHandler
        // Super sees the result unless a handler exists and takes it.
        if (resultHandler == null || !resultHandler.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Home finishes the activity but returns false, so the item is reported as not consumed; other
     * items go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onUsbDeviceAttached(usbDevice: UsbDevice) {

    }

    override fun onUsbDeviceDetached(usbDevice: UsbDevice) {

    }

    override fun onNoteOn(sender: MidiPort, cable: Int, channel: Int, note: Int, velocity: Int) {
        // Velocity is passed as the velocity argument, with onKey true; onNoteOff passes false.
        postUiUpdate(note, velocity, true)
    }

    override fun onNoteOff(sender: MidiPort, cable: Int, channel: Int, note: Int, velocity: Int) {
        postUiUpdate(note, velocity, false)
    }

    override fun onChannelPressure(sender: MidiPort, cable: Int, channel: Int, value: Int) {

    }

    override fun onControlChange(sender: MidiPort, cable: Int, channel: Int, note: Int, velocity: Int) {

    }

    override fun onPitchBend(sender: MidiPort, cable: Int, channel: Int, value: Int) {

    }

    override fun onAftertouch(sender: MidiPort, cable: Int, channel: Int, note: Int, pressure: Int) {

    }

    override fun onKeyDown2(sender: MidiPort, cable: Int, channel: Int, note: Int, velocity: Int) {

    }

    override fun onPolyPressure(sender: MidiPort, cable: Int, channel: Int, value: Int) {

    }

    override fun onKeyUp(sender: MidiPort, cable: Int, channel: Int, note: Int, velocity: Int) {

    }

    override fun onProgramChange(sender: MidiPort, cable: Int, value: Int) {

    }

    override fun onRawMessage(sender: MidiPort, cable: Int, bytes: ByteArray) {

    }

    override fun onSysEx(sender: MidiPort, cable: Int, systemExclusive: ByteArray) {

    }

    /**
     * The default ignores the message; subclasses override it to display it.
     */
    protected open fun showError(message: String) {

    }

    protected val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Posting instead of calling directly queues onUiUpdate on the main looper in arrival order.
     */
    private fun postUiUpdate(note: Int, velocity: Int, onKey: Boolean) {
        mainHandler.post { onUiUpdate(note, velocity, onKey) }
    }

    /**
     * Compact on landscape, or on a tablet where isTablet holds.
     */
    val isCompactLayout: Boolean
        get() = isLandscape || isTablet

    /**
     * Finishing right after the splash screen starts takes this uninitialized activity off the
     * back stack.
     */
    fun openSplashScreen() {
        startActivity(Intent(applicationContext, SplashScreen::class.java))
        finish()
    }

    /**
     * True if any listed AppServices member is null; checked in both onCreate and onStart.
     */
    val isServiceMissing: Boolean
        get() = AppServices.getInstance().chordService == null ||
                AppServices.getInstance().scaleService == null ||
                AppServices.getInstance().settings == null ||
                AppServices.getInstance().synthPlayer == null ||
                AppServices.getInstance().chordLibrary == null ||
                AppServices.getInstance().appContext == null ||
                AppServices.getInstance() == null

    open fun initAnalytics() {
        AnalyticsHelper.getInstance().logActivityScreen(this)
    }

    /**
     * False when there is no active network, true while it is connected or connecting.
     */
    val isNetworkConnected: Boolean
        get() {
            val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connMgr.activeNetworkInfo != null && connMgr.activeNetworkInfo.isConnectedOrConnecting
        }

    /**
     * Differs from showAd in two ways: it checks four fixed modes instead of a caller's mode, and
     * it uses uiState.showInMenu. Exceptions are logged and swallowed.
     */
    fun showMenuAd() {
        try {
            // No menu ad once any of these modes is unlocked
            if (Settings2.getInstance().isFeatureEnabled(4) ||
                    Settings2.getInstance().isFeatureEnabled(1) ||
                    Settings2.getInstance().isFeatureEnabled(2) ||
                    Settings2.getInstance().isFeatureEnabled(3)) {
                return
            }
            if (AppServices.getInstance().uiState == null) {
                return
            }
            if (AppServices.getInstance().uiState.showInMenu(this)) {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Ad.ShowInMenu")
            }
        } catch (e: Exception) {
            AnalyticsHelper.getInstance().logError(javaClass.name, e, false)
        }

    }

    /**
     * Static helpers reachable without an activity instance; showLiteWarning still needs an
     * Activity to host its dialog.
     */
    companion object LiteHelper {

        /**
         * Same conversion as the instance dpToPx, for callers that hold only a Context.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
        }

        /**
         * Reads a Semitone stored as JSON and falls back to the given semitone when
         * JsonUtils.fromJson returns null.
         */
        fun getSemitoneExtra(intent: Intent, name: String, semitone: Semitone?): Semitone? {
            return JsonUtils.fromJson<Semitone>(intent.getStringExtra(name), Semitone::class.java) ?: semitone
        }

        /**
         * Stores the semitone as JSON, or an empty string when it is null, and returns the same
         * intent for chaining.
         */
        fun putSemitoneExtra(intent: Intent, name: String, semitone: Semitone?): Intent {
            intent.putExtra(name, if (semitone == null) "" else JsonUtils.toJson(semitone))
            return intent
        }

        /**
         * Returns false when playback is disabled or the feature is enabled. Otherwise it returns
         * true, showing the dialog only if the activity is not finishing.
         */
        fun showLiteWarning(mode: Int, context: Activity): Boolean {
            if (!Settings2.getInstance().isPlaybackEnabled) {
                return false
            }

            if (!Settings2.getInstance().isFeatureEnabled(mode)) {
                // A finishing activity gets no dialog, but the feature still counts as locked.
                if (context.isFinishing) {
                    return true
                }

                val forgotDialog = AlertDialog.Builder(context)

                forgotDialog.setTitle(R.string.full_version)
                forgotDialog.setMessage(R.string.feature_is_not_for_demo_version)
                // Cancel logs and dismisses the dialog; unlock hands the mode to
                // MainMenuActivity.unlockProFeatures.
                forgotDialog.setNegativeButton(R.string.cancel) { dialog, _ ->
                    AnalyticsHelper.getInstance().logObjectEvent(context, "Lite Warning Popup: Cancel")

                    dialog.dismiss()
                }

                forgotDialog.setPositiveButton(R.string.unlock_pro_features) { dialog, _ ->
                    MainMenuActivity.unlockProFeatures(mode, context)
                    dialog.dismiss()
                }

                // Create the dialog
                val alertDialog = forgotDialog.create()
                // Puts the mode in the analytics params, so the popup event records which feature
                // triggered it.
                val bnd = Bundle()
                bnd.putInt("mode", mode)
                AnalyticsHelper.getInstance().logObjectEventWithParams(context, "Lite Warning Popup", bnd)

                alertDialog.show()

                return true
            }
            return false
        }
    }

}
