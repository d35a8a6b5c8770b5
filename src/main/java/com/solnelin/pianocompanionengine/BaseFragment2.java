/*
 * Handles row context menus and chord playback for fragments that show track items in a grid owned
 * by a BaseGridActivity. onCreateContextMenu stores the tapped row's position from the view tag.
 * onContextItemSelected later uses that stored position to delete the row or to insert a chord at
 * it. playTrackItem sends a chord's formula to the shared synth, either as an arpeggio or as a
 * block chord.
 */
package com.solnelin.pianocompanionengine;

import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.sequencer.TrackItemChord;
import com.solnelin.pianocompanionengine.sequencer.TrackItemType;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.SynthPlayer;

import java.io.IOException;

public class BaseFragment2 extends BaseFragment {

    /**
     * Index of the row the context menu was opened on. onCreateContextMenu sets it before the menu
     * appears, so the selection handler always reads the row that was long-pressed.
     */
    protected int currentPosition = 0;
    protected TrackItem[] trackItems;
    /**
     * Subclasses must assign this before any menu callback runs, because both menu methods use it
     * without a null check.
     */
    protected BaseGridActivity activity;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            activity.removeItem(currentPosition);
            activity.resetSelection();
            return true;
        } else if (itemId == R.id.add_new_row_above) {
            // Inserts the default chord, transposed to the default root, at currentPosition.
            ChordService chordService = AppServices.getInstance().getChordService();
            Chord chord = chordService.transposeChord(
                    chordService.getChordByIndex(ChordService.CONSTANTS.getMajorIndex()),
                    Semitone.Companion.getDefault(), 0);
            // The new item takes the tapped row's index, so it goes where the row the menu was
            // opened on used to be.
            activity.insertItem(currentPosition, new TrackItem(new TrackItemChord(chord)));
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Outside edit mode nothing is inflated and currentPosition keeps its old value.
        if (activity.isEditMode()) {
            super.onCreateContextMenu(menu, v, menuInfo);
            // Each row view must carry its position as an Integer tag. A missing tag makes this
            // unboxing throw a NullPointerException.
            setCurrentPosition((Integer) v.getTag());
            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.chord_progression_row_context_menu, menu);
        }
    }

    protected void playTrackItem(TrackItem item) {
        // Null items, items without a chord and silences return before the synth is touched.
        if (item == null || item.getChord() == null || item.getType() == TrackItemType.Silence)
            return;
        int[] formula = item.getChord().getFormula();
        SynthPlayer synthPlayer = AppServices.getInstance().getSynthPlayer();
        // The synth is resumed on every call, even when playback below then fails.
        synthPlayer.resume();
        try {
            if (item.getChord().getIsArpeggio()) {
                synthPlayer.playArpeggio(formula, item.getOctave(), true);
            } else {
                synthPlayer.playFormula(formula, item.getOctave(), true);
            }
        } catch (IOException e) {
            Log.e("PC", e.toString());
        }
    }

}
