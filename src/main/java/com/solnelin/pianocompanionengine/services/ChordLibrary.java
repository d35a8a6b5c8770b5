package com.solnelin.pianocompanionengine.services;

import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.services.modes.Mode;
import com.solnelin.pianocompanionengine.services.modes.ModeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Library of chord progression patterns per mode
 */
public class ChordLibrary {
    private ChordService chordService;

    /**
     * Stays null until getPatterns() first builds the list.
     */
    private List<ChordPattern> patterns = null;

    public ChordLibrary(ChordService chordService) {
        new Random();
        this.chordService = chordService;
    }

    private void initPatterns() {
        // Arrays.asList gives a fixed-size list, so adding or removing patterns throws
        // UnsupportedOperationException. Degrees run from 1 to 7, and the trailing comments show
        // only the intended numerals.
        patterns = Arrays.asList(
                /*Ionian*/
                new ChordPattern(ModeType.Ionian, 1, 5, 6, 4), //I V vi IV
                new ChordPattern(ModeType.Ionian, 1, 3, 4, 2), // I iii IV ii
                new ChordPattern(ModeType.Ionian, 1, 4, 5, 1), // I IV V I
                new ChordPattern(ModeType.Ionian, 1, 6, 2, 5), // I vi ii V
                new ChordPattern(ModeType.Ionian, 1, 6, 2, 4), // pop variation I vi ii IV
                new ChordPattern(ModeType.Ionian, 1, 2, 3, 4, 5), // from I to V
                /*Dorian*/
                new ChordPattern(ModeType.Dorian, 1, 3, 4, 1), // i III IV i
                new ChordPattern(ModeType.Dorian, 1, 3, 4, 1, 7, 1), // i III IV i VII i
                new ChordPattern(ModeType.Dorian, 1, 4, 5, 1), // i IV V i
                new ChordPattern(ModeType.Dorian, 1, 6, 7, 1), // i vi VII i
                new ChordPattern(ModeType.Dorian, 1, 2, 5, 1), // i ii -> V i
                new ChordPattern(ModeType.Dorian, 1, 2, 4, 1), // i ii IV i
                /*Phrygian*/
                new ChordPattern(ModeType.Phrygian, 1, 2, 3, 1), // i bII bIII i
                new ChordPattern(ModeType.Phrygian, 1, 2, 3, 6), // i bII bIII bVI
                new ChordPattern(ModeType.Phrygian, 1, 2, 6, 3), // i bII bVI bIII
                new ChordPattern(ModeType.Phrygian, 1, 3, 7, 1), // i bIII bVII i
                new ChordPattern(ModeType.Phrygian, 1, 4, 1, 2, 1), // spanish riff: i iv i bII i
                new ChordPattern(ModeType.Phrygian, 1, 5, 1, 2, 1), // i v i bII i
                /*Lydian*/
                new ChordPattern(ModeType.Lydian, 1, 2, 5, 1), // I II V I
                new ChordPattern(ModeType.Lydian, 1, 4, 6, 1), // I IV vi I
                new ChordPattern(ModeType.Lydian, 1, 5, 4, 6), // I V IV VI
                new ChordPattern(ModeType.Lydian, 1, 2, 4, 5), // I II IV V
                new ChordPattern(ModeType.Lydian, 1, 2, 6, 4), // I II vi IV
                new ChordPattern(ModeType.Lydian, 1, 6, 2, 5), // I vi II V
                /*Mixolydian*/
                new ChordPattern(ModeType.Mixolydian, 1, 7, 4, 4), // I VII IV IV
                new ChordPattern(ModeType.Mixolydian, 1, 2, 4, 1), // I II IV I
                new ChordPattern(ModeType.Mixolydian, 1, 2, 4, 7), // I II IV VII
                new ChordPattern(ModeType.Mixolydian, 1, 2, 3, 4), // I II III IV
                new ChordPattern(ModeType.Mixolydian, 1, 2, 5, 7), // I II V VII
                new ChordPattern(ModeType.Mixolydian, 1, 6, 4, 5, 7, 1), // I vi IV V VII I
                new ChordPattern(ModeType.Mixolydian, 1, 4, 1, 7, 1), // I IV I VII I
                /*Aeolian*/
                new ChordPattern(ModeType.Aeolian, 1, 2, 4, 1), // i ii IV i
                new ChordPattern(ModeType.Aeolian, 1, 2, 5, 1), // i ii V i
                new ChordPattern(ModeType.Aeolian, 1, 4, 7, 3), // i IV VII III
                new ChordPattern(ModeType.Aeolian, 1, 6, 3, 7), // i VI III VII
                new ChordPattern(ModeType.Aeolian, 1, 6, 7, 5), // i VI VII V
                new ChordPattern(ModeType.Aeolian, 1, 4, 7, 1), // i IV VII i
                new ChordPattern(ModeType.Aeolian, 1, 6, 7, 1), // i vi VII i
                new ChordPattern(ModeType.Aeolian, 1, 4, 5, 1), // i iv -> V i
                /*Locrian*/
                new ChordPattern(ModeType.Locrian, 1, 2, 4, 7), // i ii iv VII
                new ChordPattern(ModeType.Locrian, 1, 5, 3, 2), // i v iii ii
                new ChordPattern(ModeType.Locrian, 1, 3, 1, 2), // i iii i ii
                new ChordPattern(ModeType.Locrian, 1, 3, 7, 1), // i iii VII i
                new ChordPattern(ModeType.Locrian, 1, 4, 5, 1), // i iv -> v i
                new ChordPattern(ModeType.Locrian, 1, 7, 1, 7) // i VII i VII
        );
    }

    public List<ChordPattern> getPatterns() {
        if (patterns == null)
            initPatterns();
        return patterns;
    }

    /**
     * Returns a new list on each call, kept in library order. It is empty when no pattern uses the
     * scale.
     */
    public ArrayList<ChordPattern> getPatternsByScale(ModeType scale) {
        ArrayList<ChordPattern> result = new ArrayList<ChordPattern>();
        for (ChordPattern cp : getPatterns()) {
            if (cp.scaleType == scale) {
                result.add(cp);
            }
        }
        return result;
    }


    /**
     * Clears the track first, then adds one chord per degree in order, all with the same octave,
     * duration and repeats.
     */
    public void addPattern(Track track, Semitone key, ChordPattern pattern, int octave, int duration, int repeats) {
        track.RemoveAll();

        Mode scale = Mode.getInstance(pattern.scaleType, chordService);
        for (int i = 0; i < pattern.degrees.length; i++) {
            Chord item = scale.getChord(key, pattern.degrees[i]);
            track.addItem(item, octave, duration, repeats, false);
        }
    }

    public void addPatternsFromText(Track track, Semitone key, Mode scale, String pattern, int octave, int duration, int repeats) {
        // The track is cleared before the text is checked, so null or blank text leaves an empty
        // track.
        track.RemoveAll();

        if (pattern == null || pattern.trim().length() == 0)
            return;
        // Splits on a comma or a single space, so "I, V" also yields an empty token between them;
        // that token is skipped below.
        for (String item : pattern.trim().split(",| ")) {
            item = item.trim();
            if (item.length() == 0)
                continue;
            Chord chord = null;

            // Try roman numeral, then degree number, then chord name
            try {
                chord = scale.getChord(key, RomanNumerals.fromRoman(item));
            } catch (RuntimeException ignored) {
                try {
                    chord = scale.getChord(key, parseDegree(item));
                } catch (RuntimeException e1) {
                    try {
                        chord = chordService.parseChord(item);
                    } catch (RuntimeException e2) {
                        // Tokens no parser accepts are dropped silently; only RuntimeExceptions
                        // are caught.
                        continue;
                    }
                }
            }

            track.addItem(chord, octave, duration, repeats, false);
        }
    }

    /**
     * Accepts only 1 to 7, e.g. "3" gives 3. "0", "8" or "x" throw a RuntimeException, and the
     * text parser above relies on that exception to move on to chord names.
     */
    public static int parseDegree(String s) {
        int result;
        try {
            result = Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            throw new RuntimeException("Invalid number " + s);
        }
        if (result < 1 || result > 7)
            throw new RuntimeException("Invalid note range: " + result);
        return result;
    }

}
