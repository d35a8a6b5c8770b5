/*
 * Plays chords, arpeggios, single notes and tracks, either through the native FluidSynth engine
 * or, when useSynth() is false, by writing a private temporary MIDI file and playing it with one
 * shared MediaPlayer. The engine is built in the constructor only on devices with Eclair APIs;
 * elsewhere synth stays null and every engine call is skipped by its null check. Chord paths and
 * note events add the global transposing setting to each key before playing. release() tears down
 * both the engine and the media player, and the media player is not recreated.
 */
package com.solnelin.pianocompanionengine.services;

import android.content.Context;
import android.media.MediaPlayer;

import com.solnelin.pianocompanionengine.AnalyticsHelper;
import com.solnelin.pianocompanionengine.FluidSynth;
import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.VersionCheck;
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.sequencer.SequencerInitializer;
import com.solnelin.pianocompanionengine.sequencer.Track;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class SynthPlayer {
    Context context;

    /**
     * Shared by every file playback; playFile resets it first, so a new chord cuts off one still
     * playing.
     */
    MediaPlayer mediaPlayer  = new MediaPlayer();

    FluidSynth synth;

    public SynthPlayer(Context context, int soundSource) {
        this.context = context;

        // When this check fails, synth stays null; useSynth() is false as well, so chords still
        // play through the MIDI file path.
        if (VersionCheck.hasEclairApis()) {
            // The engine's native libraries must be loaded before its first call.
            preloadSynthLibraries();
            synth = new FluidSynth();
            try {
                // The last argument is true only on Gingerbread or newer.
                synth.start(context, soundSource, isSynthEnabled());
            } catch (Exception e) {
                // On failure the error is logged and the engine is destroyed, then started again
                // with the flag false; an exception from this second start is not caught and
                // leaves the constructor.
                AnalyticsHelper.getInstance().logError("FluidSynth.start", e, false);
                synth.destroy();
                System.gc();
                synth.start(context, soundSource, false);
            }
            new SequencerInitializer(context, synth);
        }
    }

    public static boolean isSynthEnabled() {
        return VersionCheck.isGingerbreadOrNewer();
    }

    public static void preloadSynthLibraries() {
        if (VersionCheck.hasEclairApis()) {
            FluidSynth.preloadLibraries();
        }
    }

    /**
     * Checked on each call, so turning on slow-device support sends chord playback to MIDI files
     * even though synth was already created.
     */
    private boolean useSynth() {
        return VersionCheck.hasEclairApis() && !Settings2.getInstance().isSlowDeviceSupport();
    }

    /**
     * Returns null when no engine exists, so callers must handle a null result.
     */
    public String exportMp3(PianoRecordItemDto item, String filePath) {
        if (synth != null)
            return synth.exportMp3(item, filePath);
        return null;
    }

    public void playFormulaDefault(int[] chordFormula) throws IOException {
        playFormula(chordFormula, 4, true);
    }

    public void playArpeggioDefault(int[] chordFormula) throws IOException {
        playArpeggio(chordFormula, 4, true);
    }

    public void clearTrack() {
        if (synth != null)
            synth.resetTrack();
    }

    public void resume() {
        if (useSynth()) {
            if (synth != null)
                synth.resumePlayer();
            // Reapplies the instrument from settings to channel 0, bank 0 after resuming.
            selectInstrument(0, 0, Settings2.getInstance().getInstrument());
        }
    }

    public void stop() {
        if (synth != null)
            synth.stopTrack();
    }

    public void playArpeggio(int[] chordFormula1, int octave, boolean playOnce) throws IOException {
        // Transposed before the branch, so both the engine and the MIDI file get the offset.
        int[] chordFormula = transpose(chordFormula1);
        if (useSynth()) {
            if (synth != null)
                synth.playFormulaArpeggio(chordFormula, Settings2.getInstance().getTempo(), octave, playOnce);
        } else {
            // Every call reuses the one private file "temp_mid.mid"; MODE_PRIVATE
            // overwrites it, so a chord still being read from it is replaced.
            File midFile = context.getFileStreamPath("temp_mid.mid");
            MidiMaker mm = new MidiMaker(context.openFileOutput("temp_mid.mid", Context.MODE_PRIVATE));
            mm.addStaggeredChord(chordFormula, 1, octave);
            mm.writeFile();
            playFile(midFile);
        }
    }

    public void reset() {
        if (useSynth() && synth != null)
            synth.reset();
    }

    public void setPositionListener(FluidSynth.PositionChangedListener listener) {
        if (synth != null)
            synth.setPositionChangedListener(listener);
    }

    public void loadTracks(Track track, int startIndex) {
        if (synth != null)
            synth.loadTracks(track, startIndex);
    }

    public void loadTrack(Track track) {
        loadTracks(track, 0);
    }

    /**
     * Example: key 60 with transposing 2 sounds as 62; noteOff adds the same offset, so it reaches
     * the same key only if the setting is unchanged in between.
     */
    public void noteOn(int channel, int key, int velocity) {
        if (synth != null)
            synth.noteOn(channel, key + Settings2.getInstance().getTransposing(), velocity);
    }

    public void noteOff(int channel, int key) {
        if (synth != null)
            synth.noteOff(channel, key + Settings2.getInstance().getTransposing());
    }

    public void playFormula(int[] chordFormula1, int octave, boolean playOnce) throws IOException {
        int[] chordFormula = transpose(chordFormula1);
        if (useSynth()) {
            if (synth != null)
                synth.playFormula(chordFormula, octave, playOnce);

        } else {
            // Fallback: render a temporary MIDI file and play it with MediaPlayer
            File midFile = context.getFileStreamPath("temp_mid.mid");
            MidiMaker mm = new MidiMaker(context.openFileOutput("temp_mid.mid", Context.MODE_PRIVATE));
            mm.addChord(chordFormula, 2, octave);
            mm.writeFile();
            playFile(midFile);
        }
    }


    public void pause() {
        if (synth != null)
            synth.pausePlayer();
    }

    public void selectInstrument(int channel, int bank, int instrument) {
        if (useSynth()) {
            if (synth != null)
                synth.selectInstrument(channel, bank, instrument);
        }
    }

    /**
     * Works on a copy, so the caller's array keeps its original keys; for example, [60, 64, 67]
     * with transposing -1 becomes [59, 63, 66].
     */
    public int[] transpose(int[] notes) {
        int[] output = Arrays.copyOf(notes, notes.length);
        for (int i = 0; i < output.length; i++) {
            output[i] += Settings2.getInstance().getTransposing();
        }
        return output;
    }

    /**
     * Reset first because MediaPlayer accepts a data source only in its idle state; an
     * IllegalStateException gets one reset and retry, and a second failure or any IOException
     * reaches the caller.
     */
    public void playFile(File path) throws IOException {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path.toString());
            mediaPlayer.prepare();
        } catch (IllegalStateException ex) {
            // retry once after resetting the player
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path.toString());
            mediaPlayer.prepare();
        }
        mediaPlayer.start();
    }


    /**
     * Nulls synth so later engine calls become no-ops; the media player is released and not
     * recreated.
     */
    public void release() {
        if (synth != null) {
            synth.destroy();
            synth = null;
        }
        mediaPlayer.release();
    }

}
