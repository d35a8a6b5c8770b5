/*
 * Drives a chord lookup screen: the user picks a base chord from a grid, a chord type and a root
 * from two spinners, and the central chord lookup combines the three into a concrete chord. That
 * chord is pushed to the piano, grand staff and info views and may be played. The shared fields
 * selectedChord and playedChord link grid clicks, spinner changes, menu actions and the result
 * returned in select mode. A context menu on the grid adds the looked-up chord to a user library
 * and saves all libraries.
 */
package com.solnelin.pianocompanionengine;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.solnelin.pianocompanionengine.music.Chord;
import com.solnelin.pianocompanionengine.music.ChordLookupException;
import com.solnelin.pianocompanionengine.music.ChordVariant;
import com.solnelin.pianocompanionengine.music.RootNames;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

public class ChordLookupActivity extends BaseActivity  {

    private GridView chordGrid;
    /**
     * Grid chord the user chose; it is the base that lookupChord combines with the current spinner
     * positions.
     */
    Chord selectedChord = null;
    /**
     * Last chord pushed to the views; it suppresses redundant refreshes and is what the play menu
     * items replay.
     */
    Chord playedChord = null;

    /**
     * Resolves the chord from the given base plus the chord type and root spinner positions. On a
     * ChordLookupException the description is shown as a toast and null is returned, so callers
     * must handle null.
     */
    private Chord lookupChord(Chord chord) {
        GridView gridView = (GridView) this
                .findViewById(ViewIds.gridChord);
        Spinner chordTypeSpinner = (Spinner) this
                .findViewById(ViewIds.spinnerChord);
        Chord c = null;
        int position = chordTypeSpinner.getSelectedItemPosition();
        int root = ((Spinner) findViewById(ViewIds.rootSpinner))
                .getSelectedItemPosition();
        try {
            c = PianoApp.getInstance().getChordLookup().getChord(chord, root, position);
        } catch (ChordLookupException e) {
            Toast.makeText(this, e.getDescription(), android.widget.Toast.LENGTH_SHORT).show();
        }
        return c;
    }

    private void showChord(ChordVariant cv, Chord chord, PlayMode mode) {
        // In select mode the result is rewritten on each new chord, so the caller receives the
        // latest chord as TrackItemChord JSON when the activity finishes.
        if (isSelectMode() && chord != null) {
            Intent intent = new Intent();
            intent.putExtra("chord", new Gson().toJson(new TrackItemChord(chord)));
            setResult(RESULT_OK, intent);
        }
        // Views refresh only for a chord that differs from playedChord, unless ForcePlay is given.
        // For example, showing the same chord twice with a normal mode refreshes and sounds it
        // only the first time.
        if (chord != null && (!chord.equals(playedChord) || mode == PlayMode.ForcePlay)) {
            playedChord = chord;
            PianoView piano = (PianoView) findViewById(ViewIds.pianoView);
            piano.setChord(chord);

            GrandStaffView grandStaff = (GrandStaffView) findViewById(ViewIds.grand_staff_view);
            grandStaff.setChord(cv, chord);

            ChordInfoView chordInfoView = (ChordInfoView) findViewById(ViewIds.chordInfoView);
            chordInfoView.setChord(chord);

            // DontPlay still updates all three views but produces no sound.
            if (mode != PlayMode.DontPlay) {
                playChordUnlessMuted(chord);
            }
        }
    }

    private void playSelectedChord(PlayMode mode) {
        int root = ((Spinner) findViewById(ViewIds.rootSpinner))
                .getSelectedItemPosition();

        if (selectedChord != null) {
            Chord chord = lookupChord(selectedChord);
            // The root spinner index also selects the ChordVariant passed to the grand staff view.
            ChordVariant cv = ChordVariant.fromIndex(root);
            showChord(cv, chord, mode);
        }
    }

    private void playChordUnlessMuted(Chord c) {
        if (Settings.getInstance().isMuted()) {
            return;
        }
        playChord(c);
    }

    /**
     * Plays the chord through the player's playChord regardless of the mute setting; I/O failures
     * appear as a short toast.
     */
    private void playChord(Chord chord) {
        try {
            PianoApp.getInstance().getPlayer().playChord(chord.getNotes());
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as playChord but uses the player's playNotes on the same notes.
     */
    private void playChordNotes(Chord chord) {
        try {
            PianoApp.getInstance().getPlayer().playNotes(chord.getNotes());
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void fixChordInfoLayout() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        View chordInfoView = findViewById(ViewIds.chordInfoView);
        chordInfoView.setLayoutParams((android.widget.RelativeLayout.LayoutParams) chordInfoView.getLayoutParams());
    }

    private void setupChordSpinner() {
        String[] chordTypes = getResources().getStringArray(ArrayIds.chord_types);
        Spinner spinner = (Spinner) findViewById(ViewIds.spinnerChord);
        ArrayAdapter<String> fileList = new ArrayAdapter<String>(this,
                LayoutIds.sherlock_spinner_item, chordTypes);
        fileList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(fileList);
        spinner.setOnItemSelectedListener(new ChordSpinnerSelectListener(this));
    }

    private void setupRootSpinner() {
        Spinner spinner = (Spinner) this.findViewById(ViewIds.rootSpinner);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                LayoutIds.sherlock_spinner_item, RootNames.getNames());
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new RootSpinnerSelectListener(this));
        // The starting root comes from the launching intent's "root" extra, defaulting to position
        // 0.
        Intent intent = getIntent();
        int root = intent.getIntExtra("root", 0);
        spinner.setSelection(root);
    }

    public void updatePianoVisibility() {
        Settings settings = Settings.getInstance();
        PianoView piano = (PianoView) findViewById(ViewIds.pianoView);
        if (settings.isPianoHidden()) {
            piano.setVisibility(View.GONE);
        }
        else {
            piano.setVisibility(View.VISIBLE);
        }
    }

    boolean isSelectMode() {
        Intent intent = getIntent();
        boolean isSelectMode = intent.getBooleanExtra("select_mode", false);
        return  isSelectMode;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int itemId = item.getItemId();
        // Context menu item ids are library index plus one, as assigned in onCreateContextMenu, so
        // subtracting one recovers the library index.
        Library lib = LibraryManager.getInstance().getLibrary(itemId-1);
        Chord chord = (Chord) chordGrid.getItemAtPosition(info.position);
        // The chord added is the long-pressed grid chord combined with the current spinners, not
        // the bare grid entry.
        Chord lookedUp = lookupChord(chord);
        // A failed lookup has already shown a toast; nothing is added and the event still counts
        // as handled.
        if (lookedUp == null) {
            return true;
        }
        LibraryChord libraryChord = new LibraryChord(lookedUp);
        lib.add(libraryChord);
        // Saves the whole library state right after the add, so the new chord persists.
        LibraryManager.save(getApplicationContext());
        Toast.makeText(this, StringIds.chord_added, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setTitle(StringIds.chord_lookup_title);
        setContentView(LayoutIds.chord_lookup);
        // Spinners are set up before the grid and before playSelectedChord, which reads their
        // positions.
        setupChordSpinner();
        setupRootSpinner();
        ArrayList<Chord> chordsList = PianoApp.getInstance().getChordLookup().getChords();
        ChordListAdapter gridArrayAdapter = new ChordListAdapter(this,
                LayoutIds.chord_grid_item, chordsList);

        chordGrid = (GridView) findViewById(ViewIds.gridChord);
        chordGrid.setTextFilterEnabled(true);
        chordGrid.setAdapter(gridArrayAdapter);
        chordGrid.setOnItemClickListener(new ChordItemClickListener(this));
        registerForContextMenu(chordGrid);

        fixChordInfoLayout();
        // Defaults to the first chord, so an empty chord list would throw here.
        selectedChord = chordsList.get(0);
        if (isDemoMode()) {
            selectedChord = chordsList.get(12);
            ((Spinner)findViewById(ViewIds.spinnerChord)).setSelection(2);
            ((Spinner)findViewById(ViewIds.rootSpinner)).setSelection(1);
        }
        // Shows the initial chord in all views without sound.
        playSelectedChord(PlayMode.DontPlay);
        updatePianoVisibility();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId()== ViewIds.gridChord){
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.setHeaderTitle(StringIds.add_to_library);
            Library[] librarys = LibraryManager.getInstance().getLibraries();
            for(int i=0; i < librarys.length; i++){
                // Item id 1+i and order i map each entry back to library i in
                // onContextItemSelected.
                menu.add(Menu.NONE, 1+i, i, librarys[i].getName());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(MenuIds.chord_lookup, menu);
        com.actionbarsherlock.view.MenuItem item = menu.findItem(ViewIds.itemClose);
        // The close item is only meaningful when another screen requested a chord, so it is hidden
        // outside select mode.
        if(!isSelectMode()){
            item.setVisible(false);
        }
        else {
            item.setIcon(IconUtils.createSelectIcon(dpToPx(24f)));
            Toast.makeText(this, StringIds.select_chord_hint, Toast.LENGTH_LONG).show();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ViewIds.itemClose)
        {
            // Closing finishes only when a chord is selected; the result was already set by
            // showChord.
            if (selectedChord != null) {
                finish();
            }
        } else if (itemId == ViewIds.itemPlay) {
            // Replays the last shown chord; both play items ignore the mute setting.
            if (playedChord != null) {
                playChord(playedChord);
            }
        } else if (itemId == ViewIds.itemPlayNotes) {
            if (playedChord != null) {
                playChordNotes(playedChord);
            }
        } else {
            // Unrecognised items go to the superclass, whose return value is passed on.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the piano-hidden setting on return, since it may have changed on another
        // screen.
        updatePianoVisibility();
    }

}
