/*
 * Lists the scales found for a set of scale ids, and stays hidden until setScales asks for it to
 * be shown. onCreateView installs an empty adapter through refreshAdapter; setScales then loads
 * the scales for the ids under a favourite, popular or default mode and replaces the adapter's
 * contents. filterByText narrows those results by name. Tapping a row plays the scale as an
 * arpeggio unless the setting forbids it, then selects and reports the scale. Reports go to the
 * hosting ChordScalesActivity when source is "ChordScales", and otherwise to the
 * ScaleSelectionListener.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseFragment;
import com.solnelin.pianocompanionengine.ChordScalesActivity;
import com.solnelin.pianocompanionengine.ScaleFilterSettingsStore;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.UiUtils;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.io.IOException;
import java.util.ArrayList;

public class ScalesReverseListFragment extends BaseFragment {

    Scale selectedScale;

    ListView listView;

    /**
     * The latest unfiltered results from setScales; until then it is null, and filterByText only
     * stores its text.
     */
    ArrayList<Scale> scales;

    ReverseScaleAdapter adapter;

    private ScaleSelectionListener listener;

    /**
     * Set by the host before any selection happens. The value "ChordScales" requires the activity
     * to be a ChordScalesActivity, because notifyScaleChanged casts it.
     */
    public String source = "";

    private String searchText;

    public ScalesReverseListFragment() {
        super();
    }

    public Scale getSelectedScale() {
        return selectedScale;
    }

    public boolean isListEmpty() {
        return listView.getAdapter().isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.scales_reverse_list_fragment, container, false);
        AppServices.getInstance().getScaleService();
        listView = (ListView) view.findViewById(R.id.scalesFragment);
        // Starts hidden; setScales decides the visibility.
        listView.setVisibility(View.GONE);
        listView.setTextFilterEnabled(true);
        refreshAdapter(false);
        listView.setItemsCanFocus(false);

        if (VersionCheck.isHoneycombOrNewer()) {
            UiUtils.INSTANCE.showFastScrollAlways(listView);
        }
        listView.setFastScrollEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final Scale scale = (Scale) parent.getItemAtPosition(position);

                // With this setting on, the scale is not played, but it is still selected.
                try {
                    if (!Settings2.getInstance().isDontPlayScales()) {
                        AppServices.getInstance().getSynthPlayer().playArpeggioDefault(scale.getPitches());
                    }
                } catch (IOException e) {
                    Toast toast = Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }

                selectedScale = scale;
                listView.setSelection(position);
                listView.setItemChecked(position, true);
                // Row taps pass load false, so the listener receives ensureSelected true.
                notifyScaleChanged(false);
            }

        });

        if (isOrientationPortrait()) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        } else {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        }

        registerForContextMenu(listView);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Returns null for an empty list; otherwise returns the item at position.
     */
    public Scale getScaleAt(int position) {
        int count = listView.getAdapter().getCount();
        if (count != 0) {
            return (Scale) listView.getItemAtPosition(position);
        }
        return null;
    }


    /**
     * Checks and records the row without playing it, then reports it with the given load flag.
     */
    public void selectPosition(int position, boolean load) {
        listView.setSelection(position);
        listView.setItemChecked(position, true);
        listView.setSelected(true);
        selectedScale = (Scale) listView.getItemAtPosition(position);
        notifyScaleChanged(load);
    }


    /**
     * An empty id array gives an empty list without asking the service. Otherwise an explicit
     * favourites flag decides whether favourite scales are searched, and null falls back to the
     * stored favourites setting. When favourites are not used, the popular-only setting chooses
     * between popular and default mode. The adapter must already exist, so this runs after
     * onCreateView.
     */
    public void setScales(Integer[] scaleIds, boolean show, Boolean favourites, Semitone semitone, boolean load) {
        if (show) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
        this.scales = null;
        if (scaleIds.length == 0) {
            this.scales = new ArrayList<>();
        } else {
            ScaleFilterSettingsDto scaleSettings = ScaleFilterSettingsStore.Companion.loadSettings();
            ScaleService.ScaleSearchMode mode;
            if ((favourites == null && scaleSettings.getFavouritesSetting().getShow()) || (favourites != null && favourites)) {
                mode = ScaleService.ScaleSearchMode.UseFavoriteScales;
            } else if(Settings2.getInstance().isShowOnlyPopularScales()) {
                mode = ScaleService.ScaleSearchMode.UseOnlyPopularScales;
            } else {
                mode = ScaleService.ScaleSearchMode.Default;
            }
            this.scales = AppServices.getInstance().getScaleService().getScalesForMode(scaleIds, mode, semitone);
        }
        adapter.replaceAll(this.scales);


        // Only landscape selects automatically. The ListView's selected position, if valid, is
        // reused as an index into the new results and reported with the caller's load flag.
        // Otherwise row 0 is selected with load true, so the listener gets ensureSelected false.
        if (scales.size() > 0) {

            if (isOrientationLandScape()) {
                if (listView.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
                    selectedScale = this.scales.get(listView.getSelectedItemPosition());
                    notifyScaleChanged(load);

                } else {
                    selectPosition(0, true);
                }
            }
        }
    }

    /**
     * The listener receives ensureSelected as the inverse of load, while the ChordScales path
     * passes only the scale.
     */
    private void notifyScaleChanged(boolean load) {
        if (source.equals("ChordScales")) {
            ((ChordScalesActivity) getActivity()).showScaleDetails(selectedScale);
        } else {
            if (listener != null) {
                listener.onScaleSelected(selectedScale, !load);
            }
        }
    }

    public int getCheckedPosition() {
        return listView.getCheckedItemPosition();
    }

    /**
     * Replaces the adapter with a new ReverseScaleAdapter over an empty list, so rows appear only
     * once setScales fills it.
     */
    public void refreshAdapter(boolean filtered) {
        ArrayList<Chord> chords = new ArrayList<>();
        if (searchText != null) {
            ArrayList<Chord> filteredChords = new ArrayList<>();
            String lowerSearch = searchText.toLowerCase();
            for (int i = 0; i < chords.size(); i++) {
                Chord chord = chords.get(i);
                if (chord.getSymbol().toLowerCase().contains(lowerSearch)) {
                    filteredChords.add(chord);
                }
            }
        }

        ArrayList<Scale> scales = new ArrayList<>();
        adapter = new ReverseScaleAdapter(getActivity(), R.layout.row, scales);
        listView.setAdapter(adapter);
    }

    /**
     * Shows only the current results whose name contains the text, ignoring case.
     */
    public void filterByText(String text) {
        searchText = text;
        if (scales == null) {
            return;
        }
        // A null text counts as empty, which every name contains, so it restores all current
        // results. The stored scales list stays intact, so each call filters the full results
        // again.
        String lowerSearch = text == null ? "" : text.toLowerCase();
        ArrayList<Scale> filteredScales = new ArrayList<>();
        for (Scale scale : scales) {
            if (scale.getName().toLowerCase().contains(lowerSearch)) {
                filteredScales.add(scale);
            }
        }
        adapter.replaceAll(filteredScales);
    }

    public void setListener(ScaleSelectionListener listener) {
        this.listener = listener;
    }

    public interface ScaleSelectionListener {
        void onScaleSelected(Scale scale, boolean ensureSelected);
    }
}
