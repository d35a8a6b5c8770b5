/*
 * Shows the chords that fit a scale as a grid, with a chord-group spinner and a sevenths check box
 * above it. Changing the spinner, toggling the check box and calling setScale all lead to
 * refreshChords. refreshChords filters the scale's chords by the chosen group, hands them to a new
 * ChordsAdapter and hides the list when no group has any chords. The chosen group is stored in
 * Settings2 so the spinner reopens on it. When scales are not enabled, a shop button appears that
 * opens the lite warning.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.Scale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChordsView extends LinearLayout {
    public Spinner chordTypeSpinner;
    public RecyclerView chordsList;
    public CheckBox seventhCheckBox;
    public ImageButton shopButton;
    private Scale scale;
    private int selectedGroup = 0;
    /**
     * Spinner positions index this array directly, so its order must match the three spinner
     * labels built in initSpinner.
     */
    private ChordGroup[] chordGroups = {ChordGroup.CommonChords, ChordGroup.SecondaryDominant, ChordGroup.SecondaryLeadingTone};
    /**
     * Decides what the execute button on each card does. It is read only when a new adapter is
     * built, so a change takes effect on the next refresh.
     */
    private ExecuteType executeType = ExecuteType.play;

    public enum ExecuteType {
        play,
        add
    }

    /**
     * Maps the stored group value back to its spinner index, falling back to 0 when the value
     * matches no listed group.
     */
    private int getCurrentChordGroup() {
        int result = 0;
        for (int i = 0; i < chordGroups.length; i++) {
            if (Settings2.getInstance().getCurrentChordGroup() == chordGroups[i].getValue()) {
                result = i;
                return result;
            }
        }
        return result;
    }

    public View getView() {
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return vi.inflate(R.layout.chords_view, null);
    }

    public void setExecuteType(ExecuteType executeType) {
        this.executeType = executeType;
    }

    public void setChordsListVisible(boolean visible) {
        chordsList.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The check box listener also reloads through this method by passing the current scale back
     * in.
     */
    public void setScale(Scale scale) {
        this.scale = scale;
        refreshChords();
    }

    public ChordsView(Context context) {
        super(context);
        addView(getView());
        // The spinner may report its selection at once, and refreshChords reads the check box.
        seventhCheckBox = findViewById(R.id.seventh);
        initSpinner();
        chordsList = createChordsList(context, R.id.chords1);

        seventhCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignored until a scale exists, since there is nothing to reload.
                if (scale != null) {
                    setScale(scale);
                    setChordsListVisible(!isAllGroupsEmpty());
                }
            }
        });
        shopButton = findViewById(R.id.shop);
        // When scales are enabled, the button keeps whatever visibility the layout gives it.
        if (!Settings2.getInstance().isScalesEnabled()) {
            shopButton.setVisibility(VISIBLE);
            shopButton.setImageDrawable(IconProvider.fullVersionIcon(getShopIconSize()));
            shopButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    BaseActivity.LiteHelper.showLiteWarning(2, (Activity) getContext());
                }
            });
        }
    }


    private void initSpinner() {
        chordTypeSpinner = findViewById(R.id.chord_type);
        Resources res = getContext().getResources();
        String[] items = new String[]{
                res.getString(R.string.common_chords),
                res.getString(R.string.secondary_dominant),
                res.getString(R.string.secondary_leading_tone)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_chord_type, items);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white);
        chordTypeSpinner.setAdapter(adapter);
        // The listener is attached before setSelection, so restoring the stored group can trigger
        // a refresh and write the same value back to settings.
        chordTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // Example: spinner position 1 stores the value of SecondaryDominant.
                selectedGroup = position;
                Settings2.getInstance().setCurrentChordGroup(chordGroups[selectedGroup].getValue());
                refreshChords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        selectedGroup = getCurrentChordGroup();
        chordTypeSpinner.setSelection(selectedGroup);
    }

    private void refreshChords() {
        // Nothing to list until a scale has been set.
        if (scale == null) {
            return;
        }
        ChordGroup group = chordGroups[selectedGroup];
        // Sevenths has no spinner entry of its own. It takes the place of the common chords group
        // while the check box is checked.
        if (group.equals(ChordGroup.CommonChords) && seventhCheckBox.isChecked()) {
            group = ChordGroup.Sevenths;
        }

        ArrayList<Chord> chords = loadChords(group);
        showChords(chords);
        setChordsListVisible(!isAllGroupsEmpty());
    }

    /**
     * Queries the catalog once per listed group. Sevenths is checked only while the seventh box
     * is checked.
     */
    public boolean isAllGroupsEmpty() {
        return loadChords(ChordGroup.CommonChords).size() == 0 && loadChords(ChordGroup.SecondaryDominant).size() == 0
                && loadChords(ChordGroup.SecondaryLeadingTone).size() == 0
                && (!seventhCheckBox.isChecked() || loadChords(ChordGroup.Sevenths).size() == 0);
    }

    private RecyclerView createChordsList(Context context, int controlId) {
        RecyclerView chordsView = findViewById(controlId);
        if (chordsView == null) return null;

        // The column count comes from an integer resource, so it can vary with the resource
        // configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.chord_suggester_columns));
        chordsView.setLayoutManager(layoutManager);
        return chordsView;
    }

    private void showChords(ArrayList<Chord> chords) {
        // A fresh adapter is built on each refresh, picking up the current execute type.
        chordsList.setAdapter(new ChordsAdapter(getContext(), chords, executeType,  scale));
    }

    private ArrayList<Chord> loadChords(ChordGroup group) {
        ArrayList<Chord> chords = new ArrayList<>();
        try {
            // The full chord set for the scale is fetched and then filtered here, so every call
            // repeats the fetch.
            for (Chord item : AppServices.getInstance().getScaleService().getChordsForScale(scale, AppServices.getInstance().getChordService(), seventhCheckBox.isChecked(), false)) {
                if (group.equals(item.getGroup())) {
                    chords.add(item);
                }
            }
            Collections.sort(chords, new Comparator<Chord>() {
                @Override
                public int compare(Chord lhs, Chord rhs) {
                    // Sorts ascending by category note, so notes 5, 1, 3 become 1, 3, 5. A chord
                    // without a category makes this throw, which lands in the catch below.
                    return lhs.getCategory().getNote() - rhs.getCategory().getNote();
                }
            });
        } catch (Exception ex) {
            // Any failure is logged with the scale id and intervals, and the list is returned as
            // it stands instead of the error being propagated.
            AnalyticsHelper.getInstance().logError("sortByGroup:" + scale.getScaleId() + " " + LibraryDbHelper.formatIntervals(scale.getNotesWithAccidentals()), ex, false);
        }
        return chords;
    }

    public int getShopIconSize() {
        // The dimen is already in pixels.
        return getResources().getDimensionPixelSize(R.dimen.chords_view_shop_icon_size);
    }

}
