package com.solnelin.pianocompanionengine;

import com.solnelin.pianocompanionengine.services.Semitone;

public interface OnSemitoneChangedListener {
    /**
     * Receives the chosen semitone together with the request code passed with it.
     */
    void onSemitoneChanged(int requestCode, Semitone semitones);
}
