/*
 * Stand-in for the USB-MIDI driver's output device (usbmidi.driver.core, not served here), named
 * when one is attached or detached.
 */
package usbmidi.driver.core.device.port;

public class MidiPortStateListener {
}
