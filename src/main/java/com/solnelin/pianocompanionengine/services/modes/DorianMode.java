package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. Only each semitone's numeric value is stored,
 * not its spelling.
 */
public class DorianMode extends Mode {
    public DorianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(3, Semitone.Companion.getEFlat());
        setMinorDegree(7, Semitone.Companion.getBFlat());
        setMinorDegree(4, Semitone.Companion.getF());
        setDiminishedDegree(1, Semitone.Companion.getC());
        setDiminishedDegree(5, Semitone.Companion.getG());
        setDiminishedDegree(2, Semitone.Companion.getD());
        setMajorDegree(6, Semitone.Companion.getA());
    }
}
