/*
 * Shows a list of chords, one row each, with a tappable piano drawing of the chord, its root and
 * display name, and its symbol with an inversion suffix. Rows are inflated once and reused through
 * a holder stored in the view tag. setItems replaces the whole list and refreshes the view.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ReverseRowAdapter extends ArrayAdapter<Chord> {
    public boolean autoScroll = true;

    static {
        Pattern.compile("<[^>]+>");
    }

    public ReverseRowAdapter(Context context, int resourceId, ArrayList<Chord> chords) {
        super(context, resourceId, chords);
        AppServices.getInstance().getChordService();
    }

    /**
     * The list is cleared and refilled item by item, then one notifyDataSetChanged refreshes the
     * view after the whole replacement.
     */
    public void setItems(ArrayList<Chord> chords) {
        this.clear();
        for (Chord chord : chords) {
            this.add(chord);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReverseRowViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.reverse_row, parent, false);
            viewHolder = new ReverseRowViewHolder();
            viewHolder.pianoView = convertView.findViewById(R.id.pianoView);
            // autoScroll is read only when a row is inflated, so later changes reach new rows
            // only. The value is passed as is.
            viewHolder.pianoView.setAutoScroll(autoScroll);
            viewHolder.nameView = convertView.findViewById(R.id.name);
            viewHolder.descriptionView = convertView.findViewById(R.id.description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReverseRowViewHolder) convertView.getTag();
        }
        Chord item = getItem(position);
        if (item != null) {
            // The piano drawing is re-bound and tap-to-play is re-enabled for every row, recycled
            // or new.
            viewHolder.pianoView.applyChord(item);
            viewHolder.pianoView.setPlayingOnTap(true);
            // The root name and display name are joined and then parsed as HTML, so display names
            // may contain markup such as superscripts.
            Spanned name = Html.fromHtml(item.getRoot().toString() + item.getDisplayName());
            viewHolder.nameView.setText(name);
            // The symbol and the inversion suffix are likewise combined and then parsed as HTML.
            Spanned description = Html.fromHtml(item.getSymbol() + ChordUiUtils.getInversionSuffix(getContext(), item.getInversion()));
            viewHolder.descriptionView.setText(description);

            // The holder keeps the chord now shown in the row, replacing the one from any earlier
            // binding.
            viewHolder.item = item;
        }
        return convertView;
    }

    public static class ReverseRowViewHolder {
        PianoView pianoView;
        TextView nameView;
        TextView descriptionView;
        Chord item;
    }
}
