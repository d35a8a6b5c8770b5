/*
 * Stand-in for android-midi-lib's com.leff.midi.event.NoteOff (not served here): status 0x8n.
 */
package com.leff.midi.event;

public class NoteOff extends ChannelEvent {
    public NoteOff(long tick, int channel, int note, int velocity) {
        super(tick, 0x8, channel, note, velocity);
    }

    @Override
    public int getOrderRank() {
        return 2;
    }
}
