/*
 * A list adapter showing one row per scale, with a piano view that auto-scrolls, the scale's tonic
 * name, and its name rendered from HTML. Row views are recycled through a holder stored in each
 * view's tag. replaceAll swaps the whole list in one go.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.services.Scale;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ReverseScaleAdapter extends ArrayAdapter<Scale> {

    static {
        Pattern.compile("<[^>]+>");
    }

    public ReverseScaleAdapter(Context context, int resource, ArrayList<Scale> reverseScales) {
        super(context, resource, reverseScales);
        AppServices.getInstance().getScaleService();
    }

    /**
     * Clears the rows, adds each given scale and refreshes the list once at the end.
     */
    public void replaceAll(ArrayList<Scale> scales) {
        this.clear();
        for (Scale s : scales) {
            this.add(s);
        }
        this.notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReverseRowHolder holder = null;


        // A row is inflated and its views looked up only when there is no view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.reverse_row, parent,
                    false);

            holder = new ReverseRowHolder();

            holder.pianoView = (PianoView) convertView.findViewById(R.id.pianoView);
            holder.pianoView.setAutoScroll(true);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(holder);
        } else {
            holder = (ReverseRowHolder) convertView.getTag();
        }

        final Scale scale = getItem(position);

        // A null item leaves the recycled row showing its previous content.
        if (scale != null) {
            holder.pianoView.setScale(scale);
            holder.nameView.setText(scale.getTonic().getName());
            Spanned htmlText = Html.fromHtml(scale.getName());
            holder.descriptionView.setText(htmlText);
        }

        return convertView;
    }

    static class ReverseRowHolder {
        PianoView pianoView;
        TextView nameView;
        TextView descriptionView;


    }

}
