/*
 * Shows the scales that contain a chord. The chord's name, formula and root arrive as intent
 * extras. The formula's keys start out pressed on the piano, and the formula seeds
 * selectedSemitones, which drives the scale search in the list fragment. Tapping keys toggles
 * semitones in that selection and reruns the search. A favourites toggle narrows the search, and
 * the list's context menu adds the selected scale to a user library.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.scales.ScalesReverseListFragment;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage;

import java.util.ArrayList;
import java.util.Collections;

public class ChordScalesActivity extends BaseActivity implements
        OnSemitoneChangedListener {
    private ScalesReverseListFragment reverseListFragment;
    private LookupDetailsFragment detailsFragment;
    /**
     * Pitch classes from 0 to 11, sorted after every key change and passed as the search pitches.
     */
    private ArrayList<Integer> selectedSemitones = new ArrayList<Integer>();
    /**
     * Absolute note numbers, octave * 12 + semitone. For example, E (4) in octave 1 is 16.
     */
    private ArrayList<Integer> selectedNotes = new ArrayList<Integer>();
    private PianoView pianoView;
    private int[] formula;
    private Semitone root;
    /**
     * Flipped by the favourites menu item and passed to each search.
     */
    private boolean favourite;

    /**
     * The list is shown only while at least one semitone is selected.
     */
    private void updateScales() {
        Integer[] pitches = selectedSemitones
                .toArray(new Integer[selectedSemitones.size()]);
        reverseListFragment.setScales(pitches,
                (selectedSemitones.size() != 0), favourite, root, false);

    }

    /**
     * The formula is both returned and appended to selectedSemitones, as the pitch classes the
     * keys report (Dm7's -10 as 2). A second call would add duplicates.
     */
    private Integer[] copyFormulaToSelection() {
        Integer[] result = new Integer[formula.length];
        for (int i = 0; i < formula.length; i++) {
            result[i] = new Integer(formula[i]);
            selectedSemitones.add(Math.floorMod(formula[i], 12));
        }
        return result;
    }

    /**
     * Updates the details only while the details fragment is attached.
     */
    public void showScaleDetails(Scale scale) {
        Fragment fragment = detailsFragment;
        if (fragment != null && fragment.isAdded()) {
            detailsFragment.setScale2(scale);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int id = item.getItemId();
        // Menu item ids are library indexes shifted by one
        Library library = LibraryStorage.getInstance(getApplicationContext()).getLibrary((id - 1));
        Scale scale = reverseListFragment.getSelectedScale();
        // The selected scale is wrapped as a LibraryChord, and the libraries are saved to
        // preferences right away.
        library.add(new LibraryChord(scale));
        LibraryStorage.saveToPreferences(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The library choices are offered only for the scales list, one item per library in
        // storage order.
        if (v.getId() == R.id.scalesFragment) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.setHeaderTitle(R.string.add_to_library);
            Library[] librarys = LibraryStorage.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < librarys.length; i++) {
                menu.add(0, (i + 1), i, librarys[i].getName());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuItem item = menu.add(R.string.favourites);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // When the lite warning is shown, the toggle is skipped entirely.
                if (BaseActivity.LiteHelper.showLiteWarning(2, ChordScalesActivity.this)) {
                    return false;
                }
                favourite = !favourite;
                // A black icon marks the favourites filter as on; the placeholder marks it as off.
                item.setIcon(favourite?IconProvider.createBlackIconDrawable(iconSize()):IconProvider.getDefaultPlaceholder(iconSize()));
                updateScales();
                return false;
            }
        }).setIcon(IconProvider.getDefaultPlaceholder(iconSize()));
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
        item = menu.add(R.string.play);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                detailsFragment.playScale();
                return false;
            }
        }).setIcon(IconProvider.createSlimIcon(iconSize()));
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.chord_scales);
        setupToolbar(true);
        // The "name" extra is read as HTML for the title. "formula" and "root" (JSON) are read
        // below, and all three are expected to be present.
        getSupportActionBar().setTitle(
                Html.fromHtml(getIntent().getStringExtra("name")));
        pianoView = (PianoView) findViewById(R.id.pianoView);
        pianoView.setLargeMode(true);
        pianoView.addOnSemitoneChangedListener(this);

        formula = getIntent().getIntArrayExtra("formula");
        for (int i = 0; i < formula.length; i++) {
            // Formula keys are pressed in octave 0.
            pianoView.setKeyState(0, formula[i] % 12, true);
        }
        root = JsonUtils.fromJson(getIntent().getStringExtra("root"), Semitone.class);

        reverseListFragment = ((ScalesReverseListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.main));
        detailsFragment = ((LookupDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.details));
        reverseListFragment.source = "ChordScales";
        // copyFormulaToSelection is called only here, so selectedSemitones is seeded once with the
        // chord's pitch classes.
        reverseListFragment.setScales(copyFormulaToSelection(), true, false, root, false);
        // The first scale found, if any, is shown in the details at once.
        if (reverseListFragment.getScaleAt(0) != null) {
            detailsFragment.setScale2(reverseListFragment.getScaleAt(0));
        }

    }

    @Override
    public void onSemitoneChanged(int octave, Semitone semitone) {
        String message = "onKeyPressed O:" + octave + " " + semitone.getName();
        // Tapping a key that is already selected removes it, otherwise adds it. The Integer casts
        // make remove drop that value rather than the element at that index, so removing semitone
        // 4 deletes the value 4, not the fifth entry.
        if (selectedSemitones.contains(semitone.getValue())) {
            selectedSemitones.remove((Integer) semitone.getValue());
            selectedNotes.remove((Integer) (octave * 12 + semitone.getValue()));
            pianoView.setKeyState(octave, semitone.getValue(), false);
        } else {
            selectedSemitones.add(semitone.getValue());
            selectedNotes.add(octave * 12 + semitone.getValue());
            pianoView.setKeyState(octave, semitone.getValue(), true);
        }

        // Both lists are kept in ascending order before the next search.
        Collections.sort(selectedSemitones);
        Collections.sort(selectedNotes);
        updateScales();
    }
}
