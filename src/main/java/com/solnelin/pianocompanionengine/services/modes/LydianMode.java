/*
 * Builds the Lydian chord table; each of the seven degree slots is set exactly once, so reordering
 * the calls changes nothing, and only each semitone's value is kept as an offset.
 */
package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

public class LydianMode extends Mode {
    public LydianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(1, Semitone.Companion.getC());
        setMajorDegree(5, Semitone.Companion.getG());
        setMajorDegree(2, Semitone.Companion.getD());
        setMinorDegree(6, Semitone.Companion.getA());
        setMinorDegree(3, Semitone.Companion.getE());
        setMinorDegree(7, Semitone.Companion.getB());
        setDiminishedDegree(4, Semitone.Companion.getFSharp());
    }
}
