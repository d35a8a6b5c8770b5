/*
 * Checks MIDI and MP3 export of a short recording, and chord playback on the synth and slow-device
 * paths, under Robolectric with a ShadowFluidSynth. The MIDI file each export writes is read back
 * with javax.sound.midi, and its resolution, tempo and note-on ticks are compared with the
 * recorded times. Setup clears shared singletons and restarts services, and teardown turns the
 * slow-device setting off again for later tests.
 */
package com.solnelin.pianocompanionengine.services;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;


import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.ShadowFluidSynth;
import com.solnelin.pianocompanionengine.ShareIntentFactory;
import com.solnelin.pianocompanionengine.SplashScreen;
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.dto.RecordNoteDto;
import com.solnelin.pianocompanionengine.sequencer.Track;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MidiMakerTest {
    private Context context;

    @Before
    public void setUp() {
        // The cached LibraryDbHelper, the app context and the synth player are cleared first, so
        // startServices creates them afresh for this test's application.
        ReflectionHelpers.setStaticField(LibraryDbHelper.class, "instance", null);
        ReflectionHelpers.setField(AppServices.getInstance(), "appContext", null);
        AppServices.getInstance().setSynthPlayer(null);
        context = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(context);
        // Clears the notes the shadow synth has recorded, so each test sees only its own playback.
        ShadowFluidSynth.reset();
    }

    @After
    public void fastDevice() {
        // Settings2 outlives this test: leave the synth path on for the tests after it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("slow_device_support", false).commit();
        Settings2.getInstance().loadSettings(context);
    }

    /** C4, E4, G4 a second apart, each held half a second. */
    private static PianoRecordItemDto take(Track backing) {
        // Times are in milliseconds, and each pitch has a press and a release; 60 is C4 in MIDI
        // numbering.
        RecordNoteDto[] notes = {
                new RecordNoteDto(0, 60, true), new RecordNoteDto(500, 60, false),
                new RecordNoteDto(1000, 64, true), new RecordNoteDto(1500, 64, false),
                new RecordNoteDto(2000, 67, true), new RecordNoteDto(2500, 67, false)};
        return new PianoRecordItemDto("Take 1", 1, notes, "today", backing);
    }

    /** {tick, note} of each sounding note-on of the first track. */
    private static List<List<Long>> noteOns(Sequence sequence) {
        List<List<Long>> result = new ArrayList<>();
        javax.sound.midi.Track track = sequence.getTracks()[0];
        for (int i = 0; i < track.size(); i++) {
            MidiEvent event = track.get(i);
            if (event.getMessage() instanceof ShortMessage) {
                ShortMessage m = (ShortMessage) event.getMessage();
                // A note-on with velocity 0 means note-off in MIDI, so only those with a velocity
                // above 0 count as sounding.
                if (m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0) {
                    result.add(Arrays.asList(event.getTick(), (long) m.getData1()));
                }
            }
        }
        return result;
    }

    private static int microsPerBeat(Sequence sequence) {
        javax.sound.midi.Track track = sequence.getTracks()[0];
        for (int i = 0; i < track.size(); i++) {
            if (track.get(i).getMessage() instanceof MetaMessage) {
                MetaMessage m = (MetaMessage) track.get(i).getMessage();
                // Meta type 0x51 is the MIDI set-tempo event: three big-endian bytes of
                // microseconds per beat, assembled here into one int. Returns -1 when the track
                // has none.
                if (m.getType() == 0x51) {
                    byte[] d = m.getData();
                    return ((d[0] & 0xFF) << 16) | ((d[1] & 0xFF) << 8) | (d[2] & 0xFF);
                }
            }
        }
        return -1;
    }

    @Test
    public void aRecordingSharedAsMidiHasItsNotesAtTheRecordedTimes() throws Exception {
        // Creating the share intent writes the MIDI file to the cache directory, where it is read
        // back below.
        assertNotNull(ShareIntentFactory.getInstance().createRecordIntent(context, take(null)));

        Sequence midi = MidiSystem.getSequence(new File(context.getCacheDir(), "pianocompanion_melody.mid"));
        assertEquals(480, midi.getResolution());
        assertEquals(500000, microsPerBeat(midi));
        // 120 beats a minute, 480 ticks a beat: 0.96 ticks a millisecond.
        assertEquals(Arrays.asList(Arrays.asList(0L, 60L), Arrays.asList(960L, 64L), Arrays.asList(1920L, 67L)), noteOns(midi));
    }

    /**
     * The timeout makes the test fail rather than hang if exporting over the backing track does
     * not end.
     */
    @Test(timeout = 20000)
    public void overAnEmptyProgressionTheExportEndsAndKeepsItsTempo() throws Exception {
        assertNotNull(ShareIntentFactory.getInstance().createRecordIntent(context, take(new Track(60, 4))));

        Sequence midi = MidiSystem.getSequence(new File(context.getCacheDir(), "pianocompanion_melody.mid"));
        // 1,000,000 microseconds a beat is 60 beats a minute, so at 480 ticks a beat one second is
        // 480 ticks: 1000 ms gives 480 and 2000 ms gives 960.
        assertEquals(1000000, microsPerBeat(midi));
        assertEquals(Arrays.asList(Arrays.asList(0L, 60L), Arrays.asList(480L, 64L), Arrays.asList(960L, 67L)), noteOns(midi));
    }

    @Test
    public void aRecordingSharedAsMp3IsWrittenThroughTheSynth() throws Exception {
        android.content.Intent intent = ShareIntentFactory.getInstance().createMelodyIntent(take(null));
        assertNotNull(intent);

        File mp3 = new File(context.getCacheDir(), "pianocompanion_melody.mp3");
        assertTrue(mp3.length() > 0);
        try (FileInputStream in = new FileInputStream(mp3)) {
            // An MP3 file made of MPEG audio frames opens with the frame sync bytes 0xFF, 0xFB.
            assertEquals(0xFF, in.read());
            assertEquals(0xFB, in.read());
        }
        // One list of all three pitches means the synth rendered the take in a single pass.
        assertEquals(Arrays.asList(Arrays.asList(60, 64, 67)), ShadowFluidSynth.getPlayedFiles());
    }

    @Test
    public void theSlowDevicePathPlaysAChordInTheSameOctaveAsTheSynth() throws Exception {
        SynthPlayer player = AppServices.getInstance().getSynthPlayer();
        // Formula 0, 4, 7 in octave 4 is C major starting at C4, so MIDI 60, 64, 67.
        player.playFormula(new int[]{0, 4, 7}, 4, true);
        assertEquals(Arrays.asList(60, 64, 67), ShadowFluidSynth.getPlayedFiles().get(0));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("slow_device_support", true).commit();
        Settings2.getInstance().loadSettings(context);
        // Robolectric's ShadowMediaPlayer needs media info for any data source it is given, so an
        // empty one is supplied for the slow path's file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        player.playFormula(new int[]{0, 4, 7}, 4, true);

        // The slow path writes temp_mid.mid in the app's files directory; its notes must match the
        // synth's octave.
        Sequence midi = MidiSystem.getSequence(context.getFileStreamPath("temp_mid.mid"));
        List<Long> notes = new ArrayList<>();
        for (List<Long> on : noteOns(midi)) notes.add(on.get(1));
        assertEquals(Arrays.asList(60L, 64L, 67L), notes);
    }
}
