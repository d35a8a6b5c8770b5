/*
 * Stand-in for MidiTools' com.mobileer.miditools.MidiOutputPortSelector (not served here), in the
 * form the app uses: built from a MidiManager alone, with no spinner, it picks the port itself.
 * It selects the first output port of the first MIDI device present when it is built, and of each
 * device added later (MidiManager.DeviceCallback), and closes that port when its device goes. The
 * selected port's output is opened and passed on to every receiver connected to getSender().
 */
package com.mobileer.miditools;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.media.midi.MidiSender;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class MidiOutputPortSelector {
    private final MidiManager mMidiManager;
    private final CopyOnWriteArrayList<MidiReceiver> mReceivers = new CopyOnWriteArrayList<>();
    private MidiDevice mOpenDevice;
    private MidiOutputPort mOutputPort;

    private final MidiReceiver mDispatcher = new MidiReceiver() {
        @Override
        public void onSend(byte[] msg, int offset, int count, long timestamp) throws IOException {
            for (MidiReceiver receiver : mReceivers) {
                receiver.send(msg, offset, count, timestamp);
            }
        }
    };

    private final MidiManager.DeviceCallback mDeviceCallback = new MidiManager.DeviceCallback() {
        @Override
        public void onDeviceAdded(MidiDeviceInfo info) {
            selectFirstOutputPort(info);
        }

        @Override
        public void onDeviceRemoved(MidiDeviceInfo info) {
            MidiDevice device = mOpenDevice;
            if (device != null && device.getInfo().getId() == info.getId()) {
                closePort();
            }
        }
    };

    private final MidiSender mSender = new MidiSender() {
        @Override
        public void onConnect(MidiReceiver receiver) {
            mReceivers.add(receiver);
        }

        @Override
        public void onDisconnect(MidiReceiver receiver) {
            mReceivers.remove(receiver);
        }
    };

    public MidiOutputPortSelector(MidiManager midiManager) {
        mMidiManager = midiManager;
        if (midiManager == null) {
            return;
        }
        for (MidiDeviceInfo info : midiManager.getDevices()) {
            if (selectFirstOutputPort(info)) {
                break;
            }
        }
        midiManager.registerDeviceCallback(mDeviceCallback, null);
    }

    private boolean selectFirstOutputPort(MidiDeviceInfo info) {
        if (info.getOutputPortCount() == 0) {
            return false;
        }
        onPortSelected(new MidiPortWrapper(info, 0));
        return true;
    }

    public void onPortSelected(final MidiPortWrapper wrapper) {
        closePort();
        if (wrapper == null || wrapper.getDeviceInfo() == null || mMidiManager == null) {
            return;
        }
        mMidiManager.openDevice(wrapper.getDeviceInfo(), new MidiManager.OnDeviceOpenedListener() {
            @Override
            public void onDeviceOpened(MidiDevice device) {
                if (device == null) {
                    return;
                }
                mOpenDevice = device;
                mOutputPort = device.openOutputPort(wrapper.getPortIndex());
                if (mOutputPort != null) {
                    mOutputPort.connect(mDispatcher);
                }
            }
        }, null);
    }

    public MidiSender getSender() {
        return mSender;
    }

    /** Closes the port and stops following devices; the app calls it when its screen goes. */
    public void onClose() {
        if (mMidiManager != null) {
            mMidiManager.unregisterDeviceCallback(mDeviceCallback);
        }
        closePort();
    }

    private void closePort() {
        try {
            if (mOutputPort != null) {
                mOutputPort.disconnect(mDispatcher);
                mOutputPort.close();
            }
            if (mOpenDevice != null) {
                mOpenDevice.close();
            }
        } catch (IOException ignored) {
        }
        mOutputPort = null;
        mOpenDevice = null;
    }
}
