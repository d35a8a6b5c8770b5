package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, so call order is irrelevant. Only semitone values are kept,
 * as offsets added in getChord.
 */
public class MixolydianMode extends Mode {
    public MixolydianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(1, Semitone.Companion.getC());
        setMajorDegree(4, Semitone.Companion.getF());
        setMajorDegree(7, Semitone.Companion.getBFlat());
        setMinorDegree(5, Semitone.Companion.getG());
        setMinorDegree(2, Semitone.Companion.getD());
        setMinorDegree(6, Semitone.Companion.getA());
        setDiminishedDegree(3, Semitone.Companion.getE());
    }
}
