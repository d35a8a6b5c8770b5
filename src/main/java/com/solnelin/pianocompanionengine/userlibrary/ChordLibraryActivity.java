/*
 * Shows one user library as a chord list with a details pane. The list fragment reports selections
 * through onChordSelected, which routes to playChord. playChord picks a scale or chord view and
 * transposes it to the root chosen in the root popup when one is set. Context menu actions delete,
 * rename or move entries and persist the library. The checked position and chosen root survive
 * recreation through the saved-instance bundle.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.RootOptionalBaseActivity;
import com.solnelin.pianocompanionengine.RootSelectorPopup;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;

public class ChordLibraryActivity extends RootOptionalBaseActivity implements ChordLibraryListFragment.ChordSelectionListener
{
    /**
     * Looked up by the intent's id extra in initialize; the fragment edits this same object.
     */
    private Library library;
    private ChordLibraryListFragment chordListFragment;
    private LookupDetailsFragment detailsFragment;

    private void refreshChordList()
    {
        chordListFragment.updateAdapter();
    }

    private void updateDetailsVisibility()
    {
        // The details pane is hidden whenever no row is checked in the list.
        findViewById(R.id.details).setVisibility(chordListFragment.hasCheckedChord() ? View.VISIBLE : View.GONE);
    }

    /**
     * getSelectedRoot supplies the chosen root. When it is null, each item falls back to its
     * own stored semitone.
     */
    private void playChord(int position)
    {
        Semitone semitone = getSelectedRoot();
        if (chordListFragment.getSelectedChord() == null)
            return;

        // The scale-or-chord decision uses the fragment's selected entry, while the value shown is
        // fetched by position.
        if (chordListFragment.getSelectedChord().isHasScale())
        {
            Scale scale;

            if (semitone == null)
                scale = chordListFragment.getScaleAtPositionDefault(position);
            else
                scale = chordListFragment.getScaleAtPosition(position, semitone);

            showScaleDetails(scale);
        } else
        {
            Chord chord;
            if (semitone == null)
                chord = chordListFragment.getChordAt(position);
            else
                chord = chordListFragment.getChordAtWithRoot(position, semitone);

            showChordDetails(chord);
        }
    }

    private void deleteChord(int position)
    {
        // The entry is removed and the libraries are saved before the list is rebuilt, so the
        // rebuilt list reads the shortened array.
        LibraryChord chord = chordListFragment.getChordItem(position);
        library.remove(chord);
        LibraryStorage.saveToPreferences(getApplicationContext());

        refreshChordList();

        // With three entries and one deleted, two remain and selectPosition(0) notifies the
        // listener; with one or none left, onChordSelected(0) runs playChord directly.
        if (chordListFragment.getChordCount() > 1)
        {
            chordListFragment.selectPosition(0);
        } else
        {
            onChordSelected(0);
        }

        updateDetailsVisibility();
    }

    private void dismissRootPopup()
    {
        if (popupController != null)
        {
            popupController.setRoot(null);
            popupController.dismiss();
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
		setContentView(R.layout.chordlibrary);

        // A missing id extra falls back to -1 before the library lookup.
        library = LibraryStorage.getInstance(getApplicationContext()).findById(getIntent().getIntExtra("id", -1));
        setupWithTitle(library.getName());
        chordListFragment = (ChordLibraryListFragment) getSupportFragmentManager().findFragmentById(R.id.main);
        // setLibrary rebuilds the adapter, so it has to come before the count check and
        // selectPosition below.
        chordListFragment.setLibrary(library);
        detailsFragment = (LookupDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.details);
        chordListFragment.setSelectionListener(this);
        // An empty library leaves nothing selected; otherwise selecting row 0 also fires
        // onChordSelected and fills the details.
        if (chordListFragment.getChordCount() != 0)
        {
            chordListFragment.selectPosition(0);
        }
	}

    public void showChordDetails(Chord chord)
    {
        detailsFragment.updateChord(chord);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int id = item.getItemId();

        if (id == R.id.delete)
        {
            deleteChord(info.position);
            return true;
        } else if (id == R.id.edit)
        {
            // Renames the library shown here.
            showLibraryDialog(library);
            return true;
        } else if (id == R.id.up)
        {
            // On row 0 the target is -1, which moveChord ignores, and the selection stays at 0.
            chordListFragment.moveChord(info.position, info.position - 1);
            chordListFragment.selectPosition(info.position == 0 ? 0 : info.position - 1);
        } else if (id == R.id.down)
        {
            chordListFragment.moveChord(info.position, info.position + 1);
            // On the last row moveChord ignores the out-of-range target and the selection stays
            // put.
            chordListFragment.selectPosition(info.position == chordListFragment.getChordCount() - 1 ? info.position : info.position + 1);
        }

        // Up and down don't return early, so they also fall through to the superclass handler.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.chords)
        {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // Long-pressing a row also selects it, so the menu acts on the entry whose details are
            // shown.
            chordListFragment.selectPosition(info.position);
            // Entry names are rendered as HTML for the header.
            menu.setHeaderTitle(Html.fromHtml(chordListFragment.getChordItem(info.position).getName()));
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.librarychord_context_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.new_library) {
            showLibraryDialog((Library)null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // The root arrives as the JSON written by onSaveInstanceState, and it is applied only when
        // the popup controller exists.
        String json = savedInstanceState.getString("selectedRoot");
        Semitone root = JsonUtils.fromJson(json, Semitone.class);
        if(popupController != null)
            popupController.setRoot(root);
        // Restoring the position fires onChordSelected, which redraws the details with the
        // restored root.
        chordListFragment.selectPosition(savedInstanceState.getInt("selectedChordPosition"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // getCheckedPosition gives -1 when no row is checked.
        outState.putInt("selectedChordPosition", chordListFragment.getCheckedPosition());
        outState.putString("selectedRoot", JsonUtils.toJson(getSelectedRoot()));
    }


    @Override
	protected void onStop() {
		super.onStop();
        dismissRootPopup();
	}

    @Override
    public void onRootButtonClick() {
        // Both a new root and a sharp/flat toggle redraw the details for the checked row.
        popupController.setListener(new RootSelectorPopup.RootSelectorListener() {
            @Override
            public void onRootChanged(Semitone root) {
                playChord(chordListFragment.getCheckedPosition());
            }

            @Override
            public void onAccidentalChanged(boolean isFlat) {
                playChord(chordListFragment.getCheckedPosition());
            }
        });
        popupController.show(rootPopupView, rootX, rootY);
    }

    boolean isSelectMode()
    {
        // When true, scale entries are hidden from the list and tapping a chord returns it to the
        // caller.
        return getIntent().getBooleanExtra("select_mode", false);
    }

    public void showScaleDetails(Scale scale)
    {
        detailsFragment.setScale2(scale);
    }

    @Override
    public void onChordSelected(int position) {
        playChord(position);
    }

    public void showLibraryDialog(final Library library)
    {
        // The parameter shadows the field; with null, as from the new_library item, only the list
        // is refreshed and the title is left unchanged.
        UserLibraryActivity.showLibraryDialog(this, library, new Runnable() {
            public void run() {
                refreshChordList();
                if (library != null)
                    getSupportActionBar().setTitle(library.getName());
            }
        });
    }
}
