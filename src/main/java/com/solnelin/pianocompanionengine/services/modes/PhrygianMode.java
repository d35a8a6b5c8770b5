package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. Only the semitone values are stored, as
 * offsets for getPitch.
 */
public class PhrygianMode extends Mode
{
    public PhrygianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(2, Semitone.Companion.getDFlat());
        setMinorDegree(6, Semitone.Companion.getAFlat());
        setMinorDegree(3, Semitone.Companion.getEFlat());
        setDiminishedDegree(7, Semitone.Companion.getBFlat());
        setDiminishedDegree(4, Semitone.Companion.getF());
        setDiminishedDegree(1, Semitone.Companion.getC());
        setMajorDegree(5, Semitone.Companion.getG());
    }
}
