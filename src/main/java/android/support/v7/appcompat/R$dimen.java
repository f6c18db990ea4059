/*
 * Maps dimension resource names to the integer identifiers that Android resource lookups take,
 * such as Resources.getDimension or getDimensionPixelSize, and holds no logic or mutable state.
 * Each name is a public static final int, so callers read it directly and no call order applies.
 * An identifier only selects a resource entry; the size, padding or text size returned comes from
 * the resource table for the device's current configuration, not from this class. The names cover
 * several sets of controls: the abc_ entries, a large mz_ set, and smaller dialog, notification,
 * option popup and preference sets. Fields are listed alphabetically, not in numeric order.
 */
package android.support.v7.appcompat;

/**
 * Only static constants and no methods, so there is nothing to construct or initialize before use.
 * Every field is a compile-time constant, and Java inlines compile-time constants into the classes
 * that read them. Changing a value here therefore leaves already compiled callers using the old
 * number until they are recompiled as well. This only stays correct while the numbers match the
 * resource table shipped with the same build.
 */
public final class R$dimen {
	/**
	 * The identifiers are opaque keys and must not be used in arithmetic. This field is 2131296354
	 * and the next one, abc_action_bar_default_height_material, is 2131296259, which is 95 lower.
	 * Names that sit side by side in this alphabetical list can therefore be far apart in value.
	 * Code that needs a related resource should name its field rather than add an offset to a
	 * neighbour.
	 */
	public static final int abc_action_bar_content_inset_material = 2131296354;
	/**
	 * This value, 2131296259, falls in a low block running from 2131296258 to 2131296281, while
	 * most fields here sit at 2131296354 or above. The low block is spread across the alphabet:
	 * abc_, dialog_fixed_ and a few mz_ names. Which block a field falls in says nothing about how
	 * its value is resolved, so no code should branch on the range.
	 */
	public static final int abc_action_bar_default_height_material = 2131296259;
	public static final int abc_action_bar_default_padding_material = 2131296260;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131296358;
	public static final int abc_action_bar_navigation_padding_start_material = 2131296355;
	public static final int abc_action_bar_overflow_padding_end_material = 2131296356;
	public static final int abc_action_bar_overflow_padding_start_material = 2131296359;
	public static final int abc_action_bar_progress_bar_size = 2131296261;
	public static final int abc_action_bar_stacked_max_height = 2131296360;
	public static final int abc_action_bar_stacked_tab_max_width = 2131296361;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296362;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131296363;
	public static final int abc_action_button_min_height_material = 2131296364;
	public static final int abc_action_button_min_width_material = 2131296365;
	public static final int abc_action_button_min_width_overflow_material = 2131296366;
	/**
	 * At 2131296258 this is the smallest identifier in the class. The next member of the same low
	 * block is abc_action_bar_default_height_material at 2131296259, listed earlier only because
	 * of alphabetical order.
	 */
	public static final int abc_alert_dialog_button_bar_height = 2131296258;
	public static final int abc_button_inset_horizontal_material = 2131296367;
	public static final int abc_button_inset_vertical_material = 2131296368;
	public static final int abc_button_padding_horizontal_material = 2131296369;
	public static final int abc_button_padding_vertical_material = 2131296370;
	/**
	 * The camel-case part of this name is part of the Java identifier and must be written exactly
	 * as declared. The value 2131296276 belongs to the low block, between
	 * mz_list_item_padding_right at 2131296275 and abc_search_view_text_min_width at 2131296277.
	 */
	public static final int abc_config_prefDialogWidth = 2131296276;
	public static final int abc_control_corner_material = 2131296371;
	public static final int abc_control_inset_material = 2131296372;
	public static final int abc_control_padding_material = 2131296373;
	public static final int abc_dialog_list_padding_vertical_material = 2131296374;
	public static final int abc_dialog_min_width_major = 2131296375;
	public static final int abc_dialog_min_width_minor = 2131296376;
	public static final int abc_dialog_padding_material = 2131296377;
	public static final int abc_dialog_padding_top_material = 2131296378;
	/**
	 * The _dark and _light fields are two separate identifiers, 2131296379 and 2131296380, so
	 * choosing between them is up to the caller and not something a lookup does. The same is true
	 * of the unprefixed pair disabled_alpha_material_dark and disabled_alpha_material_light
	 * further down, whose values, 2131296450 and 2131296451, differ from these.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131296379;
	public static final int abc_disabled_alpha_material_light = 2131296380;
	public static final int abc_dropdownitem_icon_width = 2131296381;
	public static final int abc_dropdownitem_text_padding_left = 2131296382;
	public static final int abc_dropdownitem_text_padding_right = 2131296383;
	public static final int abc_edit_text_inset_bottom_material = 2131296384;
	public static final int abc_edit_text_inset_horizontal_material = 2131296385;
	public static final int abc_edit_text_inset_top_material = 2131296386;
	/**
	 * Like every entry here this is just an integer key; whatever unit or kind of value the
	 * resource holds is decided by the resource definition and the lookup method the caller uses.
	 */
	public static final int abc_floating_window_z = 2131296387;
	public static final int abc_list_item_padding_horizontal_material = 2131296388;
	public static final int abc_panel_menu_list_width = 2131296389;
	public static final int abc_search_view_preferred_width = 2131296390;
	public static final int abc_search_view_text_min_width = 2131296277;
	/**
	 * abc_switch_padding is 2131296357, which fits numerically between
	 * abc_action_bar_overflow_padding_end_material at 2131296356 and
	 * abc_action_bar_icon_vertical_padding_material at 2131296358. In this list it sits after
	 * abc_search_view_text_min_width, which is another sign that listing order and numeric order
	 * are unrelated.
	 */
	public static final int abc_switch_padding = 2131296357;
	/**
	 * The abc_text_size_ entries from here to abc_text_size_title_material run upward one at a
	 * time from 2131296391 to 2131296405, with no gap in between. The two _toolbar variants are
	 * not part of that run: they hold 2131296262 and 2131296263 in the low block.
	 */
	public static final int abc_text_size_body_1_material = 2131296391;
	public static final int abc_text_size_body_2_material = 2131296392;
	public static final int abc_text_size_button_material = 2131296393;
	public static final int abc_text_size_caption_material = 2131296394;
	public static final int abc_text_size_display_1_material = 2131296395;
	public static final int abc_text_size_display_2_material = 2131296396;
	public static final int abc_text_size_display_3_material = 2131296397;
	public static final int abc_text_size_display_4_material = 2131296398;
	public static final int abc_text_size_headline_material = 2131296399;
	public static final int abc_text_size_large_material = 2131296400;
	public static final int abc_text_size_medium_material = 2131296401;
	public static final int abc_text_size_menu_material = 2131296402;
	public static final int abc_text_size_small_material = 2131296403;
	public static final int abc_text_size_subhead_material = 2131296404;
	/**
	 * Although it shares the abc_text_size_ prefix, this field is 2131296262 and its companion
	 * abc_text_size_title_material_toolbar is 2131296263, far below the run of other text sizes
	 * around them.
	 */
	public static final int abc_text_size_subtitle_material_toolbar = 2131296262;
	public static final int abc_text_size_title_material = 2131296405;
	public static final int abc_text_size_title_material_toolbar = 2131296263;
	/**
	 * The four dialog_fixed_ fields take the consecutive low-block values 2131296278 to
	 * 2131296281. The major and minor width and height variants are separate keys, so a caller has
	 * to name the one it wants.
	 */
	public static final int dialog_fixed_height_major = 2131296278;
	public static final int dialog_fixed_height_minor = 2131296279;
	public static final int dialog_fixed_width_major = 2131296280;
	public static final int dialog_fixed_width_minor = 2131296281;
	/**
	 * These two unprefixed names are separate fields from abc_disabled_alpha_material_dark and
	 * abc_disabled_alpha_material_light and carry different identifiers. Swapping one set for the
	 * other in calling code would make it read a different resource entry.
	 */
	public static final int disabled_alpha_material_dark = 2131296450;
	public static final int disabled_alpha_material_light = 2131296451;
	/**
	 * The mz_ fields begin here at 2131296646, and most of them climb one at a time in
	 * alphabetical order. Exceptions such as mz_alert_dialog_max_height and the card and list item
	 * padding fields sit in the low block instead, so neighbouring names cannot be assumed to have
	 * adjacent values.
	 */
	public static final int mz_action_bar_default_height = 2131296646;
	public static final int mz_action_bar_default_height_appcompat = 2131296647;
	public static final int mz_action_bar_default_height_appcompat_split = 2131296648;
	public static final int mz_action_bar_stacked_max_height = 2131296649;
	public static final int mz_action_bar_subtitle_text_size = 2131296650;
	/**
	 * The _2_tab and _3_tab suffixes are part of the field names and map to two different
	 * identifiers, 2131296651 and 2131296652. Any code that chooses between them does so by
	 * referring to the field directly.
	 */
	public static final int mz_action_bar_tab_bar_inset_2_tab = 2131296651;
	public static final int mz_action_bar_tab_bar_inset_3_tab = 2131296652;
	public static final int mz_action_bar_tab_indicator_height = 2131296653;
	public static final int mz_action_bar_tab_scroll_fading_edge_length = 2131296654;
	public static final int mz_action_bar_tab_scroll_top_divider_height = 2131296655;
	public static final int mz_action_bar_title_text_size = 2131296656;
	public static final int mz_action_bar_up_min_width = 2131296657;
	public static final int mz_action_button_min_height = 2131296658;
	public static final int mz_action_button_min_height_appcompat = 2131296659;
	public static final int mz_action_button_min_height_appcompat_split = 2131296660;
	public static final int mz_action_button_min_width = 2131296661;
	public static final int mz_action_button_min_width_appcompat = 2131296662;
	public static final int mz_action_menu_item_last_margin_right = 2131296663;
	public static final int mz_action_menu_item_margin_left_lower_version = 2131296664;
	public static final int mz_action_menu_item_margin_right = 2131296665;
	public static final int mz_action_menu_item_next_overflow_margin_right = 2131296666;
	public static final int mz_action_menu_item_padding_top_icon_with_text = 2131296667;
	public static final int mz_action_menu_padding_right = 2131296668;
	public static final int mz_action_mode_split_padding = 2131296669;
	public static final int mz_action_overflow_btn_margin_right = 2131296670;
	public static final int mz_action_popup_menu_item_horizontal_padding = 2131296671;
	public static final int mz_action_tab_bar_margin_left = 2131296672;
	/**
	 * Field names are matched exactly, including capitalization and spelling. mz_alertDialog_
	 * fields, such as this one at 2131296673, and mz_alert_dialog_ fields, starting at 2131296682,
	 * are different members. A reference has to use the name exactly as declared here, or it will
	 * not compile.
	 */
	public static final int mz_alertDialog_content_margin_buttom = 2131296673;
	public static final int mz_alertDialog_content_margin_left = 2131296674;
	public static final int mz_alertDialog_content_margin_top = 2131296675;
	public static final int mz_alertDialog_haslist_title_margin_bottom = 2131296676;
	public static final int mz_alertDialog_haslist_title_margin_left = 2131296677;
	public static final int mz_alertDialog_list_item_height = 2131296678;
	public static final int mz_alertDialog_message_margin_bottom = 2131296679;
	public static final int mz_alertDialog_message_margin_bottom_no_btn = 2131296680;
	public static final int mz_alertDialog_title_margin_top = 2131296681;
	public static final int mz_alert_dialog_button_bar_height = 2131296682;
	public static final int mz_alert_dialog_button_margin_top = 2131296683;
	public static final int mz_alert_dialog_button_text_size = 2131296684;
	public static final int mz_alert_dialog_checkbox_height = 2131296685;
	public static final int mz_alert_dialog_edittext_content_padding_bottom = 2131296686;
	public static final int mz_alert_dialog_edittext_cursor_to_hint = 2131296687;
	public static final int mz_alert_dialog_edittext_height = 2131296688;
	public static final int mz_alert_dialog_edittext_inner_padding_bottom = 2131296689;
	public static final int mz_alert_dialog_edittext_inner_padding_left = 2131296690;
	public static final int mz_alert_dialog_edittext_line_spacing = 2131296691;
	public static final int mz_alert_dialog_edittext_margin_bottom = 2131296692;
	public static final int mz_alert_dialog_edittext_margin_left = 2131296693;
	public static final int mz_alert_dialog_edittext_margin_right = 2131296694;
	public static final int mz_alert_dialog_edittext_padding_bottom = 2131296695;
	public static final int mz_alert_dialog_edittext_padding_left = 2131296696;
	public static final int mz_alert_dialog_edittext_padding_right = 2131296697;
	public static final int mz_alert_dialog_edittext_padding_top = 2131296698;
	public static final int mz_alert_dialog_edittext_text_size = 2131296699;
	/**
	 * In the middle of the mz_alert_dialog_ run, which otherwise climbs from 2131296682 to
	 * 2131296728, this field holds the low-block value 2131296270. The fields just before and
	 * after it are 2131296699 and 2131296700, showing that a run of similar names need not share a
	 * value range.
	 */
	public static final int mz_alert_dialog_max_height = 2131296270;
	public static final int mz_alert_dialog_message_as_title_padding_left = 2131296700;
	public static final int mz_alert_dialog_message_icon_margin_buttom = 2131296701;
	public static final int mz_alert_dialog_message_limited_width_value = 2131296702;
	public static final int mz_alert_dialog_message_padding_bottom = 2131296703;
	public static final int mz_alert_dialog_message_padding_left = 2131296704;
	public static final int mz_alert_dialog_message_padding_right = 2131296705;
	public static final int mz_alert_dialog_message_padding_top = 2131296706;
	public static final int mz_alert_dialog_no_button_min_height = 2131296707;
	public static final int mz_alert_dialog_no_button_min_width = 2131296708;
	public static final int mz_alert_dialog_no_title_edittext_padding_top = 2131296709;
	public static final int mz_alert_dialog_one_edittext_height = 2131296710;
	public static final int mz_alert_dialog_panel_min_height = 2131296711;
	public static final int mz_alert_dialog_text_padding_left = 2131296712;
	public static final int mz_alert_dialog_text_padding_right = 2131296713;
	public static final int mz_alert_dialog_title_check_box_margin = 2131296714;
	public static final int mz_alert_dialog_title_edittext_padding_bottom = 2131296715;
	public static final int mz_alert_dialog_title_edittext_padding_left = 2131296716;
	public static final int mz_alert_dialog_title_edittext_padding_right = 2131296717;
	public static final int mz_alert_dialog_title_edittext_padding_top = 2131296718;
	public static final int mz_alert_dialog_title_list_padding_bottom = 2131296719;
	public static final int mz_alert_dialog_title_list_padding_top = 2131296720;
	public static final int mz_alert_dialog_title_min_height = 2131296721;
	public static final int mz_alert_dialog_title_padding_top = 2131296722;
	public static final int mz_alert_dialog_title_scrolltextview_padding_bottom = 2131296723;
	public static final int mz_alert_dialog_title_scrolltextview_padding_top = 2131296724;
	public static final int mz_alert_dialog_title_text_padding_left = 2131296725;
	public static final int mz_alert_dialog_width = 2131296726;
	public static final int mz_alert_dialog_with_button_min_height = 2131296727;
	public static final int mz_alert_dialog_with_button_min_width = 2131296728;
	public static final int mz_anim_checkbox_margin_right = 2131296729;
	public static final int mz_btn_stroke_width = 2131296730;
	public static final int mz_button_bar_style_divider_padding = 2131296731;
	public static final int mz_button_minHeight = 2131296732;
	/**
	 * The two mz_card_list_item_padding_ fields are 2131296271 and 2131296272, low-block values
	 * inside an alphabetical region whose other mz_ neighbours sit around 2131296732 to
	 * 2131296733.
	 */
	public static final int mz_card_list_item_padding_left = 2131296271;
	public static final int mz_card_list_item_padding_right = 2131296272;
	public static final int mz_cir_btn_radius_normal = 2131296733;
	public static final int mz_circle_progressbar_layout_height = 2131296734;
	public static final int mz_circle_progressbar_layout_width = 2131296735;
	public static final int mz_circle_progressbar_width = 2131296736;
	public static final int mz_dialog_custom_view_margin_horizontal = 2131296737;
	public static final int mz_group_header_title_padding_bottom = 2131296738;
	public static final int mz_group_interval_header_divider_height = 2131296739;
	public static final int mz_group_interval_header_minHeight = 2131296740;
	public static final int mz_group_interval_header_text_size = 2131296741;
	public static final int mz_group_interval_header_title_height = 2131296742;
	public static final int mz_group_list_footer_height = 2131296273;
	public static final int mz_group_top_header_minHeight = 2131296743;
	public static final int mz_left_checkbox_width = 2131296744;
	/**
	 * The digits inside names such as mz_list_card_1_ and mz_list_card_2_ are part of the
	 * identifiers. Each numbered field is its own key, for example mz_list_card_1_title_height at
	 * 2131296754 and mz_list_card_2_title_height at 2131296757, so no index can be computed from a
	 * number.
	 */
	public static final int mz_list_card_1_divider_padding_left = 2131296745;
	public static final int mz_list_card_1_divider_padding_right = 2131296746;
	public static final int mz_list_card_1_item_padding_bottom = 2131296747;
	public static final int mz_list_card_1_item_padding_top = 2131296748;
	public static final int mz_list_card_1_item_text_12_padding = 2131296749;
	public static final int mz_list_card_1_item_text_23_padding = 2131296750;
	public static final int mz_list_card_1_little_title_height = 2131296751;
	public static final int mz_list_card_1_text_pic_padding = 2131296752;
	public static final int mz_list_card_1_title_content_padding_left = 2131296753;
	public static final int mz_list_card_1_title_height = 2131296754;
	public static final int mz_list_card_1_title_text_size = 2131296755;
	public static final int mz_list_card_2_little_title_height = 2131296756;
	public static final int mz_list_card_2_title_height = 2131296757;
	public static final int mz_list_card_2_title_text_size = 2131296758;
	public static final int mz_list_category_1_little_title_height = 2131296759;
	public static final int mz_list_category_1_text_pic_padding = 2131296760;
	public static final int mz_list_category_1_title_content_padding_left = 2131296761;
	public static final int mz_list_category_1_title_height = 2131296762;
	public static final int mz_list_category_2_little_title_height = 2131296763;
	public static final int mz_list_category_2_text_pic_padding = 2131296764;
	public static final int mz_list_category_2_title_content_padding_left = 2131296765;
	public static final int mz_list_category_2_title_height = 2131296766;
	public static final int mz_list_category_identity_height = 2131296767;
	public static final int mz_list_category_identity_width = 2131296768;
	public static final int mz_list_category_inner_padding_top = 2131296769;
	public static final int mz_list_category_right_label_text_size = 2131296770;
	public static final int mz_list_category_title_text_size = 2131296771;
	/**
	 * Values here skip one number: mz_list_category_title_text_size just above is 2131296771 and
	 * this field is 2131296773. No field in this class has 2131296772, which is one more reason
	 * not to step through identifiers by arithmetic.
	 */
	public static final int mz_list_divider_padding_left = 2131296773;
	public static final int mz_list_divider_padding_right = 2131296774;
	public static final int mz_list_icon_and_text_padding = 2131296775;
	public static final int mz_list_icon_divider_padding_left = 2131296776;
	public static final int mz_list_icon_divider_padding_right = 2131296777;
	public static final int mz_list_icon_height = 2131296778;
	public static final int mz_list_icon_item_content_padding_left = 2131296779;
	public static final int mz_list_icon_item_content_padding_right = 2131296780;
	public static final int mz_list_icon_item_height_large = 2131296781;
	public static final int mz_list_icon_item_padding_bottom = 2131296782;
	public static final int mz_list_icon_item_padding_top = 2131296783;
	public static final int mz_list_icon_item_text_12_padding = 2131296784;
	public static final int mz_list_icon_item_text_23_padding = 2131296785;
	public static final int mz_list_icon_item_text_2_size = 2131296786;
	public static final int mz_list_icon_item_text_size = 2131296787;
	public static final int mz_list_icon_padding_top = 2131296788;
	public static final int mz_list_icon_width = 2131296789;
	public static final int mz_list_image_and_text_padding = 2131296790;
	public static final int mz_list_image_divider_padding_left = 2131296791;
	public static final int mz_list_image_divider_padding_right = 2131296792;
	public static final int mz_list_image_height = 2131296793;
	public static final int mz_list_image_item_content_padding_left = 2131296794;
	public static final int mz_list_image_item_content_padding_right = 2131296795;
	public static final int mz_list_image_item_height = 2131296796;
	public static final int mz_list_image_item_height_large = 2131296797;
	public static final int mz_list_image_item_height_small = 2131296798;
	public static final int mz_list_image_item_padding_bottom = 2131296799;
	public static final int mz_list_image_item_padding_top = 2131296800;
	public static final int mz_list_image_item_text_12_padding = 2131296801;
	public static final int mz_list_image_item_text_23_padding = 2131296802;
	public static final int mz_list_image_item_text_size = 2131296803;
	public static final int mz_list_image_padding_top = 2131296804;
	public static final int mz_list_image_width = 2131296805;
	public static final int mz_list_index_title_height = 2131296806;
	public static final int mz_list_index_title_padding_left = 2131296807;
	public static final int mz_list_index_title_text_size = 2131296808;
	public static final int mz_list_inner_padding_top = 2131296809;
	public static final int mz_list_item_content_padding_left = 2131296810;
	public static final int mz_list_item_content_padding_right = 2131296811;
	public static final int mz_list_item_content_padding_right_2 = 2131296812;
	public static final int mz_list_item_dark_text_2_size = 2131296813;
	public static final int mz_list_item_dark_text_size = 2131296814;
	public static final int mz_list_item_height = 2131296815;
	public static final int mz_list_item_height_large = 2131296816;
	public static final int mz_list_item_height_small = 2131296817;
	public static final int mz_list_item_padding_bottom = 2131296818;
	/**
	 * mz_list_item_padding_left and mz_list_item_padding_right hold low-block values 2131296274
	 * and 2131296275. mz_list_item_padding_top just after them holds 2131296819 and
	 * mz_list_item_padding_bottom above them holds 2131296818. Related padding fields therefore do
	 * not share a range.
	 */
	public static final int mz_list_item_padding_left = 2131296274;
	public static final int mz_list_item_padding_right = 2131296275;
	public static final int mz_list_item_padding_top = 2131296819;
	public static final int mz_list_item_text_12_padding = 2131296820;
	public static final int mz_list_item_text_23_padding = 2131296821;
	public static final int mz_list_item_text_2_size = 2131296822;
	public static final int mz_list_item_text_size = 2131296823;
	public static final int mz_list_label_inner_height = 2131296824;
	public static final int mz_list_label_padding = 2131296825;
	public static final int mz_list_nest_item_check_height = 2131296826;
	public static final int mz_list_nest_item_check_width = 2131296827;
	public static final int mz_list_nest_item_content_padding_right = 2131296828;
	public static final int mz_list_nest_item_height = 2131296829;
	public static final int mz_list_nest_item_margin_top = 2131296830;
	public static final int mz_list_nest_item_padding_bottom = 2131296831;
	public static final int mz_list_nest_item_padding_top = 2131296832;
	public static final int mz_list_nest_text_size = 2131296833;
	public static final int mz_list_padding_top = 2131296834;
	public static final int mz_list_tag_content_padding_left = 2131296835;
	public static final int mz_list_tag_inner_padding_left = 2131296836;
	public static final int mz_list_tag_inner_padding_right = 2131296837;
	public static final int mz_list_tag_length = 2131296838;
	public static final int mz_list_tag_padding = 2131296839;
	public static final int mz_list_tag_text_size = 2131296840;
	public static final int mz_noti_single_line_margin_top = 2131296841;
	public static final int mz_noti_single_line_padding_top = 2131296842;
	public static final int mz_notification_action0_height = 2131296843;
	public static final int mz_notification_action_list_margin_top = 2131296844;
	public static final int mz_notification_base_padding_right = 2131296845;
	public static final int mz_notification_big_picture_actions_margin_top = 2131296846;
	public static final int mz_notification_big_picture_height = 2131296847;
	public static final int mz_notification_line1_padding_bottom = 2131296848;
	public static final int mz_notification_min_height = 2131296849;
	public static final int mz_notification_small_icon_height = 2131296850;
	public static final int mz_notification_small_icon_width = 2131296851;
	/**
	 * The mz_picker_ fields run from 2131296852 to 2131296880. Column, year, month and day
	 * variants each have their own field, so layout code asks for the specific one it needs.
	 */
	public static final int mz_picker_column_1_text_margin_right = 2131296852;
	public static final int mz_picker_column_2_text_margin_right = 2131296853;
	public static final int mz_picker_column_3_text_1_margin_right = 2131296854;
	public static final int mz_picker_column_3_text_2_margin_right = 2131296855;
	public static final int mz_picker_column_3_text_3_margin_right = 2131296856;
	public static final int mz_picker_column_width = 2131296857;
	public static final int mz_picker_day_scroll_padding_right = 2131296858;
	public static final int mz_picker_day_text_padding_right = 2131296859;
	public static final int mz_picker_height = 2131296860;
	public static final int mz_picker_layout_margin_bottom = 2131296861;
	public static final int mz_picker_layout_margin_left = 2131296862;
	public static final int mz_picker_layout_margin_right = 2131296863;
	public static final int mz_picker_layout_margin_top = 2131296864;
	public static final int mz_picker_month_scroll_padding_right = 2131296865;
	public static final int mz_picker_month_text_padding_right = 2131296866;
	public static final int mz_picker_offset_y = 2131296867;
	public static final int mz_picker_padding_left = 2131296868;
	public static final int mz_picker_padding_right = 2131296869;
	public static final int mz_picker_scroll_item_height = 2131296870;
	public static final int mz_picker_selected_ampm_size = 2131296871;
	public static final int mz_picker_selected_number_size = 2131296872;
	public static final int mz_picker_text_size = 2131296873;
	public static final int mz_picker_text_width = 2131296874;
	public static final int mz_picker_unselected_ampm_size = 2131296875;
	public static final int mz_picker_unselected_number_size = 2131296876;
	public static final int mz_picker_width = 2131296877;
	public static final int mz_picker_year_column_width = 2131296878;
	public static final int mz_picker_year_scroll_padding_right = 2131296879;
	public static final int mz_picker_year_text_padding_right = 2131296880;
	public static final int mz_pinned_header_title_padding_bottom = 2131296881;
	public static final int mz_pinned_header_title_padding_left = 2131296882;
	public static final int mz_pinned_header_title_padding_right = 2131296883;
	public static final int mz_pinned_interval_header_minHeight = 2131296884;
	public static final int mz_pinned_interval_header_title_height = 2131296885;
	public static final int mz_pinned_top_header_minHeight = 2131296886;
	public static final int mz_popup_list_item_content_padding_left = 2131296887;
	public static final int mz_popup_list_item_content_padding_right = 2131296888;
	public static final int mz_popup_list_item_multichoice_padding_right = 2131296889;
	public static final int mz_popup_list_item_padding_left = 2131296890;
	public static final int mz_popup_list_item_padding_right = 2131296891;
	public static final int mz_popup_list_item_singlechoice_padding_right = 2131296892;
	public static final int mz_popup_menu_item_height = 2131296893;
	public static final int mz_popup_menu_item_min_width = 2131296894;
	public static final int mz_preference_category_mini_height = 2131296895;
	public static final int mz_preference_category_padding_bottom = 2131296896;
	public static final int mz_preference_category_padding_top = 2131296897;
	public static final int mz_preference_category_text_size = 2131296898;
	public static final int mz_preference_checkbox_divider_marginTop = 2131296899;
	public static final int mz_preference_checkbox_margin_right = 2131296900;
	public static final int mz_preference_checkbox_widget_width = 2131296901;
	public static final int mz_preference_gap_between_divider_and_checkbox = 2131296902;
	public static final int mz_preference_header_item_height = 2131296903;
	public static final int mz_preference_icon_height_normal = 2131296904;
	public static final int mz_preference_icon_margin_horizontal = 2131296905;
	public static final int mz_preference_icon_width = 2131296906;
	public static final int mz_preference_icon_width_normal = 2131296907;
	public static final int mz_preference_item_padding_inner = 2131296908;
	public static final int mz_preference_item_padding_right = 2131296909;
	public static final int mz_preference_item_padding_side = 2131296910;
	public static final int mz_preference_list_more_margin_bottom = 2131296911;
	public static final int mz_preference_list_more_margin_right = 2131296912;
	public static final int mz_preference_list_popup_item_padding_left = 2131296913;
	public static final int mz_preference_list_popup_item_padding_right = 2131296914;
	public static final int mz_preference_list_popup_padding_right = 2131296915;
	public static final int mz_preference_margin = 2131296916;
	public static final int mz_preference_min_height = 2131296917;
	public static final int mz_preference_padding_no_icon = 2131296918;
	public static final int mz_preference_padding_with_icon = 2131296919;
	public static final int mz_preference_right_arrow_margin_right = 2131296920;
	public static final int mz_preference_seek_bar_width = 2131296921;
	public static final int mz_preference_seekbar_padding_left = 2131296922;
	public static final int mz_preference_seekbar_padding_right = 2131296923;
	public static final int mz_preference_switch_margin_right = 2131296924;
	public static final int mz_preference_title_margin_left = 2131296925;
	public static final int mz_preference_widget_icon_width = 2131296926;
	public static final int mz_preferencefragment_category_margin_top = 2131296927;
	public static final int mz_preferencefragment_margin_top = 2131296928;
	public static final int mz_progress_bar_margin_top = 2131296929;
	public static final int mz_progress_dialog_ProgressBar_width = 2131296930;
	public static final int mz_progress_dialog_message_padding_left = 2131296931;
	public static final int mz_progress_dialog_padding_no_message = 2131296932;
	/**
	 * Another jump: mz_progress_dialog_padding_no_message is 2131296932 and this field is
	 * 2131296949, with nothing in this class using the sixteen values between them.
	 */
	public static final int mz_right_checkbox_width = 2131296949;
	public static final int mz_selection_button_text_size = 2131296950;
	public static final int mz_slidingmenu_menu_width = 2131296951;
	/**
	 * The mz_template_ fields run without a break from 2131296952 to 2131296978. Names ending in
	 * _control are separate keys from their plain counterparts, for example 2131296953 versus
	 * 2131296952 for the diameter. The marging_ spellings have to be written as declared.
	 */
	public static final int mz_template_base_circle_progressbar_diameter = 2131296952;
	public static final int mz_template_base_circle_progressbar_diameter_control = 2131296953;
	public static final int mz_template_base_circle_progressbar_margin_top = 2131296954;
	public static final int mz_template_base_circle_progressbar_margin_top_control = 2131296955;
	public static final int mz_template_base_circle_progressbar_marging_left = 2131296956;
	public static final int mz_template_base_circle_progressbar_marging_right = 2131296957;
	public static final int mz_template_base_circle_progressbar_marging_right_control = 2131296958;
	public static final int mz_template_base_circle_progressbar_marging_top = 2131296959;
	public static final int mz_template_base_circle_progressbar_text_max_width = 2131296960;
	public static final int mz_template_base_circle_progressbar_width = 2131296961;
	public static final int mz_template_base_circle_progressbar_width_control = 2131296962;
	public static final int mz_template_base_icon_padding_bottom = 2131296963;
	public static final int mz_template_base_large_icon_padding_left = 2131296964;
	public static final int mz_template_base_large_icon_padding_right = 2131296965;
	public static final int mz_template_base_line1_padding_top = 2131296966;
	public static final int mz_template_base_line3_padding_top = 2131296967;
	public static final int mz_template_base_marging_top = 2131296968;
	public static final int mz_template_base_notification_height = 2131296969;
	public static final int mz_template_base_progressbar_height = 2131296970;
	public static final int mz_template_base_progressbar_margin_top = 2131296971;
	public static final int mz_template_big_base_action_divider_margin_end = 2131296972;
	public static final int mz_template_big_base_action_divider_margin_start = 2131296973;
	public static final int mz_template_big_notification_min_height = 2131296974;
	public static final int mz_template_big_picture_margin_end = 2131296975;
	public static final int mz_template_big_picture_padding_start = 2131296976;
	public static final int mz_template_big_text_margin_end = 2131296977;
	public static final int mz_template_inbox_margin_end = 2131296978;
	/**
	 * The five mz_text_size_ fields take the consecutive values 2131296979 to 2131296983 in
	 * alphabetical order, so large, medium, mini, normal and small are not arranged by size.
	 */
	public static final int mz_text_size_large = 2131296979;
	public static final int mz_text_size_medium = 2131296980;
	public static final int mz_text_size_mini = 2131296981;
	public static final int mz_text_size_normal = 2131296982;
	public static final int mz_text_size_small = 2131296983;
	public static final int mz_toast_padding = 2131296984;
	public static final int mz_toast_padding_top = 2131296985;
	public static final int mz_toast_y_offset = 2131296986;
	public static final int mz_toolbar_content_inset = 2131296987;
	public static final int mz_toolbar_nav_btn_margin_left = 2131296988;
	public static final int mz_toolbar_title_margin_end = 2131296989;
	public static final int mz_toolbar_title_margin_left = 2131296990;
	public static final int mz_toolbar_title_margin_left_no_nav_btn = 2131296991;
	public static final int mz_toolbar_title_max_width = 2131296992;
	/**
	 * After mz_toolbar_title_max_width at 2131296992 the values jump to 2131296998 for this field.
	 * The notification_ fields then run consecutively up to 2131297001.
	 */
	public static final int notification_large_icon_height = 2131296998;
	public static final int notification_large_icon_width = 2131296999;
	public static final int notification_subtext_size = 2131297000;
	public static final int notification_title_text_size = 2131297001;
	/**
	 * The option_popup_ fields take the consecutive values 2131297002 to 2131297009. The _min and
	 * _max width fields are separate keys; any rule about how they relate belongs to the resources
	 * and calling code, not to this class.
	 */
	public static final int option_popup_height = 2131297002;
	public static final int option_popup_item_padding = 2131297003;
	public static final int option_popup_item_width_max = 2131297004;
	public static final int option_popup_item_width_min = 2131297005;
	public static final int option_popup_navigation_menu_width = 2131297006;
	public static final int option_popup_navigation_next_offset = 2131297007;
	public static final int option_popup_navigation_prev_offset = 2131297008;
	public static final int option_popup_text_size = 2131297009;
	/**
	 * The values jump again here, from option_popup_text_size at 2131297009 to 2131297019. The
	 * preference_ fields then run consecutively up to 2131297024 and are separate members from the
	 * mz_preference_ fields, despite the similar names.
	 */
	public static final int preference_child_padding_side = 2131297019;
	public static final int preference_fragment_padding_side = 2131297020;
	public static final int preference_item_padding_inner = 2131297021;
	public static final int preference_item_padding_side = 2131297022;
	public static final int preference_screen_header_padding_side = 2131297023;
	public static final int preference_widget_width = 2131297024;
	/**
	 * There is a further gap here, from preference_widget_width at 2131297024 to 2131297048 for
	 * this field.
	 */
	public static final int static_hint_to_edit_padding = 2131297048;
	/**
	 * The last field and, at 2131297049, the largest identifier in the class. As with every entry,
	 * the size a lookup returns comes from the resource table for the current configuration, not
	 * from this number.
	 */
	public static final int status_bar_height = 2131297049;
}
