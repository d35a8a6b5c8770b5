/*
 * Stand-in for android-midi-lib's com.leff.midi.MidiFile (not served here): only what the app's
 * MidiMaker calls, written for this project. Writes a Standard MIDI File: the "MThd" header
 * (type, track count, ticks per quarter note) followed by one "MTrk" chunk per track.
 */
package com.leff.midi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MidiFile {
    private int mType;
    private final int mResolution;
    private final List<MidiTrack> mTracks;

    public MidiFile(int resolution, List<MidiTrack> tracks) {
        mResolution = resolution;
        mTracks = tracks != null ? tracks : new ArrayList<MidiTrack>();
        mType = mTracks.size() > 1 ? 1 : 0;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Writes the whole file to the stream and closes it.
     */
    public void writeToOutputStream(OutputStream out) throws IOException {
        try {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write('M');
            header.write('T');
            header.write('h');
            header.write('d');
            writeInt(header, 6, 4);
            writeInt(header, mType, 2);
            writeInt(header, mTracks.size(), 2);
            writeInt(header, mResolution, 2);
            out.write(header.toByteArray());
            for (MidiTrack track : mTracks) {
                out.write(track.toChunk());
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
