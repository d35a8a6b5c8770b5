/*
 * Lists scales recommended for a track and returns the user's choice to the caller. initialize
 * decodes the root semitone and the track from JSON extras and transposes the scale given by
 * scaleId to that root. It passes that scale, with the recommended scales, to the embedded
 * ScaleDetectionFragment. Picking a row finishes with that scale's id and tonic. The edit action
 * opens the scale lookup, and a successful lookup result under request code 500 is passed straight
 * back as this activity's own result.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.ScaleWeight;
import com.solnelin.pianocompanionengine.services.Semitone;

public class DetectedScalesActivity extends BaseActivity {

    private ScaleDetectionFragment detectionFragment;
    private Scale selectedScale;

    private void setupActionBar() {
        setupToolbar(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.detected_scales));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    /**
     * Every exit that returns a choice goes through here with RESULT_OK.
     */
    private void finishWithResult(Intent results) {
        this.setResult(RESULT_OK, results);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 500 is the one ScaleDetectionFragment.openScaleLookup uses; a cancelled
            // lookup leaves this activity open.
            case 500:
                if (resultCode == RESULT_OK) {
                    finishWithResult(data);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the fragment from calling back into this activity after it
        // is destroyed.
        if (detectionFragment != null) {
            detectionFragment.setListener(null);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.detected_scales_activity);

        detectionFragment = (ScaleDetectionFragment) getSupportFragmentManager().findFragmentById(R.id.scaleDetectionFragment);

        // rootId holds a Semitone serialized as JSON, unlike scaleId, which is read below as an
        // int extra.
        Semitone semitone = JsonUtils.fromJson(getIntent().getStringExtra("rootId"), Semitone.class);

        int scaleId = getIntent().getIntExtra("scaleId", -1);
        Track track = JsonUtils.fromJson(getIntent().getStringExtra("current_track"), Track.class);
        final ScaleService scaleRepository = AppServices.getInstance().getScaleService();
        selectedScale = scaleRepository.transposeScale(scaleRepository.findScaleById(scaleId), semitone);
        // The recommendations are computed from the track alone, independent of the selected scale
        // shown at the top.
        detectionFragment.showScales(selectedScale, AppServices.getInstance().getScaleService().getRecommendedScales(track));
        detectionFragment.setListener(new ScaleDetectionFragment.SelectionListener() {
            @Override
            public void onScaleSelected(ScaleWeight weight) {
                onScaleChosen(weight);
            }

            @Override
            public void onEditRequested() {
                detectionFragment.openScaleLookup();
            }
        });
        setupActionBar();
    }

    public void onScaleChosen(ScaleWeight scale) {
        Intent data = new Intent();
        // The id is sent back as a String, while the incoming scaleId extra is read as an int.
        data.putExtra("scaleId", "" + scale.getScale().getScaleId());
        BaseActivity.LiteHelper.putSemitoneExtra(data, "rootId", scale.getScale().getTonic());
        finishWithResult(data);
    }

}
