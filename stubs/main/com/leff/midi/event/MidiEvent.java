/*
 * Stand-in for the android-midi-lib (com.leff.midi) event base class, which is not served here:
 * only what the app's MidiMaker calls, written for this project. An event knows its absolute tick
 * and writes its own bytes after the delta time that MidiTrack works out.
 */
package com.leff.midi.event;

import java.io.ByteArrayOutputStream;

public abstract class MidiEvent {
    protected long mTick;

    protected MidiEvent(long tick) {
        mTick = tick;
    }

    public long getTick() {
        return mTick;
    }

    /**
     * Order of events that share a tick: meta events first, then program changes, note-offs and
     * note-ons, so a note released and struck again at one tick sounds again.
     */
    public abstract int getOrderRank();

    /**
     * Writes the event without its delta time.
     */
    public abstract void writeBody(ByteArrayOutputStream out);
}
