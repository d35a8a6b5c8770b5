/*
 * Checks ChordService and ScaleService in plain JUnit, with no database and a PreferenceStore
 * given null. Each test gets services set up afresh with English note names. The tests cover
 * chords on a root and their inversions, chords found from a set of pitches, and the triads and
 * chords a C major scale holds.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnelin.pianocompanionengine.Settings2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ChordServiceTest {
    private ChordService chordService;
    private ScaleService scaleService;

    @Before
    public void setUp() {
        // English notation makes getNoteNames return letter names such as C, E and G.
        NoteNameFormatter.setNotation(NotationLanguage.English);
        // Built with a null context and a null database, so only the chords the service holds in
        // memory are used.
        chordService = new ChordService(new PreferenceStore(null), null);
        chordService.applySettings(Settings2.getInstance());
        scaleService = new ScaleService(null);
    }

    /**
     * Returns the first chord with that position, or null when none has it.
     */
    private Chord find(List<Chord> chords, int position) {
        for (Chord chord : chords) {
            if (chord.getPosition() == position) {
                return chord;
            }
        }
        return null;
    }

    @Test
    public void chordsOnARootAndTheirInversions() {
        Semitone c = Semitone.Companion.getC();
        Chord major = find(chordService.getChordsForRoot(c, 0, ChordService.CONSTANTS.getAllFilter()), ChordService.CONSTANTS.getMajorIndex());
        assertArrayEquals(new String[]{"C", "E", "G"}, chordService.getNoteNames(scaleService, major, 0));

        // Inversion 1 of C major starts on E: the notes are E, G, C. Its pitches are -8, -5 and 0,
        // because E lies 8 semitones below the top C and G lies 5 below it.
        Chord firstInversion = find(chordService.getChordsForRoot(c, 1, ChordService.CONSTANTS.getAllFilter()), ChordService.CONSTANTS.getMajorIndex());
        assertArrayEquals(new String[]{"E", "G", "C"}, chordService.getNoteNames(scaleService, firstInversion, 0));
        assertArrayEquals(new int[]{-8, -5, 0}, firstInversion.getPitches());

        Chord dMinor = chordService.transposeChord(chordService.getMinorChord(), Semitone.Companion.getD(), 0);
        assertArrayEquals(new String[]{"D", "F", "A"}, chordService.getNoteNames(scaleService, dMinor, 0));
    }

    @Test
    public void notesGiveTheChordsTheyForm() {
        // The pitches 0, 4, 7 are C, E, G, so the best match is C major.
        ArrayList<Chord> chords = chordService.findChordsByFormula(scaleService, new Integer[]{0, 4, 7}, ChordService.CONSTANTS.getAllFilter(), true, false, null);
        Chord best = chords.get(0);
        assertEquals(ChordService.CONSTANTS.getMajorIndex(), best.getPosition());
        assertEquals(Semitone.Companion.getC(), best.getRoot());

        // This call differs from the first only in its fifth argument. Here 4, 7, 12 is E, G, C,
        // and the best match is named as C major's first inversion.
        ArrayList<Chord> withInversions = chordService.findChordsByFormula(scaleService, new Integer[]{4, 7, 12}, ChordService.CONSTANTS.getAllFilter(), true, true, null);
        assertEquals("C Major (1)", withInversions.get(0).getFullName());
    }

    @Test
    public void chordsInAScale() {
        Scale cMajor = scaleService.transposeScale(scaleService.findScaleById(ScaleService.constants.getMajorScaleId()), Semitone.Companion.getC());
        List<String> triads = new ArrayList<>();
        for (Chord chord : scaleService.getChordsForScale(cMajor, chordService, false, false)) {
            int position = chord.getPosition();
            // Only common-group major, minor and diminished chords are kept, one triad per degree
            // of the scale.
            if (chord.getGroup() == ChordGroup.CommonChords && (position == ChordService.CONSTANTS.getMajorIndex()
                    || position == ChordService.CONSTANTS.getMinorIndex() || position == ChordService.CONSTANTS.getDiminishedIndex())) {
                triads.add(chord.getRoot().getName() + chord.getBaseName() + " " + chord.getCategory().getNote());
            }
        }
        // Each entry is root name plus base name, then the degree; the diminished symbol carries
        // its own markup.
        assertEquals(List.of("CM 1", "Dm 2", "Em 3", "FM 4", "GM 5", "Am 6", "B<sup>o</sup> 7"), triads);

        // D minor's notes D, F, A all lie in C major, while C minor's E flat does not.
        ArrayList<Chord> inScale = chordService.findChordsInScale(cMajor.getSemitones(), ChordService.CONSTANTS.getMinorFilter());
        Chord dMinor = chordService.transposeChord(chordService.getMinorChord(), Semitone.Companion.getD(), 0);
        Chord cMinor = chordService.transposeChord(chordService.getMinorChord(), Semitone.Companion.getC(), 0);
        assertTrue(inScale.contains(dMinor));
        assertFalse(inScale.contains(cMinor));
        // F flat minor sounds as E minor, one of the scale's triads, yet it is not contained, so
        // the match depends on the chord's spelling as well as its pitches.
        Chord fFlatMinor = chordService.transposeChord(chordService.getMinorChord(), Semitone.Companion.getFFlat(), 0);
        assertFalse(inScale.contains(fFlatMinor));
    }
}
