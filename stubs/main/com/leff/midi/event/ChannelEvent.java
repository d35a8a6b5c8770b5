/*
 * Stand-in for the android-midi-lib (com.leff.midi) channel event, which is not served here: a
 * status byte (type and channel) followed by one or two data bytes.
 */
package com.leff.midi.event;

import java.io.ByteArrayOutputStream;

public abstract class ChannelEvent extends MidiEvent {
    protected int mType;
    protected int mChannel;
    protected int mValue1;
    protected int mValue2;

    protected ChannelEvent(long tick, int type, int channel, int value1, int value2) {
        super(tick);
        mType = type & 0x0F;
        mChannel = channel & 0x0F;
        mValue1 = value1 & 0x7F;
        mValue2 = value2 & 0x7F;
    }

    protected boolean hasSecondValue() {
        return true;
    }

    @Override
    public void writeBody(ByteArrayOutputStream out) {
        out.write((mType << 4) | mChannel);
        out.write(mValue1);
        if (hasSecondValue()) {
            out.write(mValue2);
        }
    }
}
