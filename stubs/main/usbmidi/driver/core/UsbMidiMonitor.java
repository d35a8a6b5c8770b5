/*
 * Stand-in for the USB-MIDI driver's device monitor (usbmidi.driver.core, not served here). A USB
 * MIDI device is hardware: this keeps the listener it is opened with and reports nothing by
 * itself.
 */
package usbmidi.driver.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class UsbMidiMonitor {
    private final Context mContext;
    private UsbMidiListener mListener;

    public UsbMidiMonitor(Context context) {
        mContext = context;
    }

    /**
     * USB MIDI needs the USB host feature.
     */
    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
    }

    public void open(UsbMidiListener listener) {
        mListener = listener;
    }

    public void close() {
        mListener = null;
    }
}
