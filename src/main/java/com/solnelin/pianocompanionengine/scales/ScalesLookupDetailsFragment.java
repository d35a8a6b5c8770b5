/*
 * Builds the detail list for one scale: title, notes, formula, intervals, related scales, a "more"
 * entry, and scale and mode sections, all taken from the central scale lookup. Each call to
 * showScale replaces the list adapter, and showScale also decides whether to play the new scale.
 * The scale and lastScale fields are shared with playScale and the click listeners created here.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.solnelin.pianocompanionengine.LayoutIds;
import com.solnelin.pianocompanionengine.PianoApp;
import com.solnelin.pianocompanionengine.PianoFragment;
import com.solnelin.pianocompanionengine.Settings;
import com.solnelin.pianocompanionengine.StringIds;
import com.solnelin.pianocompanionengine.ViewIds;
import com.solnelin.pianocompanionengine.music.Scale;
import com.solnelin.pianocompanionengine.music.ScaleLookup;
import com.solnelin.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class ScalesLookupDetailsFragment extends PianoFragment {
    ListView listView;
    /**
     * Scale currently shown; playScale plays this one.
     */
    Scale scale;
    /**
     * Scale shown by the previous showScale call, used to avoid replaying a scale that did not
     * change.
     */
    Scale lastScale;

    public void showScale(final Scale scale)
    {
        ScaleLookup scaleLookup = PianoApp.getInstance().getScaleLookup();
        this.scale = scale;
        ArrayList<ScaleDetailItem> items = new ArrayList<ScaleDetailItem>();
        // Items are handed to the adapter in the order they are added here.
        items.add(new ScaleDetailItem(this, 3, Html.fromHtml(scale.getRoot().getName() + " " + scale.getName())));
        items.add(new ScaleDetailItem(this,0, StringIds.notes, Html.fromHtml(scaleLookup.getNotesText(scale, Settings.getInstance().getNoteNaming()))));
        items.add(new ScaleDetailItem(this,0, StringIds.formula, Html.fromHtml(scaleLookup.getFormula(scale))));
        Scale[] relatedScales = scaleLookup.getRelatedScales(scale);

        int[] intervals = scaleLookup.getIntervals(scale, false);
        int[] altIntervals = scaleLookup.getIntervals(scale, true);
        // Both interval rows appear only when both the plain and the alternate interval arrays
        // exist.
        if (intervals != null && altIntervals != null) {
            items.add(new ScaleDetailItem(this,0, StringIds.intervals, Html.fromHtml(StringUtils.join(intervals, " "))));
            items.add(new ScaleDetailItem(this,0, StringIds.alt_intervals, Html.fromHtml(StringUtils.join(altIntervals, " "))));
        }
        if(relatedScales != null){
             // A non-null related-scales result must hold at least two entries, since both index 0
             // and index 1 are read.
             items.add(new ScaleDetailItem(this,0, StringIds.related_scales, Html.fromHtml( relatedScales[0].getRoot().getName() + ", " + relatedScales[1].getRoot().getName() )));
        }
        items.add(new ScaleDetailItem(this, 6, StringIds.more, Html.fromHtml("..."), new ScaleMoreClickListener(this, scale)));
        items.add(new ScaleDetailItem(this, 3, Html.fromHtml(getString(StringIds.section_scale))));
        items.add(new ScaleDetailItem(this, 1, scale));
        items.add(new ScaleDetailItem(this, 2, scale));
        items.add(new ScaleDetailItem(this, 3, Html.fromHtml(getString(StringIds.section_modes))));
        items.add(new ScaleDetailItem(this, 4, scale));
        items.add(new ScaleDetailItem(this, 5, scaleLookup.getModes(scale.getId()), new ScaleModeClickListener(this, scaleLookup, scale)));

        ScaleDetailAdapter scaleDetailAdapter = new ScaleDetailAdapter(this, getActivity(), this, items);

        listView.setAdapter(scaleDetailAdapter);

        // Plays only when a previous scale exists, its id differs, and auto-play is enabled. So
        // the first scale shown after creation stays silent, and showing the same scale again does
        // not replay it.
        if(lastScale!= null && lastScale.getId() != scale.getId() && !Settings.getInstance().isScaleAutoPlayDisabled()){
            playScale();
        }
        lastScale = scale;
    }

    public void playScale() {
        try {
            // Plays the notes of the current scale one after another; I/O failures appear as a
            // short toast.
            PianoApp.getInstance().getPlayer().playNotes(scale.getNotes());
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =
            inflater.inflate(LayoutIds.scales_lookup_details, container, false);
            // listView is assigned here, so showScale must not run before the view is created.
            listView = (ListView) v.findViewById(ViewIds.detailsList);
            listView.setOnItemClickListener(new ScaleDetailItemClickListener(this));
        return v;
    }

}
