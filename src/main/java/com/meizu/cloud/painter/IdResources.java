/*
 * Holds only int constants that callers use as numeric identifiers by name. Fields with
 * initializers are compile-time constants copied into every class that reads them; the thirty-four
 * declared after wrap_content are blank finals, assigned in the static initializer and read from
 * this class at run time. Values run from 2131755008 to 2131755389 with gaps, and related names
 * often form consecutive runs whose numeric order differs from their declaration order.
 */
package com.meizu.cloud.painter;

/**
 * Final class with only static members; it holds no state beyond these constants.
 */
public final class IdResources {
    public static final int action0 = 2131755342;
    /**
     * action_bar is 2131755115 while action_bar_container and action_bar_root are 2131755114 and
     * 2131755110, so name order and numeric order disagree even within one prefix.
     */
    public static final int action_bar = 2131755115;
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755114;
    public static final int action_bar_root = 2131755110;
    public static final int action_bar_spinner = 2131755009;
    /**
     * action_bar_subtitle is declared first, but action_bar_title below it is one lower, at
     * 2131755087.
     */
    public static final int action_bar_subtitle = 2131755088;
    public static final int action_bar_title = 2131755087;

    public static final int action_context_bar = 2131755116;

    public static final int action_divider = 2131755346;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755112;
    public static final int action_mode_bar_stub = 2131755111;
    public static final int action_mode_close_button = 2131755089;


    public static final int activity_chooser_view_content = 2131755090;
    public static final int alertTitle = 2131755100;
    /**
     * always, collapseActionView, ifRoom, never and withText form one consecutive run, 2131755044
     * to 2131755048, though their declarations are scattered among unrelated names.
     */
    public static final int always = 2131755044;




    public static final int arrow = 2131755336;
    /**
     * beginning, end and middle are 2131755041, 2131755042 and 2131755043, a run whose order
     * differs from where they are declared.
     */
    public static final int beginning = 2131755041;

    public static final int body = 2131755335;
    /**
     * bottom, center_vertical and top are consecutive at 2131755076 to 2131755078, with
     * wrap_content just below at 2131755075.
     */
    public static final int bottom = 2131755076;
    public static final int buttonBarPanel = 2131755318;
    public static final int buttonPanel = 2131755105;
    public static final int cancel_action = 2131755343;
    public static final int center_vertical = 2131755077;
    public static final int checkbox = 2131755107;



    public static final int chronometer = 2131755348;



    public static final int collapseActionView = 2131755045;




    public static final int contentPanel = 2131755101;
    public static final int custom = 2131755071;
    public static final int customPanel = 2131755104;
    public static final int decor_content_parent = 2131755113;
    public static final int default_activity_button = 2131755093;
    public static final int dialog = 2131755069;
    /**
     * disableHome, homeAsUp, mzShowTab, none, showCustom, showHome, showTitle and useLogo run from
     * 2131755029 to 2131755036 in that order.
     */
    public static final int disableHome = 2131755029;
    public static final int dropdown = 2131755070;
    public static final int edit_query = 2131755117;
    public static final int edittext_container = 2131755333;
    public static final int end = 2131755042;
    public static final int end_padder = 2131755351;
    public static final int expand_activities_button = 2131755091;
    public static final int expanded_menu = 2131755106;
    public static final int home = 2131755013;
    public static final int homeAsUp = 2131755030;
    public static final int horizontal = 2131755037;


    public static final int icon = 2131755095;
    public static final int ifRoom = 2131755046;
    public static final int image = 2131755092;
    public static final int info = 2131755350;
    /**
     * line1 and line3 are two apart, with chronometer's 2131755348 between them.
     */
    public static final int line1 = 2131755347;
    public static final int line3 = 2131755349;
    public static final int listMode = 2131755026;
    public static final int list_item = 2131755094;
    public static final int mask = 2131755317;
    public static final int media_actions = 2131755345;
    public static final int middle = 2131755043;
    /**
     * multiply, screen, src_atop, src_in and src_over are consecutive, 2131755079 to 2131755083.
     */
    public static final int multiply = 2131755079;
    public static final int mzShowTab = 2131755031;
    public static final int mz_action_bar_tab_scroll_view = 2131755017;
    public static final int mz_action_menu_view = 2131755018;
    public static final int mz_action_mode_menu_view = 2131755019;
    public static final int mz_action_multi_choice_close_item = 2131755315;
    public static final int mz_action_multi_choice_select_all_item = 2131755316;
    public static final int mz_action_overflow_button = 2131755020;
    /**
     * The three column layouts step by four, 2131755321, 2131755325 and 2131755329, each followed
     * by its scroll, scroll text and, for the first two, a divider bar; so for n from 1 to 3
     * mz_scrollN is 2131755322 plus 4 times (n minus 1), giving 2131755330 for n = 3.
     */
    public static final int mz_column1Layout = 2131755321;
    public static final int mz_column2Layout = 2131755325;
    public static final int mz_column3Layout = 2131755329;
    public static final int mz_column_parent = 2131755320;
    public static final int mz_divider_bar1 = 2131755324;
    public static final int mz_divider_bar2 = 2131755328;
    /**
     * A different value from preference_text_layout at 2131755228, despite the shared suffix.
     */
    public static final int mz_preference_text_layout = 2131755332;
    public static final int mz_scroll1 = 2131755322;
    public static final int mz_scroll1_text = 2131755323;
    public static final int mz_scroll2 = 2131755326;
    public static final int mz_scroll2_text = 2131755327;
    public static final int mz_scroll3 = 2131755330;
    public static final int mz_scroll3_text = 2131755331;
    public static final int mz_select_box = 2131755319;
    public static final int mz_toolbar_nav_button = 2131755021;
    public static final int never = 2131755047;
    public static final int none = 2131755032;
    public static final int normal = 2131755027;
    public static final int parentPanel = 2131755097;
    public static final int preference_text_layout = 2131755228;
    public static final int progress_circular = 2131755022;
    public static final int progress_horizontal = 2131755023;
    public static final int radio = 2131755109;
    public static final int screen = 2131755080;
    public static final int scrollView = 2131755102;
    /**
     * The search_ names together with submit_area fill 2131755118 to 2131755128 without a gap,
     * though they are declared alphabetically.
     */
    public static final int search_badge = 2131755119;
    public static final int search_bar = 2131755118;
    public static final int search_button = 2131755120;
    public static final int search_close_btn = 2131755125;
    public static final int search_edit_frame = 2131755121;
    public static final int search_go_btn = 2131755127;
    public static final int search_mag_icon = 2131755122;
    public static final int search_plate = 2131755123;
    public static final int search_src_text = 2131755124;
    public static final int search_voice_btn = 2131755128;
    public static final int seekbar = 2131755334;
    public static final int select_dialog_listview = 2131755129;
    public static final int shortcut = 2131755108;
    public static final int showCustom = 2131755033;
    public static final int showHome = 2131755034;
    public static final int showTitle = 2131755035;
    public static final int split_action_bar = 2131755024;
    public static final int src_atop = 2131755081;
    public static final int src_in = 2131755082;
    public static final int src_over = 2131755083;
    public static final int status_bar_latest_event_content = 2131755344;
    public static final int submit_area = 2131755126;
    public static final int tabMode = 2131755028;
    public static final int text = 2131755148;
    /**
     * text1 and text2 are 2131755131 and 2131755134, not adjacent.
     */
    public static final int text1 = 2131755131;
    public static final int text2 = 2131755134;
    public static final int textSpacerNoButtons = 2131755103;
    public static final int time = 2131755204;
    public static final int timePicker = 2131755312;
    public static final int title = 2131755096;
    public static final int title_template = 2131755099;
    public static final int top = 2131755078;
    public static final int topPanel = 2131755098;
    public static final int up = 2131755025;
    public static final int useLogo = 2131755036;
    public static final int vertical = 2131755038;
    public static final int withText = 2131755048;
    public static final int wrap_content = 2131755075;


    /**
     * action_brush through action_eraser are 2131755171 to 2131755175, with action_texture at
     * 2131755173 between the colour picker and cut; undo, redo, insert_pic and finish are the four
     * largest ids, 2131755386 to 2131755389.
     */
    public static final int action_brush;
    public static final int action_color_picker;

    public static final int action_cut;
    public static final int action_eraser;
    public static final int action_finish;
    public static final int action_insert_pic;
    public static final int action_redo;
    public static final int action_texture;
    public static final int action_undo;
    public static final int bg_paper_color_picker_viewpager_container;
    public static final int bg_paper_container;
    public static final int bg_paper_picker;
    /**
     * The brush ids form one run from 2131755164 to 2131755169 in the order pencil, pen,
     * watercolor, chalk, marker, soft_charcoal, not the alphabetical order used here.
     */
    public static final int brush_chalk;
    public static final int brush_container;
    public static final int brush_marker;
    public static final int brush_pen;
    public static final int brush_pencil;
    public static final int brush_picker_container;
    public static final int brush_preview;
    public static final int brush_preview_container;
    public static final int brush_soft_charcoal;
    public static final int brush_tool;
    public static final int brush_watercolor;
    /**
     * brushtool_width_seekbar is 2131755161 and brushtool_alpha_seekbar 2131755162, framed by
     * painter_brush_adjust at 2131755160 and brush_picker_container at 2131755163.
     */
    public static final int brushtool_alpha_seekbar;
    public static final int brushtool_width_seekbar;
    public static final int color_picker_viewpager;
    public static final int color_picker_viewpager_container;
    public static final int edit_toolbar;
    public static final int painter_brush_adjust;
    public static final int painter_tool_container;
    /**
     * painter_view at 2131755210 starts a run through brush_tool, brush_container,
     * brush_preview_container and brush_preview, which bg_paper_container, bg_paper_picker, the
     * two colour-picker containers and edit_toolbar continue up to 2131755219.
     */
    public static final int painter_view;
    /**
     * color_picker_viewpager is 2131755176 and the three viewpager_ ids follow it;
     * viewpager_three, declared before viewpager_two, holds 2131755179 and viewpager_two
     * 2131755178.
     */
    public static final int viewpager_one;
    public static final int viewpager_three;
    public static final int viewpager_two;

    static {
        // These run once on first initialization of the class; each blank final above must get
        // exactly one assignment here or the class fails to compile.
        action_brush = 2131755171;
        action_color_picker = 2131755172;
        action_cut = 2131755174;
        action_eraser = 2131755175;
        action_finish = 2131755389;
        action_insert_pic = 2131755388;
        action_redo = 2131755387;
        action_texture = 2131755173;
        action_undo = 2131755386;
        bg_paper_color_picker_viewpager_container = 2131755218;
        bg_paper_container = 2131755215;
        bg_paper_picker = 2131755216;
        brush_chalk = 2131755167;
        brush_container = 2131755212;
        brush_marker = 2131755168;
        brush_pen = 2131755165;
        brush_pencil = 2131755164;
        brush_picker_container = 2131755163;
        brush_preview = 2131755214;
        brush_preview_container = 2131755213;
        brush_soft_charcoal = 2131755169;
        brush_tool = 2131755211;
        brush_watercolor = 2131755166;
        brushtool_alpha_seekbar = 2131755162;
        brushtool_width_seekbar = 2131755161;
        color_picker_viewpager = 2131755176;
        color_picker_viewpager_container = 2131755217;
        edit_toolbar = 2131755219;
        painter_brush_adjust = 2131755160;
        painter_tool_container = 2131755170;
        painter_view = 2131755210;
        viewpager_one = 2131755177;
        viewpager_three = 2131755179;
        viewpager_two = 2131755178;
    }
}
