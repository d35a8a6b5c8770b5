package com.solnelin.pianocompanionengine;

import com.solnelin.pianocompanionengine.services.Semitone;

public interface OnSemitoneChangedListener {
    /**
     * Receives the chosen semitone together with the octave it was pressed in.
     */
    void onSemitoneChanged(int octave, Semitone semitone);
}
