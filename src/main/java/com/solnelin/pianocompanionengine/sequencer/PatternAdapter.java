/*
 * Fills a list with one row per chord pattern. Each row shows the pattern's degree labels and
 * chord names, which the pattern builds from the adapter's semitone and Mode and which are
 * rendered as HTML. Rows reuse recycled views through a holder stored in the view's tag, so the
 * TextViews are looked up once per row view.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.ChordPattern;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.modes.Mode;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class PatternAdapter extends ArrayAdapter<ChordPattern> {
    private static final Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]+>");
    /**
     * The key and mode are applied to every row, and both are passed unchanged to ChordPattern for
     * the labels and the names.
     */
    Semitone semitone;
    Mode transform;


    public PatternAdapter(Context context, int textViewResourceId,
                          ArrayList<ChordPattern> objects, Semitone semitone, Mode transform) {
        super(context, textViewResourceId, objects);
        this.semitone = semitone;
        this.transform = transform;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatternRowHolder holder;
        // Inflates only when no recycled view is offered, and the holder stored as the tag saves
        // the findViewById calls on later reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            convertView = inflater.inflate(R.layout.chordprogression_patterns_row, parent, false);
            holder = new PatternRowHolder();
            holder.pattern = (TextView) convertView.findViewById(R.id.tvPattern);
            holder.transformed = (TextView) convertView.findViewById(R.id.tvTransformed);
            convertView.setTag(holder);
        } else {
            holder = (PatternRowHolder) convertView.getTag();
        }

        ChordPattern chordPattern = this.getItem(position);
        // A null item leaves a recycled row showing the previous row's text.
        if (chordPattern != null) {

            // Html.fromHtml turns the HTML markup returned by the pattern into styled text.
            holder.pattern.setText(Html.fromHtml(chordPattern.degreeLabels(transform, semitone)));

            String result = chordPattern.chordNames(transform, semitone);
            holder.transformed.setText(Html.fromHtml(result));
        }


        return convertView;
    }


    /**
     * Caches the two TextViews of one row view.
     */
    static class PatternRowHolder {
        TextView pattern;
        TextView transformed;

    }
}
