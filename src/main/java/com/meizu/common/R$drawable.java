/*
 * Defines a table of public static final int constants, one per named drawable entry, so that
 * other code can refer to each value by name instead of by raw number. Most fields get their value
 * in the declaration itself, which makes them compile-time constants. The rest are blank finals
 * that get their value only when the static initializer near the end runs, on first use of the
 * class. Read together, the two groups form one sequence whose values rise in step with
 * declaration order, with gaps and with the mz_background_dark pair out of place. No method reads
 * or changes these values, and nothing needs an instance to use them.
 */
package com.meizu.common;

/**
 * Every member is static, so callers use the fields directly, as in R$drawable.mz_download.
 * Because the class is final, no subclass can add or hide entries.
 */
public final class R$drawable {
	/**
	 * Each field here with an initializer is a constant variable. javac copies 2130837685 into
	 * every class that references it, so changing the value here does not reach callers that are
	 * already compiled until they are recompiled too. The name can also serve as a case label in a
	 * switch.
	 */
	public static final int mc_action_menu_borderless_background = 2130837685;
	public static final int mc_action_menu_borderless_normal = 2130837686;
	public static final int mc_action_menu_borderless_pressed = 2130837687;
	/**
	 * This blank final has no initializer; it gets 2130837688 in the static block, which fits
	 * between 2130837687 above and 2130837689 below. It is not a constant variable, so callers
	 * read the field at run time, the first such read triggers class initialization, and the name
	 * cannot be a switch case label as its inline neighbours can.
	 */
	public static final int mc_action_menu_view_background;
	public static final int mc_action_menu_view_background_normal = 2130837689;
	public static final int mc_action_menu_view_background_pressed = 2130837690;
	public static final int mc_bg_week_switch_off;
	public static final int mc_bg_week_switch_off_disable;
	public static final int mc_bg_week_switch_on;
	public static final int mc_bg_week_switch_on_disable;
	public static final int mc_btn_corner_disable_pressed = 2130837695;
	/**
	 * This field is assigned 2130837696 in the static block, between its declared neighbours
	 * 2130837695 and 2130837697. Removing that assignment would be a compile error, because a
	 * blank static final must be definitely assigned exactly once in a static initializer.
	 */
	public static final int mc_btn_list_default_alpha_normal;
	public static final int mc_btn_list_default_alpha_pressed = 2130837697;
	public static final int mc_btn_list_default_normal = 2130837698;
	public static final int mc_btn_list_default_pressed = 2130837699;
	public static final int mc_btn_tips_delete = 2130837700;
	public static final int mc_checkbox_counter = 2130837701;
	public static final int mc_checkbox_counter_disable = 2130837702;
	public static final int mc_cir_pro_btn_background;
	public static final int mc_contact_list_call;
	public static final int mc_contact_list_picture;
	public static final int mc_contact_list_picture_box;
	public static final int mc_contact_list_picture_call_pressed;
	public static final int mc_contact_list_picture_cover;
	public static final int mc_contact_list_picture_default;
	public static final int mc_contact_list_picture_pressed = 2130837710;
	public static final int mc_contact_list_picture_shadow;
	public static final int mc_contact_small_picture;
	public static final int mc_content_toast_bg_error;
	public static final int mc_content_toast_bg_normal;
	public static final int mc_custombutton_corner_pressed_color_background = 2130837715;
	public static final int mc_default_word_point;
	public static final int mc_expandable_preference_rotate_icon = 2130837717;
	public static final int mc_galleryflow_ablum_background = 2130837718;
	public static final int mc_galleryflow_ablum_foreground = 2130837719;
	public static final int mc_galleryflow_ablum_title_bg = 2130837720;
	public static final int mc_gesture_slider = 2130837721;
	public static final int mc_guide_left;
	public static final int mc_guide_middle;
	public static final int mc_guide_middle_up;
	public static final int mc_guide_right;
	public static final int mc_header_icon_input_clear = 2130837726;
	public static final int mc_header_icon_input_search = 2130837727;
	public static final int mc_ic_foo = 2130837728;
	public static final int mc_ic_in_call_touch_answer = 2130837729;
	public static final int mc_ic_in_call_touch_decline = 2130837730;
	public static final int mc_ic_incoming_ringing_touch_handle = 2130837731;
	public static final int mc_ic_incoming_ringing_touch_handle_small = 2130837732;
	public static final int mc_ic_letter_search_bg;
	public static final int mc_ic_letter_search_point;
	public static final int mc_ic_popup_calendar_gregorian;
	public static final int mc_ic_popup_calendar_lunar;
	public static final int mc_pinned_header_background = 2130837737;
	public static final int mc_scrubber_primary_vertical = 2130837738;
	public static final int mc_scrubber_primary_vertical_disable = 2130837739;
	public static final int mc_scrubber_primary_vertical_normal = 2130837740;
	public static final int mc_scrubber_progress_vertical_light = 2130837741;
	public static final int mc_scrubber_track_shadow_vertical = 2130837742;
	public static final int mc_scrubber_track_vertical = 2130837743;
	public static final int mc_selection_button_background = 2130837744;
	public static final int mc_slide_shadow_r = 2130837745;
	public static final int mc_slidingmenu_shadow = 2130837746;
	public static final int mc_spinner_normal_light = 2130837747;
	public static final int mc_spinner_normal_light_pressed = 2130837748;
	public static final int mc_switch_anim_thumb_off_selector;
	public static final int mc_switch_anim_thumb_off_selector_color_white;
	public static final int mc_switch_anim_thumb_on_selector;
	public static final int mc_switch_anim_thumb_on_selector_color_white;
	public static final int mc_switch_anim_track = 2130837753;
	public static final int mc_switch_anim_track_color_white;
	public static final int mc_switch_bg_default;
	public static final int mc_switch_bg_default_color_white = 2130837756;
	public static final int mc_switch_bg_default_dark = 2130837757;
	public static final int mc_switch_bg_default_dark_color_white = 2130837758;
	public static final int mc_switch_bg_disabled = 2130837759;
	public static final int mc_switch_bg_disabled_color_white = 2130837760;
	/**
	 * Values rise with declaration order, so here each _color_blue entry is directly followed by
	 * its _color_white entry, for example 2130837761 and 2130837762.
	 */
	public static final int mc_switch_thumb_activated_color_blue = 2130837761;
	public static final int mc_switch_thumb_activated_color_white = 2130837762;
	public static final int mc_switch_thumb_activated_disabled_color_blue = 2130837763;
	public static final int mc_switch_thumb_activated_disabled_color_white = 2130837764;
	public static final int mc_switch_thumb_activated_pressed_color_blue = 2130837765;
	public static final int mc_switch_thumb_activated_pressed_color_white = 2130837766;
	public static final int mc_switch_thumb_off = 2130837767;
	public static final int mc_switch_thumb_off_color_white = 2130837768;
	public static final int mc_switch_thumb_off_disabled = 2130837769;
	public static final int mc_switch_thumb_off_disabled_color_white = 2130837770;
	/**
	 * These seven blank finals take 2130837771 through 2130837777. The static block assigns them
	 * in the same order in which they are declared here.
	 */
	public static final int mc_sym_call_list_incoming;
	public static final int mc_sym_call_list_missed;
	public static final int mc_sym_call_list_outgoing;
	public static final int mc_sym_call_list_record;
	public static final int mc_sym_call_list_record_fail;
	public static final int mc_sym_call_list_reject;
	public static final int mc_sym_call_list_ringing;
	/**
	 * This inline 2130837778 is the reason the static block jumps from 2130837777 straight to
	 * 2130837779 for mc_sym_call_list_voicemail.
	 */
	public static final int mc_sym_call_list_stranger = 2130837778;
	public static final int mc_sym_call_list_voicemail;
	public static final int mc_viewpager_cover = 2130837780;
	/**
	 * The mz_ entries start at 2130837781, right after mc_viewpager_cover at 2130837780, which is
	 * the highest mc_ value.
	 */
	public static final int mz_abc_zoom_background = 2130837781;
	public static final int mz_action_bar_tab_indicator = 2130837782;
	public static final int mz_actionbar_progress_horizontal = 2130837784;
	public static final int mz_activated_background = 2130837786;
	public static final int mz_alertdialog_buttonbar_background = 2130837787;
	public static final int mz_arrow_next_right = 2130837788;
	public static final int mz_arrow_next_right_disable = 2130837789;
	public static final int mz_arrow_next_right_normal;
	public static final int mz_arrow_next_right_warning;
	public static final int mz_background_dark = 2130838448;
	public static final int mz_background_light = 2130838449;
	public static final int mz_btn_background_transition_light = 2130837792;
	public static final int mz_btn_bigstar_off = 2130837793;
	public static final int mz_btn_bigstar_on = 2130837794;
	/**
	 * This value skips 2130837795 after mz_btn_bigstar_on at 2130837794. Arithmetic that derives
	 * this entry as on + 1 would land on a value that no field here holds.
	 */
	public static final int mz_btn_bigstar_on_pressed = 2130837796;
	public static final int mz_btn_borderless_background = 2130837798;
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
	public static final int mz_btn_check_button_square_off_white = 2130837813;
	public static final int mz_btn_check_button_square_on = 2130837814;
	public static final int mz_btn_check_button_square_on_disable = 2130837816;
	public static final int mz_btn_check_buttonless_multiple = 2130837818;
	public static final int mz_btn_check_buttonless_off_single = 2130837823;
	public static final int mz_btn_check_buttonless_on_disable = 2130837824;
	public static final int mz_btn_check_buttonless_on_normal = 2130837826;
	public static final int mz_btn_check_multiple = 2130837828;
	public static final int mz_btn_check_single = 2130837830;
	public static final int mz_btn_copy_divider = 2130837832;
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
	public static final int mz_btn_list_default = 2130837858;
	public static final int mz_btn_list_default_disabled = 2130837859;
	public static final int mz_btn_list_default_normal = 2130837860;
	public static final int mz_btn_list_default_pressed = 2130837861;
	public static final int mz_btn_textfield_delete = 2130837862;
	public static final int mz_btn_textfield_delete_dark = 2130837863;
	public static final int mz_btn_textfield_delete_normal = 2130837864;
	public static final int mz_btn_textfield_delete_normal_dark = 2130837865;
	public static final int mz_btn_textfield_delete_pressed = 2130837866;
	public static final int mz_card_bg_light = 2130837868;
	public static final int mz_card_bg_light_activated = 2130837869;
	public static final int mz_card_bg_light_normal = 2130837870;
	public static final int mz_card_bg_light_pressed = 2130837871;
	public static final int mz_card_bottom_shade_light;
	public static final int mz_card_full_shade_light;
	public static final int mz_card_list_divider_light = 2130837874;
	public static final int mz_card_list_divider_shade_light = 2130837875;
	public static final int mz_card_middle_shade_light;
	public static final int mz_card_new_bg_light_activated = 2130837877;
	public static final int mz_card_new_bg_light_pressed = 2130837878;
	public static final int mz_card_new_list_divider = 2130837879;
	public static final int mz_card_new_list_selector_background = 2130837880;
	public static final int mz_card_new_list_selector_background_transition = 2130837881;
	public static final int mz_card_top_shade_light;
	public static final int mz_collect_red;
	public static final int mz_collect_white;
	public static final int mz_contact_list_picture = 2130837888;
	public static final int mz_contact_list_picture_box = 2130837889;
	public static final int mz_contact_list_picture_pressed = 2130837890;
	public static final int mz_dialog_background_material = 2130837891;
	public static final int mz_dialog_background_show_at_bottom = 2130837892;
	public static final int mz_dialog_card_bg_light = 2130837893;
	public static final int mz_dialog_full_light_bg = 2130837894;
	public static final int mz_dialog_up = 2130837895;
	public static final int mz_download = 2130837896;
	public static final int mz_download_pause = 2130837897;
	public static final int mz_download_pause_white = 2130837898;
	public static final int mz_download_white = 2130837899;
	public static final int mz_drawer_list_divider_light = 2130837900;
	/**
	 * This field is assigned 2130837901 in the static block, the only value between the inline
	 * 2130837900 above and the 2130837902 below.
	 */
	public static final int mz_drawer_shadow_light;
	public static final int mz_edit_text_background = 2130837902;
	public static final int mz_edittext_new_error = 2130837905;
	public static final int mz_edittext_new_normal = 2130837906;
	public static final int mz_fastscroll_thumb = 2130837908;
	public static final int mz_fastscroll_thumb_default = 2130837909;
	public static final int mz_fastscroll_thumb_pressed = 2130837910;
	public static final int mz_fastscroll_track_default = 2130837911;
	public static final int mz_fastscroller_letter = 2130837913;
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
	public static final int mz_ic_ab_back_top;
	public static final int mz_ic_ab_back_transparent;
	public static final int mz_ic_actionbar_highlight;
	public static final int mz_ic_content_toast_warning;
	public static final int mz_ic_document_view = 2130837928;
	public static final int mz_ic_document_zip_small = 2130837929;
	public static final int mz_ic_empty_view_no_network = 2130837930;
	public static final int mz_ic_empty_view_refresh = 2130837931;
	public static final int mz_ic_list_app_big = 2130837932;
	public static final int mz_ic_list_app_small = 2130837933;
	public static final int mz_ic_list_bin_big = 2130837934;
	public static final int mz_ic_list_bin_small = 2130837935;
	/**
	 * Big and small entries for one name often sit on adjacent values, as with 2130837936 here and
	 * 2130837937 below. However, mz_ic_list_draft_small at 2130837938 has no big partner, so big +
	 * 1 = small only holds pair by pair, never as a general rule.
	 */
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
	/**
	 * This blank final is set to 2130838066 in the static block, between the inline 2130838065 and
	 * 2130838067.
	 */
	public static final int mz_list_new_item_bg_light_activated;
	public static final int mz_list_selector_background = 2130838067;
	public static final int mz_list_selector_background_dark = 2130838068;
	public static final int mz_list_selector_background_delete;
	public static final int mz_list_selector_background_filter;
	public static final int mz_list_selector_background_long_pressed;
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
	public static final int mz_praise_red;
	public static final int mz_praise_white;
	public static final int mz_progress_bg = 2130838084;
	public static final int mz_progress_bg_notification = 2130838085;
	public static final int mz_progress_error = 2130838086;
	public static final int mz_progress_error_notification = 2130838087;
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
	/**
	 * This value is 2130838100, two above mz_progress_primary at 2130838098, so the two entries
	 * are not adjacent.
	 */
	public static final int mz_progress_primary_notification = 2130838100;
	public static final int mz_progress_small = 2130838101;
	public static final int mz_progress_stop = 2130838102;
	public static final int mz_progress_stop_notification = 2130838103;
	/**
	 * The frame entries are ordered by their names as text, not by frame number: indeterminate1 is
	 * 2130838104, indeterminate10 is 2130838105 and indeterminate2 is 2130838111. Code that picks
	 * frame n as indeterminate1 + (n - 1) would get indeterminate10 for n = 2, so each frame has
	 * to be read from its own field.
	 */
	public static final int mz_progressbar_indeterminate1 = 2130838104;
	public static final int mz_progressbar_indeterminate10 = 2130838105;
	public static final int mz_progressbar_indeterminate11 = 2130838106;
	public static final int mz_progressbar_indeterminate12 = 2130838107;
	public static final int mz_progressbar_indeterminate13 = 2130838108;
	public static final int mz_progressbar_indeterminate14 = 2130838109;
	public static final int mz_progressbar_indeterminate15 = 2130838110;
	/**
	 * indeterminate2 through indeterminate9 run consecutively from 2130838111 to 2130838118.
	 * Within that run alone, frame n equals indeterminate2 + (n - 2); frames 1 and 10 through 15
	 * lie outside it.
	 */
	public static final int mz_progressbar_indeterminate2 = 2130838111;
	public static final int mz_progressbar_indeterminate3 = 2130838112;
	public static final int mz_progressbar_indeterminate4 = 2130838113;
	public static final int mz_progressbar_indeterminate5 = 2130838114;
	public static final int mz_progressbar_indeterminate6 = 2130838115;
	public static final int mz_progressbar_indeterminate7 = 2130838116;
	public static final int mz_progressbar_indeterminate8 = 2130838117;
	public static final int mz_progressbar_indeterminate9 = 2130838118;
	public static final int mz_ratingbar_full_empty_light = 2130838120;
	public static final int mz_ratingbar_full_filled_light = 2130838121;
	public static final int mz_ratingbar_full_light = 2130838123;
	public static final int mz_recipient_divider_email_2px = 2130838125;
	public static final int mz_scrollbar_handle_horizontal = 2130838134;
	public static final int mz_scrollbar_handle_vertical = 2130838135;
	public static final int mz_scrollbar_handle_vertical_dark = 2130838136;
	public static final int mz_scrubber_control_disable = 2130838137;
	public static final int mz_scrubber_control_disable_dark = 2130838139;
	public static final int mz_scrubber_control_normal = 2130838141;
	public static final int mz_scrubber_control_pressed = 2130838143;
	/**
	 * This field is the only blank final among the mz_scrubber_ fields and is set to 2130838145 in
	 * the static block. Its inline neighbours are 2130838143 and 2130838147, two steps away on
	 * either side.
	 */
	public static final int mz_scrubber_control_selector;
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
	 * These two frames, 2130838197 and 2130838198, are adjacent, and with only two frames the text
	 * order of the names matches the frame order.
	 */
	public static final int mz_stat_notify_email_send_anim0 = 2130838197;
	public static final int mz_stat_notify_email_send_anim1 = 2130838198;
	public static final int mz_stat_notify_email_warn = 2130838199;
	public static final int mz_stat_notify_sync = 2130838201;
	public static final int mz_stat_notify_sync_error = 2130838202;
	public static final int mz_stat_notify_sync_promet = 2130838203;
	public static final int mz_stat_sys_360cloud_backup = 2130838204;
	public static final int mz_stat_sys_360cloud_restore = 2130838205;
	public static final int mz_stat_sys_360cloud_succeed = 2130838206;
	public static final int mz_stat_sys_desktop_backup = 2130838207;
	public static final int mz_stat_sys_desktop_backup_fail = 2130838208;
	public static final int mz_stat_sys_desktop_restore = 2130838209;
	/**
	 * The download frames follow the same text ordering as the indeterminate frames. anim0 is
	 * 2130838210, anim1 is 2130838211, anim10 through anim19 are 2130838212 through 2130838221,
	 * and anim2 through anim9 are 2130838222 through 2130838229. Frame n equals anim0 + n only for
	 * n of 0 and 1.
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
	 * The upload frames use the same layout: anim0 is 2130838235, anim10 is 2130838237, anim2 is
	 * 2130838247 and anim9 is 2130838254. So anim0 + 2 gives anim10, not anim2.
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
	public static final int mz_tab_background = 2130838295;
	public static final int mz_tab_indicator = 2130838296;
	/**
	 * This field is set to 2130838297 in the static block. Its inline neighbours are 2130838296
	 * and 2130838299, and 2130838298 is absent.
	 */
	public static final int mz_tab_selected;
	public static final int mz_text_cursor_dark = 2130838299;
	public static final int mz_text_select_handle_left = 2130838301;
	public static final int mz_text_select_handle_right = 2130838303;
	public static final int mz_textfield_default = 2130838305;
	public static final int mz_textfield_nocursor = 2130838307;
	public static final int mz_titleba_search_layout_ic_search_white = 2130838308;
	public static final int mz_titlebar_background = 2130838309;
	public static final int mz_titlebar_background_bottom = 2130838310;
	public static final int mz_titlebar_background_bottom_blank = 2130838311;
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
	/**
	 * This field is set to 2130838328 in the static block, between the inline 2130838327 and
	 * 2130838329.
	 */
	public static final int mz_toast_frame;
	public static final int mz_topbar_background = 2130838329;
	public static final int mz_topbar_dropdown_ic_arrow = 2130838330;
	/**
	 * The last declared value, 2130838331, is the highest in the class apart from the
	 * mz_background_dark pair at 2130838448 and 2130838449.
	 */
	public static final int mz_topbar_shadow_light = 2130838331;

	static {
		// The static initializer runs once, when the class is first initialized, and assigns the
		// blank finals declared above in declaration order. The inline constants already hold
		// their values by then, because the language initializes constant-valued static finals
		// before any static initializer runs.
		mc_action_menu_view_background = 2130837688;
		mc_bg_week_switch_off = 2130837691;
		mc_bg_week_switch_off_disable = 2130837692;
		mc_bg_week_switch_on = 2130837693;
		mc_bg_week_switch_on_disable = 2130837694;
		mc_btn_list_default_alpha_normal = 2130837696;
		mc_cir_pro_btn_background = 2130837703;
		mc_contact_list_call = 2130837704;
		mc_contact_list_picture = 2130837705;
		mc_contact_list_picture_box = 2130837706;
		mc_contact_list_picture_call_pressed = 2130837707;
		mc_contact_list_picture_cover = 2130837708;
		mc_contact_list_picture_default = 2130837709;
		mc_contact_list_picture_shadow = 2130837711;
		mc_contact_small_picture = 2130837712;
		mc_content_toast_bg_error = 2130837713;
		mc_content_toast_bg_normal = 2130837714;
		mc_default_word_point = 2130837716;
		mc_guide_left = 2130837722;
		mc_guide_middle = 2130837723;
		mc_guide_middle_up = 2130837724;
		mc_guide_right = 2130837725;
		mc_ic_letter_search_bg = 2130837733;
		mc_ic_letter_search_point = 2130837734;
		mc_ic_popup_calendar_gregorian = 2130837735;
		mc_ic_popup_calendar_lunar = 2130837736;
		mc_switch_anim_thumb_off_selector = 2130837749;
		mc_switch_anim_thumb_off_selector_color_white = 2130837750;
		mc_switch_anim_thumb_on_selector = 2130837751;
		mc_switch_anim_thumb_on_selector_color_white = 2130837752;
		mc_switch_anim_track_color_white = 2130837754;
		mc_switch_bg_default = 2130837755;
		// Each assignment here targets a field declared without an initializer. Assigning a field
		// that already has one, such as mc_sym_call_list_stranger, would not compile, since a
		// final field can be assigned only once.
		mc_sym_call_list_incoming = 2130837771;
		mc_sym_call_list_missed = 2130837772;
		mc_sym_call_list_outgoing = 2130837773;
		mc_sym_call_list_record = 2130837774;
		mc_sym_call_list_record_fail = 2130837775;
		mc_sym_call_list_reject = 2130837776;
		mc_sym_call_list_ringing = 2130837777;
		mc_sym_call_list_voicemail = 2130837779;
		mz_arrow_next_right_normal = 2130837790;
		mz_arrow_next_right_warning = 2130837791;
		mz_card_bottom_shade_light = 2130837872;
		mz_card_full_shade_light = 2130837873;
		mz_card_middle_shade_light = 2130837876;
		mz_card_top_shade_light = 2130837882;
		mz_collect_red = 2130837886;
		mz_collect_white = 2130837887;
		mz_drawer_shadow_light = 2130837901;
		mz_ic_ab_back_top = 2130837924;
		mz_ic_ab_back_transparent = 2130837925;
		mz_ic_actionbar_highlight = 2130837926;
		mz_ic_content_toast_warning = 2130837927;
		// The value 2130838066 lands between mz_list_item_bg_light_activated at 2130838065 and
		// mz_list_selector_background at 2130838067, both of which are inline.
		mz_list_new_item_bg_light_activated = 2130838066;
		mz_list_selector_background_delete = 2130838069;
		mz_list_selector_background_filter = 2130838070;
		mz_list_selector_background_long_pressed = 2130838071;
		mz_praise_red = 2130838082;
		mz_praise_white = 2130838083;
		mz_scrubber_control_selector = 2130838145;
		mz_tab_selected = 2130838297;
		// This is the last assignment. 2130838328 is the largest value set in this block, below
		// the inline 2130838329 through 2130838331 that close the declarations.
		mz_toast_frame = 2130838328;
	}

	/**
	 * Instances hold no state, because every field is static, so reading the constants never
	 * requires calling this constructor.
	 */
	public R$drawable() {
	}
}
