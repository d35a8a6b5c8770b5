/*
 * Shows the chord library in a grid, optionally narrowed by a case-insensitive name filter, and
 * tracks the selected chord. onCreateView must run first: it finds the grid, fills it through
 * populateChordList and installs click handling. The selection and list methods all read gridView
 * or its adapter, so they depend on that setup.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragment;
import com.solnelin.pianocompanionengine.model.Chord;
import com.solnelin.pianocompanionengine.model.ChordCollection;
import com.solnelin.pianocompanionengine.scales.Scale;

import java.util.ArrayList;

public class ChordLookupListFragmentPort extends SherlockFragment {
	
	ChordCollection chordSource;
	
	GridView gridView;


	private String filterText;

	private transient SelectionListener selectionListener;

	Chord selectedChord;
	
	
	private void notifySelectionListener(Scale scale) {
		// Forwards nothing unless both a chord is selected and a listener is registered.
		if (null == selectedChord || null == selectionListener) {
			return;
		}
		
		selectionListener.onChordSelected(selectedChord);
	}
	
	public void selectChordById(int id) {
		// Scans adapter positions in order and stops at the first chord with the id; if none
		// matches, both the grid selection and selectedChord stay unchanged.
		for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
			if (!(gridView.getAdapter().getItem(i) instanceof Chord)) 
				continue;
			Chord chord = (Chord)gridView.getAdapter().getItem(i);
			if (chord.getId() == id) {
				gridView.setSelection(i);
				selectedChord = (Chord)gridView.getAdapter().getItem(i);
				break;
			}
		}			
	}
	
	public void setSelectedChord(Chord chord) {		
		// Only moves the grid when the chord differs by id, so re-selecting the current chord does
		// not scroll; the cast assumes an ArrayAdapter.
		if (selectedChord == null || selectedChord.getId() != chord.getId()) {			
			int position = ((ArrayAdapter)gridView.getAdapter()).getPosition(chord);
			gridView.setSelection(position);
		}
		// Stored even when the chord was not found in the adapter.
		selectedChord = chord;
	}
	
	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void populateChordList(boolean persistent)
	{
		ArrayList<Chord> chords = AppState.getInstance().getChordLibrary().getChords();
		// With a null filter every chord is shown; lower-casing both sides makes "Maj" match
		// "Cmaj7".
		if (null != filterText) {
			ArrayList<Chord> filteredChords = new ArrayList<Chord>();
			String filter = filterText.toLowerCase();
			for (int i = 0; i < chords.size(); i++) {
				Chord c = chords.get(i);
				if (c.getName().toLowerCase().contains(filter)) {
					filteredChords.add(c);
				}
			}
			chords = filteredChords;
		}
		
	    ChordAdapter adapter = new ChordAdapter(getActivity(), Layouts.chordListItem, chords);	    
	    // A fresh adapter replaces the old one, so any previous grid position is not kept.
	    gridView.setAdapter(adapter);		
	}	



	public boolean isListEmpty() {
		return gridView.getAdapter().isEmpty();
	}

	public int getSelectedChordId() {
		// Throws NullPointerException if nothing has been selected yet.
		return selectedChord.getId();
	}

		

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(Layouts.chordLookupListPort, container, false);

	    chordSource = AppState.getInstance().getChordCollection();	    
	    

		gridView = (GridView) v.findViewById(ViewIds.chordGrid);
		gridView.setTextFilterEnabled(true);
		gridView.setOnItemClickListener(new ChordItemClickListener(this));
		registerForContextMenu(gridView);

		populateChordList(false);
		gridView.setFastScrollEnabled(true);

		gridView.setSelection(0);

		// Replaces the ChordItemClickListener set above, since a GridView keeps a single
		// item-click listener.
		gridView.setOnItemClickListener(new ChordItemSelectListener(this));

		return v;
	}

	
}
