package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.Chord;

/**
 * Pairs a chord with a semitone value. Mode.getPitch adds that value to the caller's root, modulo
 * 12.
 */
public class ChordDegree {
    public Chord root;
    public int offset;

    public ChordDegree(Chord chord, int offset) {
        this.root = chord;
        this.offset = offset;
    }
}
