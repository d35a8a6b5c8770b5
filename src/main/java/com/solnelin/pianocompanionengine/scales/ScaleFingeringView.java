/*
 * Draws one finger number inside a colored square or circle. setFingering stores the shape and the
 * number, inflates the layout on its first call and then restyles the view. The restyle picks the
 * background shape, takes its fill from the note color table and chooses the stroke and text
 * color. number must be a decimal integer string, because updateView and applyStroke both parse
 * it.
 */
package com.solnelin.pianocompanionengine.scales;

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

public class ScaleFingeringView extends RelativeLayout {

    private boolean square;
    private String number;
    private TextView numberText;
    private ImageView fingeringImage;
    private LayoutInflater inflater;

    public ScaleFingeringView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    public ScaleFingeringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public ScaleFingeringView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * The first call inflates the layout into this view; every call then restyles it.
     */
    public void setFingering(boolean square, String number) {
        this.square = square;
        this.number = number;
        if (numberText == null) {
            final View rootView = inflater.inflate(R.layout.scale_fingering_view, this, true);
            numberText = (TextView) rootView.findViewById(R.id.number);
            fingeringImage = (ImageView) rootView.findViewById(R.id.fingering);
        }

        updateView();
    }

    private void updateView() {

        fingeringImage.setBackgroundResource(square ? R.drawable.square : R.drawable.circle);
        // mutate gives this view its own drawable state, so changing the color and stroke does not
        // alter other views that use the same shape resource.
        GradientDrawable background = (GradientDrawable) fingeringImage.getBackground().mutate();
        // Finger numbers start at 1 and the color table at 0, so "3" takes the color at index 2.
        background.setColor(NoteColors.colorForSemitoneIndex(Integer.valueOf(number) - 1));

        applyStroke(background);

        numberText.setText(number);
    }

    private void applyStroke(GradientDrawable background) {
        // Black text and stroke only when the number equals the default semitone's value; every
        // other number gets white.
        if (Integer.valueOf(number) == Semitone.Companion.getDefault().getValue()) {
            numberText.setTextColor(getResources().getColor(R.color.strokeAndTextColorBlack));
            background.setStroke(2, getResources().getColor(R.color.strokeAndTextColorBlack));
        } else {
            numberText.setTextColor(getResources().getColor(R.color.strokeAndTextColorWhite));
            background.setStroke(2, getResources().getColor(R.color.strokeAndTextColorWhite));
        }
    }
}
