/*
 * Stand-in for android-midi-lib's com.leff.midi.event.meta.TimeSignature (not served here): meta
 * 0x58 with numerator, denominator as a power of two, clocks per metronome click and 32nd notes
 * per quarter note. 4/4 until set.
 */
package com.leff.midi.event.meta;

public class TimeSignature extends MetaEvent {
    private int mNumerator = 4;
    private int mDenominator = 4;
    private int mMeter = 24;
    private int mDivision = 8;

    public TimeSignature() {
        super(0);
    }

    public void setTimeSignature(int numerator, int denominator, int meter, int division) {
        mNumerator = numerator;
        mDenominator = denominator;
        mMeter = meter;
        mDivision = division;
    }

    @Override
    protected int getMetaType() {
        return 0x58;
    }

    @Override
    protected byte[] getData() {
        int power = 0;
        while ((1 << (power + 1)) <= mDenominator) {
            power++;
        }
        return new byte[]{(byte) mNumerator, (byte) power, (byte) mMeter, (byte) mDivision};
    }
}
