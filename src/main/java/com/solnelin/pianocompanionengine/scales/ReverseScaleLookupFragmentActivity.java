/*
 * Lists scales for the notes pressed on a piano keyboard and shows details of the chosen one. Key
 * changes reach onFormulaChanged, which toggles the hint text and calls refreshScales.
 * refreshScales passes the piano formula, the favourites flag and the selected root to the list
 * fragment, then shows that fragment's selected scale in the details fragment. Menus add the
 * selected scale to a user library, save the pressed notes as a new library entry, toggle the
 * favourites filter, or clear the keyboard. The formula, root and list selection are kept across
 * recreation as JSON strings in the saved-state bundle.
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
import com.solnelin.pianocompanionengine.PianoChangeListener;
import com.solnelin.pianocompanionengine.PianoListeners;
import com.solnelin.pianocompanionengine.PianoView;
import com.solnelin.pianocompanionengine.ProductManager;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.RootOptionalBaseActivity;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.JsonSerializer;
import com.solnelin.pianocompanionengine.services.ChordResult;
import com.solnelin.pianocompanionengine.userlibrary.ChordAddDialog;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryManager;
import com.solnelin.utils.FormulaUtils;

import java.util.ArrayList;

/**
 * Shows reverse scales lookup screen
 */
public class ReverseScaleLookupFragmentActivity extends RootOptionalBaseActivity implements PianoChangeListener {
    /**
     * Holds the pressed-key state; getFormula and getFormulaWithOctaves are read from it on every
     * refresh, save and menu action.
     */
    private PianoView pianoView;
    /**
     * Hint view, visible only while no key is pressed.
     */
    private TextView infoView;
    private ScaleListAdapter scaleAdapter;
    private ScalesReverseListFragment scalesListFragment;
    private LookupDetailsFragment detailsFragment;
    /**
     * Favourites filter passed to updateScales; starts false and is flipped only by the favourites
     * menu item.
     */
    private boolean favourite;

    protected boolean initialized = false;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitle(R.string.reverse_scale_lookup);
        setContentView(R.layout.scales_reverse_lookup);

        // Both fragments are looked up by id, so this must follow setContentView, which inflates
        // the layout that holds them.
        detailsFragment = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details);

        scalesListFragment = (ScalesReverseListFragment) getSupportFragmentManager().findFragmentById(R.id.scalesReverseFragment);

        setupActionBar(R.string.reverse_scale_lookup);

        // Runs after setContentView because it finds the piano by id in the inflated layout.
        initPianoView();

        infoView = (TextView) findViewById(R.id.info);

        ArrayList<ChordResult> items = new ArrayList<ChordResult>();
        scaleAdapter = new ScaleListAdapter(this, R.layout.row, items);
    }

    private void initPianoView() {
        pianoView = (PianoView) findViewById(R.id.pianoView);
        pianoView.setLargeMode(true);
        pianoView.setReverseMode(true);
        // Lite mode applies when the product is lite and feature 2 has not been bought; the same
        // id 2 is used for onFeatureUsed, isLocked and isFeatureLimitReached.
        pianoView.setLite(ProductManager.getInstance().isLite() && !ProductManager.getInstance().isPurchased(2));
        // Registers this activity so that key changes call onFormulaChanged.
        pianoView.addOnSemitoneChangedListener(this);
    }

    @Override
    public void registerListeners() {
        // A new root or a root toggle reruns the lookup with the current keys, since the root is
        // passed to updateScales.
        rootSelector.setListener(new PianoListeners.FormulaChangeListener() {
            @Override
            public void onRootSelected(Semitone note) {
                updateFormulaState(pianoView.getFormula());
            }

            @Override
            public void onRootToggled(boolean on) {
                updateFormulaState(pianoView.getFormula());
            }
        });
        rootSelector.bind(rootPicker, rootLabel, rootToggle);
    }

    private void updateFormulaState(ArrayList<Integer> formula) {
        // With no keys pressed, the hint is shown and the details are cleared after the list
        // refresh.
        infoView.setVisibility(formula.size() == 0 ? View.VISIBLE : View.GONE);
        refreshScales(false);
        if (formula.size() == 0)
            detailsFragment.setScale((ChordResult) null);
    }

    private void refreshScales(boolean forceUpdate) {
        // Copies the formula list into an Integer array sized to match, the form updateScales
        // takes.
        Integer[] intArray1 = pianoView.getFormula().toArray(new Integer[pianoView.getFormula().size()]);
        // The second argument tells the fragment whether any key is pressed; forceUpdate is passed
        // through unchanged.
        scalesListFragment.updateScales(intArray1, pianoView.getFormula().size() != 0, favourite, this.getSelectedRoot(), forceUpdate);

        ChordResult scale = scalesListFragment.getSelectedScale();
        // With no selected scale, the details fragment keeps what it showed before.
        if (scale == null)
            return;
        showScale(scale, forceUpdate);

    }

    public void showScale(ChordResult scale, boolean reinit) {
        detailsFragment.setScale(scale, reinit);
        // Every scale shown in the details counts as a use of feature 2.
        onFeatureUsed(2);
    }

    private void resetFormula() {
        // Clears both the drawn keys and the formula list, so the refresh that follows sends an
        // empty array and false for the pressed-keys flag.
        pianoView.clearKeys();
        pianoView.getFormula().clear();
        refreshScales(false);
        detailsFragment.setScale((ChordResult) null);
        infoView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // Menu item ids are library index plus one, as set in onCreateContextMenu; for example,
        // item id 1 selects library 0.
        final Library lib = LibraryManager.getInstance(getApplicationContext()).getLibrary(item.getItemId() - 1);
        // This is the scale that onCreateContextMenu selected from the long-pressed row.
        ChordResult scale = scalesListFragment.getSelectedScale();
        final LibraryChord chord = new LibraryChord(scale);
        lib.add(chord);
        // The libraries are saved after each single addition.
        LibraryManager.save(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library,
                Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the list view with id scalesFragment gets library entries; other views keep the
        // default menu.
        if (v.getId() == R.id.scalesFragment) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // Selects the pressed row first, so that onContextItemSelected reads the same scale
            // through getSelectedScale.
            scalesListFragment.selectScale(info.position, true);
            menu.setHeaderTitle(R.string.add_to_library);
            LibraryManager lm = LibraryManager.getInstance(getApplicationContext());

            Library[] libraries = lm.getLibraries();
            for (int i = 0; i < libraries.length; i++) {
                // Item id is i + 1 and order is i; three libraries give ids 1, 2 and 3 in list
                // order.
                menu.add(0, i + 1, i, libraries[i].getName());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem addAsNewMenuItem = menu.add(getResources().getString(R.string.add_as_new_scale));

        addAsNewMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // With no pressed key there is nothing to save, so the dialog is not opened.
                if (pianoView.getFormulaWithOctaves().size() < 1)
                    return false;
                LibraryChord chord = new LibraryChord();
                // The root is the first note of the octave-aware list, and FormulaUtils turns the
                // whole list into the stored formula.
                chord.setRoot(pianoView.getFormulaWithOctaves().get(0));
                chord.setFormula(FormulaUtils.toFormula(pianoView.getFormulaWithOctaves()));
                // Marks the new library entry as a scale rather than a plain chord.
                chord.setHasScale(true);
                ChordAddDialog dialog = new ChordAddDialog(ReverseScaleLookupFragmentActivity.this, chord, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ReverseScaleLookupFragmentActivity.this, R.string.chord_added,
                                Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.show();
                return false;
            }
        }).setIcon(IconProvider.getAddIcon(this.getIconTheme()));
        MenuItemCompat.setShowAsAction(addAsNewMenuItem, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_IF_ROOM);

        final MenuItem favourites = menu.add(R.string.favourites);
        favourites.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // While feature 2 is locked, the filter and its icon stay as they are.
                if (purchaseManager.isLocked(2, ReverseScaleLookupFragmentActivity.this))
                    return false;
                favourite = !favourite;
                // The icon is swapped to match the new filter state before the list is refreshed
                // with it.
                favourites.setIcon(favourite ? IconProvider.getFavouriteOnIcon(ReverseScaleLookupFragmentActivity.this.getIconTheme()) : IconProvider.getFavouriteOffIcon(ReverseScaleLookupFragmentActivity.this.getIconTheme()));
                refreshScales(false);
                return false;
            }
        }).setIcon(IconProvider.getFavouriteOffIcon(this.getIconTheme()));
        MenuItemCompat.setShowAsAction(favourites, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem resetMenu = menu.add(R.string.reset);

        resetMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                resetFormula();

                return false;
            }
        }).setIcon(IconProvider.getResetIcon(this.getIconTheme()));
        MenuItemCompat.setShowAsAction(resetMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // On the first showing, and only when the root panel exists, listeners are registered and
        // the flag is cleared, so this runs once.
        if (getPreferenceFlag("reverse_scale_lookup_shown_first_time")) {
            if (rootPanel != null) {
                registerListeners();
                setPreferenceFlag(false, "reverse_scale_lookup_shown_first_time");
            }
        }
        return true;
    }

    @Override
    public void onFormulaChanged(int formulaSize, Semitone formulaLastAdeddNote) {
        Log.d("ReverseScaleLookup", "O:" + formulaSize + " " + formulaLastAdeddNote.getName());

        // Changes not made by the user are ignored once the feature 2 limit is reached; user
        // presses always go on.
        if (!pianoView.isUserChange() && isFeatureLimitReached(2))
            return;

        // Same steps as updateFormulaState, except that the details are cleared before the list
        // refresh rather than after it.
        infoView.setVisibility(pianoView.getFormula().size() == 0 ? View.VISIBLE : View.GONE);
        if (pianoView.getFormula().size() == 0)
            detailsFragment.setScale((ChordResult) null);
        refreshScales(false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Both formulas are stored as JSON strings, and restored together through restoreFormula.
        String formulaData = JsonSerializer.serialize(pianoView.getFormula());
        String formulaWithOctavesData = JsonSerializer.serialize(pianoView.getFormulaWithOctaves());
        // An empty string is stored when there is no list fragment.
        String selectedScaleData = scalesListFragment != null ? JsonSerializer.serialize(scalesListFragment.getSelectedIndex()) : "";
        savedInstanceState.putString("selectedRoot", JsonSerializer.serialize(getSelectedRoot()));
        savedInstanceState.putString("formulaData", formulaData);
        savedInstanceState.putString("formulaWithOctavesData", formulaWithOctavesData);
        savedInstanceState.putString("selectedScaleData", selectedScaleData);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String formulaData = savedInstanceState.getString("formulaData");
        String formulaWithOctavesData = savedInstanceState.getString("formulaWithOctavesData");
        String selectedRootData = savedInstanceState.getString("selectedRoot");
        String selectedScaleData = savedInstanceState.getString("selectedScaleData");
        // Each saved list is read back using the runtime class of the matching list currently held
        // by the piano.
        ArrayList<Integer> formula = JsonSerializer.deserialize(formulaData, pianoView.getFormula().getClass());
        ArrayList<Integer> formulaWithOctaves = JsonSerializer.deserialize(formulaWithOctavesData, pianoView.getFormulaWithOctaves().getClass());
        int selectedScale = JsonSerializer.deserialize(selectedScaleData, Integer.class);
        // The piano is restored before the refresh so that refreshScales reads the saved keys.
        pianoView.restoreFormula(formula, formulaWithOctaves);
        infoView.setVisibility(pianoView.getFormula().size() == 0 ? View.VISIBLE : View.GONE);
        setSelectedRoot(JsonSerializer.deserialize(selectedRootData, Semitone.class));
        // forceUpdate is true so the list is rebuilt, then the saved row index is selected again,
        // but only if the rebuilt list has entries.
        refreshScales(true);
        if (scalesListFragment != null && !scalesListFragment.isEmpty())
            scalesListFragment.selectScale(selectedScale, true);

    }

}
