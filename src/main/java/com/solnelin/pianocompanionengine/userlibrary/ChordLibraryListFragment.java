/*
 * Lists a library's entries in a single-choice ListView and turns the chosen entry into details
 * for the hosting ChordLibraryActivity. A tap records the entry in selectedChord and sends a scale
 * or a chord to the activity, transposed to the activity's root or the entry's own semitone. In
 * select mode it then returns the entry as a result, and in every case it plays it. The activity
 * also pulls values by position through the public getters and drives selection and reordering,
 * and each reorder is written back to the Library and saved.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.UiUtils;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordGroup;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.ServiceRuntimeException;

import java.io.IOException;
import java.util.ArrayList;

public class ChordLibraryListFragment extends Fragment
{
	/**
	 * Receives the position from selectPosition; taps in the list don't call it.
	 */
	private transient ChordSelectionListener listener;
	private Library library;
	private ListView chordListView;
	private ChordAdapter adapter;
    /**
     * The entry last tapped or selected; updateAdapter resets it to the first row, and it is not
     * cleared when the list becomes empty.
     */
    private LibraryChord selectedChord;

    public interface ChordSelectionListener
    {
        void onChordSelected(int position);
    }
	
	private void playFormula()
	{
        if (selectedChord == null)
            return;
        // Scale entries are played as an arpeggio, while chords are skipped when the
        // don't-play-chords setting is on.
        if (selectedChord.isHasScale()) {
            try {
                AppServices.getInstance().getSynthPlayer().playArpeggioDefault(selectedChord.getFormula());
            } catch (IOException e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!Settings2.getInstance().isDontPlayChords()) {
                try {
                    AppServices.getInstance().getSynthPlayer().playFormulaDefault(selectedChord.getFormula());
                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
	}
	
	private void sendChord()
	{
        Chord chord;
        // A chordId of 0 means the entry carries its own formula, so it is built directly with its
        // stored root rather than looked up.
        if (selectedChord.getChordId() == 0) {
            chord = new Chord(selectedChord.getSemitone(), selectedChord.getName(), selectedChord.getFormula(), ChordGroup.CommonChords);
        } else {
            // The activity's chosen root wins over the entry's stored semitone, and the entry's
            // stored inversion is kept.
            Semitone root = ((ChordLibraryActivity) getActivity()).getSelectedRoot();

            // transposeChord yields null when the service throws, and that null is still passed to
            // showChordDetails.
            chord = transposeChord(
                    AppServices.getInstance().getChordService().getChordByIndex(selectedChord.getChordId()),
                    root == null ? selectedChord.getSemitone() : root,
                    selectedChord.getInversion());
        }
        ((ChordLibraryActivity) getActivity()).showChordDetails(chord);
	}

    private void returnChordResult() {
        Intent intent = new Intent();
        // The picked entry is returned as TrackItemChord JSON under the chord extra, and the
        // activity then finishes.
        intent.putExtra("chord", JsonUtils.toJson(new TrackItemChord(selectedChord)));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

	private void sendScale()
	{
        if (selectedChord.getScaleId() == 0) {
            Scale scale = new Scale(0, selectedChord.getName(), selectedChord.getFormula(), null);
            ((ChordLibraryActivity) getActivity()).showScaleDetails(scale);
        } else {
            Scale scale = AppServices.getInstance().getScaleService().findScaleById(selectedChord.getScaleId());
            // An unknown scale id shows nothing and leaves the details pane as it was.
            if (scale != null) {
                Semitone root = ((ChordLibraryActivity) getActivity()).getSelectedRoot();
                scale = transposeScale(scale, root == null ? selectedChord.getSemitone() : root);
                ((ChordLibraryActivity) getActivity()).showScaleDetails(scale);
            }
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.chord_frag_without_tabview, container, false);
		chordListView = (ListView) v.findViewById(R.id.chords);
        chordListView.setTextFilterEnabled(true);

        UiUtils.INSTANCE.showFastScrollAlways(chordListView);
        chordListView.setFastScrollEnabled(true);
		
		// Single choice mode is what lets setItemChecked and getCheckedItemPosition back
		// hasCheckedChord and getCheckedPosition.
		chordListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		chordListView.setTextFilterEnabled(true);
		chordListView.setItemsCanFocus(false);
		
		// Set OnItemClickListener so we can be notified on item clicks
		chordListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
                // Details are shown first; in select mode the result is then returned and the
                // activity finishes, and the sound is played last either way.
                selectedChord = (LibraryChord)parent.getItemAtPosition(position);
                if(selectedChord.isHasScale())
                    sendScale();
                else
                    sendChord();

                if(((ChordLibraryActivity)getActivity()).isSelectMode()) {
                    if (selectedChord != null) {
                        returnChordResult();
                    }
                }

                playFormula();
			}
		});
		// Long presses reach the activity's onCreateContextMenu, which checks for the chords list
		// id.
		registerForContextMenu(chordListView);
		return v;
	}

    private Chord transposeChord(Chord chord, Semitone scaleRoot, int inversion) 
    {
        // A ServiceRuntimeException becomes a null result, which callers pass on to the details
        // pane.
        try {
            return AppServices.getInstance().getChordService().transposeChord(chord, scaleRoot, inversion);
        } catch (ServiceRuntimeException e) {
            return null;
        }
    }
    
    private Scale transposeScale(Scale scale,Semitone rootChord)
    {
        return AppServices.getInstance().getScaleService().transposeScale(scale, rootChord);
    }

	public Scale getScaleAtPosition(int position, Semitone rootChord)
	{
        // An empty list returns null before any row is read.
        if(chordListView.getAdapter().getCount() == 0)
            return null;

        LibraryChord chordItem = (LibraryChord) chordListView.getItemAtPosition(position);
        // For a scale entry with id 0 the stored formula is shown straight away and null is
        // returned.
        if(chordItem.getScaleId() == 0)
        {
            Scale temp = new Scale(0, chordItem.getName(), chordItem.getFormula(), null);
            ((ChordLibraryActivity)getActivity()).showScaleDetails(temp);
            return null;
        }

        chordItem = (LibraryChord) chordListView.getItemAtPosition(position);
        Scale scale = AppServices.getInstance().getScaleService().findScaleById(chordItem.getScaleId());
        // A null root falls back to the entry's stored semitone.
        rootChord = rootChord == null ? chordItem.getSemitone() : rootChord;
        return transposeScale(scale, rootChord);
    }

    public Scale getScaleAtPositionDefault(int position)
    {
        return getScaleAtPosition(position, null);
    }

    public void updateAdapter()
    {
       // getList returns a fresh copy, so the adapter owns this list and moveChord has to reorder
       // the Library separately.
       ArrayList<LibraryChord> chords = library.getList();

        ArrayList<LibraryChord> result = new ArrayList<>();

        // In select mode only plain chords can be picked
        if(((ChordLibraryActivity)getActivity()).isSelectMode()) {
            for(int i = 0; i < chords.size(); ++i) {
                if(!chords.get(i).isHasScale()) {
                    result.add(chords.get(i));
                }
            }
        } else {
            result = chords;
        }

		adapter = new ChordAdapter(getActivity(), R.layout.row, result);		
		chordListView.setAdapter(adapter);
		
		// The first row is checked without calling the listener, so callers that want details must
		// call selectPosition.
		if (adapter.getCount() != 0)
		{
            selectedChord = result.get(0);
			chordListView.setSelection(0);
			chordListView.setItemChecked(0, true);
		}		
	}
	
	public boolean hasCheckedChord()
	{
		return chordListView.getCheckedItemPosition() != -1;
	}

	public Chord getChordAt(int position)
	{
		return getChordAtWithRoot(position,null);
	}
	
	public int getCheckedPosition()
	{
		return chordListView.getCheckedItemPosition();
	}
	
	public Chord getChordAtWithRoot(int position, Semitone rootChord) 
	{
        if(chordListView.getAdapter().getCount() == 0)
            return null;

        LibraryChord item = (LibraryChord) chordListView.getItemAtPosition(position);
	    if(item.getChordId() == 0)
	        return new Chord(item.getSemitone(), item.getName(), item.getFormula(), ChordGroup.CommonChords);

        item = (LibraryChord) chordListView.getItemAtPosition(position);
        Chord chord = AppServices.getInstance().getChordService().getChordByIndex(item.getChordId());
        rootChord = rootChord == null ? item.getSemitone() : rootChord;
        // Inversion 0 is used here, unlike sendChord, which applies the entry's stored inversion.
        return transposeChord(chord, rootChord, 0);
    }
	
	public LibraryChord getSelectedChord()
	{
        return selectedChord;
	}

	public void setLibrary(Library library)
	{
		this.library = library;
		updateAdapter();
		
	}

    public LibraryChord getChordItem(int position) {
        return (LibraryChord) chordListView.getItemAtPosition(position);
    }

    public void moveChord(int start, int end) {
        // The end index must fall within the list: with four rows, moveChord(3, 4) is ignored,
        // while start is only checked for being negative.
        if(start < 0 || end < 0 || end >= chordListView.getAdapter().getCount())
            return;

        LibraryChord chord = (LibraryChord) chordListView.getItemAtPosition(start);
        adapter = (ChordAdapter) chordListView.getAdapter();
        // The adapter, the Library and the stored preferences are updated in that order, so the
        // visible list and the saved data match.
        adapter.remove(chord);
        adapter.insert(chord, end);
        library.reorder(start, end);
        LibraryStorage.saveToPreferences(getActivity().getApplicationContext());
    }

    public void selectPosition(int position)
    {
        // Checks and scrolls to the row, stores it in selectedChord, then notifies the listener so
        // the activity redraws the details.
        chordListView.setSelection(position);
        chordListView.setItemChecked(position, true);
        selectedChord = (LibraryChord)chordListView.getItemAtPosition(position);
        if(listener != null)
            listener.onChordSelected(position);
    }

	public int getChordCount() {
		// Counts the rows shown, which in select mode excludes scale entries.
		return chordListView.getCount();
	}

    public void setSelectionListener(ChordSelectionListener listener) {
        this.listener = listener;
    }
}
