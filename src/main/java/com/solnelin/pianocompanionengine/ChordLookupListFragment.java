/*
 * Shows a selectable list of chords and tracks which one is selected. onCreateView inflates the
 * layout, binds the list, hooks up the tab fragment and fills the list with every chord for root
 * C. Selecting a row (by click, by chord lookup or from outside) checks that row, stores
 * selectedChord and, on most paths, reports the row to the listener. Changing the interval tab
 * only tells the listener to clear its selection. bindViews must run before setChordList, because
 * setChordList sets the adapter on listView.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;

public class ChordLookupListFragment extends BaseFragment {
    /**
     * Listener for the chord actions and events
     */
    public interface ChordSelectionListener {

        void onSelectionCleared();

        void onRowSelected(ChordListItem item);
    }

    /**
     * Found in setupTabs; updateChords and getSelectedFilter read it, so they rely on onCreateView
     * having run.
     */
    private ChordFilterTabViewFragment tabFragment;
    /**
     * Scrolling view with chord
     */
    AbsListView listView;
    private ChordSelectionListener listener;
    /**
     * Stays null until a chord is selected or a row of type 0 is clicked; getChordIndex
     * dereferences it.
     */
    private Chord selectedChord;

    public Chord getSelectedChord() {
        return selectedChord;
    }

    private void setupTabs() {
        tabFragment =
                (ChordFilterTabViewFragment) getChildFragmentManager().findFragmentById
                        (R.id.tab_view);
        tabFragment.setListener(new ChordFilterTabViewFragment.OnIntervalSelectedListener() {
            @Override
            public void onIntervalSelected(int tag) {
                if (listener != null) {
                    listener.onSelectionCleared();
                }
            }
        });
    }

    /**
     * Unlike selectChordAt, this checks the row without scrolling and without notifying the
     * listener.
     */
    private void selectChord(Chord chord) {
        int index = findPosition(chord);
        listView.setItemChecked(index, true);
        selectedChord = chord;
    }

    public void setChordFromOutside(Chord chord) {
        selectChord(chord);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.chords_lookup_list_fragment,
                        container, false);
        bindViews(view);
        setupTabs();
        ArrayList<Chord> chords = AppServices.getInstance().getChordService().getChordsForRoot
                (Semitone.Companion.getC(), 0, ChordService.CONSTANTS.getAllFilter());
        setChordList(chords);
        registerForContextMenu(listView);
        return view;
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.chordsList);
        UiUtils.INSTANCE.showFastScrollAlways((ListView) listView);
        listView.setTextFilterEnabled(true);
        listView.setFastScrollEnabled(true);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                onItemClicked(position);
            }
        });
        // In portrait the choice mode becomes none, which replaces the single mode set above, so
        // setItemChecked calls then mark nothing.
        if (isOrientationPortrait()) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        }
    }

    /**
     * setSelection scrolls the row into view; checking the row happens whether or not scrolling is
     * requested.
     */
    private void selectRow(int index, boolean scroll) {
        if (scroll)
            listView.setSelection(index);
        listView.setItemChecked(index, true);
    }

    public int getChordIndex() {

        // Returns the chord's own position value, not its row index in the list.
        return selectedChord.getPosition();
    }

    public void selectChordSilently(Chord chord) {
        selectChordAt(chord, false);
    }

    /**
     * The listener is told to clear first, and then selectChordAt reports the new row to it.
     */
    public void onChordSelected(Chord chord) {
        if (listener != null)
            listener.onSelectionCleared();
        selectChordSilently(chord);
    }

    public void setChordList(ArrayList<Chord> chords) {
        ArrayList<ChordListItem> items = new ArrayList<>();
        // Runs one step past the end to append a trailing item of type 1. For example, 3 chords
        // give 4 items, and index 3 holds the type 1 item.
        for (int i = 0; i < chords.size() + 1; i++) {
            if (i == chords.size()) {
                items.add(new ChordListItem(1));
                continue;
            }
            Chord chord = chords.get(i);
            items.add(new ChordListItem(0, chord));
        }
        ChordListAdapter adapter =
                new ChordListAdapter(getActivity(), R.layout.reverse_row, items);
        listView.setAdapter(adapter);
    }

    public int findPosition(Chord chord) {
        return ((ChordListAdapter) listView.getAdapter())
                .indexOfChord(chord);
    }

    public void selectChordAt(Chord chord, boolean scroll) {
        int index = findPosition(chord);
        selectRow(index, scroll);
        selectedChord = chord;
        // If the chord is not in the adapter, a negative index makes getItemAtPosition return
        // null, so the listener is skipped but selectedChord is still set.
        if (listView.getItemAtPosition(index) != null && listener != null) {
            listener.onRowSelected((ChordListItem) listView
                    .getItemAtPosition(index));
        }
    }

    public void onItemClicked(int position) {
        selectRow(position, false);
        // Only rows of type 0 change selectedChord; the listener gets the clicked item whatever
        // its type.
        if (listView.getItemAtPosition(position) != null && ((ChordListItem) listView
                .getItemAtPosition(position)).getType() == 0) {
            selectedChord = ((ChordListItem) listView.getItemAtPosition(position))
                    .getChord();

        }
        if (listener != null) {
            listener.onRowSelected((ChordListItem) listView
                    .getItemAtPosition(position));
        }
    }


    public void updateChords(ArrayList<Chord> chords, Chord currentChord) {
        // On the first tab currentChord is kept; on any other tab the first chord of the list is
        // selected, so the list must not be empty then.
        boolean showAll = tabFragment.getSelectedTabPosition() == 0;
        if (!showAll)
            setChordFromOutside(chords.get(0));
        else
            selectChord(currentChord);
    }

    public int getSelectedFilter() {
        return tabFragment.getSelectedInterval();
    }

    public void setListener(ChordSelectionListener listener) {
        this.listener = listener;
    }
}
