package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.Chord;

/**
 * Pairs a chord with a semitone value. Mode.getChord adds that value to the caller's chord, modulo
 * 12.
 */
public class ChordDegree {
    public Chord chord;
    public int offset;

    public ChordDegree(Chord chord, int offset) {
        this.chord = chord;
        this.offset = offset;
    }
}
