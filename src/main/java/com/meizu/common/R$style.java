/*
 * Holds a flat table of named int constants, one per style name, with no methods, no changing
 * state and no call order to respect. Every field is public static final and set from an int
 * literal, so each is a compile-time constant that javac copies into any class reading it. Code
 * elsewhere names a style by field and passes the int on. Fields are listed by name and their
 * values don't follow that order, so the only link between a name and its number is the assignment
 * on that name's own line.
 */
package com.meizu.common;

/**
 * Declared final, so no subclass can add or hide fields; with no constructor written, Java
 * supplies a public no-argument one, though every member is static and is reached as R$style.Name
 * without an instance.
 */
public final class R$style
{
  /**
   * Because these are compile-time constants, editing a value here changes nothing in classes
   * already compiled against the old one until they are rebuilt too; they can also serve directly
   * as switch case labels or annotation arguments.
   */
  public static final int Animation_Flyme_AppCompat_Dialog_ShowAtBottom = 2131493004;
  public static final int Animation_Flyme_AppCompat_Overflow_Popup = 2131493005;
  public static final int Animation_Flyme_AppCompat_Overflow_Popup_Split = 2131493006;
  public static final int Animation_Flyme_Dialog_Alert = 2131493007;
  public static final int Animation_Flyme_Dialog_ShowAtBottom = 2131493008;
  /**
   * Base_Theme_Flyme_AppCompat_Light holds 2131492958 yet the next name down holds the smaller
   * 2131492921, so the values are not sorted; a binary search or range check over these ints in
   * field order would give wrong answers.
   */
  public static final int Base_Theme_Flyme_AppCompat_Light = 2131492958;
  public static final int Base_Theme_Flyme_AppCompat_Light_Dialog = 2131492921;
  /**
   * The Animation names just above run 2131493004 to 2131493008 in steps of one, but such runs are
   * local: this line jumps to 2131493032. Treat each value as opaque and never reach one constant
   * by adding to another.
   */
  public static final int Base_Theme_Flyme_Light = 2131493032;
  public static final int Base_Theme_Flyme_Light_Dialog_Alert = 2131493033;
  public static final int Base_V17_Flyme_Light_Dialog_Alert = 2131492899;
  public static final int Base_V17_Theme_Flyme_Light = 2131492900;
  public static final int Base_Widget_Flyme_AppCompat_ActionButton = 2131493061;
  public static final int Base_Widget_Flyme_AppCompat_Light_PopupMenu = 2131493062;
  public static final int Base_Widget_Flyme_AppCompat_Light_PopupMenu_Overflow = 2131493063;
  public static final int Base_Widget_Flyme_AppCompat_ListView_DropDown = 2131493064;
  public static final int Base_Widget_Flyme_AppCompat_Toolbar_Button_Navigation = 2131493065;
  /**
   * DialogWindowTitle, its _Flyme and its _Flyme_Light names hold 2131493068, 2131493069 and
   * 2131493070, but the shared prefix sets no rule; each number is fixed only by its own
   * assignment.
   */
  public static final int DialogWindowTitle = 2131493068;
  public static final int DialogWindowTitle_Flyme = 2131493069;
  public static final int DialogWindowTitle_Flyme_Light = 2131493070;
  public static final int Flyme_AlertDialog_AppCompat_Light = 2131493071;
  public static final int Flyme_AlertDialog_AppCompat_Light_MzButtonBarVertical = 2131493072;
  public static final int Flyme_AlertDialog_AppCompat_Light_ShowAtBottom = 2131493073;
  public static final int Flyme_Light_ButtonBar_AlertDialog = 2131493074;
  public static final int LoadingDialogTheme = 2131493075;
  public static final int LoadingViewTextStyle = 2131493076;
  public static final int LoadingViewTextStyle_Dark = 2131493077;
  public static final int LoadingViewTextStyle_Light = 2131493078;
  public static final int Platform_Flyme_AppCompat_Light = 2131492922;
  public static final int Platform_Flyme_v19_AppCompat_Light = 2131492923;
  /**
   * Preference is 2131493081 and PreferenceScreen 2131493088, while the Preference_Flyme names
   * below, holding 2131493082 to 2131493087, sit after PreferenceScreen_Flyme_Light; to see which
   * numbers are taken, scan by value, not by line.
   */
  public static final int Preference = 2131493081;
  public static final int PreferenceScreen = 2131493088;
  public static final int PreferenceScreen_Flyme = 2131493089;
  public static final int PreferenceScreen_Flyme_Light = 2131493090;
  public static final int Preference_Flyme = 2131493082;
  public static final int Preference_Flyme_Light = 2131493083;
  public static final int Preference_Flyme_Light_CheckBox = 2131493084;
  public static final int Preference_Flyme_Light_DialogPreference = 2131493085;
  public static final int Preference_Flyme_Light_PreferenceCategory = 2131493086;
  public static final int Preference_Flyme_Light_PreferenceScreen = 2131493087;
  public static final int TextAppearance_DeviceDefault_Light_Widget_PopupMenu_Large = 2131493138;
  public static final int TextAppearance_Flyme = 2131493139;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Menu = 2131493140;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Menu_Split = 2131493141;
  /**
   * No field here holds 2131493142: ..._Menu_Split has 2131493141 and ..._Menu_WithIcon jumps to
   * 2131493143, so the numbers have holes and value plus one does not name the next style.
   */
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Menu_WithIcon = 2131493143;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Menu_WithIcon_Split = 2131493144;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Subtitle = 2131493145;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionBar_Title = 2131493146;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionMode_Subtitle = 2131493147;
  public static final int TextAppearance_Flyme_AppCompat_Widget_ActionMode_Title = 2131493148;
  public static final int TextAppearance_Flyme_AppCompat_Widget_MultiChoiceVew_Item = 2131493149;
  public static final int TextAppearance_Flyme_EditText_Search_White = 2131493150;
  public static final int TextAppearance_Flyme_Inverse = 2131493151;
  public static final int TextAppearance_Flyme_Large = 2131493152;
  public static final int TextAppearance_Flyme_Large_Inverse = 2131493153;
  public static final int TextAppearance_Flyme_Light = 2131493154;
  public static final int TextAppearance_Flyme_Light_Content = 2131493155;
  public static final int TextAppearance_Flyme_Light_DialogWindowTitle = 2131493156;
  public static final int TextAppearance_Flyme_Light_Inverse = 2131493157;
  public static final int TextAppearance_Flyme_Light_Large = 2131493158;
  public static final int TextAppearance_Flyme_Light_Large_Inverse = 2131493159;
  public static final int TextAppearance_Flyme_Light_Medium = 2131493160;
  public static final int TextAppearance_Flyme_Light_Medium_AlertDialog = 2131493161;
  public static final int TextAppearance_Flyme_Light_Medium_Inverse = 2131493162;
  public static final int TextAppearance_Flyme_Light_Small = 2131493163;
  public static final int TextAppearance_Flyme_Light_Small_AlertDialog = 2131493164;
  public static final int TextAppearance_Flyme_Light_Small_Inverse = 2131493165;
  public static final int TextAppearance_Flyme_Light_Widget_PopupMenu_Large = 2131493166;
  public static final int TextAppearance_Flyme_Medium = 2131493167;
  public static final int TextAppearance_Flyme_Medium_Inverse = 2131493168;
  public static final int TextAppearance_Flyme_Small = 2131493169;
  public static final int TextAppearance_Flyme_Small_Inverse = 2131493170;
  public static final int TextAppearance_Flyme_Widget_ActionBar_Menu = 2131493171;
  public static final int TextAppearance_Flyme_Widget_ActionBar_Subtitle = 2131493172;
  public static final int TextAppearance_Flyme_Widget_ActionBar_Title = 2131493173;
  public static final int TextAppearance_Small_EmptyView = 2131493174;
  /**
   * EmptyViewToast_Title (2131493177) is listed before EmptyView_Summary (2131493175) and
   * EmptyView_Title (2131493176), another spot where line order and value order part.
   */
  public static final int TextAppearance_Small_EmptyViewToast_Title = 2131493177;
  public static final int TextAppearance_Small_EmptyView_Summary = 2131493175;
  public static final int TextAppearance_Small_EmptyView_Title = 2131493176;
  /**
   * ThemeOverlay_Flyme_AppCompat_ActionBar holds 2131493221, far above the Theme_ names that
   * follow it from 2131493196 up, so a name's place in the list says nothing about its value.
   */
  public static final int ThemeOverlay_Flyme_AppCompat_ActionBar = 2131493221;
  public static final int Theme_Flyme = 2131493196;
  public static final int Theme_Flyme_AppCompat_Light = 2131493197;
  public static final int Theme_Flyme_AppCompat_Light_Dialog = 2131493201;
  public static final int Theme_Flyme_AppCompat_Light_Dialog_Alert = 2131493202;
  public static final int Theme_Flyme_AppCompat_Light_Dialog_Alert_MzButtonBarVertical = 2131493203;
  public static final int Theme_Flyme_AppCompat_Light_Dialog_Alert_ShowAtBottom = 2131493204;
  public static final int Theme_Flyme_Dialog = 2131493205;
  public static final int Theme_Flyme_Dialog_NoFrame = 2131493206;
  /**
   * Theme_Flyme_Light holds 2131492916 while its neighbours hold 2131493206 and 2131493207; it
   * belongs to a low run with Theme_Flyme_Light_Dialog_Alert at 2131492917 that is spread across
   * the file, not grouped here.
   */
  public static final int Theme_Flyme_Light = 2131492916;
  public static final int Theme_Flyme_Light_Dialog = 2131493207;
  public static final int Theme_Flyme_Light_Dialog_Alert = 2131492917;
  public static final int Theme_Flyme_Light_Dialog_NoActionBar = 2131493209;
  public static final int Theme_Flyme_Light_NoActionBar = 2131493210;
  public static final int Theme_Flyme_Light_NoActionBar_Fullscreen = 2131493211;
  public static final int Theme_Flyme_NoActionBar = 2131493212;
  public static final int Theme_Flyme_NoActionBar_Fullscreen = 2131493213;
  public static final int Theme_Flyme_NoTitleBar_Fullscreen = 2131493214;
  /**
   * Theme_MeizuCommon at 2131493215 closes the Theme_ run and is followed by the V7 names at
   * 2131493224 and 2131493223, which again appear in descending value order.
   */
  public static final int Theme_MeizuCommon = 2131493215;
  public static final int V7Overlay_Theme_AppCompat_Light_Dialog = 2131493224;
  public static final int V7_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131493223;
  public static final int Widget_ActionButton_MzBack = 2131493225;
  /**
   * The Widget_DeviceDefault names are sparse: 2131493292, then 2131493301, 2131493303 and
   * 2131493304, so most numbers in between belong to no field in this class.
   */
  public static final int Widget_DeviceDefault_CompoundButton_CheckButtonlessMultiple = 2131493292;
  public static final int Widget_DeviceDefault_Light_Button_Meizu = 2131493301;
  public static final int Widget_DeviceDefault_Light_CheckedTextView_MultiChoice = 2131493303;
  public static final int Widget_DeviceDefault_Light_CheckedTextView_SingleChoice = 2131493304;
  public static final int Widget_DeviceDefault_Light_EditText_Dialog = 2131493306;
  public static final int Widget_DeviceDefault_Light_ListView_Meizu = 2131493307;
  public static final int Widget_DeviceDefault_Light_ListView_Meizu_Partition = 2131493308;
  public static final int Widget_DeviceDefault_Light_MzPickerLayout = 2131493309;
  public static final int Widget_DeviceDefault_Light_SeekBar_White = 2131493314;
  public static final int Widget_Flyme_AppCompat_ActionBar = 2131493315;
  public static final int Widget_Flyme_AppCompat_ActionBar_TabBar = 2131493316;
  public static final int Widget_Flyme_AppCompat_ActionBar_TabScrollView = 2131493317;
  public static final int Widget_Flyme_AppCompat_ActionBar_TabText = 2131493318;
  public static final int Widget_Flyme_AppCompat_ActionBar_TabView = 2131493319;
  /**
   * Widget_Flyme_AppCompat_ActionButton is 2131492918, in the same low run as the two
   * Theme_Flyme_Light names (2131492916, 2131492917), MultiChoiceView_Item (2131492919) and
   * Toolbar_Button_Navigation (2131492920), although the surrounding fields all hold values above
   * 2131493300.
   */
  public static final int Widget_Flyme_AppCompat_ActionButton = 2131492918;
  public static final int Widget_Flyme_AppCompat_ActionButtonRipple = 2131493322;
  public static final int Widget_Flyme_AppCompat_ActionButtonRipple_Split = 2131493323;
  public static final int Widget_Flyme_AppCompat_ActionButtonRipple_Split_White = 2131493324;
  public static final int Widget_Flyme_AppCompat_ActionButtonRipple_White = 2131493325;
  public static final int Widget_Flyme_AppCompat_ActionButton_Overflow = 2131493320;
  public static final int Widget_Flyme_AppCompat_ActionButton_Split = 2131493321;
  public static final int Widget_Flyme_AppCompat_ActionMode = 2131493326;
  public static final int Widget_Flyme_AppCompat_Light_ActionBar = 2131493327;
  public static final int Widget_Flyme_AppCompat_Light_ActionBar_Solid = 2131493329;
  public static final int Widget_Flyme_AppCompat_Light_ActionBar_Split = 2131493330;
  public static final int Widget_Flyme_AppCompat_Light_ActionButton = 2131493331;
  public static final int Widget_Flyme_AppCompat_Light_ActionButton_Overflow = 2131493332;
  public static final int Widget_Flyme_AppCompat_Light_ActionButton_Overflow_Split = 2131493333;
  public static final int Widget_Flyme_AppCompat_Light_ButtonBar_AlertDialog = 2131493335;
  public static final int Widget_Flyme_AppCompat_Light_Button_Borderless_AlertDialog = 2131493334;
  /**
   * Widget_Flyme_AppCompat_Light_ListPopupWindow (2131492995), ..._PopupMenu_Overflow (2131492996)
   * and Widget_Flyme_Light_Spinner_DropDown (2131492997) form another low run that lies in
   * different parts of the list.
   */
  public static final int Widget_Flyme_AppCompat_Light_ListPopupWindow = 2131492995;
  public static final int Widget_Flyme_AppCompat_Light_ListView_DropDown = 2131493337;
  public static final int Widget_Flyme_AppCompat_Light_PopupMenu_Overflow = 2131492996;
  public static final int Widget_Flyme_AppCompat_Light_PopupMenu_Overflow_Split = 2131493338;
  public static final int Widget_Flyme_AppCompat_Light_TabContainerCollapseButton = 2131493339;
  public static final int Widget_Flyme_AppCompat_ListPopupWindow = 2131493340;
  public static final int Widget_Flyme_AppCompat_MultiChoiceView_Item = 2131492919;
  public static final int Widget_Flyme_AppCompat_RippleDefaultStyle = 2131493343;
  public static final int Widget_Flyme_AppCompat_Toolbar = 2131493344;
  public static final int Widget_Flyme_AppCompat_Toolbar_Button_Navigation = 2131492920;
  public static final int Widget_Flyme_AppCompat_Toolbar_TabText = 2131493345;
  public static final int Widget_Flyme_AppCompat_Toolbar_TabView = 2131493346;
  public static final int Widget_Flyme_Button_ButtonBar_AlertDialog = 2131493347;
  public static final int Widget_Flyme_EditText_Dialog = 2131493348;
  public static final int Widget_Flyme_Light_ActionBar = 2131493349;
  public static final int Widget_Flyme_Light_ActionBar_TabBar = 2131493350;
  public static final int Widget_Flyme_Light_ActionBar_TabText = 2131493351;
  public static final int Widget_Flyme_Light_ActionBar_TabView = 2131493352;
  public static final int Widget_Flyme_Light_ActionButton = 2131493353;
  public static final int Widget_Flyme_Light_ActionButton_Overflow = 2131493354;
  public static final int Widget_Flyme_Light_ActionMode = 2131493355;
  public static final int Widget_Flyme_Light_AutoCompleteTextView = 2131493356;
  public static final int Widget_Flyme_Light_Button = 2131493357;
  /**
   * After this value of 2131493358 the next is 2131493360; no field holds 2131493359, and
   * 2131493369 is likewise absent between SearchEditText_Black and Voice_Icon_Black further down.
   */
  public static final int Widget_Flyme_Light_Button_Borderless_AlertDialog = 2131493358;
  public static final int Widget_Flyme_Light_CheckedTextView = 2131493360;
  public static final int Widget_Flyme_Light_CompoundButton_CheckBox = 2131493361;
  public static final int Widget_Flyme_Light_CompoundButton_RadioButton = 2131493362;
  /**
   * The EditText icon names come as Black/White pairs, each side with its own value, for example
   * 2131493363 and 2131493364 for Clear_Icon; code that picks one by colour must name the field,
   * since no offset links the pair.
   */
  public static final int Widget_Flyme_Light_EditText_Clear_Icon_Black = 2131493363;
  public static final int Widget_Flyme_Light_EditText_Clear_Icon_White = 2131493364;
  public static final int Widget_Flyme_Light_EditText_Search_Icon_Black = 2131493365;
  public static final int Widget_Flyme_Light_EditText_Search_Icon_White = 2131493366;
  public static final int Widget_Flyme_Light_EditText_SearchEditText = 2131493367;
  public static final int Widget_Flyme_Light_EditText_SearchEditText_Black = 2131493368;
  public static final int Widget_Flyme_Light_EditText_Voice_Icon_Black = 2131493370;
  public static final int Widget_Flyme_Light_EditText_Voice_Icon_White = 2131493371;
  public static final int Widget_Flyme_Light_ListPopupWindow = 2131493372;
  public static final int Widget_Flyme_Light_ListSeparator = 2131493373;
  public static final int Widget_Flyme_Light_ListView_DropDown = 2131493374;
  public static final int Widget_Flyme_Light_PopupMenu = 2131493375;
  public static final int Widget_Flyme_Light_PopupWindow = 2131493376;
  public static final int Widget_Flyme_Light_ProgressBar = 2131493377;
  public static final int Widget_Flyme_Light_ProgressBar_Horizontal = 2131493378;
  public static final int Widget_Flyme_Light_ProgressBar_Horizontal_ActionBar = 2131493379;
  public static final int Widget_Flyme_Light_ProgressBar_Large = 2131493380;
  public static final int Widget_Flyme_Light_ProgressBar_Small = 2131493381;
  public static final int Widget_Flyme_Light_RatingBar = 2131493382;
  public static final int Widget_Flyme_Light_SeekBar = 2131493383;
  public static final int Widget_Flyme_Light_Spinner = 2131493384;
  public static final int Widget_Flyme_Light_Spinner_DropDown = 2131492997;
  public static final int Widget_Flyme_Light_Spinner_DropDown_ActionBar = 2131493385;
  public static final int Widget_Flyme_ListView_DropDown = 2131493386;
  public static final int Widget_MeizuCommon = 2131493387;
  /**
   * From here the MeizuCommon names often skip a number, such as AnimSeekBar 2131493388,
   * AuraSeekBar 2131493390 and CustomButton 2131493392, so gaps are common within a group too.
   */
  public static final int Widget_MeizuCommon_AnimSeekBar = 2131493388;
  public static final int Widget_MeizuCommon_AuraSeekBar = 2131493390;
  public static final int Widget_MeizuCommon_CustomButton = 2131493392;
  /**
   * Widget_MeizuCommon_CustomButton and Widget_MeizuCommon_CutomButton are separate fields holding
   * 2131493392 and 2131493394; renaming either to the other's name would clash with a duplicate
   * field and fail to compile.
   */
  public static final int Widget_MeizuCommon_CutomButton = 2131493394;
  public static final int Widget_MeizuCommon_EditPhoneNumberPreference = 2131493395;
  public static final int Widget_MeizuCommon_EnhanceGallery = 2131493396;
  public static final int Widget_MeizuCommon_EnhanceSeekBar = 2131493397;
  public static final int Widget_MeizuCommon_FastScrollLetter = 2131493399;
  public static final int Widget_MeizuCommon_FoldableTextView = 2131493401;
  public static final int Widget_MeizuCommon_GalleryFlow = 2131493403;
  public static final int Widget_MeizuCommon_GuidePopupWindow = 2131493404;
  public static final int Widget_MeizuCommon_LoadingView = 2131493405;
  /**
   * The LoadingView Dark and Light variants hold 2131493407 and 2131493408, while the base
   * Widget_MeizuCommon_LoadingView holds 2131493405, leaving 2131493406 unused by this class.
   */
  public static final int Widget_MeizuCommon_LoadingView_Dark = 2131493407;
  public static final int Widget_MeizuCommon_LoadingView_Light = 2131493408;
  public static final int Widget_MeizuCommon_McPickerLayout = 2131493409;
  public static final int Widget_MeizuCommon_PagerIndicator = 2131493410;
  public static final int Widget_MeizuCommon_ProgressBar = 2131493411;
  public static final int Widget_MeizuCommon_RoundCornerRecordView = 2131493412;
  public static final int Widget_MeizuCommon_SeekBar = 2131493413;
  public static final int Widget_MeizuCommon_SeekBar_Vertical = 2131493414;
  /**
   * SeekBar_Vertical_Dark is 2131493416 while SeekBar_Vertical is 2131493414, so the variant is
   * not the base value plus one.
   */
  public static final int Widget_MeizuCommon_SeekBar_Vertical_Dark = 2131493416;
  public static final int Widget_MeizuCommon_SeletionButton = 2131493417;
  public static final int Widget_MeizuCommon_StretchSearchView = 2131493420;
  public static final int Widget_MeizuCommon_SubscribeButton = 2131493421;
  public static final int Widget_MeizuCommon_Switch = 2131493423;
  public static final int Widget_MeizuCommon_SwitchPreference = 2131493425;
  public static final int Widget_MeizuCommon_TabScroller = 2131493426;
  public static final int Widget_MeizuCommon_TipDrawable = 2131493428;
  /**
   * At 2131493430 this is the largest value in the class, and Base_V17_Flyme_Light_Dialog_Alert at
   * 2131492899 the smallest, so every field falls in a span of 532 ints with many of them unused.
   */
  public static final int Widget_MeizuCommon_WindowsTransparent = 2131493430;
}
