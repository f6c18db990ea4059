/*
 * Holds only int constants and no methods, so callers pass these names as numeric keys instead of
 * raw numbers. Most fields carry an initializer and are compile-time constants, which the Java
 * compiler copies into every class that reads them; changing one means recompiling those readers.
 * Sixteen fields are blank finals that take their values in the static initializer at the end, so
 * they are read from this class at run time. Declaration order follows the names, not the numbers,
 * so no field can be derived from another by a fixed offset.
 */
package com.meizu.cloud.painter;

/**
 * Being final with only static members and no mutable state, the class acts purely as a namespace
 * for these values.
 */
public final class ColorResources {
    /**
     * Values fall into two numeric bands, 2131689472 up to 2131689724 and 2131689731 up to
     * 2131689756; the abc_ names with dark or light suffixes sit in the upper band, from
     * 2131689731 to 2131689739.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131689731;
    public static final int abc_background_cache_hint_selector_material_light = 2131689732;
    /**
     * At 2131689472 this is the smallest value in the class, yet it is declared after two fields
     * with much larger values, so sorting by name says nothing about numeric order.
     */
    public static final int abc_input_method_navigation_guard = 2131689472;
    public static final int abc_primary_text_disable_only_material_dark = 2131689733;
    public static final int abc_primary_text_disable_only_material_light = 2131689734;
    public static final int abc_primary_text_material_dark = 2131689735;
    public static final int abc_primary_text_material_light = 2131689736;
    /**
     * abc_search_url_text is 2131689737 while its _normal, _pressed and _selected forms below are
     * 2131689473 to 2131689475, so a base name and its variants are not neighbours and no offset
     * links them.
     */
    public static final int abc_search_url_text = 2131689737;
    public static final int abc_search_url_text_normal = 2131689473;
    public static final int abc_search_url_text_pressed = 2131689474;
    public static final int abc_search_url_text_selected = 2131689475;
    public static final int abc_secondary_text_material_dark = 2131689738;
    public static final int abc_secondary_text_material_light = 2131689739;
    public static final int accent_material_dark = 2131689477;
    public static final int accent_material_light = 2131689478;
    public static final int activity_background = 2131689482;
    public static final int background_floating_material_dark = 2131689483;
    public static final int background_floating_material_light = 2131689484;
    public static final int background_material_dark = 2131689485;
    public static final int background_material_light = 2131689486;
    /**
     * Values are not contiguous: black is 2131689487 and the next field is 2131689489, so walking
     * a numeric range can hit values that no field here holds.
     */
    public static final int black = 2131689487;

    public static final int bright_foreground_disabled_material_dark = 2131689489;

    public static final int bright_foreground_disabled_material_light = 2131689490;
    public static final int bright_foreground_inverse_material_dark = 2131689491;
    public static final int bright_foreground_inverse_material_light = 2131689492;
    public static final int bright_foreground_material_dark = 2131689493;
    public static final int bright_foreground_material_light = 2131689494;

    public static final int button_material_dark = 2131689495;
    public static final int button_material_light = 2131689496;
    /**
     * Blank final, set to 2131689497 in the static initializer; unlike its neighbours it is not a
     * constant expression, so it cannot be a case label and readers fetch it from this class once
     * initialized.
     */
    public static final int chalk_background;
    /**
     * The colour-grid series is numbered in string order of the names, not by suffix: one_1 is
     * 2131689499, one_10 through one_15 are 2131689500 to 2131689505, and one_2 is 2131689506. So
     * one_1 plus 1 gives one_10, and a loop adding suffix minus one to one_1 picks the wrong field
     * from index 2 on.
     */
    public static final int color_pick_gridview_one_1 = 2131689499;
    public static final int color_pick_gridview_one_10 = 2131689500;
    public static final int color_pick_gridview_one_11 = 2131689501;
    public static final int color_pick_gridview_one_12 = 2131689502;
    public static final int color_pick_gridview_one_13 = 2131689503;
    public static final int color_pick_gridview_one_14 = 2131689504;
    public static final int color_pick_gridview_one_15 = 2131689505;
    public static final int color_pick_gridview_one_2 = 2131689506;
    public static final int color_pick_gridview_one_3 = 2131689507;
    public static final int color_pick_gridview_one_4 = 2131689508;
    public static final int color_pick_gridview_one_5 = 2131689509;
    public static final int color_pick_gridview_one_6 = 2131689510;
    public static final int color_pick_gridview_one_7 = 2131689511;
    public static final int color_pick_gridview_one_8 = 2131689512;
    public static final int color_pick_gridview_one_9 = 2131689513;
    /**
     * The second series repeats that order fifteen values later: two_1 is 2131689514, two_10 is
     * 2131689515 and two_2 is 2131689521, so map each suffix to its field by name rather than by
     * arithmetic.
     */
    public static final int color_pick_gridview_two_1 = 2131689514;
    public static final int color_pick_gridview_two_10 = 2131689515;
    public static final int color_pick_gridview_two_11 = 2131689516;
    public static final int color_pick_gridview_two_12 = 2131689517;
    public static final int color_pick_gridview_two_13 = 2131689518;
    public static final int color_pick_gridview_two_14 = 2131689519;
    public static final int color_pick_gridview_two_15 = 2131689520;
    public static final int color_pick_gridview_two_2 = 2131689521;
    public static final int color_pick_gridview_two_3 = 2131689522;
    public static final int color_pick_gridview_two_4 = 2131689523;
    public static final int color_pick_gridview_two_5 = 2131689524;
    public static final int color_pick_gridview_two_6 = 2131689525;
    public static final int color_pick_gridview_two_7 = 2131689526;
    public static final int color_pick_gridview_two_8 = 2131689527;
    public static final int color_pick_gridview_two_9 = 2131689528;
    /**
     * The two pager-state values sit side by side, 2131689529 and 2131689530, straight after two_9
     * at 2131689528.
     */
    public static final int color_picker_pager_current_state = 2131689529;
    public static final int color_picker_pager_general_state = 2131689530;
    /**
     * Blank final, assigned 2131689532 in the static initializer, which puts it between the pager
     * states and the dim_ values in numeric order.
     */
    public static final int cut_background;
    public static final int dim_foreground_disabled_material_dark = 2131689534;
    public static final int dim_foreground_disabled_material_light = 2131689535;
    public static final int dim_foreground_material_dark = 2131689536;
    public static final int dim_foreground_material_light = 2131689537;
    /**
     * Both eyecircle fields are blank finals, set to 2131689538 and 2131689539 in the static
     * initializer, so neither can serve as a case label.
     */
    public static final int eyecircle_paint_middle_color;
    public static final int eyecircle_paint_size_color;
    public static final int floating_action_button_background_tint_color = 2131689541;
    public static final int floating_action_button_ripple_color = 2131689542;
    public static final int grid_empty_text_color = 2131689543;
    /**
     * The two gross_point fields are blank finals with consecutive values 2131689544 and
     * 2131689545; hard_eraser_background follows at 2131689546, also assigned in the static
     * initializer.
     */
    public static final int gross_point_selected_color;
    public static final int gross_point_unselected_color;
    public static final int hard_eraser_background;
    public static final int highlighted_text_material_dark = 2131689547;
    public static final int highlighted_text_material_light = 2131689548;
    public static final int hint_foreground_material_dark = 2131689549;
    public static final int hint_foreground_material_light = 2131689550;
    public static final int link_text_material_dark = 2131689551;
    public static final int link_text_material_light = 2131689552;
    /**
     * Blank final, 2131689553 from the static initializer, lying between link_text_material_light
     * at 2131689552 and material_blue_grey_800 at 2131689554.
     */
    public static final int marker_background;
    public static final int material_blue_grey_800 = 2131689554;
    public static final int material_blue_grey_900 = 2131689555;
    public static final int material_blue_grey_950 = 2131689556;
    public static final int material_deep_teal_200 = 2131689557;
    public static final int material_deep_teal_500 = 2131689558;


    /**
     * The lower band jumps here from 2131689558 for material_deep_teal_500 to 2131689613, so the
     * gap between neighbouring declarations can be large.
     */
    public static final int media_delete_tip_count = 2131689613;

    public static final int mz_action_bar_right_text_color = 2131689614;
    public static final int mz_action_bar_scrollview_divider_default_color = 2131689615;
    public static final int mz_action_bar_search_text_color_hint = 2131689616;
    public static final int mz_action_bar_search_text_color_hint_white = 2131689617;
    public static final int mz_action_bar_subtitle_color = 2131689618;
    public static final int mz_action_bar_tab_indicator_default_color = 2131689619;
    public static final int mz_action_bar_title_color = 2131689620;


    /**
     * Several mz_ base names sit in the upper band while their variants stay in the lower one:
     * mz_action_menu_textcolor is 2131689740 but its _disabled and _normal forms are 2131689621
     * and 2131689622.
     */
    public static final int mz_action_menu_textcolor = 2131689740;


    public static final int mz_action_menu_textcolor_disabled = 2131689621;
    public static final int mz_action_menu_textcolor_normal = 2131689622;
    public static final int mz_actionbar_progress_primary = 2131689623;
    public static final int mz_alert_dialog_edittext_text_color = 2131689624;

    /**
     * The appcompat families split the same way: the base names are 2131689742 and 2131689743, the
     * _disabled and _normal forms 2131689625 to 2131689628.
     */
    public static final int mz_appcompat_action_menu_textcolor = 2131689742;

    public static final int mz_appcompat_action_menu_textcolor_disabled = 2131689625;
    public static final int mz_appcompat_action_menu_textcolor_normal = 2131689626;
    public static final int mz_appcompat_split_action_menu_textcolor = 2131689743;
    public static final int mz_appcompat_split_action_menu_textcolor_disabled = 2131689627;
    public static final int mz_appcompat_split_action_menu_textcolor_normal = 2131689628;
    public static final int mz_background_dark = 2131689629;
    public static final int mz_background_light = 2131689630;
    public static final int mz_bright_foreground_disabled_light = 2131689631;
    public static final int mz_bright_foreground_light = 2131689632;
    public static final int mz_btn_dialog_alert_long_pressed = 2131689633;
    public static final int mz_btn_dialog_alert_pressed = 2131689634;

    /**
     * The mz_button names from here through mz_button_text_color_default all hold upper-band
     * values, 2131689745 to 2131689749.
     */
    public static final int mz_button_corner_stroke_text_color_default = 2131689745;

    public static final int mz_button_corner_text_color_default = 2131689746;

    public static final int mz_button_positive_text_default = 2131689747;





    public static final int mz_button_text_color_default = 2131689749;
    /**
     * Apart from mz_dialog_checked_text, the names from mz_buttonbar_color through
     * mz_highlighted_text_light run consecutively from 2131689635 to 2131689647, and
     * mz_hint_foreground_light resumes at 2131689649.
     */
    public static final int mz_buttonbar_color = 2131689635;
    public static final int mz_cir_btn_color_disable = 2131689636;
    public static final int mz_circle_progressbar_color_blue = 2131689637;
    public static final int mz_circle_progressbar_color_white = 2131689638;
    public static final int mz_circle_progressbar_rim_color_blue = 2131689639;
    public static final int mz_circle_progressbar_rim_color_white = 2131689640;

    /**
     * An upper-band value, 2131689750, declared among lower-band names.
     */
    public static final int mz_dialog_checked_text = 2131689750;

    public static final int mz_dim_foreground_disabled_light = 2131689641;
    public static final int mz_dim_foreground_light = 2131689642;
    public static final int mz_edge_effect_color = 2131689643;
    public static final int mz_edittext_preference_hint_text_color = 2131689644;
    public static final int mz_foreground_hight_light = 2131689645;
    public static final int mz_highlighted_text_dark = 2131689646;
    public static final int mz_highlighted_text_light = 2131689647;

    public static final int mz_hint_foreground_light = 2131689649;
    public static final int mz_hint_text_color_light = 2131689650;
    public static final int mz_list_item_background_dark_color = 2131689651;
    public static final int mz_list_text_color = 2131689652;
    public static final int mz_list_text_color_alpha_4 = 2131689653;
    public static final int mz_list_text_color_alpha_50 = 2131689654;
    public static final int mz_list_text_color_dark_alpha_20 = 2131689655;
    public static final int mz_list_text_color_dark_alpha_60 = 2131689656;
    /**
     * The three picker values are consecutive, 2131689657 to 2131689659, and
     * mz_popup_checked_text_color right after them jumps to the upper band at 2131689751.
     */
    public static final int mz_picker_selected_color = 2131689657;
    public static final int mz_picker_text_color = 2131689658;
    public static final int mz_picker_unselected_color = 2131689659;
    public static final int mz_popup_checked_text_color = 2131689751;
    public static final int mz_popup_text_light = 2131689660;
    public static final int mz_popup_text_light_disabled = 2131689661;
    /**
     * mz_primary_text_light and mz_secondary_text_light are upper-band values, 2131689753 and
     * 2131689754, while mz_secondary_text_color_light between them is 2131689663; similar names do
     * not imply nearby values.
     */
    public static final int mz_primary_text_light = 2131689753;
    public static final int mz_search_edit_text_light = 2131689662;
    public static final int mz_secondary_text_color_light = 2131689663;
    public static final int mz_secondary_text_light = 2131689754;
    public static final int mz_selection_button_text_color = 2131689664;
    public static final int mz_slidingmenu_background_light = 2131689665;
    public static final int mz_slidingmenu_item_activated = 2131689666;
    public static final int mz_staic_hint_text_color_light = 2131689667;
    /**
     * mz_theme_color_default, 2131689672, is followed directly by pager_toolbar_color at
     * 2131689678.
     */
    public static final int mz_theme_color_default = 2131689672;

    public static final int pager_toolbar_color = 2131689678;
    /**
     * painter_actionbar_color_line and painter_theme_color are blank finals, 2131689679 and
     * 2131689681, set in the static initializer, and they bracket painter_name at 2131689680.
     */
    public static final int painter_actionbar_color_line;
    public static final int painter_name = 2131689680;
    public static final int painter_theme_color;
    public static final int paintview_background_color = 2131689682;
    /**
     * pen_background and pencil_background are blank finals, 2131689683 and 2131689684, assigned
     * in the static initializer like the other _background blank finals here.
     */
    public static final int pen_background;
    public static final int pencil_background;
    /**
     * The primary_ names run in dark and light pairs from 2131689686 to 2131689693 without a
     * break.
     */
    public static final int primary_dark_material_dark = 2131689686;
    public static final int primary_dark_material_light = 2131689687;
    public static final int primary_material_dark = 2131689688;
    public static final int primary_material_light = 2131689689;
    public static final int primary_text_default_material_dark = 2131689690;
    public static final int primary_text_default_material_light = 2131689691;
    public static final int primary_text_disabled_material_dark = 2131689692;
    public static final int primary_text_disabled_material_light = 2131689693;

    public static final int ripple_material_dark = 2131689698;
    public static final int ripple_material_light = 2131689699;
    public static final int secondary_text_default_material_dark = 2131689700;
    public static final int secondary_text_default_material_light = 2131689701;
    public static final int secondary_text_disabled_material_dark = 2131689702;
    public static final int secondary_text_disabled_material_light = 2131689703;

    /**
     * soft_charcoal_background and soft_eraser_background, 2131689706 and 2131689707, are
     * static-initializer values just before the switch_thumb disabled values.
     */
    public static final int soft_charcoal_background;
    public static final int soft_eraser_background;
    public static final int switch_thumb_disabled_material_dark = 2131689708;
    public static final int switch_thumb_disabled_material_light = 2131689709;

    /**
     * switch_thumb_material_dark and _light, 2131689755 and 2131689756, are the largest values in
     * the class; their disabled and normal forms stay in the lower band.
     */
    public static final int switch_thumb_material_dark = 2131689755;
    public static final int switch_thumb_material_light = 2131689756;
    public static final int switch_thumb_normal_material_dark = 2131689710;
    public static final int switch_thumb_normal_material_light = 2131689711;

    /**
     * Blank final, 2131689713 from the static initializer.
     */
    public static final int texture_picker_background;


    /**
     * tool_bg_circle_color through tool_circle_out_stroke_color are consecutive, 2131689718 to
     * 2131689722, and transparent follows at 2131689723.
     */
    public static final int tool_bg_circle_color = 2131689718;
    public static final int tool_circle_in_color = 2131689719;
    public static final int tool_circle_in_color_black = 2131689720;
    public static final int tool_circle_in_color_white = 2131689721;
    public static final int tool_circle_out_stroke_color = 2131689722;
    public static final int transparent = 2131689723;

    /**
     * Blank final, 2131689724 from the static initializer; it is the top of the lower band.
     */
    public static final int watercolor_background;

    static {
        // Java runs these assignments once, in the order written, when the class is first
        // initialized; every blank final above must be assigned exactly once here, so adding one
        // without a line in this block fails to compile.
        chalk_background = 2131689497;
        cut_background = 2131689532;
        eyecircle_paint_middle_color = 2131689538;
        eyecircle_paint_size_color = 2131689539;
        gross_point_selected_color = 2131689544;
        gross_point_unselected_color = 2131689545;
        hard_eraser_background = 2131689546;
        marker_background = 2131689553;
        painter_actionbar_color_line = 2131689679;
        painter_theme_color = 2131689681;
        pen_background = 2131689683;
        pencil_background = 2131689684;
        soft_charcoal_background = 2131689706;
        soft_eraser_background = 2131689707;
        texture_picker_background = 2131689713;
        watercolor_background = 2131689724;
    }
}
