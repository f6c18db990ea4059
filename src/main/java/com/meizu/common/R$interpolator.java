/*
 * Maps each name to a fixed integer in the same way as the integer table beside it, with all 18
 * values declared as compile-time constants. Readers get these values copied in when they are
 * compiled, so an edited value reaches them only after they are rebuilt.
 */
package com.meizu.common;

public final class R$interpolator
{
    /**
     * Values rise by one in declaration order, from 2131099649 here to 2131099666 at the last
     * field, so no two names share a value.
     */
    public static final int mz_dialog_alert_interpolator = 2131099649;
    public static final int mz_edit_new_close_enter_alpha = 2131099650;
    public static final int mz_edit_new_close_exit_alpha = 2131099651;
    public static final int mz_edit_new_close_exit_translate = 2131099652;
    public static final int mz_edit_new_open_enter_alpha = 2131099653;
    public static final int mz_edit_new_open_enter_translate = 2131099654;
    public static final int mz_edit_new_open_exit_alpha = 2131099655;
    public static final int mz_extra_close_exit_translate_app = 2131099656;
    public static final int mz_extra_open_enter_translate_app = 2131099657;
    public static final int mz_overflow_popup_enter_translate = 2131099658;
    public static final int mz_overflow_popup_exit_translate = 2131099659;
    public static final int mz_search_interpolator_alpha = 2131099660;
    public static final int mz_support_fragment_close_enter_alpha = 2131099661;
    public static final int mz_support_fragment_close_exit_alpha = 2131099662;
    public static final int mz_support_fragment_close_exit_translationx = 2131099663;
    public static final int mz_support_fragment_open_enter_alpha = 2131099664;
    public static final int mz_support_fragment_open_enter_translationx = 2131099665;
    public static final int mz_support_fragment_open_exit_alpha = 2131099666;

    public R$interpolator()
    {
    }
}
