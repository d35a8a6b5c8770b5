/*
 * Adds chord patterns to the current track of a BaseGridActivity, either from a tapped list entry
 * or from typed text such as "i, IV, 5, 6". The root and mode spinners decide which patterns are
 * listed and how they are built. The three number pickers supply the octave, duration and repeat
 * count. Both paths pass these values to the ChordLibrary fetched at construction and then dismiss
 * the dialog. Before adding, both paths call the activity's checkLiteFeature(3); when it returns
 * true nothing is added and the dialog stays open.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AnalyticsHelper
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.BaseGridActivity
import com.solnelin.pianocompanionengine.services.Accidental
import com.solnelin.pianocompanionengine.services.ChordLibrary
import com.solnelin.pianocompanionengine.services.ChordPattern
import com.solnelin.pianocompanionengine.services.NoteNameFormatter
import com.solnelin.pianocompanionengine.services.Semitone
import com.solnelin.pianocompanionengine.services.modes.Mode
import com.solnelin.pianocompanionengine.services.modes.ModeType
import com.solnelin.utils.ArrayHelper
import com.solnelin.utils.ListViewSizer
import com.solnelin.view.NumberPicker
import java.util.ArrayList

class PatternsDialog(private val activity: BaseGridActivity) : AppCompatDialog(
    activity
), View.OnClickListener {
    private var rootSpinner: Spinner? = null
    private var modeSpinner: Spinner? = null
    private var selectModes: ArrayList<String>? = null
    /**
     * Has no initializer of its own; the init block assigns it from AppServices when the dialog is
     * constructed, before onCreate runs.
     */
    private var chordLibrary: ChordLibrary?
    private var patternsList: ListView? = null
    private var patternText: TextView? = null
    private var etOctave: NumberPicker? = null
    private var etDuration: NumberPicker? = null
    private var etRepeats: NumberPicker? = null
    /**
     * OK applies the typed pattern and Cancel just closes the dialog; onCreate wires both buttons
     * to this listener.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            applyPattern()
        } else if (v.id == R.id.btnCancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHelper.getInstance().logScreenView("PatternsDialog")
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.chordprogression_patterns)
        this.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(this)
        this.findViewById<Button>(R.id.btnOk)!!.setOnClickListener(this)
        patternText = this.findViewById<TextView>(R.id.tvPattern)
        patternText!!.hint = "i, IV, 5, 6 ..."
        // The listener returns true for every action, so the dialog consumes them all, but only
        // the Done action applies the pattern.
        patternText!!.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyPattern()
            }
            true
        }
        etOctave = this.findViewById<NumberPicker>(R.id.etOctave)
        etDuration = this.findViewById<NumberPicker>(R.id.etDuration)
        etRepeats = this.findViewById<NumberPicker>(R.id.etRepeats)
        rootSpinner = this.findViewById<Spinner>(R.id.root)
        modeSpinner = this.findViewById<Spinner>(R.id.mode)
        // The spinner listeners call refreshPatterns, which reads patternsList and selectModes.
        // patternsList is only assigned below, and selectModes is only filled inside
        // setupModeSpinner.
        setupRootSpinner()
        setupModeSpinner()
        patternsList = this.findViewById<ListView>(R.id.lvPatterns)
        patternsList!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // When the lite check returns true, the tap is ignored and the dialog stays open.
                if (activity.checkLiteFeature(3)) {
                    return
                }
                val library = chordLibrary!!
                val track = activity.track
                val semitone = selectedRoot
                // The tapped row's ChordPattern comes from the adapter that refreshPatterns built
                // for the selected mode.
                val pattern =
                    patternsList!!.adapter.getItem(pos) as ChordPattern
                val octave = etOctave!!.value
                val duration = etDuration!!.value
                val repeats = etRepeats!!.value
                library.addPattern(
                    track,
                    semitone,
                    pattern,
                    octave,
                    duration,
                    repeats
                )
                // Tells the activity that its track items changed before the dialog closes.
                activity.ItemsReloaded()
                dismiss()
            }
        }
    }

    private fun refreshPatterns() {
        // Patterns are filtered by the selected mode type, and a new adapter is built on every
        // spinner change. The list is then resized so its height fits all rows.
        val patterns = chordLibrary!!.getPatternsByScale(selectedModeType)
        patternsList!!.adapter =
            PatternAdapter(activity, R.layout.row, patterns, selectedRoot, selectedMode)
        ListViewSizer.setListViewHeightToContent(patternsList)
    }

    private fun applyPattern() {
        val text = patternText!!.text.toString()
        // Trim leading and trailing whitespace
        var left = 0
        var right = text.length - 1
        var direction = 0
        // Characters at or below the space code count as whitespace. left moves forward until it
        // meets a non-space, then right moves backward. For example, "  ii V " gives left 2 and
        // right 5, so res is "ii V". Blank or empty text leaves left past right, and res is empty.
        while (left <= right) {
            val currentChar = text[if (direction == 0) left else right]
            val whiteSpace = currentChar <= ' '
            if (direction == 0) {
                if (!whiteSpace) {
                    direction = 1
                } else {
                    left++
                }
            } else {
                if (!whiteSpace) {
                    break
                }
                right--
            }
        }
        val res = text.subSequence(left, right + 1).toString()
        // Empty input closes the dialog without adding anything.
        if (res.length == 0) {
            dismiss()
            return
        }
        // Unlike the empty case, a true lite check returns without dismissing, so the typed text
        // stays in place.
        if (activity.checkLiteFeature(3)) {
            return
        }
        val library = chordLibrary!!
        val track = activity.track
        val semitone = selectedRoot
        val mode = selectedMode
        val octave = etOctave!!.value
        val duration = etDuration!!.value
        val repeats = etRepeats!!.value
        // Unlike the list path, the typed text is interpreted against the selected Mode object and
        // not a listed ChordPattern.
        library.addPatternsFromText(
            track,
            semitone,
            mode,
            res,
            octave,
            duration,
            repeats
        )
        dismiss()
    }

    private val selectedRoot: Semitone
        /**
         * The spinner position is taken directly as the semitone index and resolved with sharps.
         * The !! throws if resolution returns null.
         */
        private get() = Semitone.resolveNote(rootSpinner!!.selectedItemPosition, Accidental.Sharp)!!

    private val selectedMode: Mode
        /**
         * A new Mode is requested on each read, built from the current mode type and the chord
         * service.
         */
        private get() {
            val modeType = selectedModeType
            val chordService = AppServices.getInstance().chordService
            return Mode.getInstance(modeType, chordService)
        }
    private val selectedModeType: ModeType
        /**
         * The selected display name is looked up in selectModes, and its index is used into
         * ModeType.values(). This works because setupModeSpinner fills selectModes in that same
         * order. If two modes shared a display name, indexOf would always return the first.
         */
        private get() = ModeType.values()[selectModes!!.indexOf(
            modeSpinner!!.selectedItem.toString()
        )]

    private fun setupModeSpinner() {
        // Rebuilt from scratch, with one display name per ModeType in enum order, which
        // selectedModeType depends on.
        selectModes = ArrayList()
        for (mt in ModeType.values()) {
            selectModes!!.add(Mode.getDisplayName(mt))
        }
        val chordModes = ArrayHelper.toStringArray(
            selectModes
        )
        val adapter = ArrayAdapter(
            activity, R.layout.simple_spinner_item_white,
            chordModes
        )
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white)
        modeSpinner!!.adapter = adapter
        modeSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                refreshPatterns()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRootSpinner() {
        // The root list holds all semitone names, and selectedRoot reads the chosen position back
        // as a semitone index.
        val rootsAdapter = ArrayAdapter(
            activity,
            R.layout.simple_spinner_item_white,
            NoteNameFormatter.getAllSemitoneNames()
        )
        rootsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white)
        rootSpinner!!.adapter = rootsAdapter
        rootSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                refreshPatterns()
            }

            override fun onNothingSelected(arg0: AdapterView<*>) {}
        }
    }

    init {
        val chordServices =
            AppServices.getInstance().chordLibrary
        chordLibrary = chordServices
    }
}
