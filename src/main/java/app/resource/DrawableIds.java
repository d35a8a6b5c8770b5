/*
 * Holds integer ids for drawables as static final int fields, all sharing the upper bits 0x7F08,
 * for other code to pass wherever a drawable id is expected. Some fields get their value at the
 * declaration, which makes them compile-time constants. The rest are blank finals set in the
 * static block, so they only take their values when the class is initialized. Between the two
 * groups, the values 0x7F080006 through 0x7F08005B are each used exactly once. Above that run, the
 * values sit in separate clusters. File order does not follow id order, so find an id by its
 * value, not by its position.
 */
package app.resource;

/** Drawable resource identifiers. */
public final class DrawableIds {
  /**
   * Declared with no initializer, so Java requires the static block to assign it exactly once.
   * Dropping that assignment, or also adding an initializer here, is a compile error. Code reading
   * this field loads it at run time, which first triggers the static block.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  /**
   * Holds 0x7F08000A once initialized. Its numeric neighbour 0x7F08000B is
   * abc_btn_check_to_on_mtrl_000, an inline constant further down, so the two groups interleave in
   * one numbering.
   */
  public static final int abc_btn_check_material_anim;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  public static final int abc_ic_ab_back_material;

  public static final int abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha;

  public static final int abc_list_divider_mtrl_alpha;

  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  public static final int abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl_dark;

  public static final int abc_text_select_handle_left_mtrl_light;

  public static final int abc_text_select_handle_middle_mtrl_dark;

  public static final int abc_text_select_handle_middle_mtrl_light;

  public static final int abc_text_select_handle_right_mtrl_dark;

  public static final int abc_text_select_handle_right_mtrl_light;

  public static final int abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material;

  /**
   * A constant expression, so javac copies 0x7F08006B into every class that reads it. If this
   * value changes, compiled callers keep the old number until they are rebuilt too. Unlike the
   * static-block fields, it can serve as a switch case label.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7F08006B;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08006C;

  public static final int btn_checkbox_unchecked_mtrl = 0x7F08006D;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08006E;

  /**
   * Ids jump from 0x7F08006E to 0x7F080070, and no field in this class holds 0x7F08006F.
   */
  public static final int btn_radio_off_mtrl = 0x7F080070;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080071;

  public static final int btn_radio_on_mtrl = 0x7F080072;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080073;

  /**
   * The twelve notification fields through notify_panel_notification_icon_bg take the consecutive
   * values 0x7F0800D5 to 0x7F0800E0, one per line in file order.
   */
  public static final int notification_action_background = 0x7F0800D5;

  public static final int notification_bg = 0x7F0800D6;

  public static final int notification_bg_low = 0x7F0800D7;

  public static final int notification_bg_low_normal = 0x7F0800D8;

  public static final int notification_bg_low_pressed = 0x7F0800D9;

  public static final int notification_bg_normal = 0x7F0800DA;

  public static final int notification_bg_normal_pressed = 0x7F0800DB;

  public static final int notification_icon_background = 0x7F0800DC;

  public static final int notification_template_icon_bg = 0x7F0800DD;

  public static final int notification_template_icon_low_bg = 0x7F0800DE;

  public static final int notification_tile_bg = 0x7F0800DF;

  public static final int notify_panel_notification_icon_bg = 0x7F0800E0;

  /**
   * This pair, 0x7F080101 and 0x7F080102, are the highest ids in the class.
   */
  public static final int tooltip_frame_dark = 0x7F080101;

  public static final int tooltip_frame_light = 0x7F080102;

  /**
   * From here the inline constants drop back into the low run and fill the gaps between
   * static-block values. For example, 0x7F080007 lies between abc_ab_share_pack_mtrl_alpha
   * (0x7F080006) and abc_btn_borderless_material (0x7F080008).
   */
  public static final int abc_action_bar_item_background_material = 0x7F080007;

  public static final int abc_control_background_material = 0x7F080018;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001C;

  public static final int abc_ic_clear_material = 0x7F08001D;

  public static final int abc_ic_go_search_api_material = 0x7F08001F;

  public static final int abc_ic_menu_overflow_material = 0x7F080022;

  public static final int abc_ic_search_api_material = 0x7F080026;

  public static final int abc_ic_star_black_16dp = 0x7F080027;

  public static final int abc_ic_star_black_36dp = 0x7F080028;

  public static final int abc_ic_star_black_48dp = 0x7F080029;

  public static final int abc_ic_star_half_black_16dp = 0x7F08002A;

  public static final int abc_ic_star_half_black_36dp = 0x7F08002B;

  public static final int abc_ic_star_half_black_48dp = 0x7F08002C;

  public static final int abc_ic_voice_search_api_material = 0x7F08002D;

  public static final int abc_item_background_holo_dark = 0x7F08002E;

  public static final int abc_item_background_holo_light = 0x7F08002F;

  /**
   * 0x7F080030 sits directly below abc_list_divider_mtrl_alpha, which the static block sets to
   * 0x7F080031.
   */
  public static final int abc_list_divider_material = 0x7F080030;

  public static final int abc_list_focused_holo = 0x7F080032;

  public static final int abc_list_longpressed_holo = 0x7F080033;

  public static final int abc_list_pressed_holo_dark = 0x7F080034;

  public static final int abc_list_pressed_holo_light = 0x7F080035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7F080037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7F080038;

  public static final int abc_list_selector_disabled_holo_light = 0x7F080039;

  public static final int abc_list_selector_holo_dark = 0x7F08003A;

  public static final int abc_list_selector_holo_light = 0x7F08003B;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080045;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004E;

  /**
   * These two ids, 0x7F08000B and 0x7F08000C, fit between abc_btn_check_material_anim (0x7F08000A)
   * and abc_btn_colored_material (0x7F08000D), although they are declared far from both.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000B;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000C;

  /**
   * 0x7F08005B is the top of the contiguous run. The next value used in this class is 0x7F08006B.
   */
  public static final int abc_vector_test = 0x7F08005B;

  /**
   * Together with the three fields below, this fills 0x7F080011 to 0x7F080014. That is the gap
   * between abc_btn_radio_material_anim (0x7F080010) and abc_cab_background_internal_bg
   * (0x7F080015).
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080014;

  // Assigned here so these ids are not compile-time constants.
  static {
    // These assignments run once, during class initialization, before any read of these fields
    // returns. Each line must stay paired with exactly one blank final declared above.
    abc_ab_share_pack_mtrl_alpha = 0x7F080006;
    abc_btn_borderless_material = 0x7F080008;
    abc_btn_check_material = 0x7F080009;
    abc_btn_check_material_anim = 0x7F08000A;
    abc_btn_colored_material = 0x7F08000D;
    abc_btn_default_mtrl_shape = 0x7F08000E;
    abc_btn_radio_material = 0x7F08000F;
    abc_btn_radio_material_anim = 0x7F080010;
    abc_cab_background_internal_bg = 0x7F080015;
    abc_cab_background_top_material = 0x7F080016;
    abc_cab_background_top_mtrl_alpha = 0x7F080017;
    abc_dialog_material_background = 0x7F080019;
    abc_edit_text_material = 0x7F08001A;
    abc_ic_ab_back_material = 0x7F08001B;
    abc_ic_commit_search_api_mtrl_alpha = 0x7F08001E;
    abc_ic_menu_copy_mtrl_am_alpha = 0x7F080020;
    abc_ic_menu_cut_mtrl_alpha = 0x7F080021;
    abc_ic_menu_paste_mtrl_am_alpha = 0x7F080023;
    abc_ic_menu_selectall_mtrl_alpha = 0x7F080024;
    abc_ic_menu_share_mtrl_alpha = 0x7F080025;
    abc_list_divider_mtrl_alpha = 0x7F080031;
    abc_menu_hardkey_panel_mtrl_mult = 0x7F08003C;
    abc_popup_background_mtrl_mult = 0x7F08003D;
    abc_ratingbar_indicator_material = 0x7F08003E;
    abc_ratingbar_material = 0x7F08003F;
    abc_ratingbar_small_material = 0x7F080040;
    abc_seekbar_thumb_material = 0x7F080046;
    abc_seekbar_tick_mark_material = 0x7F080047;
    abc_seekbar_track_material = 0x7F080048;
    abc_spinner_mtrl_am_alpha = 0x7F080049;
    abc_spinner_textfield_background_material = 0x7F08004A;
    abc_switch_thumb_material = 0x7F08004B;
    abc_switch_track_mtrl_alpha = 0x7F08004C;
    abc_tab_indicator_material = 0x7F08004D;
    abc_text_cursor_material = 0x7F08004F;
    abc_text_select_handle_left_mtrl_dark = 0x7F080050;
    abc_text_select_handle_left_mtrl_light = 0x7F080051;
    abc_text_select_handle_middle_mtrl_dark = 0x7F080052;
    abc_text_select_handle_middle_mtrl_light = 0x7F080053;
    abc_text_select_handle_right_mtrl_dark = 0x7F080054;
    abc_text_select_handle_right_mtrl_light = 0x7F080055;
    abc_textfield_activated_mtrl_alpha = 0x7F080056;
    abc_textfield_default_mtrl_alpha = 0x7F080057;
    abc_textfield_search_activated_mtrl_alpha = 0x7F080058;
    abc_textfield_search_default_mtrl_alpha = 0x7F080059;
    // The last static-block value, 0x7F08005A, is one below the inline abc_vector_test. Together
    // they close the run at 0x7F08005B.
    abc_textfield_search_material = 0x7F08005A;
  }

}
