/*
 * Lets the user enter notes and lists the chords that match them. The intent extra "isPianoMode"
 * fixes once whether input comes from piano keys or staff notes; only that view is set up, so the
 * other stays null. Every change funnels into updateChords: a key toggle, a staff note, a root or
 * accidental pick in the popup, a filter tab or the strict toggle. updateChords sends the active
 * formula, filterTab and the popup's root to the list fragment's search, then shows or clears the
 * details for whatever stays selected. A long press on a chord row offers the user libraries to
 * add that chord to.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.MenuItemCompat
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.ChordService
import com.solnelin.pianocompanionengine.services.Semitone
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage

class ReverseChordLookupFragmentActivity : RootOptionalBaseActivity(), OnSemitoneChangedListener {
    private var chordListFragment: ChordReverseListFragment? = null
    private var detailsFragment: LookupDetailsFragment? = null
    private var pianoView: PianoView? = null
    private var staffView: ReverseStaffView? = null
    private var infoView: TextView? = null
    /**
     * Set in initialize and never changed; it picks which of pianoView and staffView is non-null,
     * so every branch on it must touch only that view.
     */
    private var pianoMode = false
    private var strictFilter = false
    /**
     * Remembers the last tab chosen, so formula, root and strict-filter changes search within the
     * same tab.
     */
    private var filterTab = ChordService.allFilter

    private fun dismissRootPopup() {
        popupController?.let { controller ->
            controller.setRoot(null)
            controller.dismiss()
        }
    }

    private fun setupPianoView() {
        pianoView = findViewById<View>(R.id.pianoView) as PianoView
        pianoView!!.setVisibility(View.VISIBLE)
        pianoView!!.setToggleKeyMode(true)
        pianoView!!.setLargeMode(true)
        pianoView!!.setReverseMode(true)
        // Lite mode depends on the same feature 1 check that onSemitoneChanged applies through
        // checkLiteFeature(1).
        pianoView!!.setLite(Settings2.getInstance().isPlaybackEnabled() && !Settings2.getInstance().isFeatureEnabled(1))
        pianoView!!.addOnSemitoneChangedListener(this)
    }

    private fun setupStaffView() {
        staffView = findViewById<View>(R.id.staffView) as ReverseStaffView
        staffView!!.setVisibility(View.VISIBLE)
        staffView!!.setOnNoteAddedListener(object : ReverseStaffView.OnNoteAddedListener {
            override fun onNoteAdded(formula: ArrayList<Int>) {
                // The passed list is only tested for emptiness; updateChords rereads
                // staffView.formula itself.
                onFormulaChanged(formula)
            }
        })
    }

    private fun clearSelection() {
        chordListFragment!!.selectedItem = null
        detailsFragment!!.updateChord(null)
    }

    private fun clearStaffFormula() {
        staffView!!.clearStaff()
        // The formula list is cleared along with the drawing because updateChords reads the list,
        // so the old notes would otherwise keep filtering.
        staffView!!.formula.clear()
    }

    private fun showFilterHint() {
        infoView!!.visibility = View.VISIBLE
        infoView!!.text = getString(if (pianoMode) R.string.touch_piano_key_to_start_filtering else R.string.add_note_to_start_filtering)
    }

    private fun updateChords(tab: Int) {
        val formula = if (pianoMode) pianoView!!.formula.toTypedArray() else staffView!!.formula.toTypedArray()
        // An empty formula gives an empty array and hasFormula false, both taken from the same
        // active view.
        val hasFormula = if (pianoMode) pianoView!!.formula.isNotEmpty() else staffView!!.formula.isNotEmpty()
        chordListFragment!!.searchChords(formula, hasFormula, tab, popupController.root)
        // The search may keep or drop the selection, and the details pane follows whatever
        // selectedItem is afterwards.
        val selectedChord = chordListFragment!!.selectedItem
        if (selectedChord != null) {
            showChordDetails(selectedChord)
        } else {
            detailsFragment!!.updateChord(null)
        }
    }

    private fun resetFilter() {
        if (pianoMode) {
            // The formula is emptied before updateChords so the search runs with no notes. The
            // selection is cleared after the search, so the details stay empty even if the search
            // kept a chord selected.
            pianoView!!.resetFormula()
        } else {
            clearStaffFormula()
        }
        updateChords(filterTab)
        clearSelection()
        showFilterHint()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Menu ids are the library index plus one, so the second library (id 2) maps to get(1).
        val library = LibraryStorage.getInstance(applicationContext).get(item.itemId - 1)
        // The chord is the one selectPosition chose when the menu was built.
        val chord = chordListFragment!!.selectedItem
        library.add(LibraryChord(chord))
        LibraryStorage.saveToPreferences(applicationContext)
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show()
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (v.id == R.id.chords) {
            val info = menuInfo as AdapterView.AdapterContextMenuInfo
            val itemIndex = info.position
            // The list's last row gets no menu, so no chord is selected or offered for it.
            if (itemIndex != chordListFragment!!.listView.count - 1) {
                chordListFragment!!.selectPosition(info.position)
                menu!!.setHeaderTitle(R.string.add_to_library)
                val libraries = LibraryStorage.getInstance(applicationContext).libraries
                var i = 0
                for (library in libraries) {
                    val index = i++
                    // Item ids are one-based library indices, read back in onContextItemSelected
                    menu.add(Menu.NONE, index + 1, index, library.name)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Opens the root popup once on first use. The flag is cleared only when a root button
        // exists, so without one the auto-open is tried again each time the menu is created.
        if (readBooleanSetting("reverse_chord_lookup_shown_first_time")) {
            if (rootButton != null) {
                onRootButtonClick()
                writeBooleanSetting(false, "reverse_chord_lookup_shown_first_time")
            }
        }

        val item = menu.add(R.string.reset)
        item.setOnMenuItemClickListener {
            resetFilter()
            false
        }.setIcon(IconProvider.createDefaultDrawable(iconSize()))
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)


        val strictFilterItem = menu.add(R.string.strict_filter)
        // The toggle icon is drawn from the current strictFilter and rebuilt after every flip.
        strictFilterItem.setIcon(IconProvider.createToggleIcon(dpToPx(24f), strictFilter))
                .setOnMenuItemClickListener {
                    strictFilter = !strictFilter
                    strictFilterItem.setIcon(IconProvider.createToggleIcon(dpToPx(24f), strictFilter))
                    // Exact matching is set before the new search so that search already uses it.
                    getChordListFragment()!!.setExactMatch(strictFilter)
                    updateChords(filterTab)
                    false
                }
        MenuItemCompat.setShowAsAction(strictFilterItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM)

        return true
    }

    override fun onStop() {
        super.onStop()
        dismissRootPopup()
    }

    override fun onRootButtonClick() {
        // The listener is replaced on every click. Both callbacks rerun the search with the active
        // view's current formula, which picks up the new root or accidental.
        popupController.setListener(object : RootSelectorPopup.RootSelectorListener {
            override fun onRootChanged(root: Semitone?) {
                if (pianoMode) {
                    onFormulaChanged(pianoView!!.formula)
                } else {
                    onFormulaChanged(staffView!!.formula)
                }
            }

            override fun onAccidentalChanged(accidental: Boolean) {
                if (pianoMode) {
                    onFormulaChanged(pianoView!!.formula)
                } else {
                    onFormulaChanged(staffView!!.formula)
                }
            }
        })
        popupController.show(rootPopupView, rootX, rootY)
    }

    fun getChordListFragment(): ChordReverseListFragment? {
        return chordListFragment
    }

    fun showChordDetails(chord: Chord) {
        // Runs on every details update with a chord, including each search that keeps a selection.
        showAd(1)
        detailsFragment!!.updateChord(chord)
    }

    private fun onFormulaChanged(formula: ArrayList<Int>) {
        // The hint shows only while no notes are entered. The details are cleared after the search
        // when the formula is empty, even if a chord stayed selected.
        infoView!!.visibility = if (formula.isEmpty()) View.VISIBLE else View.GONE
        updateChords(filterTab)
        if (formula.isEmpty()) {
            detailsFragment!!.updateChord(null)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        setTitle(R.string.reverse_chord_lookup)
        setContentView(R.layout.chords_reverse_lookup)
        setupToolbar(true)
        // Defaults to piano input when the extra is absent.
        pianoMode = intent.getBooleanExtra("isPianoMode", true)
        chordListFragment = supportFragmentManager.findFragmentById(R.id.chordsList) as ChordReverseListFragment
        detailsFragment = supportFragmentManager.findFragmentById(R.id.details) as LookupDetailsFragment
        setupWithTitleResource(R.string.reverse_chord_lookup)
        infoView = findViewById<View>(R.id.info) as TextView
        // Only the text is set here; showFilterHint also forces it visible.
        infoView!!.text = getString(if (pianoMode) R.string.touch_piano_key_to_start_filtering else R.string.add_note_to_start_filtering)
        if (pianoMode) {
            setupPianoView()
        } else {
            setupStaffView()
        }

        val listener = object : ChordFilterTabViewFragment.OnIntervalSelectedListener {
            override fun onIntervalSelected(tab: Int) {
                filterTab = tab
                updateChords(tab)
            }
        }
        chordListFragment!!.setTabListener(listener)
        // Calling the listener directly stores the fragment's current tab in filterTab and runs
        // the first search, still with no notes.
        listener.onIntervalSelected(chordListFragment!!.selectedFilter)
    }

    override fun onSemitoneChanged(octave: Int, semitone: Semitone) {
        if (!pianoView!!.keyAllowed) {
            // When the key isn't allowed and checkLiteFeature(1) returns true, the change is
            // ignored and no search runs.
            if (checkLiteFeature(1)) return
        }
        // Octave and semitone go unused; the search rereads the piano's whole formula.
        onFormulaChanged(pianoView!!.formula)
    }
}
