/*
 * Edits the beats per measure and tempo of the owning activity's track and shows the track's
 * scale. onCreate binds the views and calls refreshFields, which copies the track's values into
 * the pickers and the scale label. OK writes the picker values back to the track and calls
 * applyMeasureChanges before dismissing, and Cancel only dismisses. Tapping the scale button or
 * label starts ScaleLookupFragmentActivity in select mode on the owning activity with request code
 * 300. setTempo needs onCreate to have run first, and setTempoSeekBarListener does nothing before
 * then because the seek bar is still null.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.ChordUiUtils;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.scales.ScaleLookupFragmentActivity;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.view.NumberPicker;

public class MeasureDialog extends AppCompatDialog implements View.OnClickListener {
    private NumberPicker measurePicker;
    private TextView scaleLabel;
    private NumberPicker tempoPicker;
    private ChordProgressionActivity activity;
    /**
     * Stays null until onCreate looks it up, and setTempoSeekBarListener uses that as its guard.
     */
    private SeekBar tempoSeekBar = null;

    public MeasureDialog(ChordProgressionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Reveals the tempo seek bar and hands its drags to the caller's listener, so the caller
     * decides how bar movement feeds back into the tempo.
     */
    public void setTempoSeekBarListener(SeekBar.OnSeekBarChangeListener tempoSeekBarListener) {
        SeekBar seekBar = tempoSeekBar;
        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
            // Progress is the tempo itself, with no offset, and the bar tops out at 170, so a
            // tempo above 170 shows as a full bar.
            seekBar.setMax(170);

            seekBar.setProgress(tempoPicker.getValue());
            seekBar.setOnSeekBarChangeListener(tempoSeekBarListener);
        }
    }

    /**
     * Needs the pickers and label bound by onCreate, and reads everything from activity.track.
     */
    public void refreshFields() {
        measurePicker.setValue(activity.track.getBeatsPerMeasure());
        tempoPicker.setValue(activity.track.getTempo());
        int scaleId = activity.track.getScaleId();
        // Scale ids below 1 mean no scale is set, and the label then keeps whatever text it
        // already had.
        if (scaleId < 1) {
            return;
        }

        Semitone semitone = activity.track.getScaleSemitone();
        ScaleService scaleService = AppServices.getInstance().getScaleService();

        // The stored scale is looked up by id and transposed to the track's saved semitone, so the
        // label reads the transposed tonic's name, a space, and the scale name.
        Scale scale = scaleService.transposeScale(scaleService.findScaleById(scaleId), semitone);
        scaleLabel.setText(scale.getTonic().getName() + " " + scale.getName());

    }

    @Override
    public void onClick(View v) {
        // The lookup gets the current root and scale only when a scale is set, so it can preselect
        // them. The early return keeps this dialog open while the user chooses.
        if (v.getId() == R.id.btnScaleLookup || v.getId() == R.id.tvScale) {
            Intent i = new Intent(activity, ScaleLookupFragmentActivity.class);
            i.putExtra("select_mode", true);
            if (activity.track.getScaleId() > 0) {
                BaseActivity.LiteHelper.putSemitoneExtra(i, "rootId", activity.track.getScaleSemitone());
                i.putExtra("scaleId", activity.track.getScaleId());
            }
            ChordUiUtils.startActivityForResultWithAnim(i, activity, 300);
            return;
        }
        // Only OK saves, and the values go to the track before applyMeasureChanges runs. Any other
        // clicked view, such as Cancel, falls through to dismiss without saving.
        if (v.getId() == R.id.btnOk) {
            Track track = activity.track;
            track.setBeatsPerMeasure(measurePicker.getValue());
            track.setTempo(tempoPicker.getValue());
            activity.applyMeasureChanges();
        }
        dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.measure);
        setContentView(R.layout.chordprogression_measure);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);


        ImageButton scaleLookup = (ImageButton) findViewById(R.id.btnScaleLookup);
        scaleLookup.setImageDrawable(IconProvider.scaleLookupColorIcon(35, -1));
        scaleLookup.setOnClickListener(this);
        measurePicker = (NumberPicker) findViewById(R.id.etMeasure);

        tempoPicker = (NumberPicker) findViewById(R.id.etTempo);
        scaleLabel = (TextView) findViewById(R.id.tvScale);
        scaleLabel.setOnClickListener(this);
        tempoSeekBar = (SeekBar) findViewById(R.id.sbTempoMeasure);
        refreshFields();
    }


    /**
     * Dismisses when the window goes away, so the dialog is not left half alive.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.dismiss();
    }

    public void setTempo(int tempo) {
        tempoPicker.setValue(tempo);
    }
}
