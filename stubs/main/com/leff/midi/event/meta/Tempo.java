/*
 * Stand-in for android-midi-lib's com.leff.midi.event.meta.Tempo (not served here): meta 0x51,
 * microseconds per quarter note in three bytes. 120 BPM until set.
 */
package com.leff.midi.event.meta;

public class Tempo extends MetaEvent {
    private float mBpm = 120f;

    public Tempo() {
        super(0);
    }

    public void setBpm(float bpm) {
        mBpm = bpm;
    }

    @Override
    protected int getMetaType() {
        return 0x51;
    }

    @Override
    protected byte[] getData() {
        int mpqn = Math.round(60000000f / mBpm);
        return new byte[]{(byte) (mpqn >> 16), (byte) (mpqn >> 8), (byte) mpqn};
    }
}
