package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, in any order. Only the semitone values are stored, as
 * offsets for getChord.
 */
public class PhrygianMode extends Mode
{
    public PhrygianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(2, Semitone.Companion.getDFlat());
        setMajorDegree(6, Semitone.Companion.getAFlat());
        setMajorDegree(3, Semitone.Companion.getEFlat());
        setMinorDegree(7, Semitone.Companion.getBFlat());
        setMinorDegree(4, Semitone.Companion.getF());
        setMinorDegree(1, Semitone.Companion.getC());
        setDiminishedDegree(5, Semitone.Companion.getG());
    }
}
