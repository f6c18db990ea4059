/*
 * Declares integer constants for lookup by name; the seven with initializers are compile-time
 * constants that Java copies into each class that reads them, while the last two get their values
 * in the static initializer.
 */
package com.meizu.cloud.painter;

public final class AnimResources {
    public static final int mz_colorful_round = 2131427339;
    public static final int values_alpha_gridview = 2131427340;
    public static final int values_close_exit_translate_app = 2131427341;
    public static final int values_extra_close_exit_translate_app = 2131427342;
    public static final int values_extra_open_enter_translate_app = 2131427343;
    public static final int values_open_enter_translate_app = 2131427344;
    public static final int values_scale_gridview = 2131427345;



    /**
     * These two are not constant expressions, so neither can serve as a switch case label, and
     * each read goes through this class after it has been initialized.
     */
    public static final int color_pick_gridview_1;
    public static final int color_pick_gridview_2;

    static {
        color_pick_gridview_1 = 2131427333;
        color_pick_gridview_2 = 2131427334;
    }

}
