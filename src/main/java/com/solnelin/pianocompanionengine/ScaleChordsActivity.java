/*
 * Hosts a chord list fragment and a details fragment for one scale, with the scale name from the
 * intent's "name" extra. A tap on a list row reaches showChordDetails through the list fragment. A
 * long-press opens a context menu listing the user's libraries. Picking a library adds the pressed
 * chord to it and saves the library storage.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.userlibrary.Library;
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord;
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage;

public class ScaleChordsActivity extends BaseActivity  {
    private LookupDetailsFragment detailsFragment;
    private ScaleChordsListFragment chordsFragment;
    private TextView nameView;

    @Override
    public void initialize(Bundle savedInstanceState)  {
        super.initialize(savedInstanceState);
        this.setContentView(R.layout.scale_chords);
        nameView = (TextView)findViewById(R.id.name);
        // The name extra is parsed as HTML, so markup in it is rendered rather than shown as text.
        nameView.setText(Html.fromHtml(getIntent().getStringExtra("name")));
        setupToolbar(true);
        getSupportActionBar().setTitle(R.string.scale_chords);
        chordsFragment=(ScaleChordsListFragment)getSupportFragmentManager().findFragmentById(R.id.main);
        detailsFragment=(LookupDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.details);
        // The details pane starts on the list's first chord only when the list is non-empty;
        // getChordAt returns null for an empty list.
        if(chordsFragment.getChordAt(0)!=null)
            detailsFragment.updateChord(chordsFragment.getChordAt(0));


    }
    public void showChordDetails(Chord chord) {
        detailsFragment.updateChord(chord);
    }

    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Menu id 1 selects library 0, id 2 selects library 1, and so on.
        int selectedLibId = item.getItemId()-1; //compensate one for the menu item 0
        Library selectedLibrary= LibraryStorage.getInstance(getApplicationContext()).getLibrary(selectedLibId);
        // Adds the chord of the row that was long-pressed to open the menu.
        selectedLibrary.add(new LibraryChord(chordsFragment.getChordAt(info.position)));
        // Saves the library storage to preferences after the chord is added.
        LibraryStorage.saveToPreferences(getApplicationContext());
        Toast.makeText(this, R.string.added_to_library, Toast.LENGTH_SHORT).show();
        return true;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the chords list gets the library menu; other views keep whatever the superclass
        // adds.
        if (v.getId() == R.id.chords) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            menu.setHeaderTitle(R.string.add_to_library);

            Library[]items= LibraryStorage.getInstance(getApplicationContext()).getLibraries();
            for (int i = 0; i < items.length; i++) {
                // One item per library, with id equal to index plus one and menu order equal to
                // the index.
                menu.add(Menu.NONE, i + 1, i, items[i].getName());
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Up navigation closes this activity.
            case android.R.id.home:
                finish();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
