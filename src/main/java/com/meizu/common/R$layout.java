/*
 * Names a set of fixed integers like the neighbouring tables, but splits them into two kinds.
 * Fields given a value where they are declared are compile-time constants that readers copy in
 * when compiled. Fields declared blank get their value only when the static block runs, as the
 * class is initialised. The split matters to callers: only the first kind can appear as a switch
 * case label or in an annotation, while reads of the second kind go through the class at run time.
 */
package com.meizu.common;

public final class R$layout
{
    /**
     * Stands apart from the rest: its value lies below the first mc_ entry, leaving 2130903070 to
     * 2130903097 unused before mc_action_menu_view.
     */
    public static final int actionbar_layout = 2130903069;
    /**
     * Blank final: Java requires it to be assigned exactly once in the static block below, and
     * leaving out that assignment would stop the class from compiling.
     */
    public static final int mc_action_menu_view;
    public static final int mc_content_toast_layout;
    public static final int mc_custom_date_picker = 2130903100;
    public static final int mc_custom_date_picker_dialog;
    public static final int mc_custom_picker_24hour;
    public static final int mc_date_picker;
    public static final int mc_date_picker_base = 2130903104;
    public static final int mc_date_picker_dialog;
    public static final int mc_empty_view;
    public static final int mc_expandable_preference_layout;
    public static final int mc_expandable_preference_list_item;
    public static final int mc_foo_layout = 2130903109;
    public static final int mc_galleryflow_album_layout = 2130903110;
    public static final int mc_group_header = 2130903111;
    public static final int mc_group_header_1 = 2130903112;
    public static final int mc_group_list_item_layout = 2130903113;
    public static final int mc_guide_popup_window;
    public static final int mc_letter_overlay;
    public static final int mc_loading_dialog;
    public static final int mc_loading_view_layout = 2130903117;
    public static final int mc_loading_view_layout_dark = 2130903118;
    public static final int mc_move_search_layout;
    public static final int mc_move_search_layout_ext = 2130903120;
    public static final int mc_permission_dialog_view;
    public static final int mc_picker_column_1;
    public static final int mc_picker_column_2;
    public static final int mc_picker_column_3;
    public static final int mc_pinned_group_header;
    public static final int mc_pinned_group_header_1 = 2130903126;
    public static final int mc_pinned_header_view;
    public static final int mc_preference_editphonenumber;
    public static final int mc_preference_widget_switch = 2130903129;
    public static final int mc_search_layout = 2130903130;
    public static final int mc_search_layout_button = 2130903131;
    public static final int mc_search_layout_container = 2130903132;
    public static final int mc_selection_button;
    public static final int mc_slide_notice_content;
    public static final int mc_stretch_search_layout;
    public static final int mc_stretch_search_layout_ext;
    public static final int mc_time_picker_column_12;
    public static final int mc_time_picker_column_24;
    public static final int mc_time_picker_dialog;
    public static final int mc_tv_search_layout_container = 2130903140;
    public static final int mc_weekday_picker_item;
    /**
     * The mz_ entries start at 2130903147 and end at 2130903168, with 2130903151 unused, so they
     * do not follow straight on from the mc_ entries, which stop at 2130903141.
     */
    public static final int mz_alert_dialog_appcompat = 2130903147;
    public static final int mz_date_picker = 2130903148;
    public static final int mz_picker_column_2 = 2130903149;
    public static final int mz_picker_column_3 = 2130903150;
    public static final int mz_preference = 2130903152;
    public static final int mz_preference_category = 2130903153;
    public static final int mz_preference_checkbox;
    public static final int mz_preference_dialog = 2130903155;
    public static final int mz_preference_edittext;
    public static final int mz_preference_seekbar;
    public static final int mz_preference_widget_checkbox = 2130903158;
    public static final int mz_progress_dialog = 2130903159;
    public static final int mz_right_arrow = 2130903160;
    public static final int mz_select_dialog_appcompat = 2130903161;
    public static final int mz_select_dialog_item = 2130903162;
    public static final int mz_select_dialog_item_centre = 2130903163;
    public static final int mz_select_dialog_multichoice = 2130903164;
    public static final int mz_select_dialog_singlechoice = 2130903165;
    public static final int mz_select_popup_singlechoice;
    public static final int mz_simple_dropdown_hint = 2130903167;
    public static final int mz_time_picker_dialog = 2130903168;

    /**
     * Assigns every blank field declared above, in the same alphabetical order, filling the holes
     * left between the declared constants. Across both kinds of field the mc_ values run without a
     * gap from 2130903098 to 2130903141. For example, mc_date_picker takes 2130903103, between
     * mc_custom_picker_24hour at 2130903102 and mc_date_picker_base at 2130903104.
     */
    static
    {
        mc_action_menu_view = 2130903098;
        mc_content_toast_layout = 2130903099;
        mc_custom_date_picker_dialog = 2130903101;
        mc_custom_picker_24hour = 2130903102;
        mc_date_picker = 2130903103;
        mc_date_picker_dialog = 2130903105;
        mc_empty_view = 2130903106;
        mc_expandable_preference_layout = 2130903107;
        mc_expandable_preference_list_item = 2130903108;
        mc_guide_popup_window = 2130903114;
        mc_letter_overlay = 2130903115;
        mc_loading_dialog = 2130903116;
        mc_move_search_layout = 2130903119;
        mc_permission_dialog_view = 2130903121;
        mc_picker_column_1 = 2130903122;
        mc_picker_column_2 = 2130903123;
        mc_picker_column_3 = 2130903124;
        mc_pinned_group_header = 2130903125;
        mc_pinned_header_view = 2130903127;
        mc_preference_editphonenumber = 2130903128;
        mc_selection_button = 2130903133;
        mc_slide_notice_content = 2130903134;
        mc_stretch_search_layout = 2130903135;
        mc_stretch_search_layout_ext = 2130903136;
        mc_time_picker_column_12 = 2130903137;
        mc_time_picker_column_24 = 2130903138;
        mc_time_picker_dialog = 2130903139;
        mc_weekday_picker_item = 2130903141;
        // The mz_ blank fields are set after the mc_ ones and again fill holes in their run:
        // mz_preference_checkbox takes 2130903154, between mz_preference_category at 2130903153
        // and mz_preference_dialog at 2130903155.
        mz_preference_checkbox = 2130903154;
        mz_preference_edittext = 2130903156;
        mz_preference_seekbar = 2130903157;
        mz_select_popup_singlechoice = 2130903166;
    }

    /**
     * Empty; with only static members an instance serves no purpose, though Java still lets one be
     * made.
     */
    public R$layout()
    {
    }
}
