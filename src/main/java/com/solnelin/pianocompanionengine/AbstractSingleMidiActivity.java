/*
 * Activity base that receives MIDI input by one of two routes and passes each event to abstract
 * hooks that subclasses implement. When midiEnabled is set and VersionCheck.isSdkAbove11() holds,
 * a true VersionCheck.isMarshmallowOrNewer() leads to setupMidi. That route connects the platform
 * port selector's sender to a MidiInputReceiver, which parses raw bytes into note callbacks.
 * Otherwise, if USB MIDI is supported, a UsbMidiMonitor is opened and its listener forwards each
 * event to the matching hook. onDestroy closes whichever source was opened.
 */
package com.solnelin.pianocompanionengine;

import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiManager;
import android.media.midi.MidiReceiver;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobileer.miditools.MidiOutputPortSelector;
import com.mobileer.miditools.MidiPortWrapper;
import usbmidi.driver.core.UsbMidiListener;
import usbmidi.driver.core.UsbMidiMonitor;
import usbmidi.driver.core.device.port.MidiPort;
import usbmidi.driver.core.device.port.MidiPortStateListener;

public abstract class AbstractSingleMidiActivity extends AppCompatActivity {
    private MidiManager midiManager;
    /**
     * Null unless setupMidi found the MIDI system feature; onDestroy closes it only when set.
     */
    private MidiOutputPortSelector midiPortManager;
    /**
     * Read only in onCreate, so a subclass must set it to true before calling super.onCreate;
     * while it is false neither input route is opened.
     */
    protected boolean midiEnabled = false;
    private MidiInputReceiver midiReceiver;

    /**
     * Set only on the USB route in onCreate and null on every other path.
     */
    private UsbMidiMonitor usbMonitor;

    /**
     * On a device without the MIDI system feature this does nothing, leaving midiManager,
     * midiPortManager and midiReceiver null.
     */
    void setupMidi(){
        if (getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_MIDI)) {

            midiManager =
                    (MidiManager) getSystemService(
                            MIDI_SERVICE);

            midiPortManager = new MidiOutputPortSelector(midiManager) {
                @Override
                public void onPortSelected(MidiPortWrapper port){
                    super.onPortSelected(port);
                }
            };

            midiReceiver = new MidiInputReceiver(this);
            // Incoming platform MIDI bytes are routed into midiReceiver, which turns them into the
            // onNoteOn/onNoteOff callbacks below.
            midiPortManager.getSender().connect(midiReceiver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two routes never run together: the platform route returns at once, and the USB
        // monitor is reached only when the newer-version check fails.
        if (midiEnabled && VersionCheck.isSdkAbove11()) {
            if (VersionCheck.isMarshmallowOrNewer()){
                setupMidi();
                return;
            }
            // Without USB MIDI support no source is opened, and onDestroy then finds usbMonitor
            // null.
            if (!UsbMidiMonitor.isSupported(getApplicationContext())) {
                return;
            }

            this.usbMonitor = new UsbMidiMonitor(getApplicationContext());
            // Each event callback forwards its arguments unchanged to one abstract hook; port
            // attach and detach and system real-time callbacks do nothing.
            usbMonitor.open(new UsbMidiListener() {

                @Override
                public void onDeviceAttached(UsbDevice device) {
                    onUsbDeviceAttached(device);
                }

                @Override
                public void onDeviceDetached(UsbDevice device) {
                    onUsbDeviceDetached(device);
                }

                @Override
                public void onMidiInputDeviceAttached(MidiPort midiDevice) {

                }

                @Override
                public void onMidiInputDeviceDetached(MidiPort midiDevice) {

                }

                @Override
                public void onMidiAftertouch(MidiPort midiDevice, int deviceChannel, int channel, int note, int pressure) {
                    onAftertouch(midiDevice, deviceChannel, channel, note, pressure);
                }

                @Override
                public void onMidiChannelPressure(MidiPort midiDevice, int deviceChannel, int channel, int data1) {
                    onChannelPressure(midiDevice, deviceChannel, channel, data1);
                }

                @Override
                public void onMidiRawMessage(MidiPort midiDevice, int deviceChannel, byte[] rawData) {
                    onRawMessage(midiDevice, deviceChannel, rawData);

                }

                @Override
                public void onMidiOutputDeviceAttached(MidiPortStateListener listener) {

                }

                @Override
                public void onMidiOutputDeviceDetached(MidiPortStateListener listener) {

                }

                @Override
                public void onMidiKeyDown(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2) {
                    onKeyDown2(midiDevice, deviceChannel, channel, data1, data2);

                }

                @Override
                public void onMidiKeyUp(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2) {
                    onKeyUp(midiDevice, deviceChannel, channel, data1, data2);

                }

                @Override
                public void onMidiNoteOn(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity) {
                    onNoteOn(midiDevice, deviceChannel, channel, note, velocity);

                }

                @Override
                public void onMidiNoteOff(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity) {
                    onNoteOff(midiDevice, deviceChannel, channel, note, velocity);

                }

                @Override
                public void onMidiControlChange(MidiPort midiDevice, int deviceChannel, int channel, int number, int value) {
                    onControlChange(midiDevice, deviceChannel, channel, number, value);

                }

                @Override
                public void onMidiPolyPressure(MidiPort midiDevice, int deviceChannel, int channel, int value) {
                    onPolyPressure(midiDevice, deviceChannel, channel, value);

                }

                @Override
                public void onMidiProgramChange(MidiPort midiDevice, int deviceChannel, int channel) {
                    onProgramChange(midiDevice, deviceChannel, channel);

                }

                @Override
                public void onMidiPitchBend(MidiPort midiDevice, int deviceChannel, int channel, int value) {
                    onPitchBend(midiDevice, deviceChannel, channel, value);

                }

                @Override
                public void onMidiSysEx(MidiPort midiDevice, int deviceChannel, byte[] data) {
                    onSysEx(midiDevice, deviceChannel, data);

                }

                @Override
                public void onMidiSystemRealtime(MidiPort midiDevice, int deviceChannel) {

                }
            });
        }
    }
    /**
     * Releases the source that onCreate opened and nulls its field, so a second call finds nothing
     * to close.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.usbMonitor != null) {
            this.usbMonitor.close();
            usbMonitor = null;
        }
        if (this.midiPortManager != null) {
            this.midiPortManager.onClose();
            midiPortManager = null;
        }
    }

    /**
     * On the USB route every hook below can be called from the monitor's listener; on the platform
     * route only onNoteOn and onNoteOff are called, with the receiver's own MidiPort and
     * deviceChannel 0.
     */
    protected abstract void onUsbDeviceAttached(UsbDevice usbDevice);

    protected abstract void onProgramChange(MidiPort midiDevice, int deviceChannel, int channel);

    protected abstract void onChannelPressure(MidiPort midiDevice, int deviceChannel, int channel, int data1);

    protected abstract void onNoteOn(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity);

    protected abstract void onSysEx(MidiPort midiDevice, int deviceChannel, byte[] data);

    protected abstract void onUsbDeviceDetached(UsbDevice usbDevice);

    protected abstract void onPolyPressure(MidiPort midiDevice, int deviceChannel, int channel, int value);

    protected abstract void onNoteOff(MidiPort midiDevice, int deviceChannel, int channel, int note, int velocity);

    protected abstract void onRawMessage(MidiPort midiDevice, int deviceChannel, byte[] rawData);

    protected abstract void onPitchBend(MidiPort midiDevice, int deviceChannel, int channel, int value);

    protected abstract void onControlChange(MidiPort midiDevice, int deviceChannel, int channel, int number, int value);

    protected abstract void onAftertouch(MidiPort midiDevice, int deviceChannel, int channel, int note, int pressure);

    protected abstract void onKeyDown2(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2);

    protected abstract void onKeyUp(MidiPort midiDevice, int deviceChannel, int channel, int data1, int data2);

    /**
     * Turns the byte stream from the platform sender into calls to the activity's onNoteOn and
     * onNoteOff. Running status persists across onSend calls, so one instance should serve one
     * stream.
     */
    class MidiInputReceiver extends MidiReceiver {
        /**
         * The same port object goes with every callback, so it does not tell senders apart.
         */
        MidiPort port = new MidiPort();

        public MidiInputReceiver(AbstractSingleMidiActivity activity) {
        }

        /**
         * Status byte of the last message. A message that starts with a data byte (below 0x80)
         * reuses it (running status); 0 until the first status byte arrives.
         */
        private int runningStatus = 0;

        @Override
        public void onSend(byte[] data, int offset,
                           int count, long timestamp) {
            // The buffer may hold several messages; each pass reads one. Data before offset
            // belongs to other messages.
            int end = offset + count;
            // Each pass reads one status or data run and advances offset past it, ending when
            // offset reaches end.
            while (offset < end) {
                int cmd = data[offset] & 0xFF;
                if (cmd >= 0xF8) {
                    // Real-time bytes stand alone and leave the running status as it is.
                    offset++;
                    continue;
                }
                if (cmd >= 0x80) {
                    runningStatus = cmd;
                    offset++;
                } else if (runningStatus == 0) {
                    // A data byte that arrives before any status byte cannot be read and is
                    // dropped one byte at a time.
                    offset++;
                    continue;
                }
                // From here cmd holds the status in effect, whether just read or carried over, and
                // offset points at the first data byte.
                cmd = runningStatus;

                // Bits 4 to 6 give the message type: 0x80 to 0x8F give 0 (note off) and 0x90 to
                // 0x9F give 1 (note on). For example, 0x93 gives (0x93 >> 4) & 7 = 1, with channel
                // 3.
                int code = (cmd >> 4) & 0x07;
                int channel = 0;
                // Status bytes 0xF0 to 0xF7 carry no channel, so channel stays 0; their code is 7,
                // which sends them to the skipping branch.
                if ((cmd >= 0x80) && (cmd < 0xF0))
                {
                        // Channel message - extract channel nybble.
                    channel = cmd & 0x0F;
                }
                // Example: the bytes 90 3C 40 3C 00 first give onNoteOn for note 60 at velocity
                // 64. The next pass reuses status 0x90, and its zero velocity gives onNoteOff for
                // note 60.
                if (code == 1) {
                    // note on; zero velocity is handled like note off
                    int note = data[offset] & 0x7f;
                    int velocity = data[offset + 1] & 0x7f;
                    // Both data bytes are consumed before the callback, so the next pass starts at
                    // the following message or running-status pair.
                    offset += 2;
                    if (velocity == 0) {
                        onNoteOff(port, 0, channel,note, velocity);
                    } else {
                        onNoteOn(port, 0,channel, note, velocity);
                    }
                } else if (code == 0) {
                        // note off
                        int note = data[offset] & 0x7f;
                        // The release velocity byte is skipped, and 0 is passed in its place.
                        offset += 2;
                        onNoteOff(port, 0, channel,note, 0);
                } else {
                    // Other messages are skipped up to the next status byte.
                    while (offset < end && (data[offset] & 0x80) == 0) {
                        offset++;
                    }
                }
            }
        }
    }
}
