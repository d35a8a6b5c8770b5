/*
 * Binds a list of chords to card views in a RecyclerView grid. Each card gets a border coloured by
 * the chord's category note, the chord's tag and name, and either a small keyboard image or a text
 * list of notes, depending on the hidden-keyboard setting. The execute button either opens the
 * chord lookup screen or broadcasts the chord as a JSON track item. A tap on the card plays the
 * chord through the shared synth player. When scales are not enabled, only the first three chords
 * show and the second and third are faded.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.piano.NoteColors;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;

import java.io.IOException;
import java.util.List;

public class ChordsAdapter extends RecyclerView.Adapter<ChordsAdapter.ChordViewHolder> {
    private List<Chord> chords;
    private Context context;
    private ChordsView.ExecuteType executeType;
    /**
     * Holds the most recently created holder. Each new holder overwrites it.
     */
    private ChordsAdapter.ChordViewHolder currentHolder = null;
    private Chord currentChord;


    public ChordsAdapter(Context context, List<Chord> chords, ChordsView.ExecuteType executeType, Scale scale) {
        this.chords = chords;
        this.context = context;
        this.executeType = executeType;
    }

    public int getExecuteIconSize() {
        return (int) context.getResources().getDimension(R.dimen.chords_view_execute_icon_size);
    }

    @Override
    public ChordsAdapter.ChordViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // The context is cast to Activity to get its inflater, so this adapter must be built with
        // an Activity context.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.chords_view_list_item, parent, false);
        currentHolder = new ChordsAdapter.ChordViewHolder(view);
        currentHolder.chordName = view.findViewById(R.id.chord_name);
        currentHolder.chordTag = view.findViewById(R.id.chord_tag);
        currentHolder.executeButton = view.findViewById(R.id.execute);
        currentHolder.rootLayout = view.findViewById(R.id.chords_view_item_root);
        currentHolder.pianoImage = view.findViewById(R.id.pianoView);
        currentHolder.notesText = view.findViewById(R.id.notesTv);
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(ChordViewHolder viewHolder, int position) {
        currentChord = chords.get(position);
        bindChord(viewHolder, currentChord, position);
    }

    private void setViewAlpha(View view, float alpha) {
        // A zero-length animation with fill-after holds the view at the given alpha without
        // changing the view's own alpha property.
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    private void bindChord(ChordViewHolder viewHolder, Chord chord, int position) {

        // The category note is shifted down by one before the colour lookup, so a note of 1 uses
        // index 0. A chord with no category also uses index 0.
        int color = NoteColors.colorForSemitoneIndex(chord.getCategory() == null ? 0 : chord.getCategory().getNote() - 1);
        ShapeDrawable borderDrawable = new ShapeDrawable();
        borderDrawable.setShape(new RectShape());
        borderDrawable.getPaint().setColor(color);
        borderDrawable.getPaint().setStyle(Paint.Style.STROKE);
        borderDrawable.getPaint().setStrokeWidth(context.getResources().getDimension(R.dimen.chords_view_stroke_size));


        viewHolder.rootLayout.setBackgroundDrawable(borderDrawable);

        // With scales not enabled, getItemCount caps the list at three. The cards at positions 1
        // and 2 are faded to half and a quarter opacity, and position 0 stays fully opaque.
        if (!Settings2.getInstance().isScalesEnabled()) {
            if (position == 1) {
                setViewAlpha(viewHolder.rootLayout, 0.5F);
            }
            else if (position == 2) {
                setViewAlpha(viewHolder.rootLayout, 0.25F);
            }
        }
        viewHolder.chordTag.setText(ChordUiUtils.formatSuperscript(chord.getCategory() == null ? "" : chord.getCategory().getName()));
        viewHolder.chordName.setText(ChordUiUtils.formatSuperscript(chord.getRoot().getName() + chord.getBaseName()));

        switch (executeType) {
            case play: {
                viewHolder.executeButton.setImageDrawable(IconProvider.createBlackIcon(getExecuteIconSize()));
                viewHolder.executeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ChordsLookupFragmentActivity.class);
                        // The lookup screen gets the chord as its position plus its root rather
                        // than as an object.
                        intent.putExtra("selected_chord", chord.getPosition());
                        BaseActivity.LiteHelper.putSemitoneExtra(intent, "selected_root", chord.getRoot());
                        context.startActivity(intent);
                    }
                });
                break;
            }
            case add: {
                viewHolder.executeButton.setImageDrawable(IconProvider.createBlackAltIcon(getExecuteIconSize()));
                viewHolder.executeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent as a broadcast under this action string, so only receivers
                        // registered for that action get the chord, serialised as a TrackItemChord
                        // in JSON.
                        Intent broadcastIntent = new Intent("com.solnelin.pianocompanionengine.BaseGridActivity");
                        broadcastIntent.putExtra("tag_chord", JsonUtils.toJson(new TrackItemChord(chord)));
                        context.sendBroadcast(broadcastIntent);
                    }
                });
                break;
            }
        }

        // Exactly one of the keyboard image and the notes text is visible. Both visibilities are
        // set on every bind because holders are reused.
        if (Settings2.getInstance().isHiddenKeyboard()) {
            viewHolder.pianoImage.setVisibility(View.GONE);
            viewHolder.notesText.setVisibility(View.VISIBLE);
            viewHolder.notesText.setText(AppServices.getInstance().getChordService().formatNotes(AppServices.getInstance().getScaleService(), chord, Settings2.getInstance().getParallelNotation()));
        } else {
            viewHolder.pianoImage.setVisibility(View.VISIBLE);
            viewHolder.notesText.setVisibility(View.GONE);
            // The image is built from the chord's pitches and root, at the width given by a
            // dimension resource.
            viewHolder.pianoImage.setImageDrawable(KeyBitmapFactory.getInstance(context).createChordDrawable(chord.getPitches(), (int) context.getResources().getDimension(R.dimen.chords_view_piano_width), chord.getRoot()));
        }


        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both execute types pass this check, so a tap plays the chord for either. The
                // pitches play at the octave currently set, and an IOException from the player is
                // only printed.
                if (executeType == ChordsView.ExecuteType.play || executeType == ChordsView.ExecuteType.add) {
                    try {
                        // getSynthPlayer stays null until setSynthPlayer has been called.
                        AppServices.getInstance().getSynthPlayer().playFormula(chord.getPitches(), Settings2.getInstance().getCurrentOctave(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: with scales not enabled, a list of 7 chords shows 3 cards and a list of 2 shows
        // 2. With scales enabled, all 7 show.
        return !Settings2.getInstance().isScalesEnabled() ? Math.min(chords.size(), 3) : chords.size();
    }

    public static class ChordViewHolder extends RecyclerView.ViewHolder {
        public TextView chordName;
        public TextView chordTag;
        public ImageView pianoImage;
        public TextView notesText;
        public ImageButton executeButton;
        public LinearLayout rootLayout;

        ChordViewHolder(View view) {
            super(view);
        }

    }
}
