/*
 * Pairs string names with fixed integers, split like the layout table into compile-time constants
 * set where declared and blank finals filled in by the static block when the class is first
 * initialised. Unlike the other tables, the values do not form one unbroken run in name order.
 * Most mc_ entries fall between 2131361870 and 2131361955, the mc_pattern_ group sits near
 * 2131362093, and a few names reach as high as 2131362178. Code should treat each field as an
 * opaque value and never derive one name's value from another's by arithmetic.
 */
package com.meizu.common;

public final class R$string
{
    /**
     * The two entries without a prefix, alwaysUse and date_time_set, have values below any mc_
     * entry; date_time_set at 2131361823 differs from mc_date_time_set at 2131361885, so the two
     * names are not interchangeable.
     */
    public static final int alwaysUse = 2131361814;
    public static final int date_time_set = 2131361823;
    /**
     * mc_action_settings, mc_app_name and mc_hello_world are set at declaration to 2131362173,
     * 2131362174 and 2131362175, well past the neighbouring mc_ values, so alphabetical position
     * says nothing about value.
     */
    public static final int mc_action_settings = 2131362173;
    /**
     * Blank final, like every field here without an initializer; its value comes only from the
     * static block, so it cannot serve as a switch case label even though it never changes after
     * initialisation.
     */
    public static final int mc_allow;
    public static final int mc_alway_allow = 2131361871;
    public static final int mc_app_name = 2131362174;
    public static final int mc_cancel;
    public static final int mc_cancel_button_text = 2131361873;
    public static final int mc_cancel_collected_message;
    public static final int mc_cancel_praised_message;
    public static final int mc_change_num = 2131361876;
    public static final int mc_collected_message;
    public static final int mc_custom_date_time_gregorian = 2131361878;
    public static final int mc_custom_date_time_lunar = 2131361879;
    public static final int mc_date_time_day;
    public static final int mc_date_time_hour;
    public static final int mc_date_time_min;
    public static final int mc_date_time_month;
    public static final int mc_date_time_sec = 2131361884;
    public static final int mc_date_time_set = 2131361885;
    public static final int mc_date_time_year;
    public static final int mc_description_target_answer = 2131361887;
    public static final int mc_description_target_decline = 2131361888;
    public static final int mc_disable = 2131361889;
    public static final int mc_every_day;
    public static final int mc_friday;
    public static final int mc_go_Refreshing;
    public static final int mc_hello_world = 2131362175;
    public static final int mc_hour;
    public static final int mc_is_Refreshing;
    public static final int mc_last_refresh;
    public static final int mc_last_refresh_hour;
    public static final int mc_last_refresh_just_now;
    public static final int mc_last_refresh_minute;
    public static final int mc_last_refresh_second;
    public static final int mc_loading_view_text = 2131361900;
    public static final int mc_minute;
    public static final int mc_monday;
    public static final int mc_never;
    public static final int mc_pattern_a_hour_before;
    public static final int mc_pattern_a_minute_before;
    public static final int mc_pattern_hour_before;
    public static final int mc_pattern_hour_minute;
    public static final int mc_pattern_hour_minute_12;
    public static final int mc_pattern_minute_before;
    public static final int mc_pattern_month_day;
    public static final int mc_pattern_month_day_hour_minute;
    public static final int mc_pattern_month_day_hour_minute_12;
    /**
     * The only mc_pattern_ field set at declaration; its value 2131362100 sits inside the run that
     * the static block gives the other pattern names, between mc_pattern_month_day_hour_minute_12
     * at 2131362099 and mc_pattern_week_month_day_hour_minute at 2131362101.
     */
    public static final int mc_pattern_today = 2131362100;
    public static final int mc_pattern_week;
    public static final int mc_pattern_week_hour_minute;
    public static final int mc_pattern_week_hour_minute_12;
    public static final int mc_pattern_week_month_day_hour_minute;
    public static final int mc_pattern_week_month_day_hour_minute_12;
    public static final int mc_pattern_year_month;
    public static final int mc_pattern_year_month_day;
    public static final int mc_pattern_year_month_day_hour_minute;
    public static final int mc_pattern_year_month_day_hour_minute_12;
    public static final int mc_pattern_yesterday;
    public static final int mc_permission_apply = 2131361904;
    public static final int mc_permission_message_content;
    public static final int mc_pm_allow_check_app = 2131361906;
    public static final int mc_pm_allow_dialog_push = 2131361907;
    public static final int mc_pm_bluetooth = 2131361908;
    public static final int mc_pm_call;
    public static final int mc_pm_call_log;
    public static final int mc_pm_camera;
    public static final int mc_pm_close = 2131361912;
    public static final int mc_pm_contacts;
    public static final int mc_pm_dialog_push = 2131361914;
    public static final int mc_pm_dlg_cancel = 2131361915;
    public static final int mc_pm_dlg_ok = 2131361916;
    public static final int mc_pm_location;
    public static final int mc_pm_network = 2131361918;
    public static final int mc_pm_nfc;
    public static final int mc_pm_not_allow_check_app = 2131361920;
    public static final int mc_pm_not_allow_dialog_push = 2131361921;
    public static final int mc_pm_online_intenert;
    public static final int mc_pm_open = 2131361923;
    public static final int mc_pm_r_mms;
    public static final int mc_pm_r_sms;
    public static final int mc_pm_recordaudio_local;
    public static final int mc_pm_recordaudio_phone;
    public static final int mc_pm_s_mms;
    public static final int mc_pm_s_sms;
    public static final int mc_pm_set_bluetooth_on;
    public static final int mc_pm_set_gprs_on;
    public static final int mc_pm_set_wifi_on;
    public static final int mc_pm_wlan = 2131361933;
    public static final int mc_praised_message;
    public static final int mc_pull_refresh;
    public static final int mc_reject;
    public static final int mc_saturday;
    public static final int mc_search = 2131361938;
    public static final int mc_search_button_text = 2131361939;
    public static final int mc_search_icon = 2131361940;
    public static final int mc_search_icon_input_clear = 2131361941;
    public static final int mc_search_text = 2131361942;
    public static final int mc_second;
    public static final int mc_selectionbutton_all;
    public static final int mc_sunday;
    public static final int mc_thursday;
    public static final int mc_time_picker_leap;
    public static final int mc_tuesday;
    public static final int mc_value_checked;
    public static final int mc_value_not_checked;
    public static final int mc_voice_icon = 2131361951;
    public static final int mc_wednesday;
    public static final int mc_weekend;
    public static final int mc_working_day;
    public static final int mc_yes;
    public static final int more_item_label;
    /**
     * The mz_date_time_ names run from 2131361971 to 2131361976 and are distinct from the
     * mc_date_time_ names with the same suffix; for example, mz_date_time_day is 2131361971
     * whereas mc_date_time_day gets 2131361880.
     */
    public static final int mz_date_time_day = 2131361971;
    public static final int mz_date_time_hour = 2131361972;
    public static final int mz_date_time_min = 2131361973;
    public static final int mz_date_time_month = 2131361974;
    public static final int mz_date_time_sec = 2131361975;
    public static final int mz_date_time_year = 2131361976;
    public static final int mz_network_unavailable_hint = 2131361977;
    public static final int mz_wif_setting_dialog_message = 2131361978;
    public static final int mz_wif_setting_dialog_set = 2131361979;

    /**
     * Runs once, when the class is initialised, and gives each blank final its only value; Java
     * rejects the class if any blank field is missed here or assigned twice.
     */
    static
    {
        mc_allow = 2131361870;
        mc_cancel = 2131361872;
        mc_cancel_collected_message = 2131361874;
        mc_cancel_praised_message = 2131361875;
        mc_collected_message = 2131361877;
        mc_date_time_day = 2131361880;
        mc_date_time_hour = 2131361881;
        mc_date_time_min = 2131361882;
        mc_date_time_month = 2131361883;
        mc_date_time_year = 2131361886;
        mc_every_day = 2131361890;
        mc_friday = 2131361891;
        mc_go_Refreshing = 2131361892;
        mc_hour = 2131361893;
        mc_is_Refreshing = 2131361894;
        mc_last_refresh = 2131361895;
        mc_last_refresh_hour = 2131361896;
        mc_last_refresh_just_now = 2131361897;
        mc_last_refresh_minute = 2131361898;
        mc_last_refresh_second = 2131361899;
        mc_minute = 2131361901;
        mc_monday = 2131361902;
        mc_never = 2131361903;
        // Apart from two names, the pattern entries from mc_pattern_a_hour_before to
        // mc_pattern_month_day_hour_minute_12 take 2131362093 to 2131362099 in name order; the two
        // exceptions are mc_pattern_hour_minute and mc_pattern_hour_minute_12.
        mc_pattern_a_hour_before = 2131362093;
        mc_pattern_a_minute_before = 2131362094;
        mc_pattern_hour_before = 2131362095;
        // Jumps to 2131362176, far outside the pattern run, followed by mc_pattern_week and
        // mc_pattern_week_hour_minute at 2131362177 and 2131362178, the highest values in the
        // table.
        mc_pattern_hour_minute = 2131362176;
        // The two 12-hour variants sit apart from their 24-hour partners: this one is 2131362132,
        // and mc_pattern_week_hour_minute_12 below is 2131362133, adjacent to each other but not
        // to mc_pattern_hour_minute or mc_pattern_week_hour_minute.
        mc_pattern_hour_minute_12 = 2131362132;
        mc_pattern_minute_before = 2131362096;
        mc_pattern_month_day = 2131362097;
        mc_pattern_month_day_hour_minute = 2131362098;
        mc_pattern_month_day_hour_minute_12 = 2131362099;
        mc_pattern_week = 2131362177;
        mc_pattern_week_hour_minute = 2131362178;
        mc_pattern_week_hour_minute_12 = 2131362133;
        mc_pattern_week_month_day_hour_minute = 2131362101;
        mc_pattern_week_month_day_hour_minute_12 = 2131362102;
        mc_pattern_year_month = 2131362103;
        mc_pattern_year_month_day = 2131362104;
        mc_pattern_year_month_day_hour_minute = 2131362105;
        mc_pattern_year_month_day_hour_minute_12 = 2131362106;
        mc_pattern_yesterday = 2131362107;
        // After the pattern group, the assignments drop back to the low mc_ run: this field takes
        // 2131361905, just after mc_permission_apply at 2131361904, which is set at declaration.
        mc_permission_message_content = 2131361905;
        mc_pm_call = 2131361909;
        mc_pm_call_log = 2131361910;
        mc_pm_camera = 2131361911;
        mc_pm_contacts = 2131361913;
        mc_pm_location = 2131361917;
        mc_pm_nfc = 2131361919;
        mc_pm_online_intenert = 2131361922;
        mc_pm_r_mms = 2131361924;
        mc_pm_r_sms = 2131361925;
        mc_pm_recordaudio_local = 2131361926;
        mc_pm_recordaudio_phone = 2131361927;
        mc_pm_s_mms = 2131361928;
        mc_pm_s_sms = 2131361929;
        mc_pm_set_bluetooth_on = 2131361930;
        mc_pm_set_gprs_on = 2131361931;
        mc_pm_set_wifi_on = 2131361932;
        mc_praised_message = 2131361934;
        mc_pull_refresh = 2131361935;
        mc_reject = 2131361936;
        mc_saturday = 2131361937;
        // mc_second at 2131361943 follows mc_search_text at 2131361942, which is set at
        // declaration, so the declared constants and the blank finals interleave within one run.
        mc_second = 2131361943;
        mc_selectionbutton_all = 2131361944;
        mc_sunday = 2131361945;
        mc_thursday = 2131361946;
        mc_time_picker_leap = 2131361947;
        mc_tuesday = 2131361948;
        mc_value_checked = 2131361949;
        mc_value_not_checked = 2131361950;
        mc_wednesday = 2131361952;
        mc_weekend = 2131361953;
        mc_working_day = 2131361954;
        mc_yes = 2131361955;
        // The last assignment; more_item_label at 2131361966 leaves 2131361956 to 2131361965
        // unused after mc_yes, and the mz_ constants pick up at 2131361971.
        more_item_label = 2131361966;
    }

    /**
     * Empty constructor; the class holds nothing per instance.
     */
    public R$string()
    {
    }
}
