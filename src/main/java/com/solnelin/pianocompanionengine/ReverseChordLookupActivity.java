/*
 * Runs a reverse chord lookup: the user enters notes on a piano keyboard or on a staff, and a list
 * fragment shows the chords that match them. The "isPianoMode" intent extra picks the input view,
 * and the other view is never set up. Note edits, root or hand changes, filter tab choices, the
 * reset and strict-filter menu items, and key-state events all lead to refreshResults. That method
 * sends the active view's formula, the saved tab, the root and the strict flag (already set on the
 * fragment) to the list fragment, then shows the selected chord in the details fragment. The
 * context menu adds the selected chord to a user library, and the instance-state methods keep
 * notes, selection, strict flag and root as JSON strings in the bundle.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.dto.AccidentalPositionDto;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.AccidentalMapper;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordNote;
import com.solnelin.pianocompanionengine.services.JsonSerializer;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryManager;

import java.util.ArrayList;

public class ReverseChordLookupActivity extends RootOptionalBaseActivity implements PianoChangeListener {
    protected boolean isLocked = false;
    ChordReverseListFragment chordListFragment;
    LookupDetailsFragment detailsFragment;

    private PianoView pianoView;
    private TextView infoView;
    /**
     * Flipped by the strict-filter menu item, which also pushes it to the list fragment; it is
     * saved under "isStrict" and set on the fragment again on restore.
     */
    private boolean strictFilter = false;
    /**
     * Fixed at creation, and it decides whether pianoView or staffView is initialised. The other
     * view stays null, so every branch that tests this flag must touch only the active view.
     */
    private boolean pianoMode = false;
    /**
     * Holds the last filter tab index so refreshes started by notes, root or menu items reuse it;
     * onCreateActivity replaces it with the fragment's selected filter before finishing.
     */
    private int filterTab = 510;
    private ReverseStaffView staffView;

    @Override
    public void onCreateActivity(final Bundle bundle) {
        super.onCreateActivity(bundle);
        setTitle(R.string.reverse_chord_lookup);
        setContentView(R.layout.chords_reverse_lookup);
        setBackEnabled(true);
        // The extra defaults to true, so piano input is used when the caller does not set it.
        pianoMode = getIntent().getBooleanExtra("isPianoMode", true);
        setToolbarTitle(R.string.reverse_chord_lookup);
        chordListFragment = (ChordReverseListFragment) getSupportFragmentManager().findFragmentById(R.id.chordsList);
        detailsFragment = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details);
        infoView = (TextView) findViewById(com.google.firebase.R.id.info);
        // The hint wording matches the input mode; onNotesChanged and showEmptyHint show or hide
        // it as notes come and go.
        infoView.setText(getString(pianoMode ? R.string.touch_piano_key_to_start_filtering :
                R.string.add_note_to_start_filtering));
        if (pianoMode) {
            setupPiano();
        } else {
            setupStaff();
        }

        // The listener records the tab and refreshes. It is called by hand below with the
        // fragment's current filter, so the list is filled and filterTab is valid before the user
        // touches anything.
        ChordFilterTabViewFragment.TabListener tabListener = new ChordFilterTabViewFragment.TabListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                filterTab = tabIndex;
                refreshResults(tabIndex);
            }
        };
        chordListFragment.setTabListener(tabListener);
        tabListener.onTabSelected(chordListFragment.getSelectedFilter());
    }

    private void setupPiano() {
        pianoView = (PianoView) findViewById(R.id.pianoView);
        pianoView.setVisibility(View.VISIBLE);
        pianoView.setToggleKeyMode(true);
        pianoView.setLargeMode(true);
        pianoView.setReverseMode(true);
        // Lite restrictions apply only when this is the lite version and feature 1 is not
        // unlocked.
        pianoView.setLite(ProductManager.getInstance().isLiteVersion() && !ProductManager.getInstance().isFeatureUnlocked(1));
        // Key selections come back through onSemitoneSelected on this activity.
        pianoView.addOnSemitoneChangedListener(this);
    }

    private void setupStaff() {
        staffView = (ReverseStaffView) findViewById(R.id.staffView);
        staffView.setVisibility(View.VISIBLE);
        // Notes added on the staff go through the same onNotesChanged path as piano key changes.
        staffView.setOnNoteAddedListener(new ReverseStaffView.NoteAddedListener() {
            @Override
            public void onNoteAdded(ArrayList<Integer> formula) {
                onNotesChanged(formula);
            }
        });
    }

    @Override
    public void subscribeToRoot() {
        // A root or hand change keeps the same notes, but chord matching depends on the root, so
        // the lookup runs again with the active view's current formula.
        rootSelector.addListener(new PianoListeners.FormulaChangeListener() {
            @Override
            public void onRootChanged(Semitone root) {
                onNotesChanged(pianoMode ? pianoView.getFormula() : staffView.getFormula());
            }

            @Override
            public void onHandChanged(boolean leftHand) {
                onNotesChanged(pianoMode ? pianoView.getFormula() : staffView.getFormula());
            }
        });
        rootSelector.attach(rootContainer, rootLabel, rootButton);
    }

    /**
     * The formula argument only drives the empty checks, because refreshResults reads the notes
     * from the view itself. Details are cleared by hand when no notes remain, since refreshResults
     * returns early without a selected chord and would leave the old chord showing.
     */
    private void onNotesChanged(ArrayList<Integer> formula) {
        infoView.setVisibility(formula.size() == 0 ? View.VISIBLE : View.GONE);
        refreshResults(filterTab);
        if (formula.size() == 0) detailsFragment.showChord((Chord) null);
    }

    private void refreshResults(final int tabIndex) {
        // Copies the active view's note list into an array for the fragment, for example three
        // selected keys become a three-element Integer array.
        Integer[] formula = pianoMode ? pianoView.getFormula().toArray(new Integer[pianoView.getFormula().size()]) : staffView.getFormula().toArray(new Integer[staffView.getFormula().size()]);
        // The second argument tells the fragment whether any note is entered at all, so it can
        // tell an empty query from a query with no matches.
        chordListFragment.update(formula, pianoMode ? pianoView.getFormula().size() != 0 : staffView.getFormula().size() != 0, tabIndex, rootSelector.getSelectedRoot());
        Chord chord = chordListFragment.getSelectedChord();
        // With no selected chord nothing more happens: details stay as they are and no feature use
        // is recorded.
        if (chord == null) return;
        showDetails(chord);
        registerFeatureUse(1);
    }

    public void showDetails(Chord chord) {
        // The details fragment may be missing or not yet added to the layout, so the chord is
        // passed on only when it is attached.
        if (detailsFragment != null && detailsFragment.isAdded()) {
            detailsFragment.showChord(chord);
        }
    }

    /**
     * The view is cleared before refreshResults so the refresh sees an empty formula. The
     * selection and details are then cleared explicitly, and the hint is shown again.
     */
    private void resetFilter() {
        if (pianoMode) {
            clearPiano();
        } else {
            clearStaff();
        }
        refreshResults(filterTab);
        clearSelection();
        showEmptyHint();
    }

    private void clearStaff() {
        staffView.clearNotes();
        staffView.getFormula().clear();
    }

    private void clearPiano() {
        pianoView.clearKeys();
        pianoView.getFormula().clear();
        // The octave-aware list is cleared too, because onSaveInstanceState serialises it next to
        // the plain formula.
        pianoView.getFormulaWithOctaves().clear();
    }

    private void clearSelection() {
        // Writes the fragment's field directly so getSelectedChord returns null until the user
        // picks again.
        chordListFragment.selectedChord = null;
        detailsFragment.showChord((Chord) null);
    }

    private void showEmptyHint() {
        infoView.setVisibility(View.VISIBLE);
        infoView.setText(getString(pianoMode ? R.string.touch_piano_key_to_start_filtering : R.string.add_note_to_start_filtering));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.chords) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The last adapter row gets no context menu, so a long press there returns before any
            // item is added.
            if (info.position == chordListFragment.adapter.getCount() - 1) return; // no menu for the last row
            // Selecting the pressed row makes it the chord that onContextItemSelected adds to the
            // library.
            chordListFragment.selectItem(info.position);

            menu.setHeaderTitle(R.string.add_to_library);
            Library[] libraries = LibraryManager.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < libraries.length; i++) {
                // Item ids are the library index plus one, for example the third library (index 2)
                // gets id 3; onContextItemSelected subtracts one to find it again.
                menu.add(Menu.NONE, i + 1, i, libraries[i].getName());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reverses the id mapping from onCreateContextMenu, for example id 3 reads library index
        // 2.
        Library library = LibraryManager.getInstance(getApplicationContext()).getLibrary(id - 1);
        Chord chord = chordListFragment.getSelectedChord();
        library.add(new LibraryChord(chord));
        LibraryManager.save(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The root selector is subscribed only while the first-time flag is set and a root bar
        // exists. The flag is cleared afterwards, so this branch runs at most once while the flag
        // stays false.
        if (getFlag("reverse_chord_lookup_shown_first_time") && rootBar != null) {
            subscribeToRoot();
            setFlag(false, "reverse_chord_lookup_shown_first_time");
        }

        MenuItem reset = menu.add(R.string.reset);
        reset.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                resetFilter();
                // Returning false leaves the click unconsumed, so the system's normal menu
                // handling still runs after the reset.
                return false;
            }
        }).setIcon(IconProvider.getResetIcon(getIconColor()));
        MenuItemCompat.setShowAsAction(reset, MenuItem.SHOW_AS_ACTION_ALWAYS);

        final MenuItem strictItem = menu.add(R.string.strict_filter);
        strictItem.setIcon(IconProvider.getStrictFilterIcon(dpToPx(24.0F), strictFilter)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A toggle redraws the icon at 24dp for the new state, passes the flag to the
                // fragment, and refreshes the list with the current tab.
                strictFilter = !strictFilter;
                strictItem.setIcon(IconProvider.getStrictFilterIcon(dpToPx(24.0F), strictFilter));
                chordListFragment.setStrict(strictFilter);
                refreshResults(filterTab);
                return false;
            }
        });
        MenuItemCompat.setShowAsAction(strictItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        String formulaData;
        // Piano mode saves both the plain and the octave-aware note lists. Staff mode saves one
        // accidental DTO per chord note, and only when the staff currently holds a chord.
        if (pianoMode) {
            formulaData = JsonSerializer.serialize(pianoView.getFormula());
            String formulaWithOctavesData = JsonSerializer.serialize(pianoView.getFormulaWithOctaves());

            bundle.putString("formulaData", formulaData);
            bundle.putString("formulaWithOctavesData", formulaWithOctavesData);
        } else {
            Chord c = staffView.getChord();
            if (c != null) {
                ChordNote[] chordNotes = c.getChordNotes();
                AccidentalPositionDto[] accidentalPositionDtos = new AccidentalPositionDto[chordNotes.length];
                for (int i = 0; i < accidentalPositionDtos.length; i++) {
                    accidentalPositionDtos[i] = AccidentalMapper.toDto(chordNotes[i]);
                }
                bundle.putString("accidentalData", JsonSerializer.serialize(accidentalPositionDtos));
            }
        }

        // Without a list fragment an empty string is stored in place of the serialised index.
        String selectedChord = chordListFragment != null ? JsonSerializer.serialize(chordListFragment.getSelectedIndex()) : "";

        bundle.putString("selectedChordData", selectedChord);
        bundle.putBoolean("isStrict", strictFilter);
        bundle.putString("selectedRoot", JsonSerializer.serialize(rootSelector.getSelectedRoot()));
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        String selectedChordData = bundle.getString("selectedChordData");
        // The deserialised Integer is unboxed into an int, so this line relies on the key having
        // been written by onSaveInstanceState.
        int index = JsonSerializer.deserialize(selectedChordData, Integer.class);
        // The strict flag and the root are restored before the notes, so the refresh below already
        // uses them.
        strictFilter = bundle.getBoolean("isStrict");
        chordListFragment.setStrict(strictFilter);
        Semitone currentRoot = JsonSerializer.deserialize(bundle.getString("selectedRoot"), Semitone.class);
        if (rootSelector != null) rootSelector.setSelectedRoot(currentRoot);

        if (pianoMode) {
            String formulaData = bundle.getString("formulaData");
            String formulaWithOctavesData = bundle.getString("formulaWithOctavesData");
            ArrayList<Integer> formula = JsonSerializer.deserialize(formulaData, pianoView.getFormula().getClass());
            ArrayList<Integer> formulaWithOctaves = JsonSerializer.deserialize(formulaWithOctavesData, pianoView.getFormulaWithOctaves().getClass());
            pianoView.setFormula(formula, formulaWithOctaves);
        } else {
            AccidentalPositionDto[] accidentalPositionDtos = JsonSerializer.deserialize(bundle.getString("accidentalData"), AccidentalPositionDto[].class);
            if (accidentalPositionDtos != null) {
                staffView.setAccidentals(accidentalPositionDtos);
            }
        }
        // Restoring notes does not go through onNotesChanged, so the hint visibility is recomputed
        // here from the restored formula.
        boolean isEmpty = pianoMode ? pianoView.getFormula().size() == 0 : staffView.getFormula().size() == 0;
        infoView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        refreshResults(filterTab);
        // The saved index is reselected only after the refresh has rebuilt the list, and only if
        // the list has entries.
        if (chordListFragment != null && !chordListFragment.isEmpty()) {
            chordListFragment.selectItem(index);
        }
    }

    @Override
    public void onSemitoneSelected(int keyIOctave, Semitone semitone) {
        // A key change is processed when the piano allows the selection or feature 1 is not
        // locked; otherwise the result list is left as it was.
        if (pianoView.isSelectionAllowed() || !isFeatureLocked(1))
            onNotesChanged(pianoView.getFormula());
    }

    @Override
    protected void onKeyStateChanged(final int key, final boolean touched) {
        // The view and list updates are posted with runOnUiThread, so they run on the UI thread
        // whatever thread delivers the key event. In staff mode pianoView is null and the event is
        // ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pianoView != null) {
                    pianoView.setKeyState(key, touched);
                    infoView.setVisibility(pianoView.getFormula().size() == 0 ? View.VISIBLE : View.GONE);
                    refreshResults(filterTab);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop the root listener is dropped and the selector is detached, so root changes no
        // longer call into this activity.
        unsubscribeRoot();
    }

    private void unsubscribeRoot() {
        if (rootSelector != null) {
            rootSelector.setListener((PianoListeners.FormulaChangeListener) null);
            rootSelector.detach();
        }
    }
}
