/*
 * Robolectric stand-in for the native sound engine behind FluidSynth (libfluidsynth,
 * libsongtiveenginesl and libmp3lame are not in the repo). It replaces FluidSynth's native methods
 * and keeps what was played, so tests can check the notes: live note-ons and note-offs, the
 * instrument, and the notes of each MIDI file handed to a player. A player's position runs on the
 * wall clock in beats at the file's tempo; an MP3 export writes silent MPEG audio frames as long
 * as the file.
 */
package com.solnelin.pianocompanionengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;

@Implements(FluidSynth.class)
public class ShadowFluidSynth {
    private static final int SAMPLE_RATE = 44100;

    private static final List<Integer> notesOn = Collections.synchronizedList(new ArrayList<Integer>());
    private static final List<Integer> notesOff = Collections.synchronizedList(new ArrayList<Integer>());
    private static final List<List<Integer>> playedFiles = Collections.synchronizedList(new ArrayList<List<Integer>>());
    private static final Map<Long, Player> players = Collections.synchronizedMap(new HashMap<Long, Player>());
    private static int program;
    private static long nextHandle = 1;

    private static class Player {
        float lengthInBeats;
        float bpm = 120f;
        long startNanos;
        float startBeat;
        int loops;
        boolean started;
    }

    @Resetter
    public static synchronized void reset() {
        notesOn.clear();
        notesOff.clear();
        playedFiles.clear();
        players.clear();
        program = 0;
    }

    /** Keys of the live note-ons, in the order played. */
    public static List<Integer> getNotesOn() {
        synchronized (notesOn) {
            return new ArrayList<>(notesOn);
        }
    }

    /** Keys of the live note-offs, in the order released. */
    public static List<Integer> getNotesOff() {
        synchronized (notesOff) {
            return new ArrayList<>(notesOff);
        }
    }

    /** Sounding note-on keys of each MIDI file handed to a player (playback and export), in order. */
    public static List<List<Integer>> getPlayedFiles() {
        synchronized (playedFiles) {
            return new ArrayList<>(playedFiles);
        }
    }

    public static int getProgram() {
        return program;
    }

    private static synchronized long newHandle() {
        return nextHandle++;
    }

    @Implementation
    protected long EngineInit(String sf, int sr, int buffSize, int buffers, int cores, int mode) {
        return newHandle();
    }

    @Implementation
    protected int Destroy(long synth) {
        return 0;
    }

    @Implementation
    protected int SelectInstrument(long synth, int channel, int bank, int program) {
        ShadowFluidSynth.program = program;
        return 0;
    }

    @Implementation
    protected int NoteOn(long synth, int channel, int key, int velocity) {
        notesOn.add(key);
        return 0;
    }

    @Implementation
    protected int NoteOff(long synth, int channel, int key) {
        notesOff.add(key);
        return 0;
    }

    @Implementation
    protected long CreateMidiPlayer(long synth, String filename) {
        Player player = new Player();
        List<Integer> notes = new ArrayList<>();
        try {
            Sequence sequence = MidiSystem.getSequence(new File(filename));
            player.lengthInBeats = sequence.getTickLength() / (float) sequence.getResolution();
            for (javax.sound.midi.Track track : sequence.getTracks()) {
                for (int i = 0; i < track.size(); i++) {
                    MidiEvent event = track.get(i);
                    if (event.getMessage() instanceof ShortMessage) {
                        ShortMessage message = (ShortMessage) event.getMessage();
                        if (message.getCommand() == ShortMessage.NOTE_ON && message.getData2() > 0) {
                            notes.add(message.getData1());
                        }
                    } else if (event.getMessage() instanceof MetaMessage
                            && ((MetaMessage) event.getMessage()).getType() == 0x51) {
                        byte[] data = ((MetaMessage) event.getMessage()).getData();
                        int mpqn = ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
                        player.bpm = 60000000f / mpqn;
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable file gives no player, as the engine does.
            return 0;
        }
        playedFiles.add(notes);
        long handle = newHandle();
        players.put(handle, player);
        return handle;
    }

    @Implementation
    protected void DeleteMidiPlayer(long synth, long midiPlayerInstance) {
        players.remove(midiPlayerInstance);
    }

    @Implementation
    protected int MidiPlayerPlay(long midiPlayerInstance, int loops) {
        Player player = players.get(midiPlayerInstance);
        if (player == null) return -1;
        player.loops = loops;
        player.startNanos = System.nanoTime();
        player.started = true;
        return 0;
    }

    private static float position(Player player) {
        if (!player.started) return player.startBeat;
        float seconds = (System.nanoTime() - player.startNanos) / 1e9f;
        return player.startBeat + seconds * player.bpm / 60f;
    }

    @Implementation
    protected int SetTicks(long midiPlayerInstance, float gotoPos) {
        Player player = players.get(midiPlayerInstance);
        if (player == null) return -1;
        player.startBeat = gotoPos;
        player.startNanos = System.nanoTime();
        return 0;
    }

    @Implementation
    protected float GetTicks(long midiPlayerInstance) {
        Player player = players.get(midiPlayerInstance);
        return player == null ? 0 : position(player);
    }

    /** 1 while playing, 2 once a file played a set number of times has ended. */
    @Implementation
    protected int GetStatus(long midiPlayerInstance) {
        Player player = players.get(midiPlayerInstance);
        if (player == null) return 2;
        if (player.started && player.loops > 0 && position(player) >= player.lengthInBeats * player.loops) return 2;
        return 1;
    }

    @Implementation
    protected int MidiPlayerStop(long midiPlayerInstance) {
        players.remove(midiPlayerInstance);
        return 0;
    }

    /** Writes 16-bit stereo silence as long as the file. */
    @Implementation
    protected int MidiPlayerGeneratePCM(long midiPlayerInstance, String pcmFile) {
        Player player = players.get(midiPlayerInstance);
        if (player == null) return -1;
        long frames = (long) (player.lengthInBeats * 60f / player.bpm * SAMPLE_RATE);
        try (FileOutputStream out = new FileOutputStream(pcmFile)) {
            out.write(new byte[(int) (frames * 4)]);
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    /**
     * Writes MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, stereo), 1152 samples each, as many as
     * the PCM needs; all-zero side information and data decode as silence.
     */
    @Implementation
    protected int MidiPlayerEncodeMP3(long midiPlayerInstance, String pcmFile, String mp3File) {
        long frames = new File(pcmFile).length() / 4;
        long mp3Frames = Math.max(1, (frames + 1151) / 1152);
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x00;
        try (FileOutputStream out = new FileOutputStream(mp3File)) {
            for (long i = 0; i < mp3Frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }
}
