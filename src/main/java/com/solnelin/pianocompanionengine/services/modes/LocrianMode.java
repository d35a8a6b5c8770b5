package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. Sharp or flat here affects nothing, because
 * spelling comes from the caller's root in getChord.
 */
public class LocrianMode extends Mode {
    public LocrianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(5, Semitone.Companion.getFSharp());
        setMajorDegree(2, Semitone.Companion.getDFlat());
        setMajorDegree(6, Semitone.Companion.getAFlat());
        setMinorDegree(3, Semitone.Companion.getEFlat());
        setMinorDegree(7, Semitone.Companion.getBFlat());
        setMinorDegree(4, Semitone.Companion.getF());
        setDiminishedDegree(1, Semitone.Companion.getC());
    }
}
