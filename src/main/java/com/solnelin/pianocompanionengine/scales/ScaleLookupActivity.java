/*
 * Lets the user pick a scale from a grid and a root from a spinner, then shows that scale,
 * transposed to the chosen root, on a piano view, a grand staff and an info view, and plays it.
 * The grid choice is kept untransposed in selectedScale, and getSelectedScale combines it with the
 * spinner position through the scale manager. shownScale remembers the last scale sent to the
 * views, so showScale can skip redrawing and replaying unless forced. A long press on the grid
 * lists the user libraries and adds the transposed scale to the one chosen, and a button opens the
 * chords screen for the current scale.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.GrandStaffView;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.ScaleChordsActivity;
import com.solnelin.pianocompanionengine.theory.NoteNames;
import com.solnelin.pianocompanionengine.theory.Scale;
import com.solnelin.pianocompanionengine.PianoApp;
import com.solnelin.pianocompanionengine.ActivityNavigator;
import com.solnelin.pianocompanionengine.Settings;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryManager;

import java.io.IOException;
import java.util.ArrayList;

public class ScaleLookupActivity extends BaseActivity {
    /**
     * Grid choice before transposition; the root from the spinner is applied only when
     * getSelectedScale is called.
     */
    private Scale selectedScale = null;
    private GridView scaleGrid;
    /**
     * Last transposed scale pushed to the views, compared with equals in showScale to decide
     * whether to redraw and play.
     */
    private Scale shownScale = null;

    /**
     * Default redraws and plays only when the scale changed, ForcePlay does both even for the same
     * scale, and DontPlay redraws without sound.
     */
    public enum PlayMode {
        Default,
        ForcePlay,
        DontPlay
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        if (!isInitialized()) {
            initialize();
        }
        setContentView(R.layout.scales_lookup);

        setupRootSpinner();

        ArrayList<Scale> scales = PianoApp.getInstance().getScaleManager().getScales();

        ScaleButtonAdapter adapter = new ScaleButtonAdapter(this, R.layout.scale_lookup_button, scales);
        scaleGrid = findViewById(R.id.scales);
        scaleGrid.setTextFilterEnabled(true);
        scaleGrid.setAdapter(adapter);
        // ForcePlay here means tapping the scale already shown plays it again.
        scaleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                selectedScale = (Scale) a.getItemAtPosition(position);
                playScale(PlayMode.ForcePlay);
                scaleGrid.requestFocus();
            }
        });

        Button scaleChordsButton = findViewById(R.id.scaleChords);
        scaleChordsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until a scale is selected and feature 2 is unlocked; the
                // name extra joins root name and scale name with a space.
                if (selectedScale != null && !isFeatureLocked(2)) {
                    Scale scale = getSelectedScale();
                    Intent intent = new Intent(getBaseContext(), ScaleChordsActivity.class);
                    intent.putExtra("name", scale.getRoot().getName() + " " + scale.getName());
                    intent.putExtra("formula", scale.getFormula());
                    ActivityNavigator.startActivity(ScaleLookupActivity.this, intent, ScaleLookupActivity.this);
                }
            }
        });

        registerForContextMenu(scaleGrid);
        // Preselects the first scale, so the scale list must not be empty when the screen is
        // created.
        selectedScale = scales.get(0);
        // DontPlay shows the initial scale without sound when the screen opens.
        playScale(PlayMode.DontPlay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback still running when the screen goes away.
        PianoApp.getInstance().getPlayer().stop();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int menuItemId = item.getItemId();
        // Menu item ids are library index plus one, as set in onCreateContextMenu, so the item
        // with id 2 maps to getLibrary(1).
        Library library = LibraryManager.getInstance(getApplicationContext()).getLibrary(menuItemId - 1);
        // The long-pressed scale also becomes the grid selection, and it is transposed to the
        // current root before being stored.
        selectedScale = (Scale) scaleGrid.getItemAtPosition(info.position);
        Scale scale = getSelectedScale();
        library.add(new LibraryChord(scale));
        LibraryManager.save(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.scales) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.setHeaderTitle(R.string.add_to_library);

            Library[] libraries = LibraryManager.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < libraries.length; i++) {
                // Ids start at 1 and the order follows the library array, which
                // onContextItemSelected relies on to map back to an index.
                menu.add(Menu.NONE, i + 1, i, libraries[i].getName());
            }
        }
    }

    private void playScale(PlayMode playMode) {
        if (selectedScale != null) {
            showScale(getSelectedScale(), playMode);
        }
    }

    private Scale getSelectedScale() {
        Spinner rootSpinner = findViewById(R.id.root);
        int position = rootSpinner.getSelectedItemPosition();
        // The spinner index is passed as the transposition step, so index 0 keeps the root the
        // scale manager holds for the untransposed scale.
        return PianoApp.getInstance().getScaleManager().transpose(selectedScale, position);
    }

    private void showScale(Scale scale, PlayMode playMode) {
        // A root change that yields an equal scale does nothing under Default; ForcePlay bypasses
        // this check.
        if (!scale.equals(shownScale) || playMode == PlayMode.ForcePlay) {
            shownScale = scale;
            PianoView piano = findViewById(R.id.pianoView);
            piano.setAutoScroll(true);
            piano.setScale(scale);
            GrandStaffView staffView = findViewById(R.id.grandStaff);
            staffView.setScale(scale);
            ScaleInfoView scaleInfo = findViewById(android.support.design.R.id.info);
            scaleInfo.setScale(scale);

            if (playMode != PlayMode.DontPlay) {
                playScaleAudio(scale);
            }
        }
    }

    private void playScaleAudio(Scale scale) {
        // When muted, the views still update but no audio plays; a player IOException is shown to
        // the user as a short toast.
        if (!Settings.getInstance().isMuted()) {
            try {
                PianoApp.getInstance().getPlayer().play(scale.getFormula());
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupRootSpinner() {
        Spinner rootSpinner = findViewById(R.id.root);
        ArrayAdapter<String> rootSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, NoteNames.getNames());
        rootSpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item);

        rootSpinner.setAdapter(rootSpinnerAdapter);
        rootSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                // Fall back to the first root when this root is not available
                if (position > 6 && isFeatureLocked(2)) {
                    // Roots past index 6 need feature 2 unlocked; otherwise the spinner jumps back
                    // to the first root.
                    a.setSelection(0);
                }

                if (shownScale != null) {
                    // The scale shown so far is released to the scale manager before the new root
                    // is applied; Default then redraws and replays only if the transposed scale
                    // differs.
                    PianoApp.getInstance().getScaleManager().release(shownScale);
                }
                playScale(PlayMode.Default);
            }

            @Override
            public void onNothingSelected(AdapterView<?> a) {
            }
        });
    }

}
