/*
 * Stand-in for MidiTools' com.mobileer.miditools.MidiPortWrapper (not served here): names one
 * port of a platform MIDI device.
 */
package com.mobileer.miditools;

import android.media.midi.MidiDeviceInfo;

public class MidiPortWrapper {
    private final MidiDeviceInfo mInfo;
    private final int mPortIndex;

    public MidiPortWrapper(MidiDeviceInfo info, int portIndex) {
        mInfo = info;
        mPortIndex = portIndex;
    }

    public MidiDeviceInfo getDeviceInfo() {
        return mInfo;
    }

    public int getPortIndex() {
        return mPortIndex;
    }
}
