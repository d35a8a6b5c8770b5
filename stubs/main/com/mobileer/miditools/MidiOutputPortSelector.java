/*
 * Stand-in for MidiTools' com.mobileer.miditools.MidiOutputPortSelector (not served here), in the
 * form the app uses: built from a MidiManager alone, with no spinner. A selected port's output is
 * opened and passed on to every receiver connected to getSender(). The device is hardware: nothing
 * here finds or picks one by itself.
 */
package com.mobileer.miditools;

import android.media.midi.MidiDevice;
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
    }

    public void onPortSelected(final MidiPortWrapper wrapper) {
        onClose();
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

    public void onClose() {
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
