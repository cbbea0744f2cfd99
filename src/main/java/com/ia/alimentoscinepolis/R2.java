package com.ia.alimentoscinepolis;

/**
 * Every field in this class is a static final int with a constant initializer, which makes each
 * one a compile-time constant. javac copies the value into every class that reads it, and the
 * fields can serve as switch case labels and annotation arguments. Changing a number here has no
 * effect on callers that were already compiled until they are rebuilt as well.
 */
public final class R2 {

    /**
     * The values run from 4328 to 4449 with no gaps or repeats, one per field in declaration
     * order, 122 in all. Fields are ordered by the ASCII codes of their full names, so uppercase
     * sorts before the underscore. For example, AlertDialogTheme comes before
     * AlertDialog_AppCompat because 'T' (0x54) is less than '_' (0x5F), and BaseTextLarge comes
     * before Base_AlertDialog_AppCompat for the same reason.
     */
    public static final class style {
        /**
         * This field is declared "public static final" while most others say "public final
         * static". Java gives modifier order no meaning, so both forms produce the same kind of
         * constant.
         */
        public static final int ActionBar_Title = 4328;

        public final static int AlertDialogTheme = 4329;

        /**
         * Inserting a name in its sorted place and keeping the run consecutive means renumbering
         * every later field. Any class compiled against the old numbers keeps the stale values it
         * inlined.
         */
        public final static int AlertDialog_AppCompat = 4330;

        public final static int AlertDialog_AppCompat_Light = 4331;

        public final static int AndroidImageSlider_Attractive_Rect_Blue = 4332;

        public final static int AndroidImageSlider_Corner_Oval_Orange = 4333;

        public final static int AndroidImageSlider_Magnifier_Oval_Black = 4334;

        public final static int Animation_AppCompat_Dialog = 4335;

        public final static int Animation_AppCompat_DropDownUp = 4336;

        public final static int Animation_AppCompat_Tooltip = 4337;

        public final static int Animation_Design_BottomSheetDialog = 4338;

        public final static int AppDialogTheme = 4339;

        public final static int AppTheme = 4340;

        public static final int BaseTextLarge = 4341;

        public static final int BaseTextMedium = 4342;

        public static final int BaseTextSmall = 4343;

        public final static int Base_AlertDialog_AppCompat = 4344;

        public final static int Base_AlertDialog_AppCompat_Light = 4345;

        public final static int Base_Animation_AppCompat_Dialog = 4346;

        public final static int Base_Animation_AppCompat_DropDownUp = 4347;

        public final static int Base_Animation_AppCompat_Tooltip = 4348;

        public final static int Base_CardView = 4349;

        public final static int Base_DialogWindowTitleBackground_AppCompat = 4350;

        public final static int Base_DialogWindowTitle_AppCompat = 4351;

        public final static int Base_TextAppearance_AppCompat = 4352;

        public final static int Base_TextAppearance_AppCompat_Body1 = 4353;

        public final static int Base_TextAppearance_AppCompat_Body2 = 4354;

        public final static int Base_TextAppearance_AppCompat_Button = 4355;

        public final static int Base_TextAppearance_AppCompat_Caption = 4356;

        public final static int Base_TextAppearance_AppCompat_Display1 = 4357;

        public final static int Base_TextAppearance_AppCompat_Display2 = 4358;

        public final static int Base_TextAppearance_AppCompat_Display3 = 4359;

        public final static int Base_TextAppearance_AppCompat_Display4 = 4360;

        public final static int Base_TextAppearance_AppCompat_Headline = 4361;

        public final static int Base_TextAppearance_AppCompat_Inverse = 4362;

        public final static int Base_TextAppearance_AppCompat_Large = 4363;

        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 4364;

        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4365;

        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4366;

        public final static int Base_TextAppearance_AppCompat_Medium = 4367;

        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 4368;

        public final static int Base_TextAppearance_AppCompat_Menu = 4369;

        public final static int Base_TextAppearance_AppCompat_SearchResult = 4370;

        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4371;

        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 4372;

        public final static int Base_TextAppearance_AppCompat_Small = 4373;

        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 4374;

        public final static int Base_TextAppearance_AppCompat_Subhead = 4375;

        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 4376;

        public final static int Base_TextAppearance_AppCompat_Title = 4377;

        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 4378;

        public final static int Base_TextAppearance_AppCompat_Tooltip = 4379;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4380;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4381;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4382;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4383;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4384;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4385;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4386;

        public final static int Base_TextAppearance_AppCompat_Widget_Button = 4387;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4388;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4389;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4390;

        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4391;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4392;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4393;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4394;

        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 4395;

        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4396;

        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4397;

        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4398;

        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4399;

        public final static int Base_ThemeOverlay_AppCompat = 4400;

        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 4401;

        public final static int Base_ThemeOverlay_AppCompat_Dark = 4402;

        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4403;

        public final static int Base_ThemeOverlay_AppCompat_Dialog = 4404;

        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4405;

        public final static int Base_ThemeOverlay_AppCompat_Light = 4406;

        public final static int Base_ThemeOverlay_MaterialComponents_Dialog = 4407;

        public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4408;

        /**
         * Base_ThemeOverlay_* entries come before Base_Theme_* because 'O' sorts before '_'. This
         * is plain character order, not a hierarchy between themes.
         */
        public final static int Base_Theme_AppCompat = 4409;

        public final static int Base_Theme_AppCompat_CompactMenu = 4410;

        public final static int Base_Theme_AppCompat_Dialog = 4411;

        public final static int Base_Theme_AppCompat_DialogWhenLarge = 4412;

        public final static int Base_Theme_AppCompat_Dialog_Alert = 4413;

        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 4414;

        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 4415;

        public final static int Base_Theme_AppCompat_Light = 4416;

        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 4417;

        public final static int Base_Theme_AppCompat_Light_Dialog = 4418;

        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 4419;

        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 4420;

        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4421;

        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4422;

        public final static int Base_Theme_MaterialComponents = 4423;

        public final static int Base_Theme_MaterialComponents_Bridge = 4424;

        public final static int Base_Theme_MaterialComponents_CompactMenu = 4425;

        public final static int Base_Theme_MaterialComponents_Dialog = 4426;

        public final static int Base_Theme_MaterialComponents_DialogWhenLarge = 4427;

        public final static int Base_Theme_MaterialComponents_Dialog_Alert = 4428;

        public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = 4429;

        public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = 4430;

        public final static int Base_Theme_MaterialComponents_Light = 4431;

        public final static int Base_Theme_MaterialComponents_Light_Bridge = 4432;

        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = 4433;

        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4434;

        public final static int Base_Theme_MaterialComponents_Light_Dialog = 4435;

        public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4436;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4437;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4438;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4439;

        /**
         * Base_V11_* through Base_V14_* come after every Base_Theme_* entry because 'V' sorts
         * after 'T'.
         */
        public final static int Base_V11_ThemeOverlay_AppCompat_Dialog = 4440;

        public final static int Base_V11_Theme_AppCompat_Dialog = 4441;

        public final static int Base_V11_Theme_AppCompat_Light_Dialog = 4442;

        public final static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4443;

        public final static int Base_V12_Widget_AppCompat_EditText = 4444;

        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4445;

        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4446;

        public final static int Base_V14_Theme_MaterialComponents = 4447;

        public final static int Base_V14_Theme_MaterialComponents_Bridge = 4448;

        public final static int Base_V14_Theme_MaterialComponents_Dialog = 4449;

    }

    /**
     * These values are written in hex and continue above the style range. 0x00001748 is 5960,
     * which is 1511 above the last style value of 4449. The run then steps by one up to 0x0000180a
     * (6154), giving 195 values. The two ranges do not overlap, so each number shown in this class
     * belongs to exactly one field. Every field here is a single int; the class declares no int[]
     * fields.
     */
    public static final class styleable {

        // TextInputLayout
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001748;
        /**
         * The TextInputLayout group covers 0x1748 to 0x1756, 15 values. The group headers name the
         * prefix its fields share.
         */
        public static final int TextInputLayout_counterTextAppearance = 0x00001749;
        public static final int TextInputLayout_errorEnabled = 0x0000174a;
        public static final int TextInputLayout_errorTextAppearance = 0x0000174b;
        public static final int TextInputLayout_helperText = 0x0000174c;
        public static final int TextInputLayout_helperTextEnabled = 0x0000174d;
        public static final int TextInputLayout_helperTextTextAppearance = 0x0000174e;
        public static final int TextInputLayout_hintAnimationEnabled = 0x0000174f;
        public static final int TextInputLayout_hintEnabled = 0x00001750;
        public static final int TextInputLayout_hintTextAppearance = 0x00001751;
        public static final int TextInputLayout_passwordToggleContentDescription = 0x00001752;
        public static final int TextInputLayout_passwordToggleDrawable = 0x00001753;
        public static final int TextInputLayout_passwordToggleEnabled = 0x00001754;
        public static final int TextInputLayout_passwordToggleTint = 0x00001755;
        public static final int TextInputLayout_passwordToggleTintMode = 0x00001756;

        // Theme
        public static final int Theme_actionBarDivider = 0x00001757;
        /**
         * The Theme group covers 0x1757 (5975) to 0x17c4 (6084), 110 values. Names with the
         * android_ infix sit in plain sort position, for example between alertDialogTheme and
         * autoCompleteTextViewStyle. Ordering is therefore by the whole name, with no separate
         * section for that namespace.
         */
        public static final int Theme_actionBarItemBackground = 0x00001758;
        public static final int Theme_actionBarPopupTheme = 0x00001759;
        public static final int Theme_actionBarSize = 0x0000175a;
        public static final int Theme_actionBarSplitStyle = 0x0000175b;
        public static final int Theme_actionBarStyle = 0x0000175c;
        public static final int Theme_actionBarTabBarStyle = 0x0000175d;
        public static final int Theme_actionBarTabStyle = 0x0000175e;
        public static final int Theme_actionBarTabTextStyle = 0x0000175f;
        public static final int Theme_actionBarTheme = 0x00001760;
        public static final int Theme_actionBarWidgetTheme = 0x00001761;
        public static final int Theme_actionButtonStyle = 0x00001762;
        public static final int Theme_actionDropDownStyle = 0x00001763;
        public static final int Theme_actionMenuTextAppearance = 0x00001764;
        public static final int Theme_actionMenuTextColor = 0x00001765;
        public static final int Theme_actionModeBackground = 0x00001766;
        public static final int Theme_actionModeCloseButtonStyle = 0x00001767;
        public static final int Theme_actionModeCloseDrawable = 0x00001768;
        public static final int Theme_actionModeCopyDrawable = 0x00001769;
        public static final int Theme_actionModeCutDrawable = 0x0000176a;
        public static final int Theme_actionModeFindDrawable = 0x0000176b;
        public static final int Theme_actionModePasteDrawable = 0x0000176c;
        public static final int Theme_actionModePopupWindowStyle = 0x0000176d;
        public static final int Theme_actionModeSelectAllDrawable = 0x0000176e;
        public static final int Theme_actionModeShareDrawable = 0x0000176f;
        public static final int Theme_actionModeSplitBackground = 0x00001770;
        public static final int Theme_actionModeStyle = 0x00001771;
        public static final int Theme_actionModeWebSearchDrawable = 0x00001772;
        public static final int Theme_actionOverflowButtonStyle = 0x00001773;
        public static final int Theme_actionOverflowMenuStyle = 0x00001774;
        public static final int Theme_activityChooserViewStyle = 0x00001775;
        public static final int Theme_alertDialogButtonGroupStyle = 0x00001776;
        public static final int Theme_alertDialogCenterButtons = 0x00001777;
        public static final int Theme_alertDialogStyle = 0x00001778;
        public static final int Theme_alertDialogTheme = 0x00001779;
        public static final int Theme_android_windowAnimationStyle = 0x0000177a;
        public static final int Theme_android_windowIsFloating = 0x0000177b;
        public static final int Theme_autoCompleteTextViewStyle = 0x0000177c;
        public static final int Theme_borderlessButtonStyle = 0x0000177d;
        public static final int Theme_buttonBarButtonStyle = 0x0000177e;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x0000177f;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x00001780;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x00001781;
        public static final int Theme_buttonBarStyle = 0x00001782;
        public static final int Theme_buttonStyle = 0x00001783;
        public static final int Theme_buttonStyleSmall = 0x00001784;
        public static final int Theme_checkboxStyle = 0x00001785;
        public static final int Theme_checkedTextViewStyle = 0x00001786;
        public static final int Theme_colorAccent = 0x00001787;
        public static final int Theme_colorButtonNormal = 0x00001788;
        public static final int Theme_colorControlActivated = 0x00001789;
        public static final int Theme_colorControlHighlight = 0x0000178a;
        public static final int Theme_colorControlNormal = 0x0000178b;
        public static final int Theme_colorPrimary = 0x0000178c;
        public static final int Theme_colorPrimaryDark = 0x0000178d;
        public static final int Theme_colorSwitchThumbNormal = 0x0000178e;
        public static final int Theme_controlBackground = 0x0000178f;
        public static final int Theme_dialogPreferredPadding = 0x00001790;
        public static final int Theme_dialogTheme = 0x00001791;
        public static final int Theme_dividerHorizontal = 0x00001792;
        public static final int Theme_dividerVertical = 0x00001793;
        public static final int Theme_dropDownListViewStyle = 0x00001794;
        public static final int Theme_dropdownListPreferredItemHeight = 0x00001795;
        public static final int Theme_editTextBackground = 0x00001796;
        public static final int Theme_editTextColor = 0x00001797;
        public static final int Theme_editTextStyle = 0x00001798;
        public static final int Theme_homeAsUpIndicator = 0x00001799;
        public static final int Theme_imageButtonStyle = 0x0000179a;
        public static final int Theme_listChoiceBackgroundIndicator = 0x0000179b;
        public static final int Theme_listDividerAlertDialog = 0x0000179c;
        public static final int Theme_listPopupWindowStyle = 0x0000179d;
        public static final int Theme_listPreferredItemHeight = 0x0000179e;
        public static final int Theme_listPreferredItemHeightLarge = 0x0000179f;
        public static final int Theme_listPreferredItemHeightSmall = 0x000017a0;
        public static final int Theme_listPreferredItemPaddingLeft = 0x000017a1;
        public static final int Theme_listPreferredItemPaddingRight = 0x000017a2;
        public static final int Theme_panelBackground = 0x000017a3;
        public static final int Theme_panelMenuListTheme = 0x000017a4;
        public static final int Theme_panelMenuListWidth = 0x000017a5;
        public static final int Theme_popupMenuStyle = 0x000017a6;
        public static final int Theme_popupWindowStyle = 0x000017a7;
        public static final int Theme_radioButtonStyle = 0x000017a8;
        public static final int Theme_ratingBarStyle = 0x000017a9;
        public static final int Theme_searchViewStyle = 0x000017aa;
        public static final int Theme_seekBarStyle = 0x000017ab;
        public static final int Theme_selectableItemBackground = 0x000017ac;
        public static final int Theme_selectableItemBackgroundBorderless = 0x000017ad;
        public static final int Theme_spinnerDropDownItemStyle = 0x000017ae;
        public static final int Theme_spinnerStyle = 0x000017af;
        public static final int Theme_switchStyle = 0x000017b0;
        public static final int Theme_textAppearanceLargePopupMenu = 0x000017b1;
        public static final int Theme_textAppearanceListItem = 0x000017b2;
        public static final int Theme_textAppearanceListItemSmall = 0x000017b3;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x000017b4;
        public static final int Theme_textAppearanceSearchResultTitle = 0x000017b5;
        public static final int Theme_textAppearanceSmallPopupMenu = 0x000017b6;
        public static final int Theme_textColorAlertDialogListItem = 0x000017b7;
        public static final int Theme_textColorSearchUrl = 0x000017b8;
        public static final int Theme_toolbarNavigationButtonStyle = 0x000017b9;
        public static final int Theme_toolbarStyle = 0x000017ba;
        public static final int Theme_windowActionBar = 0x000017bb;
        public static final int Theme_windowActionBarOverlay = 0x000017bc;
        public static final int Theme_windowActionModeOverlay = 0x000017bd;
        public static final int Theme_windowFixedHeightMajor = 0x000017be;
        public static final int Theme_windowFixedHeightMinor = 0x000017bf;
        public static final int Theme_windowFixedWidthMajor = 0x000017c0;
        public static final int Theme_windowFixedWidthMinor = 0x000017c1;
        public static final int Theme_windowMinWidthMajor = 0x000017c2;
        public static final int Theme_windowMinWidthMinor = 0x000017c3;
        public static final int Theme_windowNoTitle = 0x000017c4;

        // ThemeEnforcement
        public static final int ThemeEnforcement_android_textAppearance = 0x000017c5;
        /**
         * ThemeEnforcement (0x17c5 to 0x17c7) sorts between Theme and Themes because 'E' comes
         * before 's'. For that reason Theme and Themes are not adjacent, even though their names
         * differ by one letter.
         */
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x000017c6;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x000017c7;

        // Themes
        public static final int Themes_PagerIndicatorStyle = 0x000017c8;
        /**
         * Themes has only two values, 0x17c8 and 0x17c9. It is a separate group from Theme, and
         * none of its numbers fall inside Theme's range.
         */
        public static final int Themes_SliderStyle = 0x000017c9;

        // Toolbar
        public static final int Toolbar_android_gravity = 0x000017ca;
        /**
         * The Toolbar group covers 0x17ca to 0x17e7, 30 values. titleMargin, titleMarginBottom and
         * titleMargins are three distinct fields with three distinct numbers. titleMarginTop comes
         * before titleMargins because 'T' sorts before 's'.
         */
        public static final int Toolbar_android_minHeight = 0x000017cb;
        public static final int Toolbar_buttonGravity = 0x000017cc;
        public static final int Toolbar_collapseContentDescription = 0x000017cd;
        public static final int Toolbar_collapseIcon = 0x000017ce;
        public static final int Toolbar_contentInsetEnd = 0x000017cf;
        public static final int Toolbar_contentInsetEndWithActions = 0x000017d0;
        public static final int Toolbar_contentInsetLeft = 0x000017d1;
        public static final int Toolbar_contentInsetRight = 0x000017d2;
        public static final int Toolbar_contentInsetStart = 0x000017d3;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x000017d4;
        public static final int Toolbar_logo = 0x000017d5;
        public static final int Toolbar_logoDescription = 0x000017d6;
        public static final int Toolbar_maxButtonHeight = 0x000017d7;
        public static final int Toolbar_menu = 0x000017d8;
        public static final int Toolbar_navigationContentDescription = 0x000017d9;
        public static final int Toolbar_navigationIcon = 0x000017da;
        public static final int Toolbar_popupTheme = 0x000017db;
        public static final int Toolbar_subtitle = 0x000017dc;
        public static final int Toolbar_subtitleTextAppearance = 0x000017dd;
        public static final int Toolbar_subtitleTextColor = 0x000017de;
        public static final int Toolbar_title = 0x000017df;
        public static final int Toolbar_titleMargin = 0x000017e0;
        public static final int Toolbar_titleMarginBottom = 0x000017e1;
        public static final int Toolbar_titleMarginEnd = 0x000017e2;
        public static final int Toolbar_titleMarginStart = 0x000017e3;
        public static final int Toolbar_titleMarginTop = 0x000017e4;
        public static final int Toolbar_titleMargins = 0x000017e5;
        public static final int Toolbar_titleTextAppearance = 0x000017e6;
        public static final int Toolbar_titleTextColor = 0x000017e7;

        // View
        public static final int View_android_focusable = 0x000017e8;
        /**
         * View_android_theme and View_theme share a suffix but have different values (0x17e9 and
         * 0x17ee). The same is true of View_backgroundTint and ViewBackgroundHelper_backgroundTint
         * (0x17ea and 0x17f0). Look up a value by the full field name, never by the suffix.
         */
        public static final int View_android_theme = 0x000017e9;
        public static final int View_backgroundTint = 0x000017ea;
        public static final int View_backgroundTintMode = 0x000017eb;
        public static final int View_paddingEnd = 0x000017ec;
        public static final int View_paddingStart = 0x000017ed;
        public static final int View_theme = 0x000017ee;

        // ViewBackgroundHelper
        public static final int ViewBackgroundHelper_android_background = 0x000017ef;
        /**
         * ViewBackgroundHelper sorts after View because the shorter name is a prefix of the longer
         * one. It sorts before ViewStubCompat because 'B' comes before 'S'.
         */
        public static final int ViewBackgroundHelper_backgroundTint = 0x000017f0;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x000017f1;

        // ViewStubCompat
        public static final int ViewStubCompat_android_id = 0x000017f2;
        public static final int ViewStubCompat_android_inflatedId = 0x000017f3;
        public static final int ViewStubCompat_android_layout = 0x000017f4;

        // VisaCheckoutButton
        public static final int VisaCheckoutButton_animation = 0x000017f5;
        /**
         * The VisaCheckoutButton group covers 0x17f5 to 0x17f8. It is the last group whose name
         * starts with an uppercase letter.
         */
        public static final int VisaCheckoutButton_buttonColor = 0x000017f6;
        public static final int VisaCheckoutButton_buttonHeight = 0x000017f7;
        public static final int VisaCheckoutButton_buttonWidth = 0x000017f8;

        // com_facebook_like_view
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 0x000017f9;
        /**
         * The groups from here on start with lowercase letters, so in ASCII order they come after
         * every uppercase group. That is why they appear after VisaCheckoutButton instead of in a
         * case-insensitive position.
         */
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0x000017fa;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 0x000017fb;
        public static final int com_facebook_like_view_com_facebook_object_id = 0x000017fc;
        public static final int com_facebook_like_view_com_facebook_object_type = 0x000017fd;
        public static final int com_facebook_like_view_com_facebook_style = 0x000017fe;

        // com_facebook_login_view
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0x000017ff;
        /**
         * The step from 0x17ff (6143) to 0x1800 (6144) is an ordinary carry in hex. The run stays
         * consecutive across it.
         */
        public static final int com_facebook_login_view_com_facebook_login_text = 0x00001800;
        public static final int com_facebook_login_view_com_facebook_logout_text = 0x00001801;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 0x00001802;

        // com_facebook_profile_picture_view
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 0x00001803;
        /**
         * This group holds two values, 0x1803 and 0x1804. Its name sorts after the like and login
         * groups because 'p' comes after 'l'.
         */
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0x00001804;

        // expandableLayout
        public static final int expandableLayout_ael_defaultChildIndex = 0x00001805;
        /**
         * The expandableLayout group closes the run at 0x180a (6154). A new final name that keeps
         * this scheme would take 0x0000180b. Any name that sorts earlier would push every later
         * number up by one.
         */
        public static final int expandableLayout_ael_defaultPosition = 0x00001806;
        public static final int expandableLayout_ael_duration = 0x00001807;
        public static final int expandableLayout_ael_expanded = 0x00001808;
        public static final int expandableLayout_ael_interpolator = 0x00001809;
        public static final int expandableLayout_ael_orientation = 0x0000180a;
    }

}
