package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * Each of the seven slots is written exactly once, so the order of the calls does not matter. Only
 * each semitone's value is kept, as an offset for getPitch.
 */
public class AeolianMode extends Mode {
    public AeolianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(6, Semitone.Companion.getAFlat());
        setMinorDegree(3, Semitone.Companion.getEFlat());
        setMinorDegree(7, Semitone.Companion.getBFlat());
        setDiminishedDegree(4, Semitone.Companion.getF());
        setDiminishedDegree(1, Semitone.Companion.getC());
        setDiminishedDegree(5, Semitone.Companion.getG());
        setMajorDegree(2, Semitone.Companion.getD());
    }
}
