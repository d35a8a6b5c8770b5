/*
 * Runs the circle-of-fifths screen. The circle view is given this activity as its listener. A root
 * change goes through onRootChanged, which stores a transposed scale and the chord passed in.
 * refreshDetails then pushes whichever selection matches the current mode into its details
 * fragment. initialize must run first, since it wires the views, fragments and containers and
 * seeds both selections at C. The mode flag decides which container is visible, whether the circle
 * is frozen, and which label and icon the mode item gets each time the menu is rebuilt.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

public class CircleOfFifthsActivity extends BaseActivity {

    CircleOfFifthsView circleView;
    LookupDetailsFragment scaleDetails;
    LookupDetailsFragment chordDetails;
    FrameLayout scaleDetailsContainer;
    FrameLayout chordDetailsContainer;
    ChordService chordService;
    ScaleService scaleService;

    Scale selectedScale;
    Chord selectedChord;

    /**
     * The screen starts in scale mode. Only the chords/scales menu item flips this flag, and it
     * changes the container visibility and the circle's frozen state at the same time.
     */
    boolean chordMode = false;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setTitle(R.string.circle_of_fifths);

        chordService = AppServices.getInstance().getChordService();
        scaleService = AppServices.getInstance().getScaleService();


        setContentView(R.layout.circle_of_fifths);
        setupToolbar(true);
        circleView = (CircleOfFifthsView) findViewById(R.id.circleView);
        circleView.setListener(this);
        scaleDetails = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.circle_of_fifths_scale_details);
        chordDetails = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.circle_of_fifths_chord_details);
        scaleDetailsContainer = (FrameLayout) findViewById(R.id.scale_details_container);
        chordDetailsContainer = (FrameLayout) findViewById(R.id.chord_details_container);


        // Both selections are seeded at C: the default scale id transposed to C, and the chord at
        // the major index transposed to C with 0 as the last argument.
        selectedScale = scaleService.transposeScale(scaleService.findScaleById(ScaleService.constants.getDefaultScaleId()), Semitone.Companion.getC());
        selectedChord = chordService.transposeChord(chordService.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()), Semitone.Companion.getC(), 0);
        // chordMode is still false here, so this call only fills the scale fragment and plays
        // nothing.
        refreshDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Tapping this item inverts the stored sharp preference, refreshes its own icon, redraws
        // the scale details and reloads the circle's scales so they follow the new setting.
        final MenuItem resolveItem = menu.add(R.string.resolve_ambiguity_with);
        resolveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Settings2.getInstance().setResolveAmbiguityWithSharp(!Settings2.getInstance().isResolveAmbiguityWithSharp());
                resolveItem.setIcon(getAccidentalIcon());
                // Only the scale fragment is redrawn here, in either mode.
                if (selectedScale != null)
                {
                    scaleDetails.setScale2(selectedScale);
                }

                circleView.reloadScales();
                // Returning false lets Android carry on with its normal handling of the menu
                // click.
                return false;
            }
        });
        resolveItem.setIcon(getAccidentalIcon());
        resolveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);


        // The label names the mode the item switches to: Chords while showing scales, Scales while
        // showing chords.
        MenuItem chordsItem = menu.add(!chordMode ? R.string.chords : R.string.scales);
        chordsItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // When checkLiteFeature(2) returns true, the toggle stops here and the mode and
                // views stay as they were.
                if (checkLiteFeature(2)) return false;
                chordMode = !chordMode;
                Bundle bundle = new Bundle();
                bundle.putBoolean("mode", chordMode);
                AnalyticsHelper.getInstance().logObjectEventWithParams(this, "toggle_mode", bundle);
                // Only one details container is visible at a time: the scale container in scale
                // mode, the chord container in chord mode.
                scaleDetailsContainer.setVisibility(chordMode ? View.GONE : View.VISIBLE);
                chordDetailsContainer.setVisibility(chordMode ? View.VISIBLE : View.GONE);
                circleView.setFrozen(chordMode);
                // The menu is rebuilt so this item's label and icon flip to the other mode.
                invalidateOptionsMenu();
                refreshDetails();
                return false;
            }
        });
        chordsItem.setIcon(!chordMode ? IconProvider.createChordLookupColorIcon(iconSize(), IconProvider.defaultColor) : IconProvider.scaleLookupColorIcon(iconSize(), IconProvider.defaultColor));
        chordsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * Only the fragment for the current mode is updated. In chord mode every call can also play
     * the chord, so each root change while in chord mode may sound.
     */
    public void refreshDetails() {
        if (chordMode) {
            chordDetails.updateChord(selectedChord);
            playChordIfEnabled(selectedChord);
        } else {
            scaleDetails.setScale2(selectedScale);
        }
    }

    /**
     * isMajor chooses the default scale id, otherwise the alternate id, and either is transposed
     * to the new root. The chord is kept as passed in, and the menu is rebuilt.
     */
    public void onRootChanged(Semitone semitone, boolean isMajor, Chord chord) {
        selectedScale = scaleService.transposeScale(scaleService.findScaleById(isMajor ? ScaleService.constants.getDefaultScaleId() : ScaleService.constants.getMinorScaleId()), semitone);
        selectedChord = chord;
        invalidateOptionsMenu();
        refreshDetails();
    }

}
