/*
 * Shows a selected scale with its notes above a list of scales, each paired with a weight, and
 * reports user actions to a SelectionListener. onCreateView wires the lookup button and list
 * clicks to the listener. If the host is a ChordProgressionActivity or a ChordPadsActivity,
 * onCreateView also asks it to supply the scales; any other host calls showScales itself.
 * showScales stores the selected scale and the list, which the click handler and openScaleLookup
 * read later. openScaleLookup starts the scale lookup in select mode for the host activity to
 * receive.
 */
package com.solnelin.pianocompanionengine.scales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.BaseFragment;
import com.solnelin.pianocompanionengine.ChordPadsActivity;
import com.solnelin.pianocompanionengine.ChordUiUtils;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.sequencer.ChordProgressionActivity;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.ScaleWeight;

import java.util.ArrayList;

public class ScaleDetectionFragment extends BaseFragment {

    /**
     * The host, cast from the Context given to onAttach; onCreateView and showScales also cast it
     * to BaseActivity, so the host must be one.
     */
    private Activity activity;
    private ListView scalesList;
    private TextView selectedScaleText;
    private TextView scaleNotesText;
    private ArrayList<ScaleWeight> detectedScales;
    private ScaleService scaleRepository;
    private Scale selectedScale;
    /**
     * May be null; both click handlers check it before calling.
     */
    private SelectionListener listener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scale_detection_fragment, container, false);
        ImageButton lookup = (ImageButton) view.findViewById(R.id.btnSelectedScale);
        // The icon is 40 dp in pixels, tinted with the normal button state color.
        lookup.setImageDrawable(IconProvider.scaleLookupColorIcon(((BaseActivity) activity).dpToPx(40.0F), activity.getResources().getColor(R.color.buttonNormalState)));
        lookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onEditRequested();
            }
        });

        scalesList = (ListView) view.findViewById(R.id.detectedScales);
        scalesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onScaleSelected(detectedScales.get(position));
            }
        });
        selectedScaleText = (TextView) view.findViewById(R.id.selected_scale);
        scaleNotesText = (TextView) view.findViewById(R.id.scale_notes);
        scaleRepository = AppServices.getInstance().getScaleService();
        // The host is called back only while this fragment is attached to it.
        if ((activity != null) && (isAdded())) {

            if (activity instanceof ChordProgressionActivity) {
                ((ChordProgressionActivity) activity).passScaleToDetection(this);
            } else if (activity instanceof ChordPadsActivity) {
                ((ChordPadsActivity) activity).passScaleToDetection(this);
            }
        }

        return view;
    }

    /**
     * Needs onCreateView to have run first, because it uses scalesList and the two text views.
     */
    public void showScales(Scale scale, ArrayList<ScaleWeight> scales) {
        selectedScale = scale;
        detectedScales = scales;
        scalesList.setAdapter(new DetectedScaleAdapter((BaseActivity) activity, R.layout.detected_scale_row, scales));
        showSelectedScale(scale);
    }

    private void showSelectedScale(Scale scale) {
        // Shown as the tonic name, a space, then the scale name, so a tonic "D" with a scale named
        // "Dorian" reads "D Dorian".
        selectedScaleText.setText(scale.getTonic().getName() + " " + scale.getName());
        // Note names follow the user's parallel notation setting.
        scaleNotesText.setText(scaleRepository.formatScaleNames(scale, Settings2.getInstance().getParallelNotation()));
    }

    public void openScaleLookup() {
        // Does nothing until showScales has set a selected scale.
        if (selectedScale != null) {
            Intent intent = new Intent(activity, ScaleLookupFragmentActivity.class);
            intent.putExtra("select_mode", true);
            BaseActivity.LiteHelper.putSemitoneExtra(intent, "rootId", selectedScale.getTonic());
            intent.putExtra("scaleId", selectedScale.getScaleId());
            // Request code 500 is the one DetectedScalesActivity matches in onActivityResult.
            ChordUiUtils.startActivityForResultWithAnim(intent, activity, 500);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onScaleSelected(ScaleWeight scale);

        void onEditRequested();
    }

    /**
     * Rows reuse inflated views through a ViewHolder stored as the row tag, so findViewById runs
     * only when a row is first created.
     */
    public class DetectedScaleAdapter extends ArrayAdapter<ScaleWeight> {


        public DetectedScaleAdapter(BaseActivity context, int textViewResourceId,
                                    ArrayList<ScaleWeight> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder;

            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.detected_scale_row, parent, false);
                holder = new ViewHolder();
                holder.nameText = (TextView) row.findViewById(R.id.tvName);
                holder.percentText = (TextView) row.findViewById(R.id.tvPercent);
                row.setTag(holder);

            } else {
                holder = (ViewHolder) row.getTag();
            }

            ScaleWeight scale = getItem(position);
            if (scale != null) {
                holder.nameText.setText(scale.getScale().getTonic().getName() + " " + scale.getScale().getName());
                // The weight is a fraction turned into a truncated percentage, so 0.876 shows as
                // "87%".
                holder.percentText.setText(((int) (scale.getWeight() * 100.0F)) + "%");
            }
            return row;
        }

        public class ViewHolder {
            TextView nameText;
            TextView percentText;
        }
    }
}
