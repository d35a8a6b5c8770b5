/*
 * Supplies one Button per pitch name for a root-note grid, labelled with sharps or flats according
 * to the accidental set in Settings2. Clicking a button stores its Semitone as the selection, logs
 * an analytics event and notifies the listener. It then redraws the grid so that only the matching
 * button is highlighted. reload re-reads the setting, and labels and tags change only when it
 * runs.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Semitone;

class RootButtonAdapter extends BaseAdapter {

    /**
     * Parallel to labels: the same index refers to the same note. reload fills both from the same
     * accidental setting.
     */
    private Semitone[] semitones;
    private AppCompatActivity activity;
    /**
     * Starts at C. It may be set to null, in which case no button matches and none is highlighted.
     */
    private Semitone selected = Semitone.Companion.getC();
    private OnRootSelectedListener listener;
    private Button button;
    private String[] labels;

    public RootButtonAdapter(AppCompatActivity activity) {
        this.activity = activity;
        reload();
    }

    /**
     * Static, so other classes can map a semitone to its label under the current setting. The
     * order follows the Semitone arrays.
     */
    public static String[] getLabels() {
        Accidental accidental = Settings2.getInstance().getAccidental();
        Semitone[] semitones;
        if (accidental == Accidental.Flat) {
            semitones = Semitone.Companion.getNotesWithFlats();
        } else {
            semitones = Semitone.Companion.getNotesWithSharps();
        }

        String[] roots = new String[semitones.length];
        for (int i = 0; i < semitones.length; i++) {
            roots[i] = semitones[i].getName();
        }
        return roots;
    }

    public void setSelected(Semitone selected) {
        this.selected = selected;
    }

    public Semitone getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        // getItem returns null and getItemId returns 0 for every position. The grid therefore
        // reads each cell's semitone from its button tag instead.
        return labels.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            button = new Button(activity);
            button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // A null transformation method shows each label as given, without the button's default
            // text transform.
            button.setTransformationMethod(null);
            button.setTextColor(ContextCompat.getColor(activity, R.color.strokeAndTextColorWhite));
        } else {
            button = (Button) convertView;
        }
        button.setText(labels[position]);
        // The click handler reads the semitone from this tag, so a recycled button always reports
        // the note it currently shows.
        button.setTag(semitones[position]);
        boolean isRoot = semitones[position].equals(getSelected());
        highlight(button, isRoot);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Semitone root = (Semitone) view.getTag();
                setSelected(root);
                logRootChanged(root);
                if (listener != null) {
                    listener.onSelected(root);
                }
                // Rebinding every cell moves the highlight to the newly selected button.
                notifyDataSetChanged();
            }
        });
        return button;
    }

    private void logRootChanged(Semitone value) {
        Bundle bundle = new Bundle();
        // The event carries the Semitone's toString value under the key "semitone".
        bundle.putString("semitone", value.toString());
        AnalyticsHelper.getInstance().logObjectEventWithParams(activity, "root_changed", bundle);
    }

    public RootButtonAdapter setListener(OnRootSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void highlight(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.buttonSelectedState));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.buttonNormalState));
        }
    }

    /**
     * Uses the same rule as getLabels: Flat selects flat names, and any other accidental selects
     * sharps. This keeps tags and labels aligned.
     */
    public void reload() {
        Accidental accidental = Settings2.getInstance().getAccidental();
        semitones = accidental == Accidental.Flat
                ? Semitone.Companion.getNotesWithFlats() : Semitone.Companion.getNotesWithSharps();
        labels = getLabels();
        notifyDataSetChanged();
    }

    public interface OnRootSelectedListener {
        public void onSelected(Semitone root);
    }
}
