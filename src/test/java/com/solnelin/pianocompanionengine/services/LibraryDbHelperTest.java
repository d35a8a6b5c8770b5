/*
 * Runs the ChordService and ScaleService against the LibraryDbHelper database under Robolectric.
 * Each read uses a newly built service, so what is checked is what the database kept rather than
 * objects still in memory. Custom chords and scales are each added, read back, edited, read back
 * and removed. One test reads built-in chords back and checks their spelling and a transposed
 * lookup.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;


import com.solnelin.pianocompanionengine.Settings2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryDbHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new service over the same database each time, so its chords come from what was stored
     * rather than from an earlier service's memory.
     */
    private ChordService reloadChords(LibraryDbHelper db) {
        ChordService chordService = new ChordService(new PreferenceStore(context), db);
        chordService.applySettings(Settings2.getInstance());
        return chordService;
    }

    /**
     * Lets the tests write note lists inline as varargs.
     */
    private AccidentalPosition[] notes(AccidentalPosition... notes) {
        return notes;
    }

    @Test
    public void customChordIsSavedEditedAndDeleted() {
        LibraryDbHelper db = LibraryDbHelper.getInstance(context);
        ChordService chordService = reloadChords(db);

        // The positions 0, 3 and flat 6 give the pitches 0, 5 and 10: 3 lands 5 semitones up, and
        // 6 would land at 11 but the flat lowers it to 10.
        Chord chord = ChordService.CONSTANTS.createChord("q", "Quartal", notes(new AccidentalPosition(0), new AccidentalPosition(3), new AccidentalPosition(6, Accidental.Flat)), ChordGroup.Other);
        chordService.addChord(chord);
        // The position is read after addChord and used as the chord's key for every later lookup.
        int position = chord.getPosition();

        Chord stored = reloadChords(db).getChordByIndex(position);
        assertEquals("Quartal", stored.getSymbol());
        assertEquals(ChordGroup.Other, stored.getGroup());
        assertArrayEquals(new int[]{0, 5, 10}, stored.getPitches());
        assertEquals(Accidental.Flat, stored.getAccidentalAt(2));

        chordService = reloadChords(db);
        Chord edited = chordService.getChordByIndex(position);
        edited.setSymbol("Quartal 2");
        // The same notes without the flat, so the last pitch comes back as 11 instead of 10.
        edited.setNotePositions(notes(new AccidentalPosition(0), new AccidentalPosition(3), new AccidentalPosition(6)));
        chordService.updateChord(edited);

        stored = reloadChords(db).getChordByIndex(position);
        assertEquals("Quartal 2", stored.getSymbol());
        assertArrayEquals(new int[]{0, 5, 11}, stored.getPitches());

        chordService.removeChord(stored);
        chordService = reloadChords(db);
        // Removal is checked by finding no chord with the old position after a reload.
        for (Chord c : chordService.getChords()) {
            assertEquals(false, c.getPosition() == position);
        }
    }

    @Test
    public void builtInChordsReadBackKeepAlterationsAndResolveFunctionalChords() {
        LibraryDbHelper db = LibraryDbHelper.getInstance(context);
        reloadChords(db);
        // Two services are built in turn over the same database, so the second reads what the
        // first left there.
        ChordService reloaded = reloadChords(db);

        // The built-in chord at index 3, transposed to C, resolves to the major chord's position.
        Chord dominant = reloaded.transposeChord(reloaded.getChordByIndex(3), Semitone.Companion.getC(), 0);
        assertEquals(ChordService.CONSTANTS.getMajorIndex(), dominant.getPosition());
        // The built-in minor chord keeps a flat on its second note after being read back.
        assertEquals(Accidental.Flat, reloaded.getMinorChord().getAccidentalAt(1));
    }

    @Test
    public void customScaleIsSavedEditedAndDeleted() {
        LibraryDbHelper db = LibraryDbHelper.getInstance(context);
        ScaleService scaleService = new ScaleService(db);

        // Positions 0, flat 2 and 4 give C, E flat and G.
        Scale scale = ScaleService.constants.createScale("Mine", notes(new AccidentalPosition(0), new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4)), null);
        scaleService.addScale(scale);
        int id = scale.getScaleId();
        assertEquals(true, id > 1027);

        Scale stored = new ScaleService(db).findScaleById(id);
        assertEquals("Mine", stored.getName());
        // The formatted names repeat the root at the end, hence the second C.
        assertEquals("C, Eb, G, C", scaleService.formatScaleNames(stored, 0));

        scaleService = new ScaleService(db);
        Scale edited = scaleService.findScaleById(id);
        // copyFrom replaces the name and notes of the found scale; the id stays, and the later
        // lookups by that id depend on it.
        edited.copyFrom(ScaleService.constants.createScale("Mine 2", notes(new AccidentalPosition(0), new AccidentalPosition(2), new AccidentalPosition(4), new AccidentalPosition(6)), null));
        scaleService.updateScale(edited);

        stored = new ScaleService(db).findScaleById(id);
        assertEquals("Mine 2", stored.getName());
        assertEquals("C, E, G, B, C", scaleService.formatScaleNames(stored, 0));

        scaleService.removeScale(stored);
        assertNull(new ScaleService(db).findScaleById(id));
        // An id that was never stored also gives null.
        assertNull(db.getItem(-5));
    }
}
