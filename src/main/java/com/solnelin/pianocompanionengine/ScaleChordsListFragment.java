/*
 * Lists the chords found in a scale, filtered by the interval chosen in a child
 * ChordFilterTabViewFragment. The scale comes from the activity intent's "formula" extra, a
 * Semitone array as JSON. reloadChords asks the chord service for matches and swaps the adapter
 * items, once at creation and again on each filter change. A tap selects a chord, plays it unless
 * chord playback is turned off, and shows it in the host activity's details pane.
 */
package com.solnelin.pianocompanionengine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.io.IOException;
import java.util.ArrayList;

public class ScaleChordsListFragment extends Fragment {
    /**
     * Holds the tapped chord, or the first chord after a reload that found any.
     */
    Chord selectedChord;
    private ReverseRowAdapter chordAdapter;
    private ChordFilterTabViewFragment filterFragment;
    ListView chordsList;
    Semitone[] formula;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.chords_reverse_list_fragment, container, false);
        AppServices services = AppServices.getInstance();
        services.getScaleService();

        ArrayList<Chord> chordEntries = new ArrayList<>();
        // Starts with an empty list that reloadChords fills.
        chordAdapter = new ReverseRowAdapter(getActivity(), R.layout.row, chordEntries);

        chordsList = (ListView) v.findViewById(R.id.chords);
        chordsList.setAdapter(chordAdapter);
        // Parsed before reloadChords runs, since reloadChords passes it to the chord service.
        formula=JsonUtils.fromJson(getActivity().getIntent().getStringExtra("formula"),Semitone[].class);

        if (VersionCheck.isHoneycombOrNewer()) {
            UiUtils.INSTANCE.showFastScrollAlways(chordsList);
        }
        chordsList.setFastScrollEnabled(true);
        // Single choice with row 0 checked marks the first chord, the one the activity shows at
        // start.
        chordsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        chordsList.setSelection(0);
        chordsList.setItemChecked(0, true);
        chordsList.setItemsCanFocus(false);
        chordsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Chord chord = (Chord) parent.getItemAtPosition(position);
                selectedChord = chord;
                // With chord playback off, a tap only selects the chord and shows its details.
                try {
                    if (!Settings2.getInstance().isDontPlayChords())
                        AppServices.getInstance().getSynthPlayer().playFormulaDefault(chord.getPitches());
                } catch (IOException e) {
                    // Playback errors show as a short toast, and the details pane still updates
                    // below.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                ((ScaleChordsActivity) getActivity()).showChordDetails(chord);
            }


        });
        // Assigned before the first reloadChords, which reads this fragment's selected interval.
        filterFragment = (ChordFilterTabViewFragment) getChildFragmentManager().findFragmentById(R.id.tab_view);

        filterFragment.setListener(new ChordFilterTabViewFragment.OnIntervalSelectedListener() {
            @Override
            public void onIntervalSelected(int newIndex) {
                reloadChords();
            }
        });

        // Long-presses open the context menu built by the host activity's onCreateContextMenu.
        registerForContextMenu(chordsList);
        reloadChords();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null for an empty list; otherwise the list view's item at pos.
     */
    public Chord getChordAt(int pos) {
        if (chordsList.getAdapter().getCount() == 0)
            return null;
        return (Chord) chordsList.getItemAtPosition(pos);
    }

    private void reloadChords() {
        ArrayList<Chord> chords = AppServices.getInstance().getChordService().findChordsInScale(formula, filterFragment.getSelectedInterval());
        chordAdapter.setItems(chords);
        // An empty result leaves selectedChord unchanged.
        if (chordAdapter.getCount() != 0)
            selectedChord = chordAdapter.getItem(0);
    }
}
