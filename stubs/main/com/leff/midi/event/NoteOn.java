/*
 * Stand-in for android-midi-lib's com.leff.midi.event.NoteOn (not served here): status 0x9n.
 */
package com.leff.midi.event;

public class NoteOn extends ChannelEvent {
    public NoteOn(long tick, int channel, int note, int velocity) {
        super(tick, 0x9, channel, note, velocity);
    }

    @Override
    public int getOrderRank() {
        // A velocity of 0 releases the note, so it sorts with the note-offs.
        return mValue2 == 0 ? 2 : 3;
    }
}
