/*
 * Holds a flat table of named int constants for drawable images, backgrounds, selectors and
 * animation frames, one field per name. It has no methods and no state that changes. Callers read
 * a field by name and pass the int on, and nothing here computes or checks anything. Fields are
 * listed in ASCII order of their names, and their values rise in that same order except for the
 * two mz_background_ fields. Neighbouring names therefore usually have nearby values, but callers
 * may not count on that. Every value shares the upper half 0x7f02, so only the low 16 bits tell
 * the entries apart.
 */
package com.meizu.common.res;

/**
 * The class is final, so it can't be subclassed, and it carries only static constants, so code
 * reaches them through the class name without an instance. Each field is a static final int set
 * from a literal, which makes it a constant variable under Java rules. The Java compiler copies
 * its value into every class that reads it and allows it as a switch case label. Changing a value
 * here therefore has no effect on callers that are already compiled until they are rebuilt as
 * well.
 */
public final class R$drawable {
    /**
     * Lowest value in the table, 0x7f020115. Values climb from here through the list, and the two
     * mz_background_ fields are the only ones out of step.
     */
    public static final int mz_abc_zoom_background = 0x7f020115;
    /**
     * Consecutive fields need not differ by one. This field is 0x7f020116 and the next is
     * 0x7f020118, so never derive one constant by adding an offset to another; refer to each one
     * by its field name.
     */
    public static final int mz_action_bar_tab_indicator = 0x7f020116;
    /**
     * It sorts after mz_action_bar_tab_indicator because in ASCII '_' (0x5F) comes before 'b'
     * (0x62). The values follow the same order, 0x7f020116 then 0x7f020118.
     */
    public static final int mz_actionbar_progress_horizontal = 0x7f020118;
    public static final int mz_activated_background = 0x7f02011a;
    public static final int mz_alertdialog_buttonbar_background = 0x7f02011b;
    /**
     * The base name and its disable, normal and warning variants take four back-to-back values,
     * 0x7f02011c to 0x7f02011f. Each state is its own constant, so a caller picks the field for
     * the state it wants rather than an offset from this base.
     */
    public static final int mz_arrow_next_right = 0x7f02011c;
    public static final int mz_arrow_next_right_disable = 0x7f02011d;
    public static final int mz_arrow_next_right_normal = 0x7f02011e;
    public static final int mz_arrow_next_right_warning = 0x7f02011f;
    /**
     * Out of step with the rest. By name it sits between mz_arrow_ and mz_btn_, but it holds
     * 0x7f0203b0, higher than every other value here; the next largest is 0x7f02033b at the end of
     * the list. Code that assumes values rise with name order, or that treats
     * 0x7f020115..0x7f02033b as the whole table, would miss this field and the one below.
     */
    public static final int mz_background_dark = 0x7f0203b0;
    /**
     * One above its dark partner (0x7f0203b0 to 0x7f0203b1). These two are the only entries whose
     * values lie outside the main ascending run.
     */
    public static final int mz_background_light = 0x7f0203b1;
    public static final int mz_btn_background_transition_light = 0x7f020120;
    public static final int mz_btn_bigstar_off = 0x7f020121;
    public static final int mz_btn_bigstar_on = 0x7f020122;
    /**
     * Two above mz_btn_bigstar_on (0x7f020122 to 0x7f020124), so even adjacent names in one family
     * can skip a value.
     */
    public static final int mz_btn_bigstar_on_pressed = 0x7f020124;
    public static final int mz_btn_borderless_background = 0x7f020126;
    public static final int mz_btn_check_button_circle_off_disable = 0x7f020127;
    public static final int mz_btn_check_button_circle_off_disable_dark = 0x7f020128;
    public static final int mz_btn_check_button_circle_off_normal = 0x7f020129;
    public static final int mz_btn_check_button_circle_off_normal_dark = 0x7f02012a;
    public static final int mz_btn_check_button_off_disable_arrow = 0x7f02012b;
    public static final int mz_btn_check_button_off_disable_arrow_circle = 0x7f02012c;
    /**
     * A _dark variant is not always its base plus one. mz_btn_check_button_off_disable_arrow is
     * 0x7f02012b, but this dark form is 0x7f02012d, two higher, because _arrow_circle (0x7f02012c)
     * sorts between them.
     */
    public static final int mz_btn_check_button_off_disable_arrow_dark = 0x7f02012d;
    public static final int mz_btn_check_button_off_normal_arrow = 0x7f02012e;
    public static final int mz_btn_check_button_off_normal_arrow_circle = 0x7f02012f;
    public static final int mz_btn_check_button_off_normal_arrow_dark = 0x7f020130;
    public static final int mz_btn_check_button_square_off = 0x7f020131;
    public static final int mz_btn_check_button_square_off_dark = 0x7f020132;
    public static final int mz_btn_check_button_square_off_disable = 0x7f020133;
    public static final int mz_btn_check_button_square_off_disable_dark = 0x7f020134;
    /**
     * The square on and on_disable pair sit two apart (0x7f020136, 0x7f020138), unlike the off
     * states above, which run one apart.
     */
    public static final int mz_btn_check_button_square_on = 0x7f020136;
    public static final int mz_btn_check_button_square_on_disable = 0x7f020138;
    public static final int mz_btn_check_buttonless_multiple = 0x7f02013a;
    public static final int mz_btn_check_buttonless_off_single = 0x7f02013f;
    public static final int mz_btn_check_buttonless_on_disable = 0x7f020140;
    public static final int mz_btn_check_buttonless_on_normal = 0x7f020142;
    public static final int mz_btn_check_multiple = 0x7f020144;
    public static final int mz_btn_check_single = 0x7f020146;
    public static final int mz_btn_copy_divider = 0x7f020148;
    /**
     * Each copy-button position has a base name plus _normal and _pressed fields, here 0x7f020149,
     * 0x7f02014a and 0x7f02014b. The middle group repeats that three-step layout. The next_page
     * and prev_page fields fall between middle and right because 'n' and 'p' sort before 'r'.
     */
    public static final int mz_btn_copy_left = 0x7f020149;
    public static final int mz_btn_copy_left_normal = 0x7f02014a;
    public static final int mz_btn_copy_left_pressed = 0x7f02014b;
    public static final int mz_btn_copy_middle = 0x7f02014c;
    public static final int mz_btn_copy_middle_normal = 0x7f02014d;
    public static final int mz_btn_copy_middle_pressed = 0x7f02014e;
    /**
     * Sits at 0x7f02014f between mz_btn_copy_middle_pressed (0x7f02014e) and mz_btn_copy_prev_page
     * (0x7f020150). This is why the right-button group starts at 0x7f020151 rather than right
     * after the middle group.
     */
    public static final int mz_btn_copy_next_page = 0x7f02014f;
    public static final int mz_btn_copy_prev_page = 0x7f020150;
    public static final int mz_btn_copy_right = 0x7f020151;
    public static final int mz_btn_copy_right_normal = 0x7f020152;
    public static final int mz_btn_copy_right_pressed = 0x7f020153;
    public static final int mz_btn_corner_disable = 0x7f020156;
    public static final int mz_btn_corner_disable_stroke = 0x7f020157;
    public static final int mz_btn_list_add = 0x7f02015c;
    public static final int mz_btn_list_add_normal = 0x7f02015d;
    public static final int mz_btn_list_add_pressed = 0x7f02015e;
    public static final int mz_btn_list_attachment_delete = 0x7f02015f;
    public static final int mz_btn_list_attachment_delete_normal = 0x7f020160;
    public static final int mz_btn_list_attachment_delete_pressed = 0x7f020161;
    public static final int mz_btn_list_default = 0x7f020162;
    public static final int mz_btn_list_default_disabled = 0x7f020163;
    public static final int mz_btn_list_default_normal = 0x7f020164;
    public static final int mz_btn_list_default_pressed = 0x7f020165;
    /**
     * The five delete entries fill 0x7f020166..0x7f02016a, with each _dark form placed directly
     * after its light form. A light/dark choice is still made by naming the field, not by adding
     * one.
     */
    public static final int mz_btn_textfield_delete = 0x7f020166;
    public static final int mz_btn_textfield_delete_dark = 0x7f020167;
    public static final int mz_btn_textfield_delete_normal = 0x7f020168;
    public static final int mz_btn_textfield_delete_normal_dark = 0x7f020169;
    public static final int mz_btn_textfield_delete_pressed = 0x7f02016a;
    /**
     * The card fields run without a break from 0x7f02016c to 0x7f02017a. The _new_ entries fall
     * between mz_card_middle_ and mz_card_top_ because 'n' sorts between 'm' and 't'.
     */
    public static final int mz_card_bg_light = 0x7f02016c;
    public static final int mz_card_bg_light_activated = 0x7f02016d;
    public static final int mz_card_bg_light_normal = 0x7f02016e;
    public static final int mz_card_bg_light_pressed = 0x7f02016f;
    public static final int mz_card_bottom_shade_light = 0x7f020170;
    public static final int mz_card_full_shade_light = 0x7f020171;
    public static final int mz_card_list_divider_light = 0x7f020172;
    public static final int mz_card_list_divider_shade_light = 0x7f020173;
    public static final int mz_card_middle_shade_light = 0x7f020174;
    public static final int mz_card_new_bg_light_activated = 0x7f020175;
    public static final int mz_card_new_bg_light_pressed = 0x7f020176;
    public static final int mz_card_new_list_divider = 0x7f020177;
    public static final int mz_card_new_list_selector_background = 0x7f020178;
    public static final int mz_card_new_list_selector_background_transition = 0x7f020179;
    public static final int mz_card_top_shade_light = 0x7f02017a;
    public static final int mz_collect_red = 0x7f02017e;
    public static final int mz_collect_white = 0x7f02017f;
    public static final int mz_contact_list_picture = 0x7f020180;
    public static final int mz_contact_list_picture_box = 0x7f020181;
    public static final int mz_contact_list_picture_pressed = 0x7f020182;
    /**
     * The dialog backgrounds take four consecutive values, 0x7f020183..0x7f020186.
     */
    public static final int mz_dialog_background_material = 0x7f020183;
    public static final int mz_dialog_background_show_at_bottom = 0x7f020184;
    public static final int mz_dialog_card_bg_light = 0x7f020185;
    public static final int mz_dialog_full_light_bg = 0x7f020186;
    /**
     * The download icons come as a plain and a _white set, with _pause forms between them in
     * string order: download, download_pause, download_pause_white, download_white at
     * 0x7f020188..0x7f02018b.
     */
    public static final int mz_download = 0x7f020188;
    public static final int mz_download_pause = 0x7f020189;
    public static final int mz_download_pause_white = 0x7f02018a;
    public static final int mz_download_white = 0x7f02018b;
    public static final int mz_drawer_list_divider_light = 0x7f02018c;
    public static final int mz_drawer_shadow_light = 0x7f02018d;
    public static final int mz_edit_text_background = 0x7f02018e;
    public static final int mz_edittext_new_error = 0x7f020191;
    public static final int mz_edittext_new_normal = 0x7f020192;
    /**
     * The fast-scroll thumb has a base field and _default and _pressed states at
     * 0x7f020194..0x7f020196. The track's default state follows at 0x7f020197.
     */
    public static final int mz_fastscroll_thumb = 0x7f020194;
    public static final int mz_fastscroll_thumb_default = 0x7f020195;
    public static final int mz_fastscroll_thumb_pressed = 0x7f020196;
    public static final int mz_fastscroll_track_default = 0x7f020197;
    /**
     * The action-bar back group spans 0x7f02019a..0x7f0201a5 with light, dark and menu forms
     * interleaved by name. The indicator, menu and plain states are separate constants, so each
     * must be picked by field.
     */
    public static final int mz_ic_ab_back_dark = 0x7f02019a;
    public static final int mz_ic_ab_back_indicator_close = 0x7f02019b;
    public static final int mz_ic_ab_back_indicator_normal = 0x7f02019c;
    public static final int mz_ic_ab_back_indicator_pressed = 0x7f02019d;
    public static final int mz_ic_ab_back_light = 0x7f02019e;
    public static final int mz_ic_ab_back_menu_dark = 0x7f02019f;
    public static final int mz_ic_ab_back_menu_hover_normal = 0x7f0201a0;
    public static final int mz_ic_ab_back_menu_light = 0x7f0201a1;
    public static final int mz_ic_ab_back_menu_normal = 0x7f0201a2;
    public static final int mz_ic_ab_back_menu_pressed = 0x7f0201a3;
    public static final int mz_ic_ab_back_top = 0x7f0201a4;
    public static final int mz_ic_ab_back_transparent = 0x7f0201a5;
    public static final int mz_ic_actionbar_highlight = 0x7f0201a6;
    public static final int mz_ic_content_toast_warning = 0x7f0201a7;
    public static final int mz_ic_document_view = 0x7f0201a8;
    public static final int mz_ic_document_zip_small = 0x7f0201a9;
    public static final int mz_ic_empty_view_no_network = 0x7f0201aa;
    public static final int mz_ic_empty_view_refresh = 0x7f0201ab;
    /**
     * File-type icons come in _big and _small pairs side by side, for example app at 0x7f0201ac
     * and 0x7f0201ad. Several types (draft, lock, nas, rar, usb, vip and watch) have only a _small
     * field here, so a mapping from type to size needs a case for a type with no _big field.
     */
    public static final int mz_ic_list_app_big = 0x7f0201ac;
    public static final int mz_ic_list_app_small = 0x7f0201ad;
    public static final int mz_ic_list_bin_big = 0x7f0201ae;
    public static final int mz_ic_list_bin_small = 0x7f0201af;
    public static final int mz_ic_list_doc_big = 0x7f0201b0;
    public static final int mz_ic_list_doc_small = 0x7f0201b1;
    public static final int mz_ic_list_draft_small = 0x7f0201b2;
    public static final int mz_ic_list_html_big = 0x7f0201b3;
    public static final int mz_ic_list_html_small = 0x7f0201b4;
    public static final int mz_ic_list_lock_small = 0x7f0201b5;
    public static final int mz_ic_list_more = 0x7f0201b6;
    public static final int mz_ic_list_more_borderless = 0x7f0201b7;
    public static final int mz_ic_list_more_borderless_normal = 0x7f0201b8;
    public static final int mz_ic_list_more_borderless_pressed = 0x7f0201b9;
    public static final int mz_ic_list_more_down = 0x7f0201ba;
    /**
     * The _normal state of mz_ic_list_more is 0x7f0201bb, five above mz_ic_list_more (0x7f0201b6).
     * The borderless and down fields sort between the two.
     */
    public static final int mz_ic_list_more_normal = 0x7f0201bb;
    public static final int mz_ic_list_more_right = 0x7f0201bc;
    public static final int mz_ic_list_more_small = 0x7f0201bd;
    public static final int mz_ic_list_movie_big = 0x7f0201be;
    public static final int mz_ic_list_movie_small = 0x7f0201bf;
    public static final int mz_ic_list_music_big = 0x7f0201c0;
    public static final int mz_ic_list_music_small = 0x7f0201c1;
    public static final int mz_ic_list_nas_small = 0x7f0201c2;
    public static final int mz_ic_list_pdf_big = 0x7f0201c3;
    public static final int mz_ic_list_pdf_small = 0x7f0201c4;
    public static final int mz_ic_list_photo_big = 0x7f0201c5;
    public static final int mz_ic_list_photo_small = 0x7f0201c6;
    public static final int mz_ic_list_ppt_big = 0x7f0201c7;
    public static final int mz_ic_list_ppt_small = 0x7f0201c8;
    /**
     * The preference normal and pressed states are one apart (0x7f0201c9, 0x7f0201ca) and sit
     * inside the file-type run because 'pr' sorts after 'pp' and before 'ra'.
     */
    public static final int mz_ic_list_preference_normal = 0x7f0201c9;
    public static final int mz_ic_list_preference_pressed = 0x7f0201ca;
    public static final int mz_ic_list_rar_small = 0x7f0201cb;
    public static final int mz_ic_list_txt_big = 0x7f0201cc;
    public static final int mz_ic_list_txt_small = 0x7f0201cd;
    public static final int mz_ic_list_unknow_big = 0x7f0201ce;
    public static final int mz_ic_list_unknow_small = 0x7f0201cf;
    public static final int mz_ic_list_usb_small = 0x7f0201d0;
    public static final int mz_ic_list_vcf_big = 0x7f0201d1;
    public static final int mz_ic_list_vcf_small = 0x7f0201d2;
    public static final int mz_ic_list_vip_small = 0x7f0201d3;
    public static final int mz_ic_list_watch_small = 0x7f0201d4;
    public static final int mz_ic_list_xls_big = 0x7f0201d5;
    public static final int mz_ic_list_xls_small = 0x7f0201d6;
    public static final int mz_ic_list_zip_big = 0x7f0201d7;
    public static final int mz_ic_list_zip_small = 0x7f0201d8;
    /**
     * The popup icons take nine consecutive values, 0x7f0201dc..0x7f0201e4.
     */
    public static final int mz_ic_popup_about = 0x7f0201dc;
    public static final int mz_ic_popup_app = 0x7f0201dd;
    public static final int mz_ic_popup_caution = 0x7f0201de;
    public static final int mz_ic_popup_delete = 0x7f0201df;
    public static final int mz_ic_popup_done = 0x7f0201e0;
    public static final int mz_ic_popup_lyric = 0x7f0201e1;
    public static final int mz_ic_popup_music = 0x7f0201e2;
    public static final int mz_ic_popup_refresh = 0x7f0201e3;
    public static final int mz_ic_popup_zip = 0x7f0201e4;
    public static final int mz_ic_sb_back = 0x7f0201e5;
    public static final int mz_ic_sb_more = 0x7f0201e6;
    public static final int mz_ic_search_empty = 0x7f0201e7;
    /**
     * The tab add group shows the usual state layout: base, _dark, _disable, _disable_dark,
     * _normal and _normal_dark at 0x7f0201ea through 0x7f0201ef, each light form followed by its
     * dark form.
     */
    public static final int mz_ic_tab_add = 0x7f0201ea;
    public static final int mz_ic_tab_add_dark = 0x7f0201eb;
    public static final int mz_ic_tab_add_disable = 0x7f0201ec;
    public static final int mz_ic_tab_add_disable_dark = 0x7f0201ed;
    public static final int mz_ic_tab_add_normal = 0x7f0201ee;
    public static final int mz_ic_tab_add_normal_dark = 0x7f0201ef;
    public static final int mz_ic_tab_back = 0x7f0201f0;
    public static final int mz_ic_tab_back_dark = 0x7f0201f1;
    public static final int mz_ic_tab_back_normal = 0x7f0201f2;
    public static final int mz_ic_tab_back_normal_dark = 0x7f0201f3;
    public static final int mz_ic_tab_cancel = 0x7f0201f4;
    public static final int mz_ic_tab_cancel_disable = 0x7f0201f5;
    public static final int mz_ic_tab_cancel_normal = 0x7f0201f6;
    public static final int mz_ic_tab_delete = 0x7f0201f7;
    public static final int mz_ic_tab_delete_disable = 0x7f0201f8;
    public static final int mz_ic_tab_delete_disable_dark = 0x7f0201f9;
    public static final int mz_ic_tab_delete_normal = 0x7f0201fa;
    public static final int mz_ic_tab_delete_normal_dark = 0x7f0201fb;
    /**
     * This pressed state has no dark counterpart in the table, so code that builds a dark set by
     * taking each light field's neighbour would pair it with mz_ic_tab_done (0x7f0201fd) instead.
     */
    public static final int mz_ic_tab_delete_pressed = 0x7f0201fc;
    public static final int mz_ic_tab_done = 0x7f0201fd;
    public static final int mz_ic_tab_done_dark = 0x7f0201fe;
    public static final int mz_ic_tab_done_disable = 0x7f0201ff;
    public static final int mz_ic_tab_done_disable_dark = 0x7f020200;
    public static final int mz_ic_tab_done_normal = 0x7f020201;
    public static final int mz_ic_tab_done_normal_dark = 0x7f020202;
    public static final int mz_ic_tab_done_pressed = 0x7f020203;
    public static final int mz_ic_tab_down = 0x7f020204;
    public static final int mz_ic_tab_down_normal = 0x7f020205;
    public static final int mz_ic_tab_down_pressed = 0x7f020206;
    public static final int mz_ic_tab_downloading_normal_dark = 0x7f020207;
    public static final int mz_ic_tab_images_pressed = 0x7f020208;
    public static final int mz_ic_tab_more = 0x7f020209;
    public static final int mz_ic_tab_more_dark = 0x7f02020a;
    public static final int mz_ic_tab_more_disable_dark = 0x7f02020b;
    public static final int mz_ic_tab_more_normal = 0x7f02020c;
    public static final int mz_ic_tab_more_normal_dark = 0x7f02020d;
    public static final int mz_ic_tab_pressed = 0x7f02020e;
    public static final int mz_ic_tab_refresh = 0x7f02020f;
    public static final int mz_ic_tab_refresh_disable = 0x7f020210;
    public static final int mz_ic_tab_refresh_normal = 0x7f020211;
    public static final int mz_ic_tab_refresh_pressed = 0x7f020212;
    /**
     * The refresh-stop fields sort inside the refresh group, after mz_ic_tab_refresh_pressed
     * (0x7f020212), and take 0x7f020213..0x7f020215.
     */
    public static final int mz_ic_tab_refresh_stop = 0x7f020213;
    public static final int mz_ic_tab_refresh_stop_normal = 0x7f020214;
    public static final int mz_ic_tab_refresh_stop_pressed = 0x7f020215;
    public static final int mz_ic_tab_return = 0x7f020216;
    public static final int mz_ic_tab_return_disable = 0x7f020217;
    public static final int mz_ic_tab_return_normal = 0x7f020218;
    public static final int mz_ic_tab_search_normal = 0x7f020219;
    public static final int mz_ic_tab_search_normal_dark = 0x7f02021a;
    public static final int mz_ic_tab_search_pressed = 0x7f02021b;
    public static final int mz_ic_tab_send = 0x7f02021c;
    public static final int mz_ic_tab_send_disable = 0x7f02021d;
    public static final int mz_ic_tab_send_normal = 0x7f02021e;
    /**
     * The settings group runs 0x7f02021f..0x7f020223. Only _normal has a dark form here, at
     * 0x7f020222, one above mz_ic_tab_settings_normal.
     */
    public static final int mz_ic_tab_settings = 0x7f02021f;
    public static final int mz_ic_tab_settings_disable = 0x7f020220;
    public static final int mz_ic_tab_settings_normal = 0x7f020221;
    public static final int mz_ic_tab_settings_normal_dark = 0x7f020222;
    public static final int mz_ic_tab_settings_pressed = 0x7f020223;
    public static final int mz_ic_tab_share_disable_dark = 0x7f020224;
    public static final int mz_ic_tab_share_normal_dark = 0x7f020225;
    public static final int mz_item_background = 0x7f020226;
    public static final int mz_item_background_borderless_dark = 0x7f020227;
    public static final int mz_item_background_dark = 0x7f020228;
    public static final int mz_item_image_background = 0x7f020229;
    public static final int mz_list_activated = 0x7f02022a;
    public static final int mz_list_divider_dark = 0x7f02022b;
    public static final int mz_list_divider_light = 0x7f02022c;
    public static final int mz_list_group_divider_light = 0x7f02022d;
    public static final int mz_list_history_background = 0x7f02022e;
    public static final int mz_list_history_background_noshadow = 0x7f02022f;
    public static final int mz_list_item_bg_light = 0x7f020230;
    public static final int mz_list_item_bg_light_activated = 0x7f020231;
    public static final int mz_list_new_item_bg_light_activated = 0x7f020232;
    /**
     * The list selector variants (dark, delete, filter, long_pressed, pressed and transition) take
     * consecutive values 0x7f020234..0x7f020239 after the base selector 0x7f020233.
     */
    public static final int mz_list_selector_background = 0x7f020233;
    public static final int mz_list_selector_background_dark = 0x7f020234;
    public static final int mz_list_selector_background_delete = 0x7f020235;
    public static final int mz_list_selector_background_filter = 0x7f020236;
    public static final int mz_list_selector_background_long_pressed = 0x7f020237;
    public static final int mz_list_selector_background_pressed = 0x7f020238;
    public static final int mz_list_selector_background_transition = 0x7f020239;
    public static final int mz_list_selector_disabled_holo_light = 0x7f02023a;
    public static final int mz_menuitem_background = 0x7f02023b;
    public static final int mz_new_list_line = 0x7f02023c;
    public static final int mz_option_menu_background = 0x7f02023d;
    public static final int mz_picker_box_selected = 0x7f02023e;
    public static final int mz_pinned_header_background = 0x7f02023f;
    public static final int mz_popup_bg_light = 0x7f020240;
    public static final int mz_popup_divider_line = 0x7f020241;
    public static final int mz_praise_red = 0x7f020242;
    public static final int mz_praise_white = 0x7f020243;
    public static final int mz_progress_bg = 0x7f020244;
    public static final int mz_progress_bg_notification = 0x7f020245;
    public static final int mz_progress_error = 0x7f020246;
    public static final int mz_progress_error_notification = 0x7f020247;
    /**
     * Two above mz_progress_error_notification (0x7f020247 to 0x7f020248), while the error and
     * notification forms below follow one apart.
     */
    public static final int mz_progress_horizontal = 0x7f020248;
    public static final int mz_progress_horizontal_error = 0x7f02024a;
    public static final int mz_progress_horizontal_error_notification = 0x7f02024b;
    public static final int mz_progress_horizontal_notification = 0x7f02024c;
    public static final int mz_progress_horizontal_stop = 0x7f02024d;
    public static final int mz_progress_horizontal_stop_notification = 0x7f02024e;
    public static final int mz_progress_indeterminate_horizontal = 0x7f02024f;
    public static final int mz_progress_large = 0x7f020250;
    public static final int mz_progress_medium = 0x7f020251;
    public static final int mz_progress_primary = 0x7f020252;
    public static final int mz_progress_primary_notification = 0x7f020254;
    public static final int mz_progress_small = 0x7f020255;
    public static final int mz_progress_stop = 0x7f020256;
    public static final int mz_progress_stop_notification = 0x7f020257;
    /**
     * The fifteen spinner frames are numbered 1 to 15 but listed in string order, so frame 10
     * (0x7f020259) follows frame 1 directly and frame 2 lands at 0x7f02025f. Frame n is therefore
     * not this value plus n minus 1: for n = 2 that sum gives 0x7f020259, which is frame 10.
     */
    public static final int mz_progressbar_indeterminate1 = 0x7f020258;
    public static final int mz_progressbar_indeterminate10 = 0x7f020259;
    public static final int mz_progressbar_indeterminate11 = 0x7f02025a;
    public static final int mz_progressbar_indeterminate12 = 0x7f02025b;
    public static final int mz_progressbar_indeterminate13 = 0x7f02025c;
    public static final int mz_progressbar_indeterminate14 = 0x7f02025d;
    public static final int mz_progressbar_indeterminate15 = 0x7f02025e;
    /**
     * Frame 2 is seven above frame 1 (0x7f02025f minus 0x7f020258), because frames 10 to 15 take
     * the six values between them.
     */
    public static final int mz_progressbar_indeterminate2 = 0x7f02025f;
    public static final int mz_progressbar_indeterminate3 = 0x7f020260;
    public static final int mz_progressbar_indeterminate4 = 0x7f020261;
    public static final int mz_progressbar_indeterminate5 = 0x7f020262;
    public static final int mz_progressbar_indeterminate6 = 0x7f020263;
    public static final int mz_progressbar_indeterminate7 = 0x7f020264;
    public static final int mz_progressbar_indeterminate8 = 0x7f020265;
    /**
     * Frame 9 has the highest frame value, 0x7f020266, although 15 is the highest frame number. A
     * sequence playing frames 1..15 has to list each field by name in that order.
     */
    public static final int mz_progressbar_indeterminate9 = 0x7f020266;
    /**
     * The rating bar fields skip a value between filled and full (0x7f020269 to 0x7f02026b).
     */
    public static final int mz_ratingbar_full_empty_light = 0x7f020268;
    public static final int mz_ratingbar_full_filled_light = 0x7f020269;
    public static final int mz_ratingbar_full_light = 0x7f02026b;
    public static final int mz_recipient_divider_email_2px = 0x7f02026d;
    public static final int mz_scrollbar_handle_horizontal = 0x7f020276;
    public static final int mz_scrollbar_handle_vertical = 0x7f020277;
    public static final int mz_scrollbar_handle_vertical_dark = 0x7f020278;
    public static final int mz_scrubber_control_disable = 0x7f020279;
    public static final int mz_scrubber_control_disable_dark = 0x7f02027b;
    public static final int mz_scrubber_control_normal = 0x7f02027d;
    public static final int mz_scrubber_control_pressed = 0x7f02027f;
    /**
     * The scrubber control selectors are spaced unevenly. The light one is 0x7f020281, the dark
     * one 0x7f020283, and the white one 0x7f020284.
     */
    public static final int mz_scrubber_control_selector = 0x7f020281;
    public static final int mz_scrubber_control_selector_dark = 0x7f020283;
    public static final int mz_scrubber_control_selector_white = 0x7f020284;
    public static final int mz_scrubber_control_white_disable = 0x7f020285;
    public static final int mz_scrubber_control_white_normal = 0x7f020286;
    public static final int mz_scrubber_control_white_pressed = 0x7f020287;
    /**
     * The scrubber primary fields spread over 0x7f020288..0x7f020295 with gaps of one or more
     * unused values between several of them. Select each state by its field name.
     */
    public static final int mz_scrubber_primary = 0x7f020288;
    public static final int mz_scrubber_primary_dark = 0x7f02028a;
    public static final int mz_scrubber_primary_disable = 0x7f02028b;
    public static final int mz_scrubber_primary_disable_dark = 0x7f02028d;
    public static final int mz_scrubber_primary_normal = 0x7f02028e;
    public static final int mz_scrubber_primary_white = 0x7f020293;
    public static final int mz_scrubber_primary_white_disable = 0x7f020294;
    public static final int mz_scrubber_primary_white_normal = 0x7f020295;
    public static final int mz_scrubber_progress_horizontal = 0x7f020296;
    public static final int mz_scrubber_progress_horizontal_white = 0x7f020298;
    public static final int mz_scrubber_secondary = 0x7f02029a;
    public static final int mz_scrubber_track = 0x7f02029b;
    public static final int mz_scrubber_track_dark = 0x7f02029c;
    public static final int mz_scrubber_track_white = 0x7f02029d;
    public static final int mz_search_text_cursor_white = 0x7f0202a0;
    public static final int mz_search_view_textfield_hover_default = 0x7f0202a2;
    public static final int mz_search_view_textfield_hover_white = 0x7f0202a3;
    public static final int mz_slide_divider_8px = 0x7f0202a5;
    public static final int mz_slidingmenu_item_activated_bg = 0x7f0202a7;
    /**
     * The three smartbar backgrounds are consecutive, 0x7f0202a8..0x7f0202aa, in the order base,
     * dark, grey.
     */
    public static final int mz_smartbar_background = 0x7f0202a8;
    public static final int mz_smartbar_background_dark = 0x7f0202a9;
    public static final int mz_smartbar_background_grey = 0x7f0202aa;
    public static final int mz_spinner_background_light = 0x7f0202ab;
    public static final int mz_spinner_large = 0x7f0202ac;
    public static final int mz_spinner_medium = 0x7f0202ad;
    public static final int mz_spinner_normal_light = 0x7f0202ae;
    public static final int mz_spinner_pressed_light = 0x7f0202af;
    public static final int mz_spinner_small = 0x7f0202b0;
    public static final int mz_stat_notify_email = 0x7f0202b2;
    public static final int mz_stat_notify_email_fail = 0x7f0202b3;
    public static final int mz_stat_notify_email_send = 0x7f0202b4;
    /**
     * Only two frames here, anim0 at 0x7f0202b5 and anim1 at 0x7f0202b6. With single-digit
     * numbers, string order and numeric order agree, so these two are consecutive.
     */
    public static final int mz_stat_notify_email_send_anim0 = 0x7f0202b5;
    public static final int mz_stat_notify_email_send_anim1 = 0x7f0202b6;
    public static final int mz_stat_notify_email_warn = 0x7f0202b7;
    public static final int mz_stat_notify_sync = 0x7f0202b9;
    public static final int mz_stat_notify_sync_error = 0x7f0202ba;
    public static final int mz_stat_notify_sync_promet = 0x7f0202bb;
    public static final int mz_stat_sys_360cloud_backup = 0x7f0202bc;
    public static final int mz_stat_sys_360cloud_restore = 0x7f0202bd;
    public static final int mz_stat_sys_360cloud_succeed = 0x7f0202be;
    public static final int mz_stat_sys_desktop_backup = 0x7f0202bf;
    public static final int mz_stat_sys_desktop_backup_fail = 0x7f0202c0;
    public static final int mz_stat_sys_desktop_restore = 0x7f0202c1;
    /**
     * There are twenty download frames, anim0 to anim19, in string order. anim0 is 0x7f0202c2 and
     * anim1 is 0x7f0202c3, then anim10..anim19 take 0x7f0202c4..0x7f0202cd and anim2..anim9 take
     * 0x7f0202ce..0x7f0202d5. Frame 2 is therefore 12 above frame 0, not 2, so index the frames
     * through a list of named fields, not by adding to anim0.
     */
    public static final int mz_stat_sys_download_anim0 = 0x7f0202c2;
    public static final int mz_stat_sys_download_anim1 = 0x7f0202c3;
    public static final int mz_stat_sys_download_anim10 = 0x7f0202c4;
    public static final int mz_stat_sys_download_anim11 = 0x7f0202c5;
    public static final int mz_stat_sys_download_anim12 = 0x7f0202c6;
    public static final int mz_stat_sys_download_anim13 = 0x7f0202c7;
    public static final int mz_stat_sys_download_anim14 = 0x7f0202c8;
    public static final int mz_stat_sys_download_anim15 = 0x7f0202c9;
    public static final int mz_stat_sys_download_anim16 = 0x7f0202ca;
    public static final int mz_stat_sys_download_anim17 = 0x7f0202cb;
    public static final int mz_stat_sys_download_anim18 = 0x7f0202cc;
    public static final int mz_stat_sys_download_anim19 = 0x7f0202cd;
    /**
     * This is the first single-digit frame after the teens, at 0x7f0202ce, which is anim0 plus 12.
     */
    public static final int mz_stat_sys_download_anim2 = 0x7f0202ce;
    public static final int mz_stat_sys_download_anim3 = 0x7f0202cf;
    public static final int mz_stat_sys_download_anim4 = 0x7f0202d0;
    public static final int mz_stat_sys_download_anim5 = 0x7f0202d1;
    public static final int mz_stat_sys_download_anim6 = 0x7f0202d2;
    public static final int mz_stat_sys_download_anim7 = 0x7f0202d3;
    public static final int mz_stat_sys_download_anim8 = 0x7f0202d4;
    public static final int mz_stat_sys_download_anim9 = 0x7f0202d5;
    /**
     * The download state icons follow the last frame (anim9, 0x7f0202d5) and take
     * 0x7f0202d6..0x7f0202da.
     */
    public static final int mz_stat_sys_download_error = 0x7f0202d6;
    public static final int mz_stat_sys_downloaded = 0x7f0202d7;
    public static final int mz_stat_sys_downloading = 0x7f0202d8;
    public static final int mz_stat_sys_downloading_pause = 0x7f0202d9;
    public static final int mz_stat_sys_installed = 0x7f0202da;
    /**
     * The upload frames repeat the download layout. anim0 is 0x7f0202db and anim1 is 0x7f0202dc,
     * then anim10..anim19 take 0x7f0202dd..0x7f0202e6 and anim2..anim9 take
     * 0x7f0202e7..0x7f0202ee. For example, frame 5 is 0x7f0202ea, 15 above anim0.
     */
    public static final int mz_stat_sys_upload_anim0 = 0x7f0202db;
    public static final int mz_stat_sys_upload_anim1 = 0x7f0202dc;
    public static final int mz_stat_sys_upload_anim10 = 0x7f0202dd;
    public static final int mz_stat_sys_upload_anim11 = 0x7f0202de;
    public static final int mz_stat_sys_upload_anim12 = 0x7f0202df;
    public static final int mz_stat_sys_upload_anim13 = 0x7f0202e0;
    public static final int mz_stat_sys_upload_anim14 = 0x7f0202e1;
    public static final int mz_stat_sys_upload_anim15 = 0x7f0202e2;
    public static final int mz_stat_sys_upload_anim16 = 0x7f0202e3;
    public static final int mz_stat_sys_upload_anim17 = 0x7f0202e4;
    public static final int mz_stat_sys_upload_anim18 = 0x7f0202e5;
    public static final int mz_stat_sys_upload_anim19 = 0x7f0202e6;
    public static final int mz_stat_sys_upload_anim2 = 0x7f0202e7;
    public static final int mz_stat_sys_upload_anim3 = 0x7f0202e8;
    public static final int mz_stat_sys_upload_anim4 = 0x7f0202e9;
    public static final int mz_stat_sys_upload_anim5 = 0x7f0202ea;
    public static final int mz_stat_sys_upload_anim6 = 0x7f0202eb;
    public static final int mz_stat_sys_upload_anim7 = 0x7f0202ec;
    public static final int mz_stat_sys_upload_anim8 = 0x7f0202ed;
    public static final int mz_stat_sys_upload_anim9 = 0x7f0202ee;
    /**
     * The uploaded and uploading states follow anim9 (0x7f0202ee) at 0x7f0202ef and 0x7f0202f0.
     */
    public static final int mz_stat_sys_uploaded = 0x7f0202ef;
    public static final int mz_stat_sys_uploading = 0x7f0202f0;
    public static final int mz_stat_sys_warning = 0x7f0202f1;
    /**
     * The status icons fill 0x7f0202f2..0x7f020312 with no gaps, one value per field in name
     * order.
     */
    public static final int mz_status_ic_adb = 0x7f0202f2;
    public static final int mz_status_ic_chronograph = 0x7f0202f3;
    public static final int mz_status_ic_contact_group_picture = 0x7f0202f4;
    public static final int mz_status_ic_contact_picture = 0x7f0202f5;
    public static final int mz_status_ic_data_usb = 0x7f0202f6;
    public static final int mz_status_ic_desktop_backup = 0x7f0202f7;
    public static final int mz_status_ic_desktop_backup_fail = 0x7f0202f8;
    public static final int mz_status_ic_desktop_restore = 0x7f0202f9;
    public static final int mz_status_ic_document_wlan = 0x7f0202fa;
    public static final int mz_status_ic_keyboard = 0x7f0202fb;
    public static final int mz_status_ic_music_default = 0x7f0202fc;
    public static final int mz_status_ic_notify_alarm_miss = 0x7f0202fd;
    public static final int mz_status_ic_notify_disk_full = 0x7f0202fe;
    public static final int mz_status_ic_notify_email = 0x7f0202ff;
    public static final int mz_status_ic_notify_email_contact = 0x7f020300;
    public static final int mz_status_ic_notify_email_fail = 0x7f020301;
    public static final int mz_status_ic_notify_email_send = 0x7f020302;
    public static final int mz_status_ic_notify_missed_call = 0x7f020303;
    public static final int mz_status_ic_notify_sms = 0x7f020304;
    public static final int mz_status_ic_notify_sms_failed = 0x7f020305;
    public static final int mz_status_ic_notify_sync = 0x7f020306;
    public static final int mz_status_ic_notify_sync_error = 0x7f020307;
    public static final int mz_status_ic_notify_voicemail = 0x7f020308;
    public static final int mz_status_ic_notify_wifi_display = 0x7f020309;
    public static final int mz_status_ic_notify_wifi_in_range = 0x7f02030a;
    public static final int mz_status_ic_phone_call_forward = 0x7f02030b;
    public static final int mz_status_ic_pppoe = 0x7f02030c;
    public static final int mz_status_ic_printscreen = 0x7f02030d;
    public static final int mz_status_ic_tether_general = 0x7f02030e;
    public static final int mz_status_ic_timer = 0x7f02030f;
    public static final int mz_status_ic_voicemsg_new = 0x7f020310;
    public static final int mz_status_ic_vpn = 0x7f020311;
    public static final int mz_status_ic_warnning = 0x7f020312;
    /**
     * Five above the last status icon (0x7f020312 to 0x7f020317), so the tab fields start a fresh
     * run.
     */
    public static final int mz_tab_background = 0x7f020317;
    public static final int mz_tab_indicator = 0x7f020318;
    public static final int mz_tab_selected = 0x7f020319;
    public static final int mz_text_cursor_dark = 0x7f02031b;
    /**
     * The text cursor, select handles and textfield fields below step by two: 0x7f02031b,
     * 0x7f02031d, 0x7f02031f, 0x7f020321, 0x7f020323.
     */
    public static final int mz_text_select_handle_left = 0x7f02031d;
    public static final int mz_text_select_handle_right = 0x7f02031f;
    public static final int mz_textfield_default = 0x7f020321;
    public static final int mz_textfield_nocursor = 0x7f020323;
    /**
     * This is a separate constant from mz_titlebar_search_layout_ic_search_white further down
     * (0x7f020335). The names differ by one letter and the values differ, so the two are not
     * interchangeable. It sorts first because '_' (0x5F) comes before 'r' (0x72).
     */
    public static final int mz_titleba_search_layout_ic_search_white = 0x7f020324;
    public static final int mz_titlebar_background = 0x7f020325;
    public static final int mz_titlebar_background_bottom = 0x7f020326;
    public static final int mz_titlebar_background_bottom_blank = 0x7f020327;
    /**
     * Two above mz_titlebar_background_bottom_blank (0x7f020327 to 0x7f020329). The titlebar icons
     * then pair each light form with its _dark form one higher, for example back at 0x7f020329 and
     * 0x7f02032a.
     */
    public static final int mz_titlebar_ic_back = 0x7f020329;
    public static final int mz_titlebar_ic_back_dark = 0x7f02032a;
    public static final int mz_titlebar_ic_list = 0x7f02032b;
    public static final int mz_titlebar_ic_list_dark = 0x7f02032c;
    public static final int mz_titlebar_ic_more = 0x7f02032d;
    public static final int mz_titlebar_ic_more_dark = 0x7f02032e;
    public static final int mz_titlebar_ic_search = 0x7f02032f;
    public static final int mz_titlebar_ic_search_dark = 0x7f020330;
    public static final int mz_titlebar_ic_tab_unfold = 0x7f020331;
    /**
     * The search layout icons come in black and white pairs, one apart, for delete, search and
     * voice at 0x7f020332..0x7f020337.
     */
    public static final int mz_titlebar_search_layout_ic_delete_black = 0x7f020332;
    public static final int mz_titlebar_search_layout_ic_delete_white = 0x7f020333;
    public static final int mz_titlebar_search_layout_ic_search_black = 0x7f020334;
    public static final int mz_titlebar_search_layout_ic_search_white = 0x7f020335;
    public static final int mz_titlebar_search_layout_ic_voice_black = 0x7f020336;
    public static final int mz_titlebar_search_layout_ic_voice_white = 0x7f020337;
    /**
     * The toast frame and topbar fields finish the run with consecutive values
     * 0x7f020338..0x7f02033b.
     */
    public static final int mz_toast_frame = 0x7f020338;
    public static final int mz_topbar_background = 0x7f020339;
    public static final int mz_topbar_dropdown_ic_arrow = 0x7f02033a;
    /**
     * Last field and, apart from the two mz_background_ fields, the largest value, 0x7f02033b.
     */
    public static final int mz_topbar_shadow_light = 0x7f02033b;
}
