/*
 * Holds drawable resource IDs as plain int constants, to be passed wherever a drawable ID is
 * expected. Most are constant expressions, but black_key_selector, note_circle and
 * white_key_selector are blank finals set in the static block. Each value is a fixed number, so it
 * names the intended drawable only while it equals the ID the app's resource build assigns to that
 * drawable.
 */
package com.solnelin.pianocompanionengine.piano;

/**
 * Drawable resource IDs.
 */
public final class PianoDrawable {
    /**
     * Normal and pressed images for black keys; white_key_interactive and its pressed form mirror
     * them further down.
     */
    public static final int black_key_interactive = 2131230818;
    public static final int black_key_interactive_pressed = 2131230819;
    /**
     * Blank final that gets its value in the static block, not here.
     */
    public static final int black_key_selector;
    public static final int common_full_open_on_phone = 2131230870;
    public static final int common_google_signin_btn_icon_dark = 2131230871;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230872;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230873;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230874;
    public static final int common_google_signin_btn_icon_disabled = 2131230875;
    public static final int common_google_signin_btn_icon_light = 2131230876;
    public static final int common_google_signin_btn_icon_light_focused = 2131230877;
    public static final int common_google_signin_btn_icon_light_normal = 2131230878;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230879;
    public static final int common_google_signin_btn_text_dark = 2131230880;
    public static final int common_google_signin_btn_text_dark_focused = 2131230881;
    public static final int common_google_signin_btn_text_dark_normal = 2131230882;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230883;
    public static final int common_google_signin_btn_text_disabled = 2131230884;
    public static final int common_google_signin_btn_text_light = 2131230885;
    public static final int common_google_signin_btn_text_light_focused = 2131230886;
    public static final int common_google_signin_btn_text_light_normal = 2131230887;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230888;
    public static final int googleg_disabled_color_18 = 2131230896;
    public static final int googleg_standard_color_18 = 2131230897;
    public static final int ic_action_clear = 2131230900;
    public static final int ic_launcher = 2131230904;
    /**
     * General key images with an interactive and a pressed-interactive variant, alongside the
     * black- and white-key specific ones.
     */
    public static final int key_interactive = 2131230913;
    public static final int key_pressed_interactive = 2131230914;
    public static final int note_atlas = 2131230931;
    /**
     * Blank final set in the static block, like black_key_selector.
     */
    public static final int note_circle;
    public static final int notification_action_background = 2131230933;
    public static final int notification_bg = 2131230934;
    public static final int notification_bg_low = 2131230935;
    public static final int notification_bg_low_normal = 2131230936;
    public static final int notification_bg_low_pressed = 2131230937;
    public static final int notification_bg_normal = 2131230938;
    public static final int notification_bg_normal_pressed = 2131230939;
    public static final int notification_icon_background = 2131230940;
    public static final int notification_template_icon_bg = 2131230941;
    public static final int notification_template_icon_low_bg = 2131230942;
    public static final int notification_tile_bg = 2131230943;
    public static final int notify_panel_notification_icon_bg = 2131230944;
    public static final int white_key_interactive = 2131230986;
    public static final int white_key_interactive_pressed = 2131230987;
    public static final int white_key_selector;

    static {
        // Assigns the three blank finals. Because their initializers are not constant expressions,
        // Java does not inline them into other classes, so readers always get the value held by
        // this class at run time.
        black_key_selector = 2131230825;
        note_circle = 2131230932;
        white_key_selector = 2131230993;
    }
}
