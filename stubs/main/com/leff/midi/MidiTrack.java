/*
 * Stand-in for android-midi-lib's com.leff.midi.MidiTrack (not served here): only what the app's
 * MidiMaker calls, written for this project. Events are kept by absolute tick and written as an
 * "MTrk" chunk with delta times, ending with the end-of-track meta event.
 */
package com.leff.midi;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MidiTrack {
    private final List<MidiEvent> mEvents = new ArrayList<>();

    public MidiTrack() {
    }

    public void insertEvent(MidiEvent event) {
        if (event != null) {
            mEvents.add(event);
        }
    }

    /**
     * Adds a note-on at tick and its note-off duration ticks later.
     */
    public void insertNote(int channel, int pitch, int velocity, long tick, long duration) {
        insertEvent(new NoteOn(tick, channel, pitch, velocity));
        insertEvent(new NoteOff(tick + duration, channel, pitch, 0));
    }

    List<MidiEvent> getEvents() {
        List<MidiEvent> sorted = new ArrayList<>(mEvents);
        // A stable sort, so events of one tick and rank keep the order they were added in.
        Collections.sort(sorted, new Comparator<MidiEvent>() {
            @Override
            public int compare(MidiEvent a, MidiEvent b) {
                if (a.getTick() != b.getTick()) {
                    return a.getTick() < b.getTick() ? -1 : 1;
                }
                return a.getOrderRank() - b.getOrderRank();
            }
        });
        return sorted;
    }

    byte[] toChunk() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        long lastTick = 0;
        for (MidiEvent event : getEvents()) {
            long tick = Math.max(0, event.getTick());
            writeVariableLength(body, tick - lastTick);
            lastTick = tick;
            event.writeBody(body);
        }
        // End of track
        writeVariableLength(body, 0);
        body.write(0xFF);
        body.write(0x2F);
        body.write(0x00);

        byte[] data = body.toByteArray();
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        chunk.write('M');
        chunk.write('T');
        chunk.write('r');
        chunk.write('k');
        MidiFile.writeInt(chunk, data.length, 4);
        chunk.write(data, 0, data.length);
        return chunk.toByteArray();
    }

    private static void writeVariableLength(ByteArrayOutputStream out, long value) {
        int buffer = (int) (value & 0x7F);
        while ((value >>= 7) > 0) {
            buffer <<= 8;
            buffer |= (int) ((value & 0x7F) | 0x80);
        }
        while (true) {
            out.write(buffer & 0xFF);
            if ((buffer & 0x80) != 0) {
                buffer >>= 8;
            } else {
                break;
            }
        }
    }
}
