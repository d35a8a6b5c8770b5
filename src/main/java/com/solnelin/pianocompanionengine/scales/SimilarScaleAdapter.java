/*
 * A RecyclerView adapter that binds each scale of a list to a name cell and to a similarity
 * percent against the fixed scale given at construction. The percent is computed on every bind:
 * both scales' pitches are folded onto twelve pitch classes and the two sets are compared.
 * setScales swaps the list and redraws every cell.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.services.Scale;

import java.util.ArrayList;

/**
 * Grid cells of SimilarScalesGridView: each similar scale with its tonic, name and how much of it
 * the current scale shares. Tapping a cell plays that scale.
 */
public class SimilarScaleAdapter extends RecyclerView.Adapter<SimilarScaleAdapter.ScaleHolder> {

    private final Context context;
    private ArrayList<Scale> scales;
    private final Scale current;

    public SimilarScaleAdapter(Context context, ArrayList<Scale> scales, Scale current) {
        this.context = context;
        this.scales = scales;
        this.current = current;
    }

    public void setScales(ArrayList<Scale> scales) {
        this.scales = scales;
        // Redraws all cells, since nothing here tracks which entries changed.
        notifyDataSetChanged();
    }

    /**
     * Pitch classes both scales hold, as a percent of the pitch classes either holds. For example,
     * C major against C harmonic major shares 6 of 8, giving 75. Safe to call off the main thread.
     */
    public int getSimilarityPercent(Scale a, Scale b) {
        boolean[] inA = pitchClasses(a);
        boolean[] inB = pitchClasses(b);
        int common = 0;
        int all = 0;
        // common counts the intersection of the two sets and all counts their union, over the
        // twelve classes.
        for (int i = 0; i < 12; i++) {
            if (inA[i] && inB[i]) {
                common++;
            }
            if (inA[i] || inB[i]) {
                all++;
            }
        }
        // Integer division truncates, so 2 of 3 gives 66. Two scales with no pitches give 0
        // instead of dividing by zero.
        return all == 0 ? 0 : common * 100 / all;
    }

    private static boolean[] pitchClasses(Scale scale) {
        boolean[] result = new boolean[12];
        for (int pitch : scale.getPitches()) {
            // Folds any octave, and negative pitches, into 0..11: 14 becomes 2 and -1 becomes 11.
            // Pitches an octave apart mark the same class only once.
            result[((pitch % 12) + 12) % 12] = true;
        }
        return result;
    }

    @Override
    public ScaleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_scale_item, parent, false);
        return new ScaleHolder(view);
    }

    @Override
    public void onBindViewHolder(ScaleHolder holder, int position) {
        final Scale scale = scales.get(position);
        // Html.fromHtml renders any markup in the tonic or scale name.
        holder.nameView.setText(Html.fromHtml(scale.getTonic().getName() + " " + scale.getName()));
        holder.percentView.setText(getSimilarityPercent(current, scale) + "%");
        // A new listener is set on every bind, because a recycled holder would otherwise play the
        // scale it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the context is a BaseActivity.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).playScaleIfEnabled(scale);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return scales == null ? 0 : scales.size();
    }

    static class ScaleHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView percentView;

        ScaleHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.similarScaleName);
            percentView = (TextView) view.findViewById(R.id.similarScalePercent);
        }
    }
}
