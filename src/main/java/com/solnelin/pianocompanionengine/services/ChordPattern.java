/*
 * Holds a mode type and a list of 1-based scale degrees, and turns them into comma-separated text
 * in degree order by asking the given Mode for each degree's chord; both methods use their Mode
 * argument, not scaleType.
 */
package com.solnelin.pianocompanionengine.services;

import com.solnelin.pianocompanionengine.services.modes.ChordDegree;
import com.solnelin.pianocompanionengine.services.modes.Mode;
import com.solnelin.pianocompanionengine.services.modes.ModeType;
import com.solnelin.utils.ArrayJoiner;

public class ChordPattern {
    public ModeType scaleType;

    public int[] degrees;

    /**
     * The varargs array is stored as given, not copied, so changes to a caller's array show up
     * here.
     */
    public ChordPattern(ModeType scaleType, int... degrees) {
        this.scaleType = scaleType;
        this.degrees = degrees;
    }

    public String chordNames(Mode mode, Semitone key) {
        String[] notes = new String[degrees.length];
        for (int i = 0; i < degrees.length; i++) {
            Chord chord = mode.getChord(key, degrees[i]);
            notes[i] = chord.getRoot() + chord.getBaseName();
        }
        return ArrayJoiner.join(notes, ", ");
    }

    public String degreeLabels(Mode mode, Semitone key) {
        String[] notes = new String[degrees.length];
        for (int i = 0; i < degrees.length; i++) {
            ChordDegree chord = mode.getDegree(degrees[i]);

            // Chord quality picks the form: minor gives the lowercase numeral, diminished gives
            // the lowercase numeral plus a degree sign, and any other quality keeps the uppercase
            // numeral.
            if (chord.chord.getPosition() == ChordService.CONSTANTS.getMinorIndex()) {
                notes[i] = RomanNumerals.toRomanUnicode(degrees[i]).toLowerCase();
            } else if (chord.chord.getPosition() == ChordService.CONSTANTS.getDiminishedIndex()) {
                notes[i] = RomanNumerals.toRomanUnicode(degrees[i]).toLowerCase() + "°";
            } else {
                notes[i] = RomanNumerals.toRomanUnicode(degrees[i]);
            }
        }
        return ArrayJoiner.join(notes, ", ");
    }

}
