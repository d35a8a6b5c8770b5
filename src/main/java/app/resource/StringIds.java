/*
 * Holds integer ids for strings, all sharing the upper bits 0x7F10. Declarations that carry their
 * value are compile-time constants copied into callers at compile time. The blank finals get their
 * values from the static block when the class is initialized. Fields through
 * abc_toolbar_collapse_description appear in id order, covering 0x7F100000 to 0x7F10001A with no
 * gaps.
 */
package app.resource;

/** String resource identifiers. */
public final class StringIds {
  public static final int abc_action_bar_home_description = 0x7F100000;

  /**
   * A blank final between inline neighbours: 0x7F100000 above it and 0x7F100002 below. The static
   * block supplies 0x7F100001.
   */
  public static final int abc_action_bar_up_description;

  public static final int abc_action_menu_overflow_description = 0x7F100002;

  public static final int abc_action_mode_done = 0x7F100003;

  public static final int abc_activity_chooser_view_see_all;

  public static final int abc_activitychooserview_choose_application;

  public static final int abc_capital_off = 0x7F100006;

  public static final int abc_capital_on = 0x7F100007;

  public static final int abc_menu_alt_shortcut_label;

  public static final int abc_menu_ctrl_shortcut_label;

  public static final int abc_menu_delete_shortcut_label;

  public static final int abc_menu_enter_shortcut_label;

  public static final int abc_menu_function_shortcut_label;

  public static final int abc_menu_meta_shortcut_label;

  public static final int abc_menu_shift_shortcut_label;

  public static final int abc_menu_space_shortcut_label;

  public static final int abc_menu_sym_shortcut_label;

  public static final int abc_prepend_shortcut_label;

  public static final int abc_search_hint = 0x7F100012;

  public static final int abc_searchview_description_clear = 0x7F100013;

  public static final int abc_searchview_description_query = 0x7F100014;

  public static final int abc_searchview_description_search;

  public static final int abc_searchview_description_submit = 0x7F100016;

  public static final int abc_searchview_description_voice = 0x7F100017;

  public static final int abc_shareactionprovider_share_with = 0x7F100018;

  public static final int abc_shareactionprovider_share_with_application = 0x7F100019;

  public static final int abc_toolbar_collapse_description = 0x7F10001A;

  /**
   * These last two ids lie well above the run and are declared out of order: 0x7F100194 comes
   * before 0x7F10016D.
   */
  public static final int status_bar_notification_info_overflow = 0x7F100194;

  public static final int search_menu_title = 0x7F10016D;

  // Assigned here so these ids are not compile-time constants.
  static {
    // Runs once at class initialization. It assigns each of the fourteen blank finals exactly
    // once, which Java requires for every blank static final.
    abc_action_bar_up_description = 0x7F100001;
    abc_activity_chooser_view_see_all = 0x7F100004;
    abc_activitychooserview_choose_application = 0x7F100005;
    abc_menu_alt_shortcut_label = 0x7F100008;
    abc_menu_ctrl_shortcut_label = 0x7F100009;
    abc_menu_delete_shortcut_label = 0x7F10000A;
    abc_menu_enter_shortcut_label = 0x7F10000B;
    abc_menu_function_shortcut_label = 0x7F10000C;
    abc_menu_meta_shortcut_label = 0x7F10000D;
    abc_menu_shift_shortcut_label = 0x7F10000E;
    abc_menu_space_shortcut_label = 0x7F10000F;
    abc_menu_sym_shortcut_label = 0x7F100010;
    abc_prepend_shortcut_label = 0x7F100011;
    // 0x7F100015 fills the slot between inline abc_searchview_description_query (0x7F100014) and
    // abc_searchview_description_submit (0x7F100016).
    abc_searchview_description_search = 0x7F100015;
  }

}
