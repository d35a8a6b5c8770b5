package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. Sharp or flat here affects nothing, because
 * spelling comes from the caller's root in getPitch.
 */
public class LocrianMode extends Mode {
    public LocrianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(5, Semitone.Companion.getFSharp());
        setMinorDegree(2, Semitone.Companion.getDFlat());
        setMinorDegree(6, Semitone.Companion.getAFlat());
        setDiminishedDegree(3, Semitone.Companion.getEFlat());
        setDiminishedDegree(7, Semitone.Companion.getBFlat());
        setDiminishedDegree(4, Semitone.Companion.getF());
        setMajorDegree(1, Semitone.Companion.getC());
    }
}
