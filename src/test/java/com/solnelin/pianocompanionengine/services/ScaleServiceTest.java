/*
 * Looks up the major and minor scales by id, transposes them to D and E flat, and checks the note
 * names in English and German notation along with the degree labels.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ScaleServiceTest {
    /**
     * The constructor gets null here, and the lookups, transpositions and formatting below still
     * work with it.
     */
    private final ScaleService scaleService = new ScaleService(null);

    @After
    public void tearDown() {
        // The notation in NoteNameFormatter is global, so English is restored after each test,
        // even one that fails while German is set.
        NoteNameFormatter.setNotation(NotationLanguage.English);
    }

    @Test
    public void scaleByIdAndRootNamedInTwoNotations() {
        Scale major = scaleService.findScaleById(ScaleService.constants.getMajorScaleId());
        assertEquals("Major", major.getName());

        Scale dMajor = scaleService.transposeScale(major, Semitone.Companion.getD());
        NoteNameFormatter.setNotation(NotationLanguage.English);
        assertEquals("D, E, F#, G, A, B, C#, D", scaleService.formatScaleNames(dMajor, 0));
        NoteNameFormatter.setNotation(NotationLanguage.German);
        assertEquals("D, E, Fis, G, A, H, Cis, D", scaleService.formatScaleNames(dMajor, 0));

        Scale eFlatMinor = scaleService.transposeScale(scaleService.findScaleById(ScaleService.constants.getMinorScaleId()), Semitone.Companion.getEFlat());
        NoteNameFormatter.setNotation(NotationLanguage.English);
        // The expected spelling uses each letter once, so the sixth of E flat minor reads Cb
        // rather than B.
        assertEquals("Eb, F, Gb, Ab, Bb, Cb, Db, Eb", scaleService.formatScaleNames(eFlatMinor, 0));
        // Degree labels mark the lowered third, sixth and seventh with b and show the octave as 8.
        assertEquals("1, 2, 3b, 4, 5, 6b, 7b, 8", scaleService.formatScaleDegrees(eFlatMinor));
    }
}
