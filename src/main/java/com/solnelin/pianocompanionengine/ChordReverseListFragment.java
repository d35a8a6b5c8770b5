/*
 * Lists the chords whose formulas match a set of pitches, with a footer row that opens a dialog
 * for adding a custom chord. searchChords asks the chord service for matches, fills the adapter
 * and selects the first result. Clicking a chord plays it unless playback is turned off, checks
 * the row, and passes the chord to the host activity and to the selection listener. onCreateView
 * must run before the other methods, because it creates listView and, through applyFilter, the
 * adapter they use.
 */
package com.solnelin.pianocompanionengine;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.io.IOException;
import java.util.ArrayList;

public class ChordReverseListFragment extends BaseFragment {
    private ReverseRowAdapter adapter;
    ListView listView;
    Chord selectedItem;

    /**
     * Kept so that onDestroy can detach and dismiss a dialog that is still open.
     */
    private AddCustomChordDialog customChordDialog;

    /**
     * Set by setExactMatch and read on the next searchChords call.
     */
    private boolean useExactMatch = false;
    private ChordFilterTabViewFragment tabFragment;
    private SelectionListener selectionListener;
    private String filterText;

    /**
     * The saved-chord listener is cleared before dismissing; the field is set to null so a second
     * call does nothing.
     */
    private void dismissCustomChordDialog() {
        if (customChordDialog != null) {
            customChordDialog.setChordSavedListener((AddCustomChordDialog.OnChordChangedListener) null);
            customChordDialog.dismiss();
            customChordDialog = null;
        }
    }

    /**
     * Called both when the user taps a chord and when selectPosition is called directly.
     */
    public interface SelectionListener {
        void onItemSelected2(Chord item);
    }

    /**
     * Requires at least one chord in the adapter; scrolls to the first row and checks it.
     */
    private void selectFirstItem() {
        selectedItem = adapter.getItem(0);
        selectRow(0, true);
    }

    /**
     * Once a custom chord is saved, the first row is selected, but only if the list has rows.
     */
    private void showCustomChordDialog() {
        customChordDialog = new AddCustomChordDialog((BaseActivity) getActivity());

        customChordDialog.setChordSavedListener(new AddCustomChordDialog.OnChordChangedListener() {
            @Override
            public void onChordChanged(Chord item) {
                if (!isListEmpty()) {

                    selectPosition(0);

                }
            }
        });
        customChordDialog.show();
    }

    public boolean isListEmpty() {
        return (listView.getAdapter().isEmpty());
    }

    /**
     * Replaces the list's adapter with a new one. When filterText is set, only chords whose symbol
     * contains it, ignoring case, are kept. Later searchChords calls fill this adapter.
     */
    public void applyFilter() {
        ArrayList<Chord> chords =new ArrayList<Chord>();
        if (filterText != null) {
            ArrayList<Chord> filterArray = new ArrayList<Chord>();
            String filter = filterText.toLowerCase();
            for (int i = 0; i < chords.size(); i++) {
                Chord item = (Chord) chords.get(i);
                if (item.getSymbol().toLowerCase().contains(filter)) {
                    filterArray.add(item);
                }
            }
            chords = filterArray;
        }
        this.adapter = new ReverseRowAdapter(getActivity(), R.layout.row, chords);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chords_reverse_list_fragment, container,
                false);
        listView = (ListView) view.findViewById(R.id.chords);
        // The list stays hidden until searchChords is called with showList true.
        listView.setVisibility(View.GONE);
        listView.setTextFilterEnabled(true);
        View footer = inflater.inflate(R.layout.chord_reverse_list_footer,
                container, false);
        addFooter(footer);
        if (VersionCheck.isHoneycombOrNewer()) {
            UiUtils.INSTANCE.showFastScrollAlways(listView);
        }
        listView.setFastScrollEnabled(true);
        // Single choice is set first, and portrait then turns it off, so checked rows are
        // highlighted only in landscape.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (isOrientationPortrait()) {
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        }
        selectRow(0, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // The last row is the "add custom chord" footer
                if (position == listView.getCount() - 1) {
                    // The footer is counted in getCount. With three chords, rows 0 to 2 are chords
                    // and row 3 is the footer.
                    AnalyticsHelper.getInstance().logObjectEvent(this, "List.AddCustomChord");
                    showCustomChordDialog();
                } else {

                    Chord item = (Chord) parent.getItemAtPosition(position);
                    // When chords are set not to play, only the sound is skipped; the selection
                    // and listeners are still updated.
                    if (!Settings2.getInstance().isDontPlayChords()) {
                        // A playback error shows a toast, but the selection and notifications
                        // below still run.
                        try {
                            AppServices.getInstance().getSynthPlayer().playFormulaDefault(item.getPitches());
                        } catch (IOException e) {
                            Toast.makeText(getActivity(), e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    selectedItem = item;
                    // No scroll is needed because the tapped row is already on screen.
                    selectRow(position,false);

                    // A ReverseChordLookupFragmentActivity host gets the details directly; the
                    // selection listener is notified in addition.
                    if (getActivity() instanceof ReverseChordLookupFragmentActivity) {
                        ((ReverseChordLookupFragmentActivity) getActivity()).showChordDetails(selectedItem);
                    }
                    if (selectionListener != null) {
                        selectionListener.onItemSelected2(selectedItem);
                    }
                }
            }
        });

        // Nested in this fragment; getSelectedFilter and setTabListener depend on it having been
        // found here.
        tabFragment = ((ChordFilterTabViewFragment) getChildFragmentManager()
                .findFragmentById(R.id.tab_view));
        applyFilter();
        registerForContextMenu(listView);
        return view;
    }

    @Override
    public void onDestroy() {
        dismissCustomChordDialog();
        super.onDestroy();
    }

    /**
     * Scrolls only when asked; the row is always checked.
     */
    private void selectRow(int position, boolean requestScroll) {
        if (requestScroll) {
            listView.setSelection(position);
        }
        listView.setItemChecked(position, true);
    }

    public void searchChords(final Integer[] pitches, final boolean showList, int filterMode, Semitone root) {
        // Visibility is set before searching, so the list can be hidden while the results are
        // still filled in.
        listView.setVisibility((showList) ? View.VISIBLE : View.GONE);
        ArrayList<Chord> chords = new ArrayList<Chord>();
        // An empty pitch array skips the service and empties the list. Inversions are searched
        // unless the setting turns them off.
        if (pitches.length != 0) {
            chords = AppServices.getInstance().getChordService()
                    .findChordsByFormula(
                            AppServices.getInstance().getScaleService(),
                            pitches, filterMode, useExactMatch, !Settings2.getInstance().isReverseModeWithoutInversions(),
                            root);
        }
        adapter.setItems(chords);
        // The first result is selected whenever there is one; otherwise nothing stays selected.
        if (adapter.getCount() != 0) {
            selectFirstItem();
        } else {
            selectedItem = null;
        }
    }

    public Chord getSelectedItem() {
        return selectedItem;
    }

    public void setExactMatch(boolean exactMatch) {
        useExactMatch = exactMatch;
    }

    public int getSelectedFilter() {
        return tabFragment.getSelectedInterval();
    }

    public void setTabListener(ChordFilterTabViewFragment.OnIntervalSelectedListener listener) {
        tabFragment.setListener(listener);
    }

    private void addFooter(View footer) {
        ImageView addChordIcon = (ImageView) footer.findViewById(R.id.ivAddChord);
        addChordIcon.setImageDrawable(IconProvider.createAltIcon(dpToPx(40)));
        listView.addFooterView(footer);
    }

    /**
     * The dp value is scaled by the display density and truncated. For example, 40 dp at density
     * 2.0 gives 80 px.
     */
    public int dpToPx(float dp) {
        Resources r = getContext().getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Scrolls to and checks the row, then reads its chord from the list. Both the host activity
     * and the listener receive it, the same as after a tap.
     */
    public void selectPosition(int position) {
        selectRow(position, true);
        listView.setSelected(true);
        selectedItem = (Chord) listView.getItemAtPosition(position);
        if (getActivity() instanceof ReverseChordLookupFragmentActivity) {
            ((ReverseChordLookupFragmentActivity) getActivity()).showChordDetails(selectedItem);
        }
        if (selectionListener != null) {
            selectionListener.onItemSelected2(selectedItem);
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

}
