/*
 * Shows a note as a coloured circle with its name. setNote stores a semitone and label and
 * inflates the layout on its first call. applyStyle then fills the circle with that semitone's
 * note colour, picks a contrasting text and stroke colour, and sizes the text by the length of the
 * name. setNote must run before any styling, because the constructors only keep an inflater and
 * the inner views stay null until then.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.piano.NoteColors;
import com.solnelin.pianocompanionengine.services.Semitone;

public class CircleWithNoteNameView extends RelativeLayout {

    private TextView noteNameView;
    private ImageView circleView;
    LayoutInflater inflater;
    private Semitone semitone;
    private String noteName;

    public CircleWithNoteNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    public CircleWithNoteNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public CircleWithNoteNameView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The first call inflates the layout into this view; every call then restyles it from the
     * stored semitone and name.
     */
    public void setNote(Semitone semitone, String noteName) {
        this.semitone = semitone;
        this.noteName = noteName;
        // A null text view means nothing is inflated yet, so later calls reuse the existing
        // children instead of adding another copy of the layout.
        if (noteNameView == null) {
            final View inflatedView = inflater.inflate(R.layout.circle_with_note_name_view, this, true);
            noteNameView = (TextView) inflatedView.findViewById(R.id.chord_name_text);
            circleView = (ImageView) inflatedView.findViewById(R.id.circle);
        }
        applyStyle();
    }

    private void applyStyle() {
        // The background is reset before it is coloured. The cast on the next line needs the
        // circle drawable to inflate to a GradientDrawable, otherwise it throws
        // ClassCastException.
        circleView.setBackgroundResource(R.drawable.circle);
        GradientDrawable backgroundGradient = (GradientDrawable) circleView.getBackground();
        backgroundGradient.setColor(NoteColors.colorForSemitone(semitone));
        applyTextColor(backgroundGradient);
        noteNameView.setText(noteName);
        // Names of up to two characters, such as "C" or "F#", use size 15. A three-character name
        // such as "G#m" drops to 11.
        float newSize = 15;
        if (noteNameView.getText().length() > 2)
        {
            newSize = 11;
        }
        noteNameView.setTextSize(newSize);
    }

    // Light circle colours get dark text and stroke, all others white
    private void applyTextColor(GradientDrawable backgroundGradient) {
        // Compares by getValue, so any Semitone with the same value counts as light: E (yellow)
        // and D sharp / E flat (amber).
        if (semitone.getValue() == Semitone.Companion.getE().getValue() || semitone.getValue() == Semitone.Companion.getEFlat().getValue()) {
            noteNameView.setTextColor(getResources().getColor(R.color.strokeAndTextColorBlack));
            // The stroke width of 2 is in pixels, and the stroke colour always matches the text
            // colour.
            backgroundGradient.setStroke(2, getResources().getColor(R.color.strokeAndTextColorBlack));

        } else {
            noteNameView.setTextColor(getResources().getColor(R.color.strokeAndTextColorWhite));
            backgroundGradient.setStroke(2, getResources().getColor(R.color.strokeAndTextColorWhite));
        }
    }
}
