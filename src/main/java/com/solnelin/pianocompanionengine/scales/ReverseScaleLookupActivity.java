/*
 * Runs a reverse scale lookup: the user toggles piano keys, and a scale list fragment shows the
 * scales that match them, optionally only favourites. Key selections, root or hand changes,
 * key-state events and the favourites and reset menu items all lead to refreshResults. That method
 * passes the formula, favourites flag, current root and a byDefault flag to the list fragment,
 * then shows the selected result in the details fragment. The byDefault flag is true only when
 * refreshing after instance state is restored. The context menu adds the selected scale result to
 * a user library, and notes, root and selected index are kept as JSON strings across recreation.
 */
package com.solnelin.pianocompanionengine.scales;

import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.PianoChangeListener;
import com.solnelin.pianocompanionengine.PianoListeners;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.ProductManager;
import com.solnelin.pianocompanionengine.RootOptionalBaseActivity;
import com.solnelin.pianocompanionengine.services.ChordResult;
import com.solnelin.pianocompanionengine.services.JsonSerializer;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryManager;

import java.util.ArrayList;

public class ReverseScaleLookupActivity extends RootOptionalBaseActivity implements PianoChangeListener {
    protected boolean isLocked = false;
    private ScaleListAdapter scaleAdapter;
    private PianoView pianoView;
    private TextView infoView;
    private LookupDetailsFragment detailsFragment;
    private ScalesReverseListFragment scalesListFragment;
    /**
     * Passed to the list fragment on every refresh; the favourites item toggles it, reset turns it
     * off, and it is not saved in the instance state.
     */
    private boolean favourites;

    @Override
    public void onCreateActivity(final Bundle bundle) {
        super.onCreateActivity(bundle);
        setTitle(R.string.reverse_scale_lookup);
        setContentView(R.layout.scales_reverse_lookup);
        detailsFragment = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details);
        scalesListFragment = (ScalesReverseListFragment) getSupportFragmentManager().findFragmentById(R.id.scalesReverseFragment);
        setToolbarTitle(R.string.reverse_scale_lookup);
        setupPiano();
        infoView = (TextView) findViewById(com.google.firebase.R.id.info);

        ArrayList<ChordResult> scaleResults = new ArrayList<ChordResult>();
        scaleAdapter = new ScaleListAdapter(this, R.layout.row, scaleResults);
    }

    private void setupPiano() {
        pianoView = (PianoView) findViewById(R.id.pianoView);
        pianoView.setToggleKeyMode(true);
        pianoView.setLargeMode(true);
        pianoView.setReverseMode(true);
        // Lite restrictions apply only when this is the lite version and feature 2 is not
        // unlocked.
        pianoView.setLite(ProductManager.getInstance().isLiteVersion() && !ProductManager.getInstance().isFeatureUnlocked(2));
        pianoView.addOnSemitoneChangedListener(this);
    }

    @Override
    public void subscribeToRoot() {
        rootSelector.addListener(new PianoListeners.FormulaChangeListener() {
            @Override
            public void onRootChanged(Semitone root) {
                // A root or hand change keeps the same keys, but the match depends on the root, so
                // the lookup runs again with the current formula.
                onNotesChanged(pianoView.getFormula());
            }

            @Override
            public void onHandChanged(boolean leftHand) {
                onNotesChanged(pianoView.getFormula());
            }
        });
        rootSelector.attach(rootContainer, rootLabel, rootButton);
    }

    private void onNotesChanged(ArrayList<Integer> formula) {
        // Details are cleared by hand on an empty formula, because refreshResults returns early
        // when nothing is selected and would leave the old result showing.
        refreshResults(false);
        if (formula.size() == 0) detailsFragment.showResult((ChordResult) null);
    }

    /**
     * byDefault is false for every user-driven refresh and true only from onRestoreInstanceState;
     * it reaches both the list update and the details display.
     */
    private void refreshResults(boolean byDefault) {
        Integer[] formula = pianoView.getFormula().toArray(new Integer[pianoView.getFormula().size()]);
        // The hint is shown exactly when no key is selected, so callers do not manage its
        // visibility themselves.
        infoView.setVisibility(formula.length == 0 ? View.VISIBLE : View.GONE);
        scalesListFragment.update(formula, pianoView.getFormula().size() != 0, favourites, getCurrentRoot(), byDefault);
        ChordResult scaleResult = scalesListFragment.getSelectedResult();
        if (scaleResult == null) return;
        showDetails(scaleResult, byDefault);
    }

    public void showDetails(ChordResult scaleResult, boolean byDefault) {
        if (detailsFragment != null && detailsFragment.isAdded()) {
            detailsFragment.showResult(scaleResult, byDefault);
        }
        // Feature 2 use is recorded each time a selected result is shown, even when the details
        // fragment is not attached.
        registerFeatureUse(2);
    }

    private void resetFilter() {
        pianoView.clearKeys();
        pianoView.getFormula().clear();
        refreshResults(false);
        detailsFragment.showResult((ChordResult) null);
        infoView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        Library library = LibraryManager.getInstance(getApplicationContext()).getLibrary(id - 1);
        ChordResult chordResult = scalesListFragment.getSelectedResult();
        library.add(new LibraryChord(chordResult));
        LibraryManager.save(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.scalesFragment) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // Selecting the long-pressed row makes it the result that onContextItemSelected adds
            // to the library.
            scalesListFragment.selectItem(info.position, true);
            menu.setHeaderTitle(R.string.add_to_library);
            Library[] libraries = LibraryManager.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < libraries.length; i++) {
                // Item ids are the library index plus one, for example the first library (index 0)
                // gets id 1, and onContextItemSelected subtracts one.
                menu.add(Menu.NONE, i + 1, i, libraries[i].getName());
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuItem favouritesItem = menu.add(R.string.favourites);
        favouritesItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // While feature 2 is locked the toggle does nothing, and favourites and its icon
                // stay as they are.
                if (BaseActivity.featureLock.isLocked(2, ReverseScaleLookupActivity.this))
                    return false;
                favourites = !favourites;
                favouritesItem.setIcon(favourites ? IconProvider.getFavouriteOnIcon(getIconColor()) : IconProvider.getFavouriteOffIcon(getIconColor()));
                refreshResults(false);
                return false;
            }
        }).setIcon(IconProvider.getFavouriteOffIcon(getIconColor()));
        MenuItemCompat.setShowAsAction(favouritesItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        MenuItem reset = menu.add(R.string.reset);
        reset.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reset turns favourites off before resetFilter, so the refresh inside it runs
                // without the favourites restriction and the icon matches.
                favourites = false;
                favouritesItem.setIcon(IconProvider.getFavouriteOffIcon(getIconColor()));
                resetFilter();
                return false;
            }
        }).setIcon(IconProvider.getResetIcon(getIconColor()));
        MenuItemCompat.setShowAsAction(reset, MenuItem.SHOW_AS_ACTION_ALWAYS);


        // The root selector is subscribed only while the first-time flag is set and a root bar
        // exists, and the flag is then cleared.
        if (getFlag("reverse_scale_lookup_shown_first_time") && rootBar != null) {
            subscribeToRoot();
            setFlag(false, "reverse_scale_lookup_shown_first_time");
        }

        return true;
    }


    @Override
    public void onSemitoneSelected(int keyIOctave, Semitone semitone) {
        Log.d("ReverseScaleLookupAct", "O:" + keyIOctave + " " + semitone.getName());
        if (pianoView.isSelectionAllowed() || !isFeatureLocked(2)) {
            // With no keys left the details are cleared first, because the refresh does not touch
            // them when nothing is selected.
            if (pianoView.getFormula().size() == 0) detailsFragment.showResult((ChordResult) null);
            refreshResults(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        String formulaData = JsonSerializer.serialize(pianoView.getFormula());
        String formulaWithOctavesData = JsonSerializer.serialize(pianoView.getFormulaWithOctaves());
        // Without a list fragment an empty string is stored in place of the serialised index.
        String selectedScaleData = scalesListFragment != null ? JsonSerializer.serialize(scalesListFragment.getSelectedIndex()) : "";

        bundle.putString("selectedRoot", JsonSerializer.serialize(getCurrentRoot()));
        bundle.putString("formulaData", formulaData);
        bundle.putString("formulaWithOctavesData", formulaWithOctavesData);
        bundle.putString("selectedScaleData", selectedScaleData);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        String formulaData = bundle.getString("formulaData");
        String formulaWithOctavesData = bundle.getString("formulaWithOctavesData");
        String selectedScaleData = bundle.getString("selectedScaleData");
        ArrayList<Integer> formula = JsonSerializer.deserialize(formulaData, pianoView.getFormula().getClass());
        ArrayList<Integer> formulaWithOctaves = JsonSerializer.deserialize(formulaWithOctavesData, pianoView.getFormulaWithOctaves().getClass());
        // The deserialised Integer is unboxed into an int, so this line relies on the key having
        // been written by onSaveInstanceState.
        int index = JsonSerializer.deserialize(selectedScaleData, Integer.class);
        pianoView.setFormula(formula, formulaWithOctaves);

        // The root is restored before the refresh, so the rebuilt list matches the saved root.
        setCurrentRoot(JsonSerializer.deserialize(bundle.getString("selectedRoot"), Semitone.class));

        // The refresh passes byDefault as true, and the saved index is reselected only after the
        // list has been rebuilt and holds entries.
        refreshResults(true);
        if (scalesListFragment != null && !scalesListFragment.isEmpty()) {
            scalesListFragment.selectItem(index, true);
        }
    }

    @Override
    protected void onKeyStateChanged(final int key, final boolean touched) {
        // The key state and list are updated with runOnUiThread, on the UI thread, and only once
        // pianoView has been set up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pianoView != null) {
                    pianoView.setKeyState(key, touched);
                    refreshResults(false);
                }
            }
        });
    }
}
