/*
 * Declares named integer constants, one per line, each holding a fixed value that code in the
 * package can use in place of the name. Every value here is a compile-time constant, so Java
 * copies it into any class that reads it, and an edited value reaches those readers only after
 * they are recompiled.
 */
package com.meizu.common;

/**
 * Final, with only static fields, so nothing in it depends on an instance; its 28 values rise by
 * one in declaration order, from 2131623940 here up to 2131623967 at the last field, so no two
 * names share a value.
 */
public final class R$integer
{
    public static final int config_actionbarAnimationTime = 2131623940;
    public static final int config_activityDefaultDur = 2131623941;
    public static final int config_activityShortDur = 2131623942;
    public static final int config_appAnimTime = 2131623943;
    public static final int config_buttonFadeTime = 2131623944;
    public static final int config_editNewAnimTime = 2131623945;
    public static final int config_extra_appAnimTime = 2131623946;
    public static final int config_fragmentAlphaAnimTime = 2131623947;
    public static final int config_fragmentAnimTime = 2131623948;
    public static final int config_fragmentFadeDur = 2131623949;
    public static final int config_lockNumAnimTime = 2131623950;
    public static final int config_lockPointAnimTime = 2131623951;
    public static final int config_taskAnimTime = 2131623952;
    public static final int config_wallpaperAnimTime = 2131623953;
    public static final int config_wallpaperCloseExitAlphaAnimTime = 2131623954;
    public static final int config_wallpaperCloseExitScaleAnimTime = 2131623955;
    public static final int mz_config_activityAnimTime = 2131623956;
    public static final int mz_config_alert_dialog_AnimTime = 2131623957;
    public static final int mz_config_appAnimTime = 2131623958;
    public static final int mz_config_app_close_exit_alpha_AnimTime = 2131623959;
    public static final int mz_config_app_close_exit_translate_AnimTime = 2131623960;
    public static final int mz_config_app_open_enter_alpha_AnimTime = 2131623961;
    public static final int mz_config_editNewAnimTime = 2131623962;
    public static final int mz_config_storageLowMemory = 2131623963;
    public static final int mz_config_taskAnimTime = 2131623964;
    public static final int mz_config_wallpaperAnimTime = 2131623965;
    public static final int mz_listview_selector_fade_duration = 2131623966;
    public static final int mz_notification_big_text_max_line = 2131623967;

    /**
     * Does nothing; every member is static, so creating an object gives access to nothing extra.
     */
    public R$integer()
    {
    }
}
