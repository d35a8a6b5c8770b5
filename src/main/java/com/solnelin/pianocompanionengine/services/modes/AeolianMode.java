package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * Each of the seven slots is written exactly once, so the order of the calls does not matter. Only
 * each semitone's value is kept, as an offset for getChord.
 */
public class AeolianMode extends Mode {
    public AeolianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(6, Semitone.Companion.getAFlat());
        setMajorDegree(3, Semitone.Companion.getEFlat());
        setMajorDegree(7, Semitone.Companion.getBFlat());
        setMinorDegree(4, Semitone.Companion.getF());
        setMinorDegree(1, Semitone.Companion.getC());
        setMinorDegree(5, Semitone.Companion.getG());
        setDiminishedDegree(2, Semitone.Companion.getD());
    }
}
