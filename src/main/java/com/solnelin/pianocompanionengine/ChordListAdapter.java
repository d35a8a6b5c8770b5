/*
 * Feeds a list view with two kinds of rows, chosen by each ChordListItem's type. A chord row shows
 * the chord's name, its symbol with an inversion suffix and a tappable piano view. An
 * add-new-chord row shows an icon. Views are recycled through a RowViewHolder kept in each view's
 * tag. The size of the last bound chord row is remembered so that the add row can be given the
 * same width and height.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ChordListAdapter extends ArrayAdapter<ChordListItem> implements Filterable {

    static {
        Pattern.compile("<[^>]+>");
    }

    private ArrayList<ChordListItem> items;
    private ArrayList<Chord> chords;
    /**
     * Width and height of the most recently bound chord row. Both stay 0 until a chord row has
     * been laid out.
     */
    private int viewHeight = 0;
    private int viewWidth = 0;



    public ChordListAdapter(Context context, int textViewResourceId, ArrayList<ChordListItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        collectChords();
    }

    /**
     * Gathers the non-null chords of every item except the final one, so a list of N items is
     * scanned up to index N-2.
     */
    private void collectChords() {
        chords = new ArrayList<Chord>();
        for (int i = 0; i < items.size() - 1; i++) {
            if (items.get(i).getChord() != null) {
                chords.add(items.get(i).getChord());
            }
        }
    }

    private boolean isLandscape() {
        int orientation = getContext().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type. getView handles only 0 and 1, matching the
        // count of 2 below, and the list uses this value to hand back recycled views of the same
        // type.
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class RowViewHolder {
        TextView nameText;
        TextView descriptionText;
        PianoView pianoView;
        TextView addChordText;
        ImageView addChordIcon;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChordListItem item = getItem(position);
        RowViewHolder rvh;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rvh = new RowViewHolder();
            switch (getItemViewType(position)) {
                case 0:
                    convertView = vi.inflate(R.layout.reverse_row, parent, false);
                    rvh.nameText = (TextView) convertView.findViewById(R.id.name);
                    rvh.descriptionText = (TextView) convertView.findViewById(R.id.description);
                    rvh.pianoView = (PianoView) convertView.findViewById(R.id.pianoView);
                    convertView.setTag(rvh);
                    break;
                case 1:
                    convertView = vi.inflate(R.layout.add_new_chord_view, parent, false);
                    // The add-chord label is looked up only in landscape. In portrait the field
                    // stays null and the text step further down is skipped.
                    if (isLandscape()) {
                        rvh.addChordText = (TextView) convertView.findViewById(R.id.tvAddChord);
                    }
                    rvh.addChordIcon = (ImageView) convertView.findViewById(R.id.ivAddChord);
                    convertView.setTag(rvh);
                    break;
            }
        } else {
            rvh = (RowViewHolder) convertView.getTag();
        }


        if (item.getType() == 0) {
            Chord p = getItem(position).getChord();
            if (p != null) {
                applyTextColor(convertView, rvh, p.getGroup());
                rvh.nameText.setText(Html.fromHtml(p.getRoot().toString() + p.getDisplayName()));
                rvh.descriptionText.setText(Html.fromHtml(p.getSymbol() + ChordUiUtils.getInversionSuffix(getContext(), p.getInversion())));

                if (rvh.pianoView != null) {
                    rvh.pianoView.setAutoScroll(true);
                    rvh.pianoView.setPlayingOnTap(true);
                    if (p != null) {
                        rvh.pianoView.applyChord(p);
                    }
                }
            }
            // Recorded after binding. A row that has not been laid out yet reports 0 for both,
            // which leaves the add row unresized.
            viewHeight = convertView.getHeight();
            viewWidth = convertView.getWidth();
        } else if (item.getType() == 1) { //add new chord
            if (rvh.addChordText != null) {
                rvh.addChordText.setText(getContext().getResources().getString(R.string.add_as_new_chord));
            }
            // Icon size is 40 dp in landscape and 35 dp in portrait, converted to pixels.
            rvh.addChordIcon.setImageDrawable(IconProvider.createAltIcon(BaseActivity.LiteHelper.dpToPx(getContext(), isLandscape() ? 40.0F : 35.0F)));
            // Example: once a chord row has measured 720 by 96 pixels, the add row is forced to
            // 720 by 96. While either value is 0 the add row keeps its own layout size.
            if (viewHeight != 0 && viewWidth != 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(viewWidth, viewHeight));
            }
        }
        return convertView;
    }





    private void applyTextColor(View view, RowViewHolder rvh, ChordGroup group) {
        rvh.descriptionText.setTextColor(Color.BLACK);
        rvh.nameText.setTextColor(Color.BLACK);
    }

    /**
     * Compares chords by position and returns the last matching index, or -1 when none match. Like
     * collectChords it stops before the final item, and each scanned item must hold a chord.
     */
    public int indexOfChord(Chord chord) {
        int result = -1;
        for (int i = 0; i < items.size() - 1; i++) {
            if (chord.getPosition() == items.get(i).getChord().getPosition()) {
                result = i;
            }
        }
        return result;
    }
}
