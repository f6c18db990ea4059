/*
 * Holds a flat set of public int constants named after enter, exit, fade, slide and popup
 * animations, for code that picks an animation by number. Most fields are set inline; the two
 * edit-close fields are blank finals that the static block below assigns.
 */
package com.meizu.cloud.painter;

/**
 * Animation resources.
 */
public final class AnimRes {

	/**
	 * Fields set inline like this one are compile-time constants, so the compiler copies their
	 * values into every class that reads them. Changing a value here means those classes must be
	 * rebuilt too.
	 */
	public static final int abc_fade_in = 2130968576;
	public static final int abc_fade_out = 2130968577;
	public static final int abc_grow_fade_in_from_bottom = 2130968578;
	public static final int abc_popup_enter = 2130968579;
	public static final int abc_popup_exit = 2130968580;
	public static final int abc_shrink_fade_out_from_bottom = 2130968581;
	public static final int abc_slide_in_bottom = 2130968582;
	public static final int abc_slide_in_top = 2130968583;
	public static final int abc_slide_out_bottom = 2130968584;
	public static final int abc_slide_out_top = 2130968585;
	/**
	 * The values rise by one per field, but there are gaps before this field and before
	 * to_editpage_anim, so a value cannot be worked out from a neighbour's position.
	 */
	public static final int mz_activity_extra_to_next_close_enter = 2130968588;

	public static final int mz_activity_extra_to_next_close_exit = 2130968589;
	public static final int mz_activity_extra_to_next_open_enter = 2130968590;
	public static final int mz_activity_extra_to_next_open_exit = 2130968591;
	public static final int mz_dialog_alert_anim_enter = 2130968592;
	public static final int mz_dialog_alert_anim_exit = 2130968593;
	/**
	 * This field is declared without a value and assigned in the static initializer, so unlike the
	 * inline fields it is not a compile-time constant. Readers fetch it at run time, and it cannot
	 * serve as a switch case label.
	 */
	public static final int mz_edit_new_close_enter;
	public static final int mz_edit_new_close_exit;
	public static final int mz_edit_new_open_enter = 2130968596;
	public static final int mz_edit_new_open_exit = 2130968597;
	public static final int mz_overflow_popup_enter = 2130968598;
	public static final int mz_overflow_popup_enter_split = 2130968599;
	public static final int mz_overflow_popup_exit = 2130968600;
	public static final int mz_overflow_popup_exit_split = 2130968601;
	public static final int mz_search_activity_close_enter_alpha = 2130968602;
	public static final int mz_search_activity_close_exit_alpha = 2130968603;
	public static final int mz_search_activity_open_enter_alpha = 2130968604;
	public static final int mz_search_activity_open_exit_alpha = 2130968605;
	public static final int mz_slide_in_from_bottom = 2130968606;
	public static final int mz_slide_out_from_bottom = 2130968607;
	public static final int mz_support_fragment_close_enter = 2130968608;
	public static final int mz_support_fragment_close_exit = 2130968609;
	public static final int mz_support_fragment_open_enter = 2130968610;
	public static final int mz_support_fragment_open_exit = 2130968611;
	public static final int to_editpage_anim = 2130968616;
	public static final int wallpaper_intra_close_enter = 2130968617;
	public static final int wallpaper_intra_close_exit = 2130968618;
	public static final int wallpaper_intra_open_enter = 2130968619;
	public static final int wallpaper_intra_open_exit = 2130968620;

	static {
		mz_edit_new_close_enter = 2130968594;
		mz_edit_new_close_exit = 2130968595;
	}
}
