/*
 * Shared piano constants: the touch action kinds, action and extra key strings, and keyboard
 * proportions.
 */
package com.solnelin.pianocompanionengine.piano.constants;

final public class PianoConstants {

    public enum TouchAction {
        down,
        up,
        move
    }

    public static String pianoHeightChangedAction = "piano_height_changed";

    public static String pianoHeightKey = "piano_height";

    public static String clearKeysAction = "piano_clear_keys";


    /**
     * KeyboardLayout divides piano height by this for white key width when width is zero; 62 gives
     * 10.
     */
    public static float keyHeightRatio = 6.2f;

    public static int whiteKeysPerOctave = 7;
    public static int keysPerTwoOctaves = 14;

}
