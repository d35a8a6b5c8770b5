/*
 * Stand-in for the USB-MIDI driver's listener (usbmidi.driver.core, not served here): USB devices
 * coming and going, and the MIDI messages they send.
 */
package usbmidi.driver.core;

import android.hardware.usb.UsbDevice;

import usbmidi.driver.core.device.port.MidiPort;
import usbmidi.driver.core.device.port.MidiPortStateListener;

/**
 * Callbacks for USB devices and MIDI ports being attached or detached, and for each kind of
 * incoming MIDI message; every message callback names the port that sent it.
 */
public interface UsbMidiListener {
    void onDeviceAttached(UsbDevice device);

    void onDeviceDetached(UsbDevice device);

    void onMidiInputDeviceAttached(MidiPort midiDevice);

    void onMidiInputDeviceDetached(MidiPort midiDevice);

    void onMidiOutputDeviceAttached(MidiPortStateListener listener);

    void onMidiOutputDeviceDetached(MidiPortStateListener listener);

    void onMidiKeyDown(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2);

    void onMidiKeyUp(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2);

    void onMidiNoteOn(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity);

    void onMidiNoteOff(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity);

    void onMidiAftertouch(MidiPort midiDevice, int deviceChannel, int channel, int note, int pressure);

    void onMidiControlChange(MidiPort midiDevice, int deviceChannel, int channel, int number, int value);

    void onMidiChannelPressure(MidiPort midiDevice, int deviceChannel, int channel, int pressure);

    void onMidiPolyPressure(MidiPort midiDevice, int deviceChannel, int channel, int value);

    void onMidiPitchBend(MidiPort midiDevice, int deviceChannel, int channel, int value);

    void onMidiProgramChange(MidiPort midiDevice, int deviceChannel, int program);

    void onMidiSysEx(MidiPort midiDevice, int deviceChannel, byte[] data);

    void onMidiRawMessage(MidiPort midiDevice, int deviceChannel, byte[] rawData);

    void onMidiSystemRealtime(MidiPort midiDevice, int deviceChannel);
}
