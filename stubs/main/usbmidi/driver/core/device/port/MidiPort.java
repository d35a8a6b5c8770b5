/*
 * Stand-in for the USB-MIDI driver's input device (usbmidi.driver.core, not served here): the
 * sender named in every MIDI input callback.
 */
package usbmidi.driver.core.device.port;

public class MidiPort {
    public MidiPort() {
    }
}
