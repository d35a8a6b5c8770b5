/*
 * Shows one or two on-screen keyboards and a small overview keyboard, and sends each key press to
 * the shared synth player. It can also record the presses as millisecond offsets from startTime
 * and replay them. Key events from touch, from onUiUpdate and from replay all go through
 * handleKey, which plays the note, mirrors it on the keyboards and records it while recording is
 * on. Menu actions drive record, play, key resizing and the load and save dialogs. The recording
 * flags, startTime and the menu are shared by the on-screen counter, recording and replay, and the
 * menu handlers assume onCreateOptionsMenu has already stored the menu.
 */
package com.solnelin.pianocompanionengine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto
import com.solnelin.pianocompanionengine.dto.RecordNoteDto
import com.solnelin.pianocompanionengine.piano.PianoView
import com.solnelin.pianocompanionengine.piano.constants.PianoConstants
import com.solnelin.pianocompanionengine.piano.keyboard.PianoTouchListener
import com.solnelin.pianocompanionengine.piano.miniPianoView
import com.solnelin.pianocompanionengine.sequencer.Song
import com.solnelin.pianocompanionengine.sequencer.SongsDialog
import com.solnelin.pianocompanionengine.sequencer.Track
import com.solnelin.pianocompanionengine.services.SynthPlayer
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/**
 * The activity is the touch listener for both keyboards and the listener for the song dialog, so
 * every key event and song choice comes back to these methods.
 */
class PianoFragmentActivity : BaseActivity(), PianoTouchListener, SongsDialog.SongSelectListener {
    private lateinit var pianoView: PianoView
    private lateinit var secondPianoView: PianoView
    private lateinit var miniPiano: miniPianoView
    private lateinit var playbackService: SynthPlayer
    private var menu: Menu? = null
    /**
     * Read by handleKey on every key event; while true, each press and release is appended to
     * recordedNotes.
     */
    private var recording = false
    private var playing = false
    /**
     * Shared baseline for recording offsets, replay timing and the m:ss counter; startRecording
     * and startPlayback each reset it.
     */
    private var startTime: Long = 0
    /**
     * Notes are appended in the order handleKey sees them, so their deltas rise and replay can
     * take them from the front of a copy.
     */
    val recordedNotes = LinkedList<RecordNoteDto>()
    private lateinit var counterView: TextView
    private lateinit var timerRunnable: Runnable
    private var timer: Timer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the notes not yet replayed; it is non-null only between startPlayback and
     * stopPlayback.
     */
    private var playQueue: LinkedList<RecordNoteDto>? = null
    /**
     * When null, no track is sent to the player and stopServicePlayback does nothing.
     */
    var currentTrack: Track? = null
        private set

    init {
        // Set in the constructor, so the flag is in place before any lifecycle callback of the
        // base class runs.
        midiEnabled = true
    }

    val currentTime: Long
        get() = System.currentTimeMillis()

    /**
     * Only clears the flag and stops the player; the counter timer has already been stopped by
     * setRecording(null) in the record menu branch.
     */
    private fun stopRecording() {
        recording = false
        stopServicePlayback()
    }

    /**
     * Keeps the main keyboard and the overview in step. A move scales the overview's x into
     * main-keyboard units; a height change resizes the overview, and a clear releases its keys.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action_move_piano") {
                // Main width over overview width, the inverse of the ratio in the resize menu
                // handlers. With main keys 60 wide and overview keys 10 wide, ratio is 6, so x =
                // 25 moves the main keyboard to 150.
                val ratio = pianoView.whiteKeyWidth / miniPiano.whiteKeyWidth
                pianoView.setStartPosition(intent.getFloatExtra("x", 0f) * ratio)
            } else if (intent.action == PianoConstants.pianoHeightChangedAction) {
                // A missing extra gives 0 keys.
                miniPiano.setKeysNumber(intent.getIntExtra(PianoConstants.pianoHeightKey, 0))
            } else if (intent.action == PianoConstants.clearKeysAction) {
                miniPiano.releaseAllKeys()
            }
        }
    }

    private fun createIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_move_piano")
        intentFilter.addAction(PianoConstants.pianoHeightChangedAction)
        intentFilter.addAction(PianoConstants.clearKeysAction)
        return intentFilter
    }

    /**
     * The spinner is placed in the action bar as a custom view; ab!! throws if the theme gives no
     * support action bar.
     */
    private fun setupActionBar() {
        showMenuAd()
        val ab = supportActionBar
        val spinnerView = layoutInflater.inflate(R.layout.piano_choose_instrument_spinner, null)
        setupInstrumentSpinner(spinnerView)
        ab!!.setDisplayShowCustomEnabled(true)
        ab.customView = spinnerView
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_SHOW_CUSTOM or ActionBar.DISPLAY_HOME_AS_UP)
    }

    /**
     * Reloads the settings on each read, and handleKey reads it on every key event.
     */
    private val isDualKeyboardsEnabled: Boolean
        get() {
            val settings = PianoSettingsRepository.loadSettings()
            return settings.dualKeyboardsEnabled
        }

    private fun sendTrackToService() {
        val track = currentTrack
        if (track != null) {
            playbackService.loadTrack(track)
        }
    }

    /**
     * Replays a copy of recordedNotes, so the recording stays intact for later replays and saving.
     * Each run plays every queued note whose delta is at or below the elapsed milliseconds. With
     * deltas 0, 500 and 900, a run at 520 ms plays the first two and leaves one note queued.
     */
    private fun startPlayback() {
        playQueue = LinkedList(recordedNotes)
        startTime = currentTime
        setTimerRunning(true)
        sendTrackToService()
        val runnable = object : Runnable {
            override fun run() {
                val currentTrackTime = (currentTime - startTime).toInt()
                while (playQueue!!.size > 0 && playQueue!!.element().delta <= currentTrackTime) {
                    val dto = playQueue!!.remove()
                    val view = if (dto.instrumentIndex == 0) pianoView else secondPianoView
                    // Replayed notes always use velocity 120, and instrumentIndex picks the
                    // keyboard that recorded them.
                    handleKey(view, dto.note, 120, dto.isOn == true)
                }
                // Notes still pending: check again shortly
                if (playQueue!!.size > 0) {
                    handler.postDelayed(this, 10)
                } else {
                    // togglePlay turns playing off and stops the counter before stopPlayback
                    // clears the handler and the queue. An empty recording reaches this branch on
                    // the very first run.
                    togglePlay()
                    stopPlayback()
                }
            }
        }
        // The first pass runs at once rather than being posted, so notes with delta 0 sound
        // straight away.
        runnable.run()
    }

    /**
     * Drops any earlier take and resets startTime so the new deltas count from zero.
     */
    private fun startRecording() {
        if (recordedNotes.size > 0) {
            recordedNotes.clear()
        }
        startTime = currentTime
        recording = true
        setTimerRunning(true)
        sendTrackToService()
    }

    private fun stopPlayback() {
        // Passing null removes every pending post on this handler, including the replay loop and
        // counter updates already queued by the timer.
        handler.removeCallbacksAndMessages(null)
        playQueue = null
        playing = false
        stopServicePlayback()
        invalidateOptionsMenu()
    }

    private fun stopServicePlayback() {
        if (currentTrack == null)
            return
        playbackService.stop()
    }

    /**
     * Only stops the counter when playing turns off; starting it is left to startPlayback.
     */
    private fun togglePlay() {
        playing = !playing
        if (!playing) {
            setTimerRunning(false)
        }
        if (menu != null) {
            // The menu is set only after onCreateOptionsMenu, so before that the menu item is not
            // updated here.
            updateRecordPlayItem(playing, false, menu!!.findItem(R.id.play)!!)
        }
        invalidateOptionsMenu()
    }

    /**
     * reloadSettings must follow the findViewById calls because it uses both keyboards and the
     * overview layout.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        if (!isPortrait)
            // When the screen is not portrait, it is locked to landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        setContentView(R.layout.piano_view)

        // Android 14 and later refuse a receiver registered without an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(receiver, createIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(receiver, createIntentFilter())

        counterView = findViewById(R.id.tbCounter)
        pianoView = findViewById(R.id.piano)

        pianoView.setKeyTouchListener(this)

        secondPianoView = findViewById(R.id.piano1)
        secondPianoView.setKeyTouchListener(this)

        miniPiano = findViewById(R.id.mini_piano)
        miniPiano.initPaints()
        reloadSettings()

        // Requires AppServices to have a synth player before this screen initialises.
        playbackService = AppServices.getInstance().synthPlayer!!
        // Formats whole seconds since startTime as m:ss, so 75 s shows 1:15 and 125 s shows 2:05.
        // The text is red while recording and black otherwise.
        timerRunnable = Runnable {
            val runningTime = (currentTime - startTime) / 1000
            var timeText = "" + runningTime / 60 + ":"
            timeText += String.format("%02d", runningTime % 60)
            if (recording) counterView.setTextColor(Color.RED) else counterView.setTextColor(
                Color.BLACK
            )
            counterView.text = timeText
        }
        setupActionBar()
    }

    /**
     * Dual mode halves keyHeightRatio from 6.2 to 3.1 and uses 9 white keys per octave instead of
     * 7, with keysPerTwoOctaves twice that. These globals are the bounds the plus and minus items
     * check. Dual mode also shows the second keyboard and hides the overview.
     */
    private fun reloadSettings() {
        val settings = PianoSettingsRepository.loadSettings()
        PianoConstants.keyHeightRatio = if (settings.dualKeyboardsEnabled) 3.1f else 6.2f
        PianoConstants.whiteKeysPerOctave = if (settings.dualKeyboardsEnabled) 9 else 7
        PianoConstants.keysPerTwoOctaves = if (settings.dualKeyboardsEnabled) 18 else 14
        pianoView.setIsShowNotes(settings.showNotes)
        secondPianoView.setIsShowNotes(settings.showNotes)
        pianoView.setSkipDefaultOffset(settings.dualKeyboardsEnabled)
        secondPianoView.setSkipDefaultOffset(settings.dualKeyboardsEnabled)
        secondPianoView.visibility = if (settings.dualKeyboardsEnabled) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.mini_piano_layout)!!.visibility =
            if (settings.dualKeyboardsEnabled) View.GONE else View.VISIBLE
        pianoView.refreshLayout()
        secondPianoView.refreshLayout()
        if (settings.dualKeyboardsEnabled) {
            // Scrolling comes after refreshLayout, so the octave positions use the new key sizes.
            pianoView.scrollToOctave(settings.firstOctave)
            secondPianoView.scrollToOctave(settings.secondOctave)
        }
    }

    private fun setupInstrumentSpinner(spinnerView: View) {
        val spinner = spinnerView.findViewById<Spinner>(R.id.instrument)
        val adapter = ArrayAdapter(
            this, R.layout.spinner_layout_white,
            resources.getStringArray(R.array.instruments)
        )
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item)
        spinner.adapter = adapter
        // Built in step with the display array, so codes[position] is the stored value for the
        // item shown at that position.
        val codes = java.util.ArrayList<String>()
        for (f in 0 until adapter.count) {
            codes.add(
                resources.getStringArray(R.array.instruments_values)[f]
            )
        }
        val settings = Settings2.getInstance()
        // indexOf gives -1 when the saved instrument code is not among the values.
        spinner.setSelection(codes.indexOf(settings.instrument.toString()))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only a change is passed on: a spinner that reports every setSelection would
                // otherwise call back here without end.
                if (spinner.selectedItemPosition != position)
                    spinner.setSelection(position)
                // toInt throws NumberFormatException if a value in instruments_values is not an
                // integer.
                saveInstrument(codes[position].toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * The code is stored in Settings2 before the player is paused and resumed, so it is already in
     * place when the player resumes.
     */
    private fun saveInstrument(code: Int) {
        val settings = Settings2.getInstance()
        settings.instrument = code
        playbackService.pause()
        playbackService.resume()
    }

    /**
     * Outside events always go to the first keyboard. A note-off goes through onTouch, which
     * passes velocity 0.
     */
    override fun onUiUpdate(key: Int, velocity: Int, isOn: Boolean) {
        // Only keys of the 88-key range are shown
        if (key < 21 || key > 108)
            return
        if (isOn) {
            onTouchAction(pianoView, key, 0, velocity)
        } else {
            onTouch(pianoView, key, 0)
        }
    }

    override fun onTouchAction(
        sender: PianoView,
        note: Int,
        channelId: Int,
        velocity: Int
    ) {
        // Every touch is a press here; releases arrive through onTouch.
        handleKey(sender, note, velocity, true)
    }

    override fun onTouch(view: PianoView, key: Int, channel: Int) {
        handleKey(view, key, 0, false)
    }

    /**
     * Both keyboards play on synth channel 0. The recorded index, 0 for the first keyboard and 1
     * for any other sender, is what startPlayback uses to choose a keyboard again. The overview
     * mirrors keys only in single-keyboard mode.
     */
    private fun handleKey(sender: PianoView, note: Int, velocity: Int, isOn: Boolean) {
        val message = "$note $velocity $isOn"
        if (isOn) {
            playbackService.noteOn(0, note, velocity)
            sender.setKeyPressed(note)
            if (!isDualKeyboardsEnabled)
                miniPiano.setKeyPressed(note)
        } else {
            playbackService.noteOff(0, note)
            sender.setKeyReleased(note)
            if (!isDualKeyboardsEnabled)
                miniPiano.setKeyReleased(note)
        }
        if (recording) {
            recordNote(if (sender == pianoView) 0 else 1, note, isOn)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Stored so setRecording and togglePlay can update the record and play items later.
        this.menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.piano_menu, menu)
        val iconSize = dpToPx(24F)

        menu.findItem(R.id.plus)!!.icon = IconProvider.createAltIcon(iconSize)
        menu.findItem(R.id.minus)!!.icon = IconProvider.createPlainIcon(iconSize)
        menu.findItem(R.id.customize)!!.icon = IconProvider.createBlackTintIcon(
            iconSize,
            Color.WHITE
        )
        updateRecordPlayItem(recording, true, menu.findItem(R.id.record)!!)
        updateRecordPlayItem(playing, false, menu.findItem(R.id.play)!!)
        // Save is enabled only once notes exist; updateRecordPlayItem likewise hides Play while
        // the recording is empty.
        menu.findItem(R.id.save).setIcon(IconProvider.createColoredIcon(iconSize)).isEnabled =
            recordedNotes.size > 0
        menu.findItem(R.id.load).icon = IconProvider.createRoundIcon(iconSize)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the counter timer and drops pending handler posts so nothing runs after the
        // activity is gone.
        setTimerRunning(false)
        handler.removeCallbacksAndMessages(null)
        try {
            unregisterReceiver(receiver)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.plus -> {
                // Plus lowers keyHeightRatio, by 1 on a single keyboard or 0.5 in dual mode. The
                // result of countVisibleWhiteKeys is then checked against whiteKeysPerOctave.
                PianoConstants.keyHeightRatio -= if (!isDualKeyboardsEnabled) 1f else 0.5f
                val whiteKeys = pianoView.countVisibleWhiteKeys()
                // Too few visible keys clamps the ratio to the keyboard's minimum. An exact match
                // returns true at once, which skips the relayout and the call to super.
                if (whiteKeys < PianoConstants.whiteKeysPerOctave) {
                    PianoConstants.keyHeightRatio = pianoView.minAspectRatio
                } else if (whiteKeys == PianoConstants.whiteKeysPerOctave.toFloat()) {
                    return true
                }
                pianoView.refreshLayout()
                secondPianoView.refreshLayout()
                // Read after the relayout, then scaled by overview width over main width. With
                // overview keys 10 wide and main keys 50 wide, a start of 200 puts the overview at
                // 40.
                val position = pianoView.startPoisition
                val ratio = miniPiano.whiteKeyWidth / pianoView.whiteKeyWidth
                if (isDualKeyboardsEnabled) {
                    val settings = PianoSettingsRepository.loadSettings()
                    pianoView.scrollToOctave(settings.firstOctave)
                    secondPianoView.scrollToOctave(settings.secondOctave)
                } else {
                    miniPiano.applyKeysNumber(pianoView.height)
                    miniPiano.setStartPosition(position * ratio)
                }
            }
            R.id.minus -> {
                PianoConstants.keyHeightRatio += if (!isDualKeyboardsEnabled) 1f else 0.5f
                val whiteKeys = pianoView.countVisibleWhiteKeys()
                // The mirror of the plus case: more than keysPerTwoOctaves visible keys clamps the
                // ratio to the maximum, and an exact match returns without a relayout.
                if (whiteKeys > PianoConstants.keysPerTwoOctaves) {
                    PianoConstants.keyHeightRatio = pianoView.maxAspectRatio
                } else if (whiteKeys == PianoConstants.keysPerTwoOctaves.toFloat()) {
                    return true
                }
                pianoView.refreshLayout()
                secondPianoView.refreshLayout()
                val position = pianoView.startPoisition
                val ratio = miniPiano.whiteKeyWidth / pianoView.whiteKeyWidth
                if (isDualKeyboardsEnabled) {
                    val settings = PianoSettingsRepository.loadSettings()
                    pianoView.scrollToOctave(settings.firstOctave)
                    secondPianoView.scrollToOctave(settings.secondOctave)
                } else {
                    miniPiano.applyKeysNumber(pianoView.height)
                    miniPiano.setStartPosition(position * ratio)
                }
            }
            R.id.record -> {
                // Passing null flips the flag first, so the branch below reads the new state: on
                // starts a take, off stops it and opens the save dialog.
                setRecording(null)
                if (recording) {
                    startRecording()
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Record.Start")
                } else {
                    stopRecording()
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Record.End")
                    val recordDialog = PianoRecordDialog(this, true)
                    recordDialog.show()
                }
            }
            R.id.play -> {
                // togglePlay flips playing before the check, so this branch acts on the new state.
                togglePlay()
                if (playing) {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Play.Start")
                    startPlayback()
                } else {
                    AnalyticsHelper.getInstance().logObjectEvent(this, "Play.Stop")
                    stopPlayback()
                }
            }
            R.id.save -> {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Record.Save")
                val recordDialog = PianoRecordDialog(this, true)
                recordDialog.show()
            }

            // The same dialog class as save, opened with false instead of true.
            R.id.load -> run {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Record.Load")
                val recordDialog = PianoRecordDialog(this, false)
                recordDialog.show()
            }
            R.id.load_progression -> {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Progressions.Load")
                val songsDialog = SongsDialog(this, false, null, true)
                songsDialog.setListener(this)
                songsDialog.show()
            }
            R.id.customize -> {
                AnalyticsHelper.getInstance().logObjectEvent(this, "CustomizePiano")
                val settings = PianoSettingsDialog(this)
                // Settings are reloaded on every dismissal, whether or not anything changed.
                settings.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(di: DialogInterface) {
                        reloadSettings()
                    }
                })
                settings.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The shared player is paused and resumed along with this screen.
        playbackService.pause()
    }

    override fun onResume() {
        super.onResume()
        playbackService.resume()
    }

    private fun recordNote(instrumentIndex: Int, note: Int, isOn: Boolean) {
        // The delta is milliseconds since startTime, and instrumentIndex is 0 for the first
        // keyboard and 1 for the second.
        val currentTime = currentTime
        recordedNotes.add(
            RecordNoteDto(
                currentTime - startTime,
                note, isOn, instrumentIndex
            )
        )
    }

    /**
     * Any existing timer is cancelled first, so at most one runs. A cancelled Timer cannot take
     * new tasks, which is why a fresh one is made. It fires at once and then every second, posting
     * the counter update to the main thread.
     */
    private fun setTimerRunning(isRunning: Boolean) {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
        }
        if (!isRunning) {
            return
        }

        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(timerRunnable)
            }
        }, 0, 1000)
    }

    /**
     * Replaces the contents element by element, which keeps the same list instance.
     */
    fun setRecordedNotes(record: LinkedList<RecordNoteDto>) {
        recordedNotes.clear()
        for (i in 0 until record.size) {
            recordedNotes.add(record[i])
        }
    }

    /**
     * Null toggles the flag; a value sets it. menu!! throws if the options menu has not been
     * created yet.
     */
    private fun setRecording(toRecord: Boolean?) {
        recording = toRecord ?: !recording
        if (!recording) {
            setTimerRunning(false)
        }
        updateRecordPlayItem(recording, true, menu!!.findItem(R.id.record)!!)
        invalidateOptionsMenu()
    }

    private fun updateRecordPlayItem(isRunning: Boolean, isRecordItem: Boolean, item: MenuItem) {
        val iconSize = dpToPx(24F)
        // A running item shows Stop; otherwise the record item shows Record and the play item
        // shows Play.
        item.title = getString(
            if (isRunning) R.string.stop else if (isRecordItem) R.string.record else R.string.play
        )
        item.icon = if (isRunning) IconProvider.createDefaultColorIcon(iconSize) else if (isRecordItem) IconProvider.createFlippedIcon(
            iconSize
        ) else IconProvider.defaultKeyIcon(iconSize)
        if (!isRecordItem) {
            // Only the play item is hidden, and only while there is nothing to replay.
            item.isVisible = recordedNotes.size > 0
        }
    }

    /**
     * togglePlay flips playing and the menu state before the notes are replaced with the loaded
     * take. The loaded track becomes currentTrack so startPlayback sends it to the player.
     */
    fun loadRecord(item: PianoRecordItemDto) {
        togglePlay()
        setRecordedNotes(LinkedList())
        recordedNotes.addAll(item.record)
        currentTrack = item.track
        startPlayback()
    }

    /**
     * No song or an empty item list clears the track. Otherwise the first item becomes the track
     * and a take starts at once, with the menu switched to its recording state first.
     */
    override fun onSongSelected(song: Song?) {
        if (song == null || song.Items.isNullOrEmpty()) {
            currentTrack = null
            return
        }
        currentTrack = song.Items!![0]
        if (currentTrack != null) {
            setRecording(true)
            startRecording()
        }
    }
}
