/*
 * Maps the seven degrees of a mode to chords and transposes them onto any root. A subclass
 * constructor fills the slots through the three protected setters. getInstance builds one Mode per
 * ModeType on first request and caches it. getChord looks up a degree through getDegree and asks
 * the ChordService to move that chord onto the root plus the stored offset.
 */
package com.solnelin.pianocompanionengine.services.modes;

import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.util.Hashtable;

public abstract class Mode {
    private ChordService chordService;
    /**
     * Indexed by degree minus one, so degree 1 lives in slot 0.
     */
    private ChordDegree[] chords = new ChordDegree[7];
    /**
     * Shared by all callers; once a type is cached, the ChordService passed to later getInstance
     * calls is not used.
     */
    private static Hashtable<ModeType, Mode> instances = new Hashtable<>();

    public Mode(ChordService chordService) {
        this.chordService = chordService;
    }

    protected void setDiminishedDegree(int num, Semitone semitone) {
        chords[num - 1] = new ChordDegree(chordService.getDiminishedChord(), semitone.getValue());
    }

    protected void setMajorDegree(int num, Semitone semitone) {
        chords[num - 1] = new ChordDegree(chordService.getMajorChord(), semitone.getValue());
    }

    protected void setMinorDegree(int num, Semitone semitone) {
        chords[num - 1] = new ChordDegree(chordService.getMinorChord(), semitone.getValue());
    }

    public static Mode getInstance(ModeType modeType, ChordService chordService) {
        if (instances.containsKey(modeType)) {
            return instances.get(modeType);
        } else {
            Mode mode = createMode(modeType, chordService);
            instances.put(modeType, mode);
            return mode;
        }
    }

    public Chord getChord(Semitone root, int degree) {
        ChordDegree p = getDegree(degree);
        // The new root is (root value + offset) mod 12, so 9 + 7 gives 4. It is spelled with the
        // root's accidental, or Sharp when the root has none, and the chord is transposed with
        // inversion 0.
        return chordService.transposeChord(p.chord,
                Semitone.Companion.resolveNote((root.getValue() + p.offset) % 12, root.getAccidental() == null ? Accidental.Sharp : root.getAccidental()), 0);
    }

    public ChordDegree getDegree(int i) {
        // Accepts degrees 1 to 7 only; 0 or 8 throws instead of indexing outside the array.
        if(chords.length <= i - 1 || i < 1)
            throw new RuntimeException("Invalid chord number: " + i);

        return chords[i - 1];
    }

    public static String getDisplayName(ModeType mode) {
        switch (mode) {
            case Ionian:
                return "Ionian (Major)";
            case Aeolian:
                return "Aeolian (Natural Minor)";
            default:
                return mode.name();
        }
    }

    private static Mode createMode(ModeType mode, ChordService chordService) {
        switch (mode) {
            case Lydian:
                return new LydianMode(chordService);
            case Ionian:
                return new IonianMode(chordService);
            case Mixolydian:
                return new MixolydianMode(chordService);
            case Dorian:
                return new DorianMode(chordService);
            case Aeolian:
                return new AeolianMode(chordService);
            case Phrygian:
                return new PhrygianMode(chordService);
            case Locrian:
                return new LocrianMode(chordService);
        }
        throw new RuntimeException("Invlaid type: " + mode);
    }
}
