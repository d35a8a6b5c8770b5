/*
 * Stand-in for android-midi-lib's meta event base (not served here): 0xFF, type, length, data.
 */
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

import java.io.ByteArrayOutputStream;

public abstract class MetaEvent extends MidiEvent {
    protected MetaEvent(long tick) {
        super(tick);
    }

    protected abstract int getMetaType();

    protected abstract byte[] getData();

    @Override
    public int getOrderRank() {
        return 0;
    }

    @Override
    public void writeBody(ByteArrayOutputStream out) {
        byte[] data = getData();
        out.write(0xFF);
        out.write(getMetaType());
        // Meta data here is always shorter than 128 bytes, so its length fits one byte.
        out.write(data.length);
        out.write(data, 0, data.length);
    }
}
