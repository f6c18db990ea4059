/*
 * Holds int layout resource ids as static final fields. Every field but layout_painting_edit gets
 * its value in its declaration, which makes it a compile-time constant that the compiler copies
 * into each class reading it; a changed value reaches those readers only when they are recompiled.
 * layout_painting_edit is a blank final set in the static initializer, so readers load the field
 * itself at runtime, after LayoutIds is initialized, and it cannot be used as a switch case label.
 * Nothing here is computed or checked.
 */
package com.meizu.cloud.painter;

public final class LayoutIds
{
  /**
   * Within each name prefix the ids rise by one in declaration order, with gaps between groups.
   */
  public static final int abc_action_bar_title_item = 2130903040;
  public static final int abc_action_bar_up_container = 2130903041;
  public static final int abc_action_bar_view_list_nav_layout = 2130903042;
  public static final int abc_action_menu_item_layout = 2130903043;
  public static final int abc_action_menu_layout = 2130903044;
  public static final int abc_action_mode_bar = 2130903045;
  public static final int abc_action_mode_close_item_material = 2130903046;
  public static final int abc_activity_chooser_view = 2130903047;
  public static final int abc_activity_chooser_view_include = 2130903048;
  public static final int abc_activity_chooser_view_list_item = 2130903049;
  public static final int abc_alert_dialog_material = 2130903050;
  public static final int abc_dialog_title_material = 2130903051;
  public static final int abc_expanded_menu_layout = 2130903052;
  public static final int abc_list_menu_item_checkbox = 2130903053;
  public static final int abc_list_menu_item_icon = 2130903054;
  public static final int abc_list_menu_item_layout = 2130903055;
  public static final int abc_list_menu_item_radio = 2130903056;
  public static final int abc_popup_menu_item_layout = 2130903057;
  public static final int abc_screen_content_include = 2130903058;
  public static final int abc_screen_simple = 2130903059;
  public static final int abc_screen_simple_overlay_action_mode = 2130903060;
  public static final int abc_screen_toolbar = 2130903061;
  public static final int abc_search_dropdown_item_icons_2line = 2130903062;
  public static final int abc_search_view = 2130903063;
  public static final int abc_select_dialog_material = 2130903064;
  public static final int abc_simple_dropdown_hint = 2130903065;
  public static final int brush_adjuster_view = 2130903079;
  public static final int brush_pick_container_view = 2130903080;
  public static final int brush_tool_view = 2130903081;
  public static final int color_picker_pager_view_layout = 2130903082;
  public static final int cutfill_pick_container_view = 2130903084;
  public static final int eraser_pick_container_view = 2130903095;
  /**
   * Declared without a value; the static block gives it its only assignment.
   */
  public static final int layout_painting_edit;
  public static final int mz_action_bar_title_item = 2130903142;
  public static final int mz_action_menu_item_layout = 2130903143;
  public static final int mz_action_menu_item_split_layout = 2130903144;
  public static final int mz_action_multi_choice_mode_close_item = 2130903145;
  public static final int mz_action_multi_choice_mode_select_all_item = 2130903146;
  public static final int mz_alert_dialog_appcompat = 2130903147;
  public static final int mz_date_picker = 2130903148;
  public static final int mz_picker_column_2 = 2130903149;
  public static final int mz_picker_column_3 = 2130903150;
  public static final int mz_popup_menu_item_layout = 2130903151;
  public static final int mz_preference = 2130903152;
  public static final int mz_preference_category = 2130903153;
  public static final int mz_preference_checkbox = 2130903154;
  public static final int mz_preference_dialog = 2130903155;
  public static final int mz_preference_edittext = 2130903156;
  public static final int mz_preference_seekbar = 2130903157;
  public static final int mz_preference_widget_checkbox = 2130903158;
  public static final int mz_progress_dialog = 2130903159;
  public static final int mz_right_arrow = 2130903160;
  public static final int mz_select_dialog_appcompat = 2130903161;
  public static final int mz_select_dialog_item = 2130903162;
  public static final int mz_select_dialog_item_centre = 2130903163;
  public static final int mz_select_dialog_multichoice = 2130903164;
  public static final int mz_select_dialog_singlechoice = 2130903165;
  public static final int mz_select_popup_singlechoice = 2130903166;
  public static final int mz_simple_dropdown_hint = 2130903167;
  public static final int mz_time_picker_dialog = 2130903168;
  public static final int notification_media_action = 2130903171;
  public static final int notification_media_cancel_action = 2130903172;
  public static final int notification_template_big_media = 2130903173;
  public static final int notification_template_big_media_narrow = 2130903174;
  public static final int notification_template_lines = 2130903175;
  public static final int notification_template_media = 2130903176;
  public static final int notification_template_part_chronometer = 2130903177;
  public static final int notification_template_part_time = 2130903178;
  public static final int select_dialog_item_material = 2130903184;
  public static final int select_dialog_multichoice_material = 2130903185;
  public static final int select_dialog_singlechoice_material = 2130903186;
  public static final int support_simple_spinner_dropdown_item = 2130903201;

  /**
   * Runs once, on first initialization of the class, before any reader sees layout_painting_edit.
   */
  static
  {
    layout_painting_edit = 2130903096;
  }
}
