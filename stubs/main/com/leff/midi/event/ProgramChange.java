/*
 * Stand-in for android-midi-lib's com.leff.midi.event.ProgramChange (not served here): status
 * 0xCn with one data byte, the General MIDI program.
 */
package com.leff.midi.event;

public class ProgramChange extends ChannelEvent {
    public ProgramChange(long tick, int channel, int program) {
        super(tick, 0xC, channel, program, 0);
    }

    @Override
    protected boolean hasSecondValue() {
        return false;
    }

    @Override
    public int getOrderRank() {
        return 1;
    }
}
