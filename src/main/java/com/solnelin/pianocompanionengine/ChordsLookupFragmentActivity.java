/*
 * Ties a ChordLookupListFragment, a LookupDetailsFragment and the base activity's root popup into
 * one chord lookup screen. Each change of root, accidental, tab, custom chord or cleared selection
 * funnels into onFilterChanged. It rebuilds chordList and pushes it to the list fragment;
 * showChord then updates the details fragment and, in select mode, the activity result. Static
 * accessors share the search query, handler and pending runnable with code outside the instance.
 * onStop and onDestroy detach listeners, dismiss the popup and the dialog, and drop queued work.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage;

import java.util.ArrayList;

/**
 * Chord lookup: the chords on the chosen root, narrowed by the type tabs and the toolbar search,
 * with the picked chord's details. Extras: "selected_root" (Semitone JSON), "selected_chord" (chord
 * position) and "select_mode", in which the picked chord is returned as "chord" (TrackItemChord
 * JSON).
 */
public class ChordsLookupFragmentActivity extends RootOptionalBaseActivity
        implements ChordLookupListFragment.ChordSelectionListener, AddCustomChordDialog.OnChordChangedListener {
    private ChordLookupListFragment listFragment;
    private LookupDetailsFragment detailsFragment;
    private AddCustomChordDialog customChordDialog;
    /**
     * Null while the search is blank.
     */
    private String searchQuery;
    /**
     * Posts to the main thread. The runnable it runs is held in pendingRunnable so onDestroy can
     * remove it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as a no-op so that removeCallbacks in onDestroy has a runnable to pass even if
     * nothing was ever posted.
     */
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * The last list built by onFilterChanged. initialize and onChordChanged search it right after
     * a rebuild.
     */
    private ArrayList<Chord> chordList;
    /**
     * The chord of the row whose context menu was last opened; onContextItemSelected adds it to
     * the chosen library.
     */
    private Chord contextChord;

    /**
     * Setting a query here does not rebuild the list. That happens only when onFilterChangedFrom
     * is called.
     */
    public static void setSearchQuery(ChordsLookupFragmentActivity activity, String query) {
        activity.searchQuery = query;
    }

    public static String getSearchQuery(ChordsLookupFragmentActivity activity) {
        return activity.searchQuery;
    }

    public static Handler getHandler(ChordsLookupFragmentActivity activity) {
        return activity.handler;
    }

    public static Runnable getPendingRunnable(ChordsLookupFragmentActivity activity) {
        return activity.pendingRunnable;
    }

    public static void setPendingRunnable(ChordsLookupFragmentActivity activity, Runnable runnable) {
        activity.pendingRunnable = runnable;
    }

    public static void onFilterChangedFrom(ChordsLookupFragmentActivity activity) {
        activity.onFilterChanged();
    }

    public static ArrayList<Chord> getChordList(ChordsLookupFragmentActivity activity) {
        return activity.chordList;
    }

    /**
     * Read from the intent on each call; a missing extra means false.
     */
    private boolean isSelectMode() {
        return getIntent().getBooleanExtra("select_mode", false);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.chords_lookup_fragment_activity);
        setupWithTitleResource(R.string.chord_lookup);
        // A root is always needed here, so closing the popup without a pick keeps the root.
        popupController.setClearRootOnDismiss(false);
        // Falls back to C when no root was carried over, because onFilterChanged needs a root.
        if (popupController.getRoot() == null) {
            popupController.setRoot(Semitone.Companion.getC());
        }
        listFragment = (ChordLookupListFragment) getSupportFragmentManager().findFragmentById(R.id.list);
        listFragment.setListener(this);
        detailsFragment = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details);
        detailsFragment.setChordOptionsListener(this);

        // The list must exist before the loop below, which searches chordList for the requested
        // position.
        onFilterChanged();
        // Each chord whose position equals the extra is selected and shown. With no extra the
        // value is -1, so the selection made by onFilterChanged stands unless a chord has that
        // position.
        int position = getIntent().getIntExtra("selected_chord", -1);
        for (Chord chord : chordList) {
            if (chord.getPosition() == position) {
                listFragment.setChordFromOutside(chord);
                showChord(chord);
            }
        }
    }

    /**
     * Rebuilds the list from the root, the selected tab and the search text, and keeps the same
     * chord type selected when the list still has it.
     */
    private void onFilterChanged() {
        Semitone root = popupController.getRoot();
        int filter = listFragment.getSelectedFilter();
        // A null query lists the root's chords for the tab. Otherwise the search text is parsed
        // together with the root and the tab.
        if (searchQuery == null) {
            chordList = AppServices.getInstance().getChordService().getChordsForRoot(root, 0, filter);
        } else {
            chordList = AppServices.getInstance().getChordService().parseChordList(searchQuery, 0, root, filter);
        }
        // Read before the new list is handed over, so it is the chord picked in the previous list.
        Chord current = listFragment.getSelectedChord();
        listFragment.setChordList(chordList);
        if (chordList.isEmpty()) {
            // An empty result clears the details and skips updateChords.
            detailsFragment.updateChord(null);
            return;
        }
        // Defaults to the first chord. A chord with the same position as the old selection
        // replaces it: if the selected position 5 survives the new filter it stays selected, and
        // if it is filtered out the first listed chord is chosen.
        Chord match = chordList.get(0);
        if (current != null) {
            for (Chord chord : chordList) {
                if (chord.getPosition() == current.getPosition()) {
                    match = chord;
                    break;
                }
            }
        }
        listFragment.updateChords(chordList, match);
        // Shows whatever the fragment now reports as selected, not match directly.
        showChord(listFragment.getSelectedChord());
    }

    private void showChord(Chord chord) {
        detailsFragment.updateChord(chord);
        // Each chord shown in select mode overwrites the result, so the chord returned is the last
        // one shown before the activity finishes. A null chord leaves the previous result in
        // place.
        if (isSelectMode() && chord != null) {
            Intent data = new Intent();
            data.putExtra("chord", JsonUtils.toJson(new TrackItemChord(chord)));
            setResult(Activity.RESULT_OK, data);
        }
    }

    @Override
    public void onSelectionCleared() {
        onFilterChanged();
    }

    /**
     * A chord row plays the chord and shows it. The trailing row opens the custom chord editor.
     */
    @Override
    public void onRowSelected(ChordListItem item) {
        // Type 1 is the trailing row. The dialog is kept in a field so onDestroy can detach and
        // dismiss it.
        if (item.getType() == 1) {
            customChordDialog = new AddCustomChordDialog(this);
            customChordDialog.setChordSavedListener(this);
            customChordDialog.show();
            return;
        }
        showChord(item.getChord());
        playChordIfEnabled(item.getChord());
    }

    /**
     * A custom chord was added, edited or deleted: the list is rebuilt and the chord, if still
     * listed, selected.
     */
    @Override
    public void onChordChanged(Chord chord) {
        // Rebuilds first so that a newly added chord is in chordList. A deleted chord is not
        // found, and the rebuilt selection stays.
        onFilterChanged();
        for (Chord listed : chordList) {
            if (listed.getPosition() == chord.getPosition()) {
                listFragment.setChordFromOutside(listed);
                showChord(listed);
                break;
            }
        }
    }

    @Override
    public void onRootButtonClick() {
        popupController.setListener(new RootSelectorPopup.RootSelectorListener() {
            @Override
            public void onRootChanged(Semitone root) {
                // A null root leaves the list as it is.
                if (root != null) {
                    onFilterChanged();
                }
            }

            @Override
            public void onAccidentalChanged(boolean useSharp) {
                // An accidental change rebuilds the list for the same root.
                onFilterChanged();
            }
        });
        // rootButton, rootX and rootY come from the base activity and place the popup.
        popupController.show(rootButton, rootX, rootY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.add(R.string.search);
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        // These flags keep the keyboard from going full screen and give it a search action key.
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEARCH);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        searchItem.setActionView(searchView);
        // Only select mode gets this button, which finishes with the result that showChord last
        // set.
        if (isSelectMode()) {
            MenuItem selectItem = menu.add(R.string.chords_select_chord);
            MenuItemCompat.setShowAsAction(selectItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
            selectItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    finish();
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the chord list gets library entries; other views keep the base menu.
        if (v.getId() == R.id.chordsList) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            ChordListItem item = (ChordListItem) ((AdapterView<?>) v).getItemAtPosition(info.position);
            // The "add new chord" row has no chord to add.
            if (item == null || item.getType() != 0) {
                return;
            }
            contextChord = item.getChord();
            menu.setHeaderTitle(R.string.add_to_library);
            Library[] libraries = LibraryStorage.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < libraries.length; i++) {
                // Item ids are library indexes shifted by one.
                menu.add(0, i + 1, i, libraries[i].getName());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Turns the item id back into a library index. It relies on contextChord having been set
        // when the menu was built.
        Library library = LibraryStorage.getInstance(getApplicationContext()).get(item.getItemId() - 1);
        library.add(new LibraryChord(contextChord));
        LibraryStorage.saveToPreferences(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the popup listener and dismisses the popup whenever the screen stops.
        if (popupController != null) {
            popupController.setListener2(null);
            popupController.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable from the handler so it cannot run after destroy.
        handler.removeCallbacks(pendingRunnable);
        if (customChordDialog != null) {
            // The listener is detached before dismissing, so the dialog no longer reports to this
            // activity.
            customChordDialog.setChordSavedListener((AddCustomChordDialog.OnChordChangedListener) null);
            customChordDialog.dismiss();
            customChordDialog = null;
        }
    }
}
