/*
 * Shows the scale list with single choice and a case-insensitive name filter. The list is rebuilt
 * from the scale lookup (all scales, or the basic or advanced set depending on settings) whenever
 * reloadScales runs. selectedScale records the checked scale, and selectScale moves the list to a
 * given scale. A registered listener is told about selection events once a scale is selected.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.solnelin.pianocompanionengine.LayoutIds;
import com.solnelin.pianocompanionengine.PianoApp;
import com.solnelin.pianocompanionengine.Platform;
import com.solnelin.pianocompanionengine.ScaleListAdapter;
import com.solnelin.pianocompanionengine.Settings;
import com.solnelin.pianocompanionengine.ViewIds;
import com.solnelin.pianocompanionengine.music.Scale;
import com.solnelin.pianocompanionengine.music.ScaleLookup;

import java.util.ArrayList;

public class ScalesLookupListFragment extends SherlockFragment  {

    private String filterText;
    ListView listView;
    Scale selectedScale;
    ScaleLookup scaleLookup;
    private transient ScaleSelectionListener listener;

    /**
     * The event itself is not examined; the listener fires only when both a selected scale and a
     * listener exist.
     */
    private void onSelectionEvent(SelectionEvent event) {
        if (selectedScale != null && listener != null) {
            listener.onScaleSelected();
        }
    }

    public void selectScale(Scale scale) {

        // The list is moved only when the scale's id differs from the current selection.
        // ArrayAdapter.getPosition matches by equals and yields -1 for a scale absent from the
        // current, possibly filtered, list.
        if( selectedScale == null || selectedScale.getId() != scale.getId()) {
            ArrayAdapter adapter = (ArrayAdapter) listView.getAdapter();
            int position = adapter.getPosition(scale);
            listView.setSelection(position);
            listView.setItemChecked(position, true);
        }

        selectedScale = scale;
    }

    public void setListener(ScaleSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the text; the list changes at the next reloadScales call.
     */
    public void setFilter(String filter) {
        filterText = filter;
    }

    public void reloadScales(boolean all) {
        ArrayList<Scale> scales = null;
        // With all false, the advanced setting picks between the advanced and basic sets.
        if (all) {
            scales = scaleLookup.getAllScales();
        }
        else {
            if (Settings.getInstance().isAdvancedMode()) {
                scales = scaleLookup.getAdvancedScales();
            }
            else {
                scales = scaleLookup.getBasicScales();
            }
        }

        // A null filter keeps every scale. Otherwise names are matched as lower-cased substrings,
        // so "min" keeps "Harmonic Minor", and an empty filter keeps everything.
        if (filterText != null) {
            ArrayList<Scale> filteredScales = new ArrayList<Scale>();
            String filterTextLc = filterText.toLowerCase();

            for(int i=0; i< scales.size(); i++) {
                Scale scale = scales.get(i);
                if (scale.getName().toLowerCase().contains(filterTextLc)) {
                    filteredScales.add(scale);
                }
            }
            scales = filteredScales;
        }

        // A new adapter replaces the old one on each reload, which resets the list contents.
        ScaleFilterAdapter gridArrayAdapter = new ScaleFilterAdapter(getActivity(), LayoutIds.scale_list_item, scales);
        listView.setAdapter(gridArrayAdapter);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v =
                inflater.inflate(LayoutIds.scales_lookup_list, container, false);

        // scaleLookup must be set before reloadScales runs below.
        scaleLookup = PianoApp.getInstance().getScaleLookup();
        listView = (ListView) v.findViewById(ViewIds.scaleList);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new ScalesLookupItemClickListener(this));

        reloadScales(false);

        if (Platform.isNewApi()) {
            ScaleListAdapter.configure(listView);
        }

        listView.setFastScrollEnabled(true);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setSelection(0);
        // The first row starts checked, matching the single-choice mode set just above.
        listView.setItemChecked(0, true);

        return v;
    }

}
