package com.solnelin.pianocompanionengine.piano.keyboard;

import com.solnelin.pianocompanionengine.piano.PianoView;

/**
 * Receives touches on a PianoView, both as coordinates and as key actions.
 */
public interface PianoTouchListener {

    void onTouch(PianoView pianoView, int x, int y);

    void onTouchAction(PianoView pianoView, int action, int key, int wrongKey);

}
