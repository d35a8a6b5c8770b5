/*
 * Gives a panel of five octave buttons and arpeggio and loop checkboxes that replays the current
 * chord or scale through the synth player. setChord or setScale must be called before setUp. setUp
 * reads chordMode to decide whether to show the arpeggio box, and the listeners read chord or
 * scale. setUp inflates the layout, tags each button with its octave and highlights the saved one.
 * A click on an octave button stores the octave, replays the notes, updates the highlight and
 * notifies the listener. Scales always play as arpeggios; chords play as arpeggio or block chord
 * according to the arpeggio flag.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Scale;

import java.io.IOException;

public class OctavePlayerPanelView extends LinearLayout implements View.OnClickListener{

    private OnOctaveChangedListener octaveListener;
    private Chord chord;
    private Scale scale;
    /**
     * Buttons and ids share the same order: index i is octave i + 2, so the buttons cover octaves
     * 2 to 6.
     */
    private Button[] octaveButtons = new Button[5];
    private int[] octaveButtonIds = new int[] {
            R.id.octave2,
            R.id.octave3,
            R.id.octave4,
            R.id.octave5,
            R.id.octave6
    };

    private boolean arpeggio = false;
    private boolean loop  = false;
    private boolean chordMode = false;
    private boolean scaleMode = false;
    private CheckBox arpeggioBox;
    private CheckBox loopBox;
    private LayoutInflater inflater;
    /**
     * Holds 4 until setUp replaces it with the octave saved in Settings2.
     */
    private int octave = 4;


    public interface OnOctaveChangedListener {
        public void onOctaveChanged(int octave, boolean inScale);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.octave2 ||
            v.getId() == R.id.octave3 ||
            v.getId() == R.id.octave4 ||
            v.getId() == R.id.octave5 ||
            v.getId() == R.id.octave6 ) {
            // The tag set in setUp is the octave number; for example the button at index 2
            // (octave4) carries tag 4.
            octave = (Integer) v.getTag();
            Settings2.getInstance().setCurrentOctave(octave);
            // If both a scale and a chord were set, the scale wins.
            if (scaleMode) {
                playArpeggio(scale.getPitches());
            } else if (chordMode) {
                playNotes(chord.getPitches());
            }


            // Exactly one button ends up highlighted: the one whose tag equals the new octave.
            for (int i =0; i< octaveButtons.length; i++) {
                setButtonSelected(octaveButtons[i], (Integer)octaveButtons[i].getTag() == octave);
            }

            if (octaveListener != null)
                octaveListener.onOctaveChanged(octave, scaleMode);
        }

    }

    public OctavePlayerPanelView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setChord(Chord chord) {
        this.chord = chord;
        this.chordMode = true;
    }

    public void setOnOctaveChangedListener(OnOctaveChangedListener listener) {
        this.octaveListener = listener;
    }

    public void setScale(Scale scale) {
        this.scale = scale;
        this.scaleMode = true;
    }

    /**
     * Failures from the player are shown as a short toast instead of being thrown. The loop flag
     * is passed negated as the last argument.
     */
    private void playArpeggio (int[] pitches) {
        try {
            AppServices.getInstance().getSynthPlayer().playArpeggio(pitches, octave, !loop);
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void playChord(int[] pitches) {
        try {
            AppServices.getInstance().getSynthPlayer().playFormula(pitches, octave, !loop);
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void playNotes(int[] pitches) {
        if (arpeggio) {
            playArpeggio(pitches);
        } else {
            playChord(pitches);
        }
    }

    /**
     * Builds the panel and wires its listeners. It must run after setChord or setScale, because it
     * reads chordMode and the listeners it registers read chord or scale.
     */
    public void setUp(){
        View v = inflater.inflate(R.layout.octave_player_view, this, true);
        octave = Settings2.getInstance().getCurrentOctave();

        for (int i=0; i< octaveButtons.length; i++) {
            octaveButtons[i] = (Button)v.findViewById(octaveButtonIds[i]);
            octaveButtons[i].setOnClickListener(this);
            octaveButtons[i].setTag(i + 2);
            setButtonSelected(octaveButtons[i], (Integer)octaveButtons[i].getTag() == octave);

        }

        arpeggioBox = (CheckBox)v.findViewById(R.id.arpeggio_cb);
        loopBox = (CheckBox)v.findViewById(R.id.loop_cb);
        TextView octaveLabel = (TextView)v.findViewById(R.id.octave_tv);
        // Appends a colon to the label text that comes from the layout.
        octaveLabel.setText(octaveLabel.getText() + ":");
        // The arpeggio box is shown and loaded from settings only in chord mode. Its listener is
        // still attached below in scale mode and uses chord.
        if (chordMode) {
            arpeggioBox.setVisibility(View.VISIBLE);
            findViewById(R.id.arpeggio_tv).setVisibility(View.VISIBLE);
            arpeggio = Settings2.getInstance().isArpeggio();
            arpeggioBox.setChecked(arpeggio);
        }


        arpeggioBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                   public void onCheckedChanged(CompoundButton buttonView,
                                                                                boolean isChecked) {
                                                       arpeggio = isChecked;
                                                       Settings2.getInstance().setArpeggio(arpeggio);
                                            // Toggling the box replays the chord at once in the
                                            // newly chosen style.
                                            playNotes(chord.getPitches());
                                                   }
                                               }

        );
        loop = Settings2.getInstance().isLoop();

        loopBox.setChecked(loop);
        loopBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                               public void onCheckedChanged(CompoundButton buttonView,
                                                                            boolean isChecked) {
                                                   loop = isChecked;
                                                   Settings2.getInstance().setLoop(loop);
                                                   // Turning loop on replays the chord or scale.
                                                   // Turning it off plays an empty pitch array instead,
                                                   // for example unchecking in scale mode calls
                                                   // playArpeggio with new int[] {}.
                                                   int[] pitches = loop ? (chordMode ? chord.getPitches() : scale.getPitches()) : new int[] {};
                                        if (chordMode) {
                                            playNotes(pitches);
                                        } else {
                                            playArpeggio(pitches);
                                        }
                                               }
                                           }

        );
    }



    public OctavePlayerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }


    private void setButtonSelected(View button, boolean select) {
        // mutate() gives this button its own drawable state, so recolouring it leaves other views
        // that share the background untouched. The cast requires the button background to be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable) button.getBackground().mutate();
        background.setColor(getContext().getResources().getColor(select ? R.color.buttonSelectedState : R.color.buttonNormalState));
        button.setBackgroundDrawable(background);
    }

}
