/*
 * Plays the hosting scale-lookup activity's current scale as a looping arpeggio over a chosen
 * octave range, with an optional count-in on the tonic. onCreate fills the pickers from private
 * preferences and stops the shared synth player. The play button builds a Track plus a parallel
 * list of scale-degree indexes. The player's position callbacks read both lists to move the
 * grand-staff highlight and the note label. Picker values are written back when the dialog is
 * cancelled, dismissed or detached.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.FluidSynth;
import com.solnelin.pianocompanionengine.GrandStaffView;
import com.solnelin.pianocompanionengine.scales.ScaleLookupFragmentActivity;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.SynthPlayer;
import com.solnelin.view.NumberPicker;

import java.util.ArrayList;

public class ArpeggioDialog extends AppCompatDialog
        implements
        android.view.View.OnClickListener,
        FluidSynth.PositionChangedListener {
    private NumberPicker beginNotePicker;
    private NumberPicker endNotePicker;
    private NumberPicker tempoPicker;
    private NumberPicker countInPicker;
    private Track playingTrack;
    private ScaleLookupFragmentActivity activity;
    private Button playButton;
    private Scale scaleInfo;
    private GrandStaffView grandStaffView;
    private TextView noteNameView;
    /**
     * Holds one scale-degree index per track item, in the order items are added, so a playback
     * position can index both this list and the track's item list.
     */
    private ArrayList<Integer> notePositions;

    /**
     * True only while a non-empty track is loaded into the player; it decides whether the play
     * button starts playback or resets it.
     */
    private boolean playing = false;
    private SynthPlayer player;
    private SharedPreferences preferences;

    public ArpeggioDialog(ScaleLookupFragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public ArpeggioDialog(ScaleLookupFragmentActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay) {
            // A reversed range does nothing. Equal begin and end passes this check, but both scale
            // loops then add nothing.
            if (endNotePicker.getValue() < beginNotePicker.getValue())
                return;
            if (!playing) {
                notePositions.clear();
                playButton.setText(activity.getResources().getString(R.string.stop));
                playingTrack = new Track(tempoPicker.getValue(), 4);
                playingTrack.setPlayOnce(false);
                // The count-in adds one tonic item per count at the begin octave, each mapped to
                // degree 0.
                for (int i = 0; i < countInPicker.getValue(); i++) {
                    playingTrack.addItem(new int[]{activity.currentScale().getTonic().getValue()}, beginNotePicker.getValue(), 1);
                    notePositions.add(0);
                }
                // The ascending run gives each octave from begin up to end minus one every scale
                // entry except the last. Example: begin 3, end 5 and an eight-entry scale give
                // seven notes in octave 3, then seven in octave 4.
                for (int i = beginNotePicker.getValue(); i < endNotePicker.getValue(); i++) {
                    for (int j = 0; j < activity.currentScale().getSemitones().length - 1; j++) {
                        playingTrack.addItem(new int[]{activity.currentScale().getPitches()[j]}, i, 1);
                        notePositions.add(j);
                    }
                }
                for (int i = endNotePicker.getValue() - 1; i >= beginNotePicker.getValue(); i--) {
                    // On the first descending pass, entry 0 is added once at octave end so the run
                    // turns on the top note. With begin 3 and end 5 that is entry 0 in octave 5,
                    // then octaves 4 and 3 walked downward.
                    if (i == endNotePicker.getValue() - 1) {
                        playingTrack.addItem(new int[]{activity.currentScale().getPitches()[0]}, i + 1, 1);
                        notePositions.add(0);
                    }
                    // Starts at the second-to-last pitch, mirroring the ascending loop's upper
                    // bound.
                    for (int j = activity.currentScale().getPitches().length - 2; j >= 0; j--) {
                        playingTrack.addItem(new int[]{activity.currentScale().getPitches()[j]}, i, 1);
                        notePositions.add(j);
                    }
                }

                // The track is empty only when begin equals end and the count-in is zero; the
                // label then goes back to Play and nothing is loaded.
                if (playingTrack.Items.length != 0) {
                    // The player is resumed because onCreate stopped it, and this dialog is
                    // attached as the position listener before the track is loaded.
                    player.resume();
                    player.setPositionListener(this);
                    player.loadTrack(playingTrack);
                    playing = true;
                } else {
                    playButton.setText(activity.getResources().getString(R.string.play));
                }
            } else {
                // The stop path clears the state and returns the display to the first note.
                resetPlayback();
            }
        } else if (v.getId() == R.id.btnCancel) {
            // Preferences are saved here and again by the dismiss listener; both writes hold the
            // same picker values.
            stopPlayback();
            savePreferences();
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activity.getResources().getString(R.string.play) + " " + activity.scaleTitle());
        setContentView(R.layout.scales_arpeggio);
        scaleInfo = activity.currentScale();
        // The private store holds the keys from, to, tempo and count-in, all written by
        // savePreferences.
        preferences = getContext().getSharedPreferences("scales_arpeggio", Context.MODE_PRIVATE);

        // Any dismissal persists the picker values, not only the cancel button.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                savePreferences();
            }
        });

        Button closeButton = (Button) findViewById(R.id.btnCancel);
        closeButton.setOnClickListener(this);
        playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.rootName)).setText(activity.currentScale().getTonic().getName());
        noteNameView = (TextView) findViewById(R.id.noteName);

        beginNotePicker = (NumberPicker) findViewById(R.id.beginNote);
        beginNotePicker.setTextColor(Color.BLACK);
        beginNotePicker.setCumstomPrefixText(activity.currentScale().getTonic().getName());

        // -1 marks an absent value; in that case the picker keeps its layout default.
        if (preferences.getInt("from", -1) == -1) {
            beginNotePicker.setValue(beginNotePicker.getValue());
        } else {
            beginNotePicker.setValue(preferences.getInt("from", -1));
        }

        endNotePicker = (NumberPicker) findViewById(R.id.endNote);

        endNotePicker.setTextColor(Color.BLACK);
        endNotePicker.setCumstomPrefixText(activity.currentScale().getTonic().getName());
        if (preferences.getInt("to", -1) == -1) {
            endNotePicker.setValue(endNotePicker.getValue());
        } else {
            endNotePicker.setValue(preferences.getInt("to", -1));
        }
        tempoPicker = (NumberPicker) findViewById(R.id.tempo);
        tempoPicker.setTextColor(Color.BLACK);
        // Tempo and count-in are overridden only when a stored value exists.
        if (preferences.getInt("tempo", -1) != -1) {
            tempoPicker.setValue(preferences.getInt("tempo", -1));
        }
        countInPicker = (NumberPicker) findViewById(R.id.countIn);
        countInPicker.setTextColor(Color.BLACK);
        if (preferences.getInt("count-in", -1) != -1) {
            countInPicker.setValue(preferences.getInt("count-in", -1));
        }
        grandStaffView = (GrandStaffView) findViewById(R.id.grandStaff);

        Semitone root = activity.currentScale().getSemitones()[0];

        // The label starts as the root's name, cut to two characters, followed by the begin octave
        // number.
        noteNameView.setText(shortenName(root.getName()) + beginNotePicker.getValue());
        grandStaffView.showScaleStaff(activity.currentScale());

        // This list is created here, so onClick depends on onCreate having run.
        notePositions = new ArrayList<Integer>();

        player = AppServices.getInstance().getSynthPlayer();
        // Stops whatever the shared player was doing before this dialog uses it.
        player.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener stops the player from calling back into a detached dialog.
        if (player != null) {
            stopPlayback();
            player.setPositionListener(null);
        }

        savePreferences();
        this.dismiss();
    }

    /**
     * Receives the index of the item now playing and posts the view update to the UI thread. The
     * index must match the notePositions built in onClick.
     */
    public void onTrackItemPositionChanged(final int position) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Any exception is swallowed, so a late callback leaves the display as it was. One
                // example is an index past the list after a reset cleared notePositions.
                try {
                    grandStaffView.showPartialScale(scaleInfo, notePositions.get(position),
                            playingTrack.getList().get(position).getOctave());
                    noteNameView.setText(shortenName(scaleInfo.getSemitones()[notePositions.get(position)].getName()) +
                            playingTrack.getList().get(position).getOctave());
                } catch (Exception e) {
                }
            }
        });
    }

    private void savePreferences() {
        // A single editor is reused, and each put is committed at once, giving four synchronous
        // writes.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("from", beginNotePicker.getValue())
                .commit();

        editor.putInt("to", endNotePicker.getValue())
                .commit();
        editor.putInt("tempo", tempoPicker.getValue())
                .commit();
        editor.putInt("count-in", countInPicker.getValue())
                .commit();
    }

    private void stopPlayback() {
        // Does nothing unless playing. It leaves the flag and the button text unchanged because
        // its callers close the dialog right after.
        if (playing) {
            player.stop();
            if (playingTrack != null)
                playingTrack.reset();
        }
    }

    private void resetPlayback() {
        // Requires a loaded, non-empty track because it reads item 0; playing only becomes true
        // when items exist. Item 0 is the first count-in note or the first ascending note, both at
        // the begin octave.
        notePositions.clear();
        playButton.setText(activity.getResources().getString(R.string.play));
        player.stop();
        playingTrack.reset();
        noteNameView.setText(shortenName(scaleInfo.getSemitones()[0].getName()) + playingTrack.getList().get(0).getOctave());
        grandStaffView.showPartialScale(scaleInfo, 0, playingTrack.getList().get(0).getOctave());
        playing = false;
    }

    private String shortenName(String name){
        // Keeps at most two characters; a five-character name keeps its first two.
        if(name.length() > 2)
            name = name.substring(0,2);
        return name;
    }
}
