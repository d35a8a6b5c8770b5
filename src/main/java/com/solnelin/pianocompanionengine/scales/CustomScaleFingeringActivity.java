/*
 * Shows the fingerings stored for one scale transposed to a chosen root. initialize reads the
 * scale id and root semitone from the intent and transposes the scale through the scale service.
 * It then asks the service client for all fingerings of that scale and root while a progress
 * header is visible. The listener either wraps the results into list items for showFingerings or,
 * on a null result, shows a connection error. createFingeringDto packs a left and right fingering
 * with this device's id and the current scale and root, so it depends on initialize having set
 * both fields.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto;
import com.solnelin.pianocompanionengine.services.DeviceIdentity;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceClient;

import java.util.ArrayList;

public class CustomScaleFingeringActivity extends BaseActivity {

    /**
     * Looked up and shown only when the fingering request returns null.
     */
    private TextView noConnectionView;
    private ListView fingeringListView;
    /**
     * The scale after transposition to semitone, so its id and name are those of the transposed
     * scale.
     */
    private Scale scale;
    private Semitone semitone;

    private void setupActionBar() {
        setupToolbar(true);
        ActionBar actionBar = getSupportActionBar();
        // The title is the transposed scale's name followed by the localized fingerings label.
        actionBar.setTitle(scale.getName() + " : " + getResources().getString(R.string.fingerings));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    public ScaleFingeringDto createFingeringDto(String leftFingering, String rightFingering) {
        ScaleFingeringDto dto = new ScaleFingeringDto();

        // The device id comes from DeviceIdentity for the application context and is sent in its
        // string form.
        dto.setDeviceId(DeviceIdentity.getInstance(getApplicationContext()).getDeviceId().toString());
        dto.setLeftFingering(leftFingering);
        dto.setRightFingering(rightFingering);
        dto.setSemitone(semitone.getValue());
        dto.setScaleId(scale.getScaleId());

        return dto;
    }

    /**
     * A null list changes nothing on screen.
     */
    public void showFingerings(ArrayList<ScaleFingeringItem> items) {
        if (items != null) {
            FingeringAdapter fingeringAdapter = new FingeringAdapter(this, R.layout.scale_fingering_list_item, items, scale);
            // FOCUS_AFTER_DESCENDANTS lets views inside each row take focus before the list itself
            // does.
            fingeringListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            fingeringListView.setAdapter(fingeringAdapter);
            fingeringListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.custom_scale_fingering_activity);
        // Falls back to the default semitone when the intent carries no scale_semitone extra.
        semitone = BaseActivity.LiteHelper.getSemitoneExtra(getIntent(), "scale_semitone", Semitone.Companion.getDefault());
        int scaleId = getIntent().getIntExtra("scale_id", -1);
        ScaleService repository = AppServices.getInstance().getScaleService();
        scale = repository.transposeScale(repository.findScaleById(scaleId), semitone);
        final LinearLayout headerProgress = (LinearLayout) findViewById(R.id.linlaHeaderProgress);
        fingeringListView = (ListView) findViewById(R.id.fingeringList);

        headerProgress.setVisibility(View.VISIBLE);
        // The result arrives through the listener, and setupActionBar below needs only scale, so
        // the title does not depend on when the callback runs.
        AppServices.getInstance().getServiceClient().getAllFingerings(scale.getScaleId(), semitone.getValue(), new ServiceClient.ScaleFingeringListener() {
            @Override
            public void onFingeringsLoaded(ArrayList<ScaleFingeringDto> scaleFingeringDtos) {

                ArrayList<ScaleFingeringItem> items = new ArrayList<>();
                if (scaleFingeringDtos != null) {
                    // one extra item of type 1 follows the loaded fingerings (type 0)
                    for (int i = 0; i < scaleFingeringDtos.size() + 1; i++) {
                        if (i == scaleFingeringDtos.size()) {
                            items.add(new ScaleFingeringItem(1));
                        } else {
                            items.add(new ScaleFingeringItem(0, scaleFingeringDtos.get(i)));
                        }
                    }
                    showFingerings(items);
                } else {
                    noConnectionView = (TextView) findViewById(R.id.noConnectionTv);
                    noConnectionView.setVisibility(View.VISIBLE);
                    noConnectionView.setText(getResources().getString(R.string.connection_error_message));
                }

                // The header is hidden on both the success path and the error path.
                headerProgress.setVisibility(View.GONE);
            }
        });

        setupActionBar();
    }

}
