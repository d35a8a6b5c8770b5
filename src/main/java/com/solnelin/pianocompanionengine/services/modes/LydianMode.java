package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. FSharp contributes only its value, and the
 * result's spelling follows the caller's root.
 */
public class LydianMode extends Mode {
    public LydianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(1, Semitone.Companion.getC());
        setMinorDegree(5, Semitone.Companion.getG());
        setMinorDegree(2, Semitone.Companion.getD());
        setDiminishedDegree(6, Semitone.Companion.getA());
        setDiminishedDegree(3, Semitone.Companion.getE());
        setDiminishedDegree(7, Semitone.Companion.getB());
        setMajorDegree(4, Semitone.Companion.getFSharp());
    }
}
