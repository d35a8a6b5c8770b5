package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.services.Scale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Section headers come from the first letter of each name, in list order, so the list should be
 * sorted by name.
 */
public class ScaleListAdapter extends ArrayAdapter<Scale> implements Filterable, SectionIndexer {

    /** The Constant HTML_TAG_PATTERN. */
    static final Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]+>");

    /** All scales. */
    private ArrayList<Scale> allScales;

    /** The m filter. */
    private ScaleFilter mFilter;

    private String[] sectionTitles;

    private HashMap<String, Integer> sectionIndexMap = new HashMap<String, Integer>();


    /** The m lock. */
    private final Object mLock = new Object();

    /** The scales backing this adapter. */
    private ArrayList<Scale> scales;

    /** The row layout. */
    int rowLayout;


    /**
     * Instantiates a new scale list adapter.
     *
     * @param context the context
     * @param resource the resource
     * @param reverseScales the reverse scales
     */
    public ScaleListAdapter(Context context, int resource, ArrayList<Scale> reverseScales) {
        super(context, resource, reverseScales);
        // This is the same list the superclass holds, so clear/add during filtering change it too.
        // Positions from getPosition therefore refer to the filtered rows.
        scales = reverseScales;
        rowLayout = resource;

        indexSections();

        // Titles are sorted, so section order follows the sort (capitals before lower case), not
        // list order.
        ArrayList<String> sectionList = new ArrayList<String>(sectionIndexMap.keySet());
        Collections.sort(sectionList);
        sectionTitles = new String[sectionList.size()];
        sectionList.toArray(sectionTitles);

    }

    /**
     * Maps each section letter to its first row in the current rows. For example, "Aeolian",
     * "Augmented", "Blues" map A to 0 and B to 2. Names must be non-empty or substring throws.
     * Case is ignored when comparing with the previous letter, but the key keeps the letter as
     * written. A letter that reappears later overwrites its earlier index.
     */
    private void indexSections() {
        sectionIndexMap.clear();
        String prevLetter = "";
        for (int i = 0; i < scales.size(); i++) {
            String letter = scales.get(i).getName().substring(0, 1);
            if (!letter.equalsIgnoreCase(prevLetter)) {
                sectionIndexMap.put(letter, i);
                prevLetter = letter;
            }
        }
    }

    /**
     * Gets the scale count.
     *
     * @return the scale count
     */
    public int scaleCount()
    {
        return scales.size();
    }

    /**
     * Gets the position.
     *
     * @param scale the scale
     * @return the position
     */
    public int getPosition(Scale scale)
    {
        // Scales are matched by id. A scale that is not found gives 0, the same as the first row.
        for (int i = 0; i < scales.size(); i++)
        {
            if (scales.get(i).getScaleId() == scale.getScaleId())
            {
                return i;
            }
        }
        return 0;
    }

    /* (non-Javadoc)
    * @see android.widget.Filterable#getFilter()
    */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ScaleFilter();
        }
        return mFilter;
    }



    /**
     * The section index must be within sectionTitles. The first position recorded for that letter
     * in the current rows is returned, or that of the next section present, or the last row.
     */
    public int getPositionForSection(int section) {
        for (int i = section; i < sectionTitles.length; i++) {
            Integer position = sectionIndexMap.get(sectionTitles[i]);
            if (position != null) {
                return position;
            }
        }
        return Math.max(scales.size() - 1, 0);
    }

    /**
     * The section whose first position is the nearest one at or before the given position.
     */
    public int getSectionForPosition(int position) {
        int section = 0;
        int sectionStart = -1;
        for (int i = 0; i < sectionTitles.length; i++) {
            Integer start = sectionIndexMap.get(sectionTitles[i]);
            if (start != null && start <= position && start > sectionStart) {
                section = i;
                sectionStart = start;
            }
        }
        return section;
    }

    public Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScaleRowHolder holder = null;


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(rowLayout, parent,
                    false);

            holder = new ScaleRowHolder();

            holder.pianoView = (PianoView) convertView.findViewById(R.id.pianoView);
            holder.pianoView.setAutoScroll(true);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(holder);
        } else {
            holder = (ScaleRowHolder) convertView.getTag();
        }

        final Scale scale = getItem(position);

        if (scale != null) {
            holder.pianoView.setScale(scale);
            holder.nameView.setText(scale.getTonic().getName());
            Spanned htmlText = Html.fromHtml(scale.getName());
            holder.descriptionView.setText(htmlText);
        }

        return convertView;
    }




    /**
     * The Class ScaleFilter.
     */
    private class ScaleFilter extends Filter {

        /* (non-Javadoc)
        * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
        */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The first filter call snapshots the full list, because publishResults empties the
            // shared list. Later filters search this snapshot.
            if (allScales == null) {
                synchronized (mLock) {
                    allScales = new ArrayList<Scale>(scales);
                }
            }

            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    ArrayList<Scale> list = new ArrayList<Scale>(allScales);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matching ignores case and surrounding spaces and is done on the name with HTML
                // tags stripped. For example, "maj" matches "<b>Major</b>". Any substring matches,
                // so both branches add the scale.
                String prefixString = prefix.toString().toLowerCase().trim();

                ArrayList<Scale> values = allScales;
                int count = values.size();

                ArrayList<Scale> newValues = new ArrayList<Scale>(count);

                for (int i = 0; i < count; i++) {
                    Scale scale = values.get(i);
                    String value = scale.getName().toLowerCase();

                    String valueText = HTML_TAG_PATTERN.matcher(value).replaceAll("");

                    if (valueText.startsWith(prefixString)) {
                        newValues.add(scale);
                    } else if (valueText.contains(prefixString)) {
                        newValues.add(scale);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /* (non-Javadoc)
        * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
        */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Each add may notify separately. The final call below picks the notification by
            // result count.
            ScaleListAdapter.this.clear();
            for (Scale scale : (List<Scale>)results.values){
                ScaleListAdapter.this.add(scale);
            }

            indexSections();

            // Zero matches invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    static class ScaleRowHolder {
        PianoView pianoView;
        TextView nameView;
        TextView descriptionView;

    }
}
