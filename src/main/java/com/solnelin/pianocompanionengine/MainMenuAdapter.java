/*
 * Fills main menu rows from a list of DrawableInfo items, each shown as an icon, a description and
 * icon text in the main_menu_item layout. getView reuses a recycled row when one is given and
 * inflates a new one otherwise.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

import java.util.ArrayList;

public class MainMenuAdapter extends ArrayAdapter<DrawableInfo> {

    /**
     * The same list is given to the superclass, so getView reads items by position from it
     * directly.
     */
    private ArrayList<DrawableInfo> items;

    public MainMenuAdapter(Context context, int textViewResourceId,
                           ArrayList<DrawableInfo> items) {
        super(context, textViewResourceId, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list attaches the returned row itself.
            v = vi.inflate(R.layout.main_menu_item, parent, false);
        }
        DrawableInfo o = items.get(position);

        ImageView imageView = (ImageView) v.findViewById(R.id.icon);
        // A drawable takes precedence; otherwise o.imageResId is used as the image resource.
        if (o.drawable != null) {
            imageView.setImageDrawable(o.drawable);
        } else {
            imageView.setImageResource(o.imageResId);
        }
        TextView descriptionTextView = (TextView) v.findViewById(R.id.description);

        descriptionTextView.setText(o.descriptionId);
        TextView iconTextView = (TextView) v.findViewById(R.id.icon_text);
        iconTextView.setText(o.iconTextId);

        return v;
    }
}
