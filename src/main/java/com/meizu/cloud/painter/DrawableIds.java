/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance fields and
 * no state that changes at run time, so there is no call order to respect. Each field is a public
 * static final int set from a literal, which makes it a compile-time constant that javac copies
 * into any class reading it. The listing runs in character order of the names, and the values
 * mostly rise with it, but some gaps and out-of-order entries mean the position of a name does not
 * predict its value. Callers should always refer to a value by its exact field name.
 */
package com.meizu.cloud.painter;

/**
 * Being final, the class cannot be subclassed, and every member is static. Callers read the fields
 * as DrawableIds.name and never need an instance. Because each field is a constant variable,
 * reading one does not trigger initialization of this class. The same fields can also serve as
 * case labels in a switch, because the compiler already knows their values.
 */
public final class DrawableIds {
  /**
   * The lowest value in the table is 2130837504. The highest, 2130838450 at
   * notification_template_icon_bg, is 946 above it and still 16645197 below Integer.MAX_VALUE, so
   * every literal fits in an int and stays positive. Adding a small offset to any of these values
   * cannot overflow.
   */
  public static final int abc_ab_share_pack_holo_dark = 2130837504;
  public static final int abc_ab_share_pack_holo_light = 2130837505;
  public static final int abc_ab_share_pack_mtrl_alpha = 2130837506;
  public static final int abc_btn_borderless_material = 2130837507;
  public static final int abc_btn_check_material = 2130837508;
  /**
   * The two check_to_on entries with suffixes 000 and 015 sit on consecutive values, 2130837509
   * and 2130837510. The numeric suffixes in the names do not act as offsets: 015 is only one above
   * 000, not fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
  public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
  public static final int abc_btn_default_mtrl_shape = 2130837511;
  public static final int abc_btn_radio_material = 2130837512;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
  public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
  public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
  /**
   * Here too the suffixes 00001 and 00012 map to adjacent values, 2130837517 and 2130837518. The
   * digits inside a name carry no arithmetic meaning for the value it holds.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
  public static final int abc_cab_background_internal_bg = 2130837519;
  public static final int abc_cab_background_top_material = 2130837520;
  public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
  public static final int abc_dialog_material_background_dark = 2130837522;
  public static final int abc_dialog_material_background_light = 2130837523;
  public static final int abc_edit_text_material = 2130837524;
  /**
   * Several abc_ names end in _mtrl_am_alpha while their neighbours end in _mtrl_alpha. Each
   * spelling is a separate field, so a reference must match the exact suffix; a near-miss name is
   * a compile error rather than a silent lookup failure.
   */
  public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837525;
  public static final int abc_ic_clear_mtrl_alpha = 2130837526;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
  public static final int abc_ic_go_search_api_mtrl_alpha = 2130837528;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
  public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837531;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
  public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
  public static final int abc_ic_search_api_mtrl_alpha = 2130837535;
  public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837536;
  public static final int abc_item_background_holo_dark = 2130837537;
  public static final int abc_item_background_holo_light = 2130837538;
  public static final int abc_list_divider_mtrl_alpha = 2130837539;
  public static final int abc_list_focused_holo = 2130837540;
  public static final int abc_list_longpressed_holo = 2130837541;
  public static final int abc_list_pressed_holo_dark = 2130837542;
  public static final int abc_list_pressed_holo_light = 2130837543;
  public static final int abc_list_selector_background_transition_holo_dark = 2130837544;
  public static final int abc_list_selector_background_transition_holo_light = 2130837545;
  public static final int abc_list_selector_disabled_holo_dark = 2130837546;
  public static final int abc_list_selector_disabled_holo_light = 2130837547;
  public static final int abc_list_selector_holo_dark = 2130837548;
  public static final int abc_list_selector_holo_light = 2130837549;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837550;
  public static final int abc_popup_background_mtrl_mult = 2130837551;
  public static final int abc_ratingbar_full_material = 2130837552;
  public static final int abc_spinner_mtrl_am_alpha = 2130837553;
  public static final int abc_spinner_textfield_background_material = 2130837554;
  public static final int abc_switch_thumb_material = 2130837555;
  public static final int abc_switch_track_mtrl_alpha = 2130837556;
  public static final int abc_tab_indicator_material = 2130837557;
  public static final int abc_tab_indicator_mtrl_alpha = 2130837558;
  public static final int abc_text_cursor_mtrl_alpha = 2130837559;
  public static final int abc_textfield_activated_mtrl_alpha = 2130837560;
  public static final int abc_textfield_default_mtrl_alpha = 2130837561;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2130837562;
  public static final int abc_textfield_search_default_mtrl_alpha = 2130837563;
  public static final int abc_textfield_search_material = 2130837564;
  /**
   * The step from abc_textfield_search_material at 2130837564 to this entry at 2130837568 is 4,
   * not 1. Values here are not consecutive across the whole table, so code should never compute
   * one constant from another by counting list positions.
   */
  public static final int action_ic_finished = 2130837568;
  public static final int action_ic_insert = 2130837569;
  public static final int action_ic_redo = 2130837570;
  public static final int action_ic_undo = 2130837571;
  /**
   * After action_ic_undo at 2130837571, the next value jumps by 9 to 2130837580. This is one of
   * many gaps; nothing in this class fills or explains them.
   */
  public static final int blur_drawable_border = 2130837580;
  /**
   * The six brush_icon_ entries run contiguously from 2130837585 for chalk to 2130837590 for
   * watercolor, in name order. The contiguity holds only inside this group; the next entry starts
   * 4 higher, at 2130837594.
   */
  public static final int brush_icon_chalk = 2130837585;
  public static final int brush_icon_marker = 2130837586;
  public static final int brush_icon_pen = 2130837587;
  public static final int brush_icon_pencil = 2130837588;
  public static final int brush_icon_soft_charcoal = 2130837589;
  public static final int brush_icon_watercolor = 2130837590;
  /**
   * The change_bg_anim entries use two-digit, zero-padded suffixes, so name order and numeric
   * order agree. Their 21 values run without a gap from 2130837594 for anim00 to 2130837614 for
   * anim20. Within this block, anim NN equals anim00 plus NN; for example, anim07 is 2130837594 +
   * 7 = 2130837601, matching the literal below.
   */
  public static final int change_bg_anim00 = 2130837594;
  public static final int change_bg_anim01 = 2130837595;
  public static final int change_bg_anim02 = 2130837596;
  public static final int change_bg_anim03 = 2130837597;
  public static final int change_bg_anim04 = 2130837598;
  public static final int change_bg_anim05 = 2130837599;
  public static final int change_bg_anim06 = 2130837600;
  public static final int change_bg_anim07 = 2130837601;
  public static final int change_bg_anim08 = 2130837602;
  public static final int change_bg_anim09 = 2130837603;
  public static final int change_bg_anim10 = 2130837604;
  public static final int change_bg_anim11 = 2130837605;
  public static final int change_bg_anim12 = 2130837606;
  public static final int change_bg_anim13 = 2130837607;
  public static final int change_bg_anim14 = 2130837608;
  public static final int change_bg_anim15 = 2130837609;
  public static final int change_bg_anim16 = 2130837610;
  public static final int change_bg_anim17 = 2130837611;
  public static final int change_bg_anim18 = 2130837612;
  public static final int change_bg_anim19 = 2130837613;
  public static final int change_bg_anim20 = 2130837614;
  /**
   * choice_ring, color_gross_point, color_ring_black and color_ring_white take the consecutive
   * values 2130837615 through 2130837618, directly after change_bg_anim20.
   */
  public static final int choice_ring = 2130837615;
  public static final int color_gross_point = 2130837616;
  public static final int color_ring_black = 2130837617;
  public static final int color_ring_white = 2130837618;
  /**
   * eyedropper_center at 2130837623 stands alone between gaps of 5 before it and 8 after it.
   */
  public static final int eyedropper_center = 2130837623;
  /**
   * Unlike the brush_icon_ block, the ic_ entries are scattered. For instance, ic_brush is
   * 2130837631 and ic_color is 2130837634, so two names listed next to each other can differ by
   * more than one.
   */
  public static final int ic_brush = 2130837631;
  public static final int ic_color = 2130837634;
  public static final int ic_complete_drawing = 2130837637;
  public static final int ic_cut = 2130837638;
  public static final int ic_cut_layers = 2130837639;
  public static final int ic_eraser = 2130837641;
  public static final int ic_fill = 2130837642;
  public static final int ic_fill_icon = 2130837643;
  public static final int ic_insert = 2130837646;
  /**
   * The eight ic_menu_ entries are contiguous from 2130837649 to 2130837656. They share tool names
   * with brush_icon_, but not at a fixed distance: chalk goes from 2130837585 to 2130837649, a
   * difference of 64, while marker goes from 2130837586 to 2130837651, a difference of 65. That is
   * because ic_menu_hard_eraser sits between them in name order, so a brush_icon_ value cannot be
   * turned into its ic_menu_ match by adding a constant.
   */
  public static final int ic_menu_chalk = 2130837649;
  public static final int ic_menu_hard_eraser = 2130837650;
  public static final int ic_menu_marker = 2130837651;
  public static final int ic_menu_pen = 2130837652;
  public static final int ic_menu_pencil = 2130837653;
  public static final int ic_menu_soft_charcoal = 2130837654;
  public static final int ic_menu_soft_eraser = 2130837655;
  public static final int ic_menu_watercolor = 2130837656;
  public static final int ic_redo = 2130837657;
  /**
   * ic_undo is 2130837683, which is 26 above ic_redo at 2130837657, even though the two names are
   * adjacent in the listing.
   */
  public static final int ic_undo = 2130837683;
  /**
   * The mz_ prefix group starts at 2130837781 and runs up to mz_topbar_shadow_light. It is kept in
   * character order, so an entry added by hand must be placed by comparing full names character by
   * character.
   */
  public static final int mz_abc_zoom_background = 2130837781;
  /**
   * mz_action_bar_tab_indicator comes before mz_actionbar_progress_horizontal because the
   * underscore character sorts below lowercase letters. The two names differ only in that
   * underscore, and the fields hold different values, 2130837782 and 2130837784.
   */
  public static final int mz_action_bar_tab_indicator = 2130837782;
  public static final int mz_actionbar_progress_horizontal = 2130837784;
  public static final int mz_activated_background = 2130837786;
  public static final int mz_alertdialog_buttonbar_background = 2130837787;
  public static final int mz_arrow_next_right = 2130837788;
  public static final int mz_arrow_next_right_disable = 2130837789;
  public static final int mz_arrow_next_right_normal = 2130837790;
  public static final int mz_arrow_next_right_warning = 2130837791;
  public static final int mz_btn_background_transition_light = 2130837792;
  /**
   * The bigstar entries take 2130837793, 2130837794 and then 2130837796 for on_pressed. The gap of
   * 2 shows that even state variants of one name can be non-adjacent.
   */
  public static final int mz_btn_bigstar_off = 2130837793;
  public static final int mz_btn_bigstar_on = 2130837794;
  public static final int mz_btn_bigstar_on_pressed = 2130837796;
  public static final int mz_btn_borderless_background = 2130837798;
  /**
   * The check_button entries alternate plain and _dark variants, each on its own value. A dark
   * variant is always a separate field, never a computed offset from the light one; for example,
   * circle_off_disable is 2130837799 and its _dark form is 2130837800.
   */
  public static final int mz_btn_check_button_circle_off_disable = 2130837799;
  public static final int mz_btn_check_button_circle_off_disable_dark = 2130837800;
  public static final int mz_btn_check_button_circle_off_normal = 2130837801;
  public static final int mz_btn_check_button_circle_off_normal_dark = 2130837802;
  public static final int mz_btn_check_button_off_disable_arrow = 2130837803;
  public static final int mz_btn_check_button_off_disable_arrow_circle = 2130837804;
  public static final int mz_btn_check_button_off_disable_arrow_dark = 2130837805;
  public static final int mz_btn_check_button_off_normal_arrow = 2130837806;
  public static final int mz_btn_check_button_off_normal_arrow_circle = 2130837807;
  public static final int mz_btn_check_button_off_normal_arrow_dark = 2130837808;
  public static final int mz_btn_check_button_square_off = 2130837809;
  public static final int mz_btn_check_button_square_off_dark = 2130837810;
  public static final int mz_btn_check_button_square_off_disable = 2130837811;
  public static final int mz_btn_check_button_square_off_disable_dark = 2130837812;
  public static final int mz_btn_check_button_square_on = 2130837814;
  public static final int mz_btn_check_button_square_on_disable = 2130837816;
  public static final int mz_btn_check_buttonless_multiple = 2130837818;
  public static final int mz_btn_check_buttonless_off_single = 2130837823;
  public static final int mz_btn_check_buttonless_on_disable = 2130837824;
  public static final int mz_btn_check_buttonless_on_normal = 2130837826;
  public static final int mz_btn_check_multiple = 2130837828;
  public static final int mz_btn_check_single = 2130837830;
  public static final int mz_btn_copy_divider = 2130837832;
  /**
   * mz_btn_copy_left, _normal and _pressed are consecutive at 2130837833 to 2130837835. The middle
   * and right triples follow the same pattern, at 2130837836–38 and 2130837841–43, with next_page
   * and prev_page between them at 2130837839 and 2130837840.
   */
  public static final int mz_btn_copy_left = 2130837833;
  public static final int mz_btn_copy_left_normal = 2130837834;
  public static final int mz_btn_copy_left_pressed = 2130837835;
  public static final int mz_btn_copy_middle = 2130837836;
  public static final int mz_btn_copy_middle_normal = 2130837837;
  public static final int mz_btn_copy_middle_pressed = 2130837838;
  public static final int mz_btn_copy_next_page = 2130837839;
  public static final int mz_btn_copy_prev_page = 2130837840;
  public static final int mz_btn_copy_right = 2130837841;
  public static final int mz_btn_copy_right_normal = 2130837842;
  public static final int mz_btn_copy_right_pressed = 2130837843;
  public static final int mz_btn_corner_disable = 2130837846;
  public static final int mz_btn_corner_disable_stroke = 2130837847;
  public static final int mz_btn_list_add = 2130837852;
  public static final int mz_btn_list_add_normal = 2130837853;
  public static final int mz_btn_list_add_pressed = 2130837854;
  public static final int mz_btn_list_attachment_delete = 2130837855;
  public static final int mz_btn_list_attachment_delete_normal = 2130837856;
  public static final int mz_btn_list_attachment_delete_pressed = 2130837857;
  /**
   * The list_default group holds four consecutive values, 2130837858 to 2130837861, in the name
   * order default, disabled, normal, pressed.
   */
  public static final int mz_btn_list_default = 2130837858;
  public static final int mz_btn_list_default_disabled = 2130837859;
  public static final int mz_btn_list_default_normal = 2130837860;
  public static final int mz_btn_list_default_pressed = 2130837861;
  public static final int mz_btn_textfield_delete = 2130837862;
  public static final int mz_btn_textfield_delete_dark = 2130837863;
  public static final int mz_btn_textfield_delete_normal = 2130837864;
  public static final int mz_btn_textfield_delete_normal_dark = 2130837865;
  public static final int mz_btn_textfield_delete_pressed = 2130837866;
  public static final int mz_button_bar_style_divider = 2130837867;
  /**
   * The mz_card_ names run contiguously from 2130837868 to 2130837882, but the mz_card_new_
   * entries fall inside that run by name order rather than forming a separate block.
   */
  public static final int mz_card_bg_light = 2130837868;
  public static final int mz_card_bg_light_activated = 2130837869;
  public static final int mz_card_bg_light_normal = 2130837870;
  public static final int mz_card_bg_light_pressed = 2130837871;
  public static final int mz_card_bottom_shade_light = 2130837872;
  public static final int mz_card_full_shade_light = 2130837873;
  public static final int mz_card_list_divider_light = 2130837874;
  public static final int mz_card_list_divider_shade_light = 2130837875;
  public static final int mz_card_middle_shade_light = 2130837876;
  public static final int mz_card_new_bg_light_activated = 2130837877;
  public static final int mz_card_new_bg_light_pressed = 2130837878;
  public static final int mz_card_new_list_divider = 2130837879;
  public static final int mz_card_new_list_selector_background = 2130837880;
  public static final int mz_card_new_list_selector_background_transition = 2130837881;
  public static final int mz_card_top_shade_light = 2130837882;
  public static final int mz_collect_red = 2130837886;
  public static final int mz_collect_white = 2130837887;
  public static final int mz_contact_list_picture = 2130837888;
  public static final int mz_contact_list_picture_box = 2130837889;
  public static final int mz_contact_list_picture_pressed = 2130837890;
  public static final int mz_dialog_background_material = 2130837891;
  public static final int mz_dialog_background_show_at_bottom = 2130837892;
  public static final int mz_dialog_card_bg_light = 2130837893;
  public static final int mz_dialog_full_light_bg = 2130837894;
  public static final int mz_download = 2130837896;
  public static final int mz_download_pause = 2130837897;
  public static final int mz_download_pause_white = 2130837898;
  public static final int mz_download_white = 2130837899;
  public static final int mz_drawer_list_divider_light = 2130837900;
  public static final int mz_drawer_shadow_light = 2130837901;
  public static final int mz_edit_text_background = 2130837902;
  public static final int mz_edittext_new_error = 2130837905;
  public static final int mz_edittext_new_normal = 2130837906;
  public static final int mz_fastscroll_thumb = 2130837908;
  public static final int mz_fastscroll_thumb_default = 2130837909;
  public static final int mz_fastscroll_thumb_pressed = 2130837910;
  public static final int mz_fastscroll_track_default = 2130837911;
  public static final int mz_ic_ab_back_dark = 2130837914;
  public static final int mz_ic_ab_back_indicator_close = 2130837915;
  public static final int mz_ic_ab_back_indicator_normal = 2130837916;
  public static final int mz_ic_ab_back_indicator_pressed = 2130837917;
  public static final int mz_ic_ab_back_light = 2130837918;
  public static final int mz_ic_ab_back_menu_dark = 2130837919;
  public static final int mz_ic_ab_back_menu_hover_normal = 2130837920;
  public static final int mz_ic_ab_back_menu_light = 2130837921;
  public static final int mz_ic_ab_back_menu_normal = 2130837922;
  public static final int mz_ic_ab_back_menu_pressed = 2130837923;
  public static final int mz_ic_ab_back_top = 2130837924;
  public static final int mz_ic_ab_back_transparent = 2130837925;
  public static final int mz_ic_actionbar_highlight = 2130837926;
  public static final int mz_ic_content_toast_warning = 2130837927;
  public static final int mz_ic_document_view = 2130837928;
  public static final int mz_ic_document_zip_small = 2130837929;
  public static final int mz_ic_empty_view_no_network = 2130837930;
  public static final int mz_ic_empty_view_refresh = 2130837931;
  /**
   * The list icon entries mostly come in _big and _small pairs on adjacent values, such as app at
   * 2130837932 and 2130837933. Some kinds, such as draft, lock and nas, have only a _small field,
   * so the pairing cannot be assumed for every kind.
   */
  public static final int mz_ic_list_app_big = 2130837932;
  public static final int mz_ic_list_app_small = 2130837933;
  public static final int mz_ic_list_bin_big = 2130837934;
  public static final int mz_ic_list_bin_small = 2130837935;
  public static final int mz_ic_list_doc_big = 2130837936;
  public static final int mz_ic_list_doc_small = 2130837937;
  public static final int mz_ic_list_draft_small = 2130837938;
  public static final int mz_ic_list_html_big = 2130837939;
  public static final int mz_ic_list_html_small = 2130837940;
  public static final int mz_ic_list_lock_small = 2130837941;
  public static final int mz_ic_list_more = 2130837942;
  public static final int mz_ic_list_more_borderless = 2130837943;
  public static final int mz_ic_list_more_borderless_normal = 2130837944;
  public static final int mz_ic_list_more_borderless_pressed = 2130837945;
  public static final int mz_ic_list_more_down = 2130837946;
  public static final int mz_ic_list_more_normal = 2130837947;
  public static final int mz_ic_list_more_right = 2130837948;
  public static final int mz_ic_list_more_small = 2130837949;
  public static final int mz_ic_list_movie_big = 2130837950;
  public static final int mz_ic_list_movie_small = 2130837951;
  public static final int mz_ic_list_music_big = 2130837952;
  public static final int mz_ic_list_music_small = 2130837953;
  public static final int mz_ic_list_nas_small = 2130837954;
  public static final int mz_ic_list_pdf_big = 2130837955;
  public static final int mz_ic_list_pdf_small = 2130837956;
  public static final int mz_ic_list_photo_big = 2130837957;
  public static final int mz_ic_list_photo_small = 2130837958;
  public static final int mz_ic_list_ppt_big = 2130837959;
  public static final int mz_ic_list_ppt_small = 2130837960;
  public static final int mz_ic_list_preference_normal = 2130837961;
  public static final int mz_ic_list_preference_pressed = 2130837962;
  public static final int mz_ic_list_rar_small = 2130837963;
  public static final int mz_ic_list_txt_big = 2130837964;
  public static final int mz_ic_list_txt_small = 2130837965;
  public static final int mz_ic_list_unknow_big = 2130837966;
  public static final int mz_ic_list_unknow_small = 2130837967;
  public static final int mz_ic_list_usb_small = 2130837968;
  public static final int mz_ic_list_vcf_big = 2130837969;
  public static final int mz_ic_list_vcf_small = 2130837970;
  public static final int mz_ic_list_vip_small = 2130837971;
  public static final int mz_ic_list_watch_small = 2130837972;
  public static final int mz_ic_list_xls_big = 2130837973;
  public static final int mz_ic_list_xls_small = 2130837974;
  public static final int mz_ic_list_zip_big = 2130837975;
  public static final int mz_ic_list_zip_small = 2130837976;
  public static final int mz_ic_popup_about = 2130837980;
  public static final int mz_ic_popup_app = 2130837981;
  public static final int mz_ic_popup_caution = 2130837982;
  public static final int mz_ic_popup_delete = 2130837983;
  public static final int mz_ic_popup_done = 2130837984;
  public static final int mz_ic_popup_lyric = 2130837985;
  public static final int mz_ic_popup_music = 2130837986;
  public static final int mz_ic_popup_refresh = 2130837987;
  public static final int mz_ic_popup_zip = 2130837988;
  public static final int mz_ic_sb_back = 2130837989;
  public static final int mz_ic_sb_more = 2130837990;
  public static final int mz_ic_search_empty = 2130837991;
  /**
   * The six tab_add variants fill 2130837994 through 2130837999 in the order plain, _dark,
   * _disable, _disable_dark, _normal, _normal_dark. The other tab_ groups do not all have this
   * full set of variants, so each name has to be checked before use.
   */
  public static final int mz_ic_tab_add = 2130837994;
  public static final int mz_ic_tab_add_dark = 2130837995;
  public static final int mz_ic_tab_add_disable = 2130837996;
  public static final int mz_ic_tab_add_disable_dark = 2130837997;
  public static final int mz_ic_tab_add_normal = 2130837998;
  public static final int mz_ic_tab_add_normal_dark = 2130837999;
  public static final int mz_ic_tab_back = 2130838000;
  public static final int mz_ic_tab_back_dark = 2130838001;
  public static final int mz_ic_tab_back_normal = 2130838002;
  public static final int mz_ic_tab_back_normal_dark = 2130838003;
  public static final int mz_ic_tab_cancel = 2130838004;
  public static final int mz_ic_tab_cancel_disable = 2130838005;
  public static final int mz_ic_tab_cancel_normal = 2130838006;
  public static final int mz_ic_tab_delete = 2130838007;
  public static final int mz_ic_tab_delete_disable = 2130838008;
  public static final int mz_ic_tab_delete_disable_dark = 2130838009;
  public static final int mz_ic_tab_delete_normal = 2130838010;
  public static final int mz_ic_tab_delete_normal_dark = 2130838011;
  public static final int mz_ic_tab_delete_pressed = 2130838012;
  /**
   * mz_ic_tab_done has seven variants, from 2130838013 to 2130838019, one more than tab_add
   * because it also has a _pressed form.
   */
  public static final int mz_ic_tab_done = 2130838013;
  public static final int mz_ic_tab_done_dark = 2130838014;
  public static final int mz_ic_tab_done_disable = 2130838015;
  public static final int mz_ic_tab_done_disable_dark = 2130838016;
  public static final int mz_ic_tab_done_normal = 2130838017;
  public static final int mz_ic_tab_done_normal_dark = 2130838018;
  public static final int mz_ic_tab_done_pressed = 2130838019;
  public static final int mz_ic_tab_down = 2130838020;
  public static final int mz_ic_tab_down_normal = 2130838021;
  public static final int mz_ic_tab_down_pressed = 2130838022;
  public static final int mz_ic_tab_downloading_normal_dark = 2130838023;
  public static final int mz_ic_tab_images_pressed = 2130838024;
  public static final int mz_ic_tab_more = 2130838025;
  public static final int mz_ic_tab_more_dark = 2130838026;
  public static final int mz_ic_tab_more_disable_dark = 2130838027;
  public static final int mz_ic_tab_more_normal = 2130838028;
  public static final int mz_ic_tab_more_normal_dark = 2130838029;
  public static final int mz_ic_tab_pressed = 2130838030;
  public static final int mz_ic_tab_refresh = 2130838031;
  public static final int mz_ic_tab_refresh_disable = 2130838032;
  public static final int mz_ic_tab_refresh_normal = 2130838033;
  public static final int mz_ic_tab_refresh_pressed = 2130838034;
  public static final int mz_ic_tab_refresh_stop = 2130838035;
  public static final int mz_ic_tab_refresh_stop_normal = 2130838036;
  public static final int mz_ic_tab_refresh_stop_pressed = 2130838037;
  public static final int mz_ic_tab_return = 2130838038;
  public static final int mz_ic_tab_return_disable = 2130838039;
  public static final int mz_ic_tab_return_normal = 2130838040;
  public static final int mz_ic_tab_search_normal = 2130838041;
  public static final int mz_ic_tab_search_normal_dark = 2130838042;
  public static final int mz_ic_tab_search_pressed = 2130838043;
  public static final int mz_ic_tab_send = 2130838044;
  public static final int mz_ic_tab_send_disable = 2130838045;
  public static final int mz_ic_tab_send_normal = 2130838046;
  public static final int mz_ic_tab_settings = 2130838047;
  public static final int mz_ic_tab_settings_disable = 2130838048;
  public static final int mz_ic_tab_settings_normal = 2130838049;
  public static final int mz_ic_tab_settings_normal_dark = 2130838050;
  public static final int mz_ic_tab_settings_pressed = 2130838051;
  public static final int mz_ic_tab_share_disable_dark = 2130838052;
  public static final int mz_ic_tab_share_normal_dark = 2130838053;
  public static final int mz_item_background = 2130838054;
  public static final int mz_item_background_borderless_dark = 2130838055;
  public static final int mz_item_background_dark = 2130838056;
  public static final int mz_item_image_background = 2130838057;
  public static final int mz_list_activated = 2130838058;
  public static final int mz_list_divider_dark = 2130838059;
  public static final int mz_list_divider_light = 2130838060;
  public static final int mz_list_group_divider_light = 2130838061;
  public static final int mz_list_history_background = 2130838062;
  public static final int mz_list_history_background_noshadow = 2130838063;
  public static final int mz_list_item_bg_light = 2130838064;
  public static final int mz_list_item_bg_light_activated = 2130838065;
  public static final int mz_list_new_item_bg_light_activated = 2130838066;
  /**
   * The list_selector_background entries from 2130838067 to 2130838073 are consecutive. The
   * suffixes _dark, _delete, _filter, _long_pressed, _pressed and _transition follow in character
   * order after the plain name.
   */
  public static final int mz_list_selector_background = 2130838067;
  public static final int mz_list_selector_background_dark = 2130838068;
  public static final int mz_list_selector_background_delete = 2130838069;
  public static final int mz_list_selector_background_filter = 2130838070;
  public static final int mz_list_selector_background_long_pressed = 2130838071;
  public static final int mz_list_selector_background_pressed = 2130838072;
  public static final int mz_list_selector_background_transition = 2130838073;
  public static final int mz_list_selector_disabled_holo_light = 2130838074;
  public static final int mz_menuitem_background = 2130838075;
  public static final int mz_new_list_line = 2130838076;
  public static final int mz_option_menu_background = 2130838077;
  public static final int mz_picker_box_selected = 2130838078;
  public static final int mz_pinned_header_background = 2130838079;
  public static final int mz_popup_bg_light = 2130838080;
  public static final int mz_popup_divider_line = 2130838081;
  public static final int mz_praise_red = 2130838082;
  public static final int mz_praise_white = 2130838083;
  public static final int mz_progress_bg = 2130838084;
  public static final int mz_progress_bg_notification = 2130838085;
  public static final int mz_progress_error = 2130838086;
  public static final int mz_progress_error_notification = 2130838087;
  /**
   * mz_progress_horizontal is 2130838088 and the next entry, _error, is 2130838090, a gap of 2.
   * The _notification variants share this block but are not at a fixed distance from their base
   * names.
   */
  public static final int mz_progress_horizontal = 2130838088;
  public static final int mz_progress_horizontal_error = 2130838090;
  public static final int mz_progress_horizontal_error_notification = 2130838091;
  public static final int mz_progress_horizontal_notification = 2130838092;
  public static final int mz_progress_horizontal_stop = 2130838093;
  public static final int mz_progress_horizontal_stop_notification = 2130838094;
  public static final int mz_progress_indeterminate_horizontal = 2130838095;
  public static final int mz_progress_large = 2130838096;
  public static final int mz_progress_medium = 2130838097;
  public static final int mz_progress_primary = 2130838098;
  public static final int mz_progress_primary_notification = 2130838100;
  public static final int mz_progress_small = 2130838101;
  public static final int mz_progress_stop = 2130838102;
  public static final int mz_progress_stop_notification = 2130838103;
  /**
   * The progressbar_indeterminate suffixes are not zero-padded, so character order puts 10 through
   * 15 directly after 1. The values therefore run 1 = 2130838104, 10 = 2130838105 and so on up to
   * 15 = 2130838110, and only then 2 = 2130838111. Adding k to the value of indeterminate1 gives
   * frame 10 when k is 1, not frame 2.
   */
  public static final int mz_progressbar_indeterminate1 = 2130838104;
  public static final int mz_progressbar_indeterminate10 = 2130838105;
  public static final int mz_progressbar_indeterminate11 = 2130838106;
  public static final int mz_progressbar_indeterminate12 = 2130838107;
  public static final int mz_progressbar_indeterminate13 = 2130838108;
  public static final int mz_progressbar_indeterminate14 = 2130838109;
  public static final int mz_progressbar_indeterminate15 = 2130838110;
  /**
   * indeterminate2 through indeterminate9 take 2130838111 to 2130838118. Frame n for n from 2 to 9
   * is therefore 2130838109 + n; for example, n = 5 gives 2130838114, matching indeterminate5.
   */
  public static final int mz_progressbar_indeterminate2 = 2130838111;
  public static final int mz_progressbar_indeterminate3 = 2130838112;
  public static final int mz_progressbar_indeterminate4 = 2130838113;
  public static final int mz_progressbar_indeterminate5 = 2130838114;
  public static final int mz_progressbar_indeterminate6 = 2130838115;
  public static final int mz_progressbar_indeterminate7 = 2130838116;
  public static final int mz_progressbar_indeterminate8 = 2130838117;
  public static final int mz_progressbar_indeterminate9 = 2130838118;
  /**
   * The ratingbar entries step unevenly: full_empty_light is 2130838120, full_filled_light is
   * 2130838121 and full_light is 2130838123.
   */
  public static final int mz_ratingbar_full_empty_light = 2130838120;
  public static final int mz_ratingbar_full_filled_light = 2130838121;
  public static final int mz_ratingbar_full_light = 2130838123;
  public static final int mz_recipient_divider_email_2px = 2130838125;
  public static final int mz_scrollbar_handle_horizontal = 2130838134;
  public static final int mz_scrollbar_handle_vertical = 2130838135;
  public static final int mz_scrollbar_handle_vertical_dark = 2130838136;
  /**
   * The scrubber_control values rise by 2 for the first five entries (2130838137, 139, 141, 143,
   * 145), then by 2 to selector_dark at 2130838147, then by 1 from there to white_pressed at
   * 2130838151.
   */
  public static final int mz_scrubber_control_disable = 2130838137;
  public static final int mz_scrubber_control_disable_dark = 2130838139;
  public static final int mz_scrubber_control_normal = 2130838141;
  public static final int mz_scrubber_control_pressed = 2130838143;
  public static final int mz_scrubber_control_selector = 2130838145;
  public static final int mz_scrubber_control_selector_dark = 2130838147;
  public static final int mz_scrubber_control_selector_white = 2130838148;
  public static final int mz_scrubber_control_white_disable = 2130838149;
  public static final int mz_scrubber_control_white_normal = 2130838150;
  public static final int mz_scrubber_control_white_pressed = 2130838151;
  public static final int mz_scrubber_primary = 2130838152;
  public static final int mz_scrubber_primary_dark = 2130838154;
  public static final int mz_scrubber_primary_disable = 2130838155;
  public static final int mz_scrubber_primary_disable_dark = 2130838157;
  public static final int mz_scrubber_primary_normal = 2130838158;
  public static final int mz_scrubber_primary_white = 2130838163;
  public static final int mz_scrubber_primary_white_disable = 2130838164;
  public static final int mz_scrubber_primary_white_normal = 2130838165;
  public static final int mz_scrubber_progress_horizontal = 2130838166;
  public static final int mz_scrubber_progress_horizontal_white = 2130838168;
  public static final int mz_scrubber_secondary = 2130838170;
  public static final int mz_scrubber_track = 2130838171;
  public static final int mz_scrubber_track_dark = 2130838172;
  public static final int mz_scrubber_track_white = 2130838173;
  /**
   * The search_ entries fall at 2130838176, 2130838178 and 2130838179, again with a gap that a
   * caller must not bridge by counting.
   */
  public static final int mz_search_text_cursor_white = 2130838176;
  public static final int mz_search_view_textfield_hover_default = 2130838178;
  public static final int mz_search_view_textfield_hover_white = 2130838179;
  public static final int mz_slide_divider_8px = 2130838181;
  public static final int mz_slidingmenu_item_activated_bg = 2130838183;
  public static final int mz_smartbar_background = 2130838184;
  public static final int mz_smartbar_background_dark = 2130838185;
  public static final int mz_smartbar_background_grey = 2130838186;
  public static final int mz_spinner_background_light = 2130838187;
  public static final int mz_spinner_large = 2130838188;
  public static final int mz_spinner_medium = 2130838189;
  public static final int mz_spinner_normal_light = 2130838190;
  public static final int mz_spinner_pressed_light = 2130838191;
  public static final int mz_spinner_small = 2130838192;
  public static final int mz_stat_notify_email = 2130838194;
  public static final int mz_stat_notify_email_fail = 2130838195;
  public static final int mz_stat_notify_email_send = 2130838196;
  /**
   * The two email send animation frames, anim0 and anim1, are adjacent at 2130838197 and
   * 2130838198. With only single-digit suffixes, their name order and value order agree here.
   */
  public static final int mz_stat_notify_email_send_anim0 = 2130838197;
  public static final int mz_stat_notify_email_send_anim1 = 2130838198;
  public static final int mz_stat_notify_email_warn = 2130838199;
  public static final int mz_stat_notify_sync = 2130838201;
  public static final int mz_stat_notify_sync_error = 2130838202;
  public static final int mz_stat_notify_sync_promet = 2130838203;
  /**
   * mz_stat_sys_360cloud_ entries come before _desktop_ entries because the digit 3 sorts below
   * lowercase letters.
   */
  public static final int mz_stat_sys_360cloud_backup = 2130838204;
  public static final int mz_stat_sys_360cloud_restore = 2130838205;
  public static final int mz_stat_sys_360cloud_succeed = 2130838206;
  public static final int mz_stat_sys_desktop_backup = 2130838207;
  public static final int mz_stat_sys_desktop_backup_fail = 2130838208;
  public static final int mz_stat_sys_desktop_restore = 2130838209;
  /**
   * The twenty download animation frames occupy 2130838210 to 2130838229 without gaps, but in
   * character order of the suffix. anim0 is 2130838210, anim1 is 2130838211, anim10 through anim19
   * are 2130838212 to 2130838221, and anim2 through anim9 come last. The value for frame n cannot
   * be found by adding n to the value of anim0.
   */
  public static final int mz_stat_sys_download_anim0 = 2130838210;
  public static final int mz_stat_sys_download_anim1 = 2130838211;
  public static final int mz_stat_sys_download_anim10 = 2130838212;
  public static final int mz_stat_sys_download_anim11 = 2130838213;
  public static final int mz_stat_sys_download_anim12 = 2130838214;
  public static final int mz_stat_sys_download_anim13 = 2130838215;
  public static final int mz_stat_sys_download_anim14 = 2130838216;
  public static final int mz_stat_sys_download_anim15 = 2130838217;
  public static final int mz_stat_sys_download_anim16 = 2130838218;
  public static final int mz_stat_sys_download_anim17 = 2130838219;
  public static final int mz_stat_sys_download_anim18 = 2130838220;
  public static final int mz_stat_sys_download_anim19 = 2130838221;
  /**
   * Here frame 2 is 2130838222, which is 12 above anim0. For n from 2 to 9, frame n equals
   * 2130838220 + n; for example, n = 9 gives 2130838229, matching anim9.
   */
  public static final int mz_stat_sys_download_anim2 = 2130838222;
  public static final int mz_stat_sys_download_anim3 = 2130838223;
  public static final int mz_stat_sys_download_anim4 = 2130838224;
  public static final int mz_stat_sys_download_anim5 = 2130838225;
  public static final int mz_stat_sys_download_anim6 = 2130838226;
  public static final int mz_stat_sys_download_anim7 = 2130838227;
  public static final int mz_stat_sys_download_anim8 = 2130838228;
  public static final int mz_stat_sys_download_anim9 = 2130838229;
  public static final int mz_stat_sys_download_error = 2130838230;
  public static final int mz_stat_sys_downloaded = 2130838231;
  public static final int mz_stat_sys_downloading = 2130838232;
  public static final int mz_stat_sys_downloading_pause = 2130838233;
  public static final int mz_stat_sys_installed = 2130838234;
  /**
   * The upload frames follow the same character order as the download frames: anim0 is 2130838235,
   * anim1 is 2130838236, anim10 through anim19 are 2130838237 to 2130838246, and anim2 through
   * anim9 are 2130838247 to 2130838254.
   */
  public static final int mz_stat_sys_upload_anim0 = 2130838235;
  public static final int mz_stat_sys_upload_anim1 = 2130838236;
  public static final int mz_stat_sys_upload_anim10 = 2130838237;
  public static final int mz_stat_sys_upload_anim11 = 2130838238;
  public static final int mz_stat_sys_upload_anim12 = 2130838239;
  public static final int mz_stat_sys_upload_anim13 = 2130838240;
  public static final int mz_stat_sys_upload_anim14 = 2130838241;
  public static final int mz_stat_sys_upload_anim15 = 2130838242;
  public static final int mz_stat_sys_upload_anim16 = 2130838243;
  public static final int mz_stat_sys_upload_anim17 = 2130838244;
  public static final int mz_stat_sys_upload_anim18 = 2130838245;
  public static final int mz_stat_sys_upload_anim19 = 2130838246;
  /**
   * In the upload group, frame n for n from 2 to 9 is 2130838245 + n; for example, anim2 is
   * 2130838247 and anim9 is 2130838254.
   */
  public static final int mz_stat_sys_upload_anim2 = 2130838247;
  public static final int mz_stat_sys_upload_anim3 = 2130838248;
  public static final int mz_stat_sys_upload_anim4 = 2130838249;
  public static final int mz_stat_sys_upload_anim5 = 2130838250;
  public static final int mz_stat_sys_upload_anim6 = 2130838251;
  public static final int mz_stat_sys_upload_anim7 = 2130838252;
  public static final int mz_stat_sys_upload_anim8 = 2130838253;
  public static final int mz_stat_sys_upload_anim9 = 2130838254;
  public static final int mz_stat_sys_uploaded = 2130838255;
  public static final int mz_stat_sys_uploading = 2130838256;
  public static final int mz_stat_sys_warning = 2130838257;
  /**
   * The mz_status_ic_ entries are contiguous from 2130838258 to 2130838290. Their names sort by
   * full text, so notify_ names cluster together in the middle of the run.
   */
  public static final int mz_status_ic_adb = 2130838258;
  public static final int mz_status_ic_chronograph = 2130838259;
  public static final int mz_status_ic_contact_group_picture = 2130838260;
  public static final int mz_status_ic_contact_picture = 2130838261;
  public static final int mz_status_ic_data_usb = 2130838262;
  public static final int mz_status_ic_desktop_backup = 2130838263;
  public static final int mz_status_ic_desktop_backup_fail = 2130838264;
  public static final int mz_status_ic_desktop_restore = 2130838265;
  public static final int mz_status_ic_document_wlan = 2130838266;
  public static final int mz_status_ic_keyboard = 2130838267;
  public static final int mz_status_ic_music_default = 2130838268;
  public static final int mz_status_ic_notify_alarm_miss = 2130838269;
  public static final int mz_status_ic_notify_disk_full = 2130838270;
  public static final int mz_status_ic_notify_email = 2130838271;
  public static final int mz_status_ic_notify_email_contact = 2130838272;
  public static final int mz_status_ic_notify_email_fail = 2130838273;
  public static final int mz_status_ic_notify_email_send = 2130838274;
  public static final int mz_status_ic_notify_missed_call = 2130838275;
  public static final int mz_status_ic_notify_sms = 2130838276;
  public static final int mz_status_ic_notify_sms_failed = 2130838277;
  public static final int mz_status_ic_notify_sync = 2130838278;
  public static final int mz_status_ic_notify_sync_error = 2130838279;
  public static final int mz_status_ic_notify_voicemail = 2130838280;
  public static final int mz_status_ic_notify_wifi_display = 2130838281;
  public static final int mz_status_ic_notify_wifi_in_range = 2130838282;
  public static final int mz_status_ic_phone_call_forward = 2130838283;
  public static final int mz_status_ic_pppoe = 2130838284;
  public static final int mz_status_ic_printscreen = 2130838285;
  public static final int mz_status_ic_tether_general = 2130838286;
  public static final int mz_status_ic_timer = 2130838287;
  public static final int mz_status_ic_voicemsg_new = 2130838288;
  public static final int mz_status_ic_vpn = 2130838289;
  public static final int mz_status_ic_warnning = 2130838290;
  /**
   * The mz_tab_ entries at 2130838295, 2130838296 and 2130838297 come after a gap of 5 from the
   * previous entry. From here on, the text entries step by 2.
   */
  public static final int mz_tab_background = 2130838295;
  public static final int mz_tab_indicator = 2130838296;
  public static final int mz_tab_selected = 2130838297;
  public static final int mz_text_cursor_dark = 2130838299;
  public static final int mz_text_select_handle_left = 2130838301;
  public static final int mz_text_select_handle_right = 2130838303;
  public static final int mz_textfield_default = 2130838305;
  public static final int mz_textfield_nocursor = 2130838307;
  /**
   * This name, with titleba_, sorts before the mz_titlebar_ entries because the underscore sorts
   * below the letter r. It holds 2130838308, which is distinct from
   * mz_titlebar_search_layout_ic_search_white at 2130838325, so the two spellings select different
   * values.
   */
  public static final int mz_titleba_search_layout_ic_search_white = 2130838308;
  public static final int mz_titlebar_background = 2130838309;
  public static final int mz_titlebar_background_bottom = 2130838310;
  public static final int mz_titlebar_background_bottom_blank = 2130838311;
  /**
   * The titlebar_ic_ entries pair a plain and a _dark field on consecutive values, for example
   * back at 2130838313 and back_dark at 2130838314. The pairs run for back, list, more and search,
   * with tab_unfold standing alone.
   */
  public static final int mz_titlebar_ic_back = 2130838313;
  public static final int mz_titlebar_ic_back_dark = 2130838314;
  public static final int mz_titlebar_ic_list = 2130838315;
  public static final int mz_titlebar_ic_list_dark = 2130838316;
  public static final int mz_titlebar_ic_more = 2130838317;
  public static final int mz_titlebar_ic_more_dark = 2130838318;
  public static final int mz_titlebar_ic_search = 2130838319;
  public static final int mz_titlebar_ic_search_dark = 2130838320;
  public static final int mz_titlebar_ic_tab_unfold = 2130838321;
  public static final int mz_titlebar_search_layout_ic_delete_black = 2130838322;
  public static final int mz_titlebar_search_layout_ic_delete_white = 2130838323;
  public static final int mz_titlebar_search_layout_ic_search_black = 2130838324;
  public static final int mz_titlebar_search_layout_ic_search_white = 2130838325;
  public static final int mz_titlebar_search_layout_ic_voice_black = 2130838326;
  public static final int mz_titlebar_search_layout_ic_voice_white = 2130838327;
  public static final int mz_toast_frame = 2130838328;
  public static final int mz_topbar_background = 2130838329;
  public static final int mz_topbar_dropdown_ic_arrow = 2130838330;
  public static final int mz_topbar_shadow_light = 2130838331;
  /**
   * notification_template_icon_bg breaks the rising order. It holds 2130838450, the largest value
   * in the class, yet it sits between entries holding 2130838331 and 2130838337. Its listed
   * position follows the name, not the value.
   */
  public static final int notification_template_icon_bg = 2130838450;
  /**
   * After the previous entry, the values resume their rising run at 2130838337, six above
   * mz_topbar_shadow_light.
   */
  public static final int paint_insert_delete = 2130838337;
  public static final int paint_insert_scale = 2130838338;
  public static final int painting_edit_brush_icon = 2130838339;
  public static final int painting_edit_eraser_icon = 2130838340;
  /**
   * The paper_back_ suffixes are number words sorted as text, so the numbers they name are
   * scrambled against the values. eight is 2130838341, eleven is 2130838342, fifteen is
   * 2130838343, and so on down to two at 2130838356. The sixteen entries are contiguous, but a
   * number word cannot be mapped to its field by arithmetic.
   */
  public static final int paper_back_eight = 2130838341;
  public static final int paper_back_eleven = 2130838342;
  public static final int paper_back_fifteen = 2130838343;
  public static final int paper_back_five = 2130838344;
  public static final int paper_back_four = 2130838345;
  public static final int paper_back_fourteen = 2130838346;
  public static final int paper_back_nine = 2130838347;
  /**
   * paper_back_one is 2130838348, the eighth value in the block, because "one" sorts after "nine"
   * and before "seven".
   */
  public static final int paper_back_one = 2130838348;
  public static final int paper_back_seven = 2130838349;
  public static final int paper_back_six = 2130838350;
  public static final int paper_back_sixteen = 2130838351;
  public static final int paper_back_ten = 2130838352;
  public static final int paper_back_thirteen = 2130838353;
  public static final int paper_back_three = 2130838354;
  public static final int paper_back_twelve = 2130838355;
  /**
   * paper_back_two holds the highest value of the block, 2130838356, because "two" sorts last
   * among the sixteen words. paper_item_bg_selected follows directly at 2130838357.
   */
  public static final int paper_back_two = 2130838356;
  public static final int paper_item_bg_selected = 2130838357;
  /**
   * seek_point, seek_width_bg, seekbar_bg_drawable, select_background_color and
   * select_bg_color_item_bg take the consecutive values 2130838388 to 2130838392.
   */
  public static final int seek_point = 2130838388;
  public static final int seek_width_bg = 2130838389;
  public static final int seekbar_bg_drawable = 2130838390;
  public static final int select_background_color = 2130838391;
  public static final int select_bg_color_item_bg = 2130838392;
  /**
   * tool_bg_circle jumps to 2130838429, which is 37 above the previous entry. From there the
   * values rise by one through transparent_circle at 2130838432.
   */
  public static final int tool_bg_circle = 2130838429;
  public static final int tool_select_background = 2130838430;
  public static final int transparency_02 = 2130838431;
  public static final int transparent_circle = 2130838432;
  /**
   * The two mz_background_ entries break the name order, because they appear after
   * transparent_circle instead of in the mz_ block. Their values, 2130838448 and 2130838449, still
   * rise from the entry above, and they sit just below notification_template_icon_bg at
   * 2130838450.
   */
  public static final int mz_background_dark = 2130838448;
  /**
   * The last field closes the table. Because every value here is inlined by javac, changing any
   * literal in this class takes effect in other classes only once they have been recompiled as
   * well.
   */
  public static final int mz_background_light = 2130838449;
}
