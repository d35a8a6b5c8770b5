/*
 * Holds integer ids for layouts, all sharing the upper bits 0x7F0D. Fields set at their
 * declaration are compile-time constants that javac inlines into readers. Fields set in the static
 * block are read at run time after class initialization. Across both groups, 0x7F0D0000 through
 * 0x7F0D001B are each used once, and the remaining ids sit higher in scattered clusters.
 */
package app.resource;

/** Layout resource identifiers. */
public final class LayoutIds {
  /**
   * 0x7F0D0014 falls between static-block values abc_popup_menu_item_layout (0x7F0D0013) and
   * abc_screen_simple (0x7F0D0015). Because it is inlined, callers compiled against an older value
   * keep that value until rebuilt.
   */
  public static final int abc_screen_content_include = 0x7F0D0014;

  public static final int abc_action_bar_up_container = 0x7F0D0001;

  public static final int abc_alert_dialog_material = 0x7F0D0009;

  public static final int abc_alert_dialog_title_material = 0x7F0D000A;

  /**
   * This id and select_dialog_multichoice_material and select_dialog_singlechoice_material form
   * the consecutive ids 0x7F0D00CA to 0x7F0D00CC.
   */
  public static final int select_dialog_item_material = 0x7F0D00CA;

  public static final int abc_action_mode_bar = 0x7F0D0004;

  public static final int abc_select_dialog_material = 0x7F0D001A;

  public static final int notification_template_icon_group = 0x7F0D008C;

  public static final int notification_action_tombstone = 0x7F0D0084;

  public static final int notification_action = 0x7F0D0083;

  public static final int abc_alert_dialog_button_bar_material = 0x7F0D0008;

  public static final int custom_dialog = 0x7F0D0051;

  public static final int notification_template_part_chronometer = 0x7F0D0090;

  public static final int notification_template_custom_big = 0x7F0D008B;

  public static final int select_dialog_multichoice_material = 0x7F0D00CB;

  public static final int select_dialog_singlechoice_material = 0x7F0D00CC;

  public static final int notification_template_part_time = 0x7F0D0091;

  /**
   * Blank finals start here. Each needs exactly one assignment in the static block, and none of
   * them can be used as a switch case label.
   */
  public static final int abc_action_bar_title_item;

  public static final int abc_action_menu_item_layout;

  public static final int abc_action_menu_layout;

  public static final int abc_action_mode_close_item_material;

  public static final int abc_activity_chooser_view;

  public static final int abc_activity_chooser_view_list_item;

  public static final int abc_cascading_menu_item_layout;

  public static final int abc_dialog_title_material;

  public static final int abc_expanded_menu_layout;

  public static final int abc_list_menu_item_checkbox;

  public static final int abc_list_menu_item_icon;

  public static final int abc_list_menu_item_layout;

  public static final int abc_list_menu_item_radio;

  public static final int abc_popup_menu_header_item_layout;

  public static final int abc_popup_menu_item_layout;

  public static final int abc_screen_simple;

  public static final int abc_screen_simple_overlay_action_mode;

  public static final int abc_screen_toolbar;

  public static final int abc_search_dropdown_item_icons_2line;

  public static final int abc_search_view;

  public static final int abc_tooltip;

  public static final int support_simple_spinner_dropdown_item;

  // Assigned here so these ids are not compile-time constants.
  static {
    abc_action_bar_title_item = 0x7F0D0000;
    abc_action_menu_item_layout = 0x7F0D0002;
    abc_action_menu_layout = 0x7F0D0003;
    abc_action_mode_close_item_material = 0x7F0D0005;
    abc_activity_chooser_view = 0x7F0D0006;
    abc_activity_chooser_view_list_item = 0x7F0D0007;
    abc_cascading_menu_item_layout = 0x7F0D000B;
    abc_dialog_title_material = 0x7F0D000C;
    abc_expanded_menu_layout = 0x7F0D000D;
    abc_list_menu_item_checkbox = 0x7F0D000E;
    abc_list_menu_item_icon = 0x7F0D000F;
    abc_list_menu_item_layout = 0x7F0D0010;
    abc_list_menu_item_radio = 0x7F0D0011;
    abc_popup_menu_header_item_layout = 0x7F0D0012;
    abc_popup_menu_item_layout = 0x7F0D0013;
    abc_screen_simple = 0x7F0D0015;
    abc_screen_simple_overlay_action_mode = 0x7F0D0016;
    abc_screen_toolbar = 0x7F0D0017;
    abc_search_dropdown_item_icons_2line = 0x7F0D0018;
    abc_search_view = 0x7F0D0019;
    abc_tooltip = 0x7F0D001B;
    // 0x7F0D00DD is the only static-block value outside the run that starts at 0x7F0D0000.
    support_simple_spinner_dropdown_item = 0x7F0D00DD;
  }

}
