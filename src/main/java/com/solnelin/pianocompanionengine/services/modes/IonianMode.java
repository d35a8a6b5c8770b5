/*
 * Builds the Ionian chord table by setting each of the seven degree slots once, pairing a major,
 * minor or diminished chord with the semitone value getChord adds to a root.
 */
package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

public class IonianMode extends Mode {

    public IonianMode(ChordService chordService) {
        super(chordService);
        setMajorDegree(1, Semitone.Companion.getC());
        setMajorDegree(4, Semitone.Companion.getF());
        setMajorDegree(5, Semitone.Companion.getG());
        setMinorDegree(2, Semitone.Companion.getD());
        setMinorDegree(6, Semitone.Companion.getA());
        setMinorDegree(3, Semitone.Companion.getE());
        setDiminishedDegree(7, Semitone.Companion.getB());
    }
}
