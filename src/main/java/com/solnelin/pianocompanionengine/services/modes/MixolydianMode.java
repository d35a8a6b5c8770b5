package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, so call order is irrelevant. Only semitone values are kept,
 * as offsets added in getPitch.
 */
public class MixolydianMode extends Mode {
    public MixolydianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(1, Semitone.Companion.getC());
        setMinorDegree(4, Semitone.Companion.getF());
        setMinorDegree(7, Semitone.Companion.getBFlat());
        setDiminishedDegree(5, Semitone.Companion.getG());
        setDiminishedDegree(2, Semitone.Companion.getD());
        setDiminishedDegree(6, Semitone.Companion.getA());
        setMajorDegree(3, Semitone.Companion.getE());
    }
}
