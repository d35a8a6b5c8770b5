package com.solnelin.pianocompanionengine.piano.keyboard;

import com.solnelin.pianocompanionengine.piano.PianoView;

/**
 * Receives the keys of a PianoView: onTouchAction when a key is pressed, onTouch when it is released.
 */
public interface PianoTouchListener {

    void onTouch(PianoView pianoView, int note, int channel);

    void onTouchAction(PianoView pianoView, int note, int channel, int velocity);

}
