/*
 * Fills a ListView with scales taken from the favourite, popular or full scale list, transposes
 * them to a tonic, narrows them by note, tag and name filters, and tracks the selected scale. Only
 * selectPosition, reached by row taps and by onCreateView, tells the SelectionListener;
 * selectScale, selectScaleById and filterScales move the selection silently. In portrait the list
 * uses no choice mode, so no row stays checked and hasCheckedScale reports false. The ListView and
 * service are assigned in onCreateView, so the other methods need the view created first.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseFragment;
import com.solnelin.pianocompanionengine.ScaleFilterSettingsStore;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.UiUtils;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.ArrayList;

public class ScaleLookupListFragment extends BaseFragment {

    /**
     * Kept apart from the ListView's checked row, which portrait mode does not record.
     */
    private Scale selectedScale;

    ListView listView;

    ScaleService scaleRepository;

    private String searchText;

    private transient SelectionListener listener;

    public ScaleLookupListFragment() {
        super();
    }

    /**
     * Scrolls to and checks the scale's row only when forced, when nothing is selected yet, or
     * when the id differs from the current selection. It then records the scale without notifying
     * the listener. The row is found through the adapter's getPosition, which matches list items
     * by equality.
     */
    public void selectScale(Scale scale, Boolean ensureSelected) {
        if (ensureSelected || selectedScale == null || selectedScale.getScaleId() != scale.getScaleId()) {
            ArrayAdapter arrayAdapter = (ArrayAdapter)listView.getAdapter();
            int position = arrayAdapter.getPosition(scale);
            listView.setSelection(position);
            listView.setItemChecked(position, true);

        }
        selectedScale = scale;
    }

    /**
     * Positions at or beyond the row count are ignored. Otherwise the row is shown, checked,
     * recorded and reported to the listener if one is set.
     */
    public void selectPosition(int position) {
        if (position >= getCount2()) {
            return;
        }
        listView.setSelection(position);
        listView.setItemChecked(position, true);
        selectedScale = (Scale)listView.getItemAtPosition(position);
        if (listener != null) {
            listener.onScaleSelected(selectedScale);
        }
    }


    public Scale getSelectedScale() {
        return selectedScale;
    }

    public boolean isListEmpty()
    {
        return listView.getAdapter().isEmpty();
    }

    /**
     * True only when the adapter holds scales and a row is checked; in portrait no row is ever
     * checked.
     */
    public boolean hasCheckedScale() {
        return ((ScaleListAdapter)listView.getAdapter()).scaleCount() > 0 && listView.getCheckedItemPosition() != AdapterView.INVALID_POSITION;
    }

    public int getCount2()
    {
        return listView.getAdapter().getCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.scales_lookup_list_fragment, container, false);
        scaleRepository = AppServices.getInstance().getScaleService();
        listView = (ListView) view.findViewById(R.id.scales);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                selectPosition(position);
            }

        });

        if (isOrientationPortrait()) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        } else {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        }

        // Fills the list for the default tonic. selectPosition(0) then reports the first row to
        // the listener, or returns at once when the list is empty.
        filterScales(Semitone.Companion.getDefault());

        if (VersionCheck.isHoneycombOrNewer()) {
            UiUtils.INSTANCE.showFastScrollAlways(listView);
        }
        listView.setFastScrollEnabled(true);
        selectPosition(0);
        registerForContextMenu(listView);
        return view;
    }

    public void selectScaleDefault(Scale scale) {
        selectScale(scale, false);
    }

    /**
     * A linear scan for the first Scale row with this id, which is checked and recorded silently;
     * nothing changes if no row matches.
     */
    public void selectScaleById(int id) {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (listView.getAdapter().getItem(i) instanceof Scale &&
                    ((Scale) listView.getAdapter().getItem(i)).getScaleId() == id) {
                listView.setSelection(i);
                listView.setItemChecked(i, true);
                listView.setSelected(true);
                selectedScale = (Scale) listView.getAdapter().getItem(i);
                break;
            }
        }
    }

    /**
     * Returns -5 when no row is checked, which includes every call made in portrait.
     */
    public int getSelectedScaleId() {
        if (!hasCheckedScale()) {
            return -5;
        } else {
            return ((Scale) listView.getAdapter().getItem(listView.getCheckedItemPosition())).getScaleId();
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Picks one source: favourites when the stored filter says to show them, else popular scales
     * when that setting is on, else all scales. Each scale is transposed to the given tonic before
     * the note and tag filters run, so those filters see transposed notes. Its lowercased name
     * must then contain the lowercased search text, which an absent search always satisfies. The
     * first result is selected silently, and an empty result leaves selectedScale unchanged.
     */
    public void filterScales(Semitone semitone) {
        ScaleFilterSettingsDto scaleSettings = ScaleFilterSettingsStore.Companion.loadSettings();

        ArrayList<Scale> availableScales;
        if (scaleSettings.getFavouritesSetting().getShow()) {
            availableScales = scaleRepository.getFavouriteScales();
        } else if (Settings2.getInstance().isShowOnlyPopularScales()) {
            availableScales = scaleRepository.getPopularScales();
        } else {
            availableScales = scaleRepository.getScales();
        }

        ArrayList<Scale> scales = new ArrayList<>();
        String searchText = this.searchText == null ? "" : this.searchText.toLowerCase();

        for (int i = 0, l = availableScales.size(); i < l; i++) {
            Scale transposedScale = scaleRepository.transposeScale(availableScales.get(i), semitone);
            if(!scaleRepository.matchesNoteFilter(scaleSettings, transposedScale)) continue;
            if(!scaleRepository.matchesTagFilter(scaleSettings, transposedScale)) continue;
            String scaleString = transposedScale.getName().toLowerCase();
            if (scaleString.contains(searchText)) {
                scales.add(transposedScale);
            }
        }

        ArrayAdapter<Scale> adapter = new ScaleListAdapter(getActivity(), R.layout.reverse_row, scales);
        listView.setAdapter(adapter);

        if (!scales.isEmpty()) {
            selectScale(scales.get(0), true);
        }
    }

    /**
     * Checks the first row whose tonic is the given one, without notifying the listener. Nothing
     * changes when no row matches.
     */
    public void selectFirstMatchedScale(Semitone tonic) {
        for (int i = 0; i < getCount2(); i++) {
            Scale scale = (Scale) listView.getItemAtPosition(i);
            if (scale.getTonic().equals(tonic)) {
                selectScale(scale, true);
                return;
            }
        }
    }

    /**
     * Only stored here; the list changes the next time filterScales runs.
     */
    public void setSearchText(String text) {
        searchText = text;
    }

    public String getSearchText() {
        return searchText;
    }

    public interface SelectionListener {
        void onScaleSelected(Scale scale);
    }
}
