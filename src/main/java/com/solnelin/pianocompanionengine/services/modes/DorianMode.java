/*
 * Builds the Dorian chord table: the constructor fills all seven degree slots in Mode with a
 * major, minor or diminished chord and a semitone value that getChord adds to the caller's root.
 */
package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

public class DorianMode extends Mode {
    public DorianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(3, Semitone.Companion.getEFlat());
        setMajorDegree(7, Semitone.Companion.getBFlat());
        setMajorDegree(4, Semitone.Companion.getF());
        setMinorDegree(1, Semitone.Companion.getC());
        setMinorDegree(5, Semitone.Companion.getG());
        setMinorDegree(2, Semitone.Companion.getD());
        setDiminishedDegree(6, Semitone.Companion.getA());
    }
}
