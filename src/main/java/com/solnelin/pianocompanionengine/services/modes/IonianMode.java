package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

/**
 * All seven degrees are set once each, so the order of calls is free. The semitones contribute
 * only their values as offsets.
 */
public class IonianMode extends Mode {

    public IonianMode(ChordService chordService) {
        super(chordService);
        setMinorDegree(1, Semitone.Companion.getC());
        setMinorDegree(4, Semitone.Companion.getF());
        setMinorDegree(5, Semitone.Companion.getG());
        setDiminishedDegree(2, Semitone.Companion.getD());
        setDiminishedDegree(6, Semitone.Companion.getA());
        setDiminishedDegree(3, Semitone.Companion.getE());
        setMajorDegree(7, Semitone.Companion.getB());
    }
}
