package com.solnelin.pianocompanionengine.userlibrary;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

import java.util.ArrayList;

/**
 * Rows of library items, each showing the item's name with its HTML markup rendered.
 */
public class ChordAdapter extends ArrayAdapter<LibraryChord>
{
    public ChordAdapter(Context context, int resource, ArrayList<LibraryChord> items)
    {
        super(context, resource, R.id.name, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.name)).setText(Html.fromHtml(getItem(position).getName()));
        // The row's keyboard is left out: library items are named, not drawn.
        View piano = view.findViewById(R.id.pianoView);
        if (piano != null)
            piano.setVisibility(View.GONE);
        return view;
    }
}
