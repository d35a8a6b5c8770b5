/*
 * Integer resource IDs kept as raw ints; mini_piano_height_percent is assigned in the static
 * block, so unlike the others it is not a compile-time constant.
 */
package com.solnelin.pianocompanionengine.piano;

/**
 * Integer resource IDs.
 */
public final class PianoIntegers {

    public static final int cancel_button_image_alpha = 2131427332;

    public static final int google_play_services_version = 2131427339;

    public static final int mini_piano_height_percent;

    public static final int status_bar_notification_info_maxnum = 2131427352;

    static {
        mini_piano_height_percent = 2131427341;
    }
}
