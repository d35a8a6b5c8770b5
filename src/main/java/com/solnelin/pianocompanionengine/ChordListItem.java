/*
 * Pairs a row type with an optional chord for ChordListAdapter, where type 0 is a chord row and 1
 * an add row. The one-argument constructor leaves the chord null.
 */
package com.solnelin.pianocompanionengine;

import com.solnelin.pianocompanionengine.services.Chord;

public class ChordListItem {
    private Chord chord;
    private int type = -1;

    public Chord getChord() {
        return chord;
    }

    public int getType() {
        return type;
    }

    public ChordListItem(int type) {
        this.type = type;
    }

    public ChordListItem(int type, Chord chord) {
        this.type = type;
        this.chord = chord;
    }
}
