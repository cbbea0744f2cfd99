package mx.com.ia.cinepolis.core;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * That lets a field be used as a switch case label or an annotation argument. It also means javac
 * copies the number into every class that reads it. If a value changes, every class that uses it
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Names are in plain character-code order, so uppercase letters sort before lowercase and '_'
     * sorts after all letters. Values rise by exactly one along that order, from 4175 to 4416,
     * which is 242 distinct numbers with no gaps or repeats. Two names therefore never share a
     * value, and switch labels drawn from this class never clash.
     */
    public static final class styleable {
        /**
         * This is the first and smallest styleable value. Any later field equals 4175 plus its
         * position in name order, so expandableLayout_ael_orientation, 241 places on, is 4175 +
         * 241 = 4416.
         */
        public static final int TabLayout_tabIndicatorColor=4175;
        public static final int TabLayout_tabIndicatorFullWidth=4176;
        public static final int TabLayout_tabIndicatorGravity=4177;
        public static final int TabLayout_tabIndicatorHeight=4178;
        public static final int TabLayout_tabInlineLabel=4179;
        public static final int TabLayout_tabMaxWidth=4180;
        public static final int TabLayout_tabMinWidth=4181;
        public static final int TabLayout_tabMode=4182;
        public static final int TabLayout_tabPadding=4183;
        public static final int TabLayout_tabPaddingBottom=4184;
        public static final int TabLayout_tabPaddingEnd=4185;
        public static final int TabLayout_tabPaddingStart=4186;
        public static final int TabLayout_tabPaddingTop=4187;
        public static final int TabLayout_tabRippleColor=4188;
        public static final int TabLayout_tabSelectedTextColor=4189;
        public static final int TabLayout_tabTextAppearance=4190;
        public static final int TabLayout_tabTextColor=4191;
        public static final int TabLayout_tabUnboundedRipple=4192;

        /**
         * The android_ names come before fontFamily because 'a' < 'f'. So
         * TextAppearance_android_fontFamily (4193) and TextAppearance_fontFamily (4205) are twelve
         * apart, not neighbours.
         */
        public static final int TextAppearance_android_fontFamily=4193;
        public static final int TextAppearance_android_shadowColor=4194;
        public static final int TextAppearance_android_shadowDx=4195;
        public static final int TextAppearance_android_shadowDy=4196;
        public static final int TextAppearance_android_shadowRadius=4197;
        public static final int TextAppearance_android_textColor=4198;
        public static final int TextAppearance_android_textColorHint=4199;
        public static final int TextAppearance_android_textColorLink=4200;
        public static final int TextAppearance_android_textFontWeight=4201;
        public static final int TextAppearance_android_textSize=4202;
        public static final int TextAppearance_android_textStyle=4203;
        public static final int TextAppearance_android_typeface=4204;
        public static final int TextAppearance_fontFamily=4205;
        public static final int TextAppearance_fontVariationSettings=4206;
        public static final int TextAppearance_textAllCaps=4207;
        public static final int TextAppearance_textLocale=4208;

        /**
         * This group runs from 4209 to 4236, 28 fields, with no gap between it and the groups on
         * either side.
         */
        public static final int TextInputLayout_android_hint=4209;
        public static final int TextInputLayout_android_textColorHint=4210;
        public static final int TextInputLayout_boxBackgroundColor=4211;
        public static final int TextInputLayout_boxBackgroundMode=4212;
        public static final int TextInputLayout_boxCollapsedPaddingTop=4213;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=4214;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=4215;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=4216;
        public static final int TextInputLayout_boxCornerRadiusTopStart=4217;
        public static final int TextInputLayout_boxStrokeColor=4218;
        public static final int TextInputLayout_boxStrokeWidth=4219;
        public static final int TextInputLayout_counterEnabled=4220;
        public static final int TextInputLayout_counterMaxLength=4221;
        public static final int TextInputLayout_counterOverflowTextAppearance=4222;
        public static final int TextInputLayout_counterTextAppearance=4223;
        public static final int TextInputLayout_errorEnabled=4224;
        public static final int TextInputLayout_errorTextAppearance=4225;
        public static final int TextInputLayout_helperText=4226;
        public static final int TextInputLayout_helperTextEnabled=4227;
        public static final int TextInputLayout_helperTextTextAppearance=4228;
        public static final int TextInputLayout_hintAnimationEnabled=4229;
        public static final int TextInputLayout_hintEnabled=4230;
        public static final int TextInputLayout_hintTextAppearance=4231;
        public static final int TextInputLayout_passwordToggleContentDescription=4232;
        public static final int TextInputLayout_passwordToggleDrawable=4233;
        public static final int TextInputLayout_passwordToggleEnabled=4234;
        public static final int TextInputLayout_passwordToggleTint=4235;
        public static final int TextInputLayout_passwordToggleTintMode=4236;

        /**
         * Theme is the largest group, 4237 to 4346, which is 110 fields. Inserting a name anywhere
         * inside it shifts every later styleable value up by one, through expandableLayout.
         */
        public static final int Theme_actionBarDivider=4237;
        public static final int Theme_actionBarItemBackground=4238;
        public static final int Theme_actionBarPopupTheme=4239;
        public static final int Theme_actionBarSize=4240;
        public static final int Theme_actionBarSplitStyle=4241;
        public static final int Theme_actionBarStyle=4242;
        public static final int Theme_actionBarTabBarStyle=4243;
        public static final int Theme_actionBarTabStyle=4244;
        public static final int Theme_actionBarTabTextStyle=4245;
        public static final int Theme_actionBarTheme=4246;
        public static final int Theme_actionBarWidgetTheme=4247;
        public static final int Theme_actionButtonStyle=4248;
        public static final int Theme_actionDropDownStyle=4249;
        public static final int Theme_actionMenuTextAppearance=4250;
        public static final int Theme_actionMenuTextColor=4251;
        public static final int Theme_actionModeBackground=4252;
        public static final int Theme_actionModeCloseButtonStyle=4253;
        public static final int Theme_actionModeCloseDrawable=4254;
        public static final int Theme_actionModeCopyDrawable=4255;
        public static final int Theme_actionModeCutDrawable=4256;
        public static final int Theme_actionModeFindDrawable=4257;
        public static final int Theme_actionModePasteDrawable=4258;
        public static final int Theme_actionModePopupWindowStyle=4259;
        public static final int Theme_actionModeSelectAllDrawable=4260;
        public static final int Theme_actionModeShareDrawable=4261;
        public static final int Theme_actionModeSplitBackground=4262;
        public static final int Theme_actionModeStyle=4263;
        public static final int Theme_actionModeWebSearchDrawable=4264;
        public static final int Theme_actionOverflowButtonStyle=4265;
        public static final int Theme_actionOverflowMenuStyle=4266;
        public static final int Theme_activityChooserViewStyle=4267;
        public static final int Theme_alertDialogButtonGroupStyle=4268;
        public static final int Theme_alertDialogCenterButtons=4269;
        public static final int Theme_alertDialogStyle=4270;
        public static final int Theme_alertDialogTheme=4271;
        /**
         * Inside Theme, the "android_" names sit between alertDialogTheme and
         * autoCompleteTextViewStyle because 'l' < 'n' < 'u'. A new Theme name must be placed by
         * the same rule to keep the one-apart numbering.
         */
        public static final int Theme_android_windowAnimationStyle=4272;
        public static final int Theme_android_windowIsFloating=4273;
        public static final int Theme_autoCompleteTextViewStyle=4274;
        public static final int Theme_borderlessButtonStyle=4275;
        public static final int Theme_buttonBarButtonStyle=4276;
        public static final int Theme_buttonBarNegativeButtonStyle=4277;
        public static final int Theme_buttonBarNeutralButtonStyle=4278;
        public static final int Theme_buttonBarPositiveButtonStyle=4279;
        public static final int Theme_buttonBarStyle=4280;
        public static final int Theme_buttonStyle=4281;
        public static final int Theme_buttonStyleSmall=4282;
        public static final int Theme_checkboxStyle=4283;
        public static final int Theme_checkedTextViewStyle=4284;
        public static final int Theme_colorAccent=4285;
        public static final int Theme_colorButtonNormal=4286;
        public static final int Theme_colorControlActivated=4287;
        public static final int Theme_colorControlHighlight=4288;
        public static final int Theme_colorControlNormal=4289;
        public static final int Theme_colorPrimary=4290;
        public static final int Theme_colorPrimaryDark=4291;
        public static final int Theme_colorSwitchThumbNormal=4292;
        public static final int Theme_controlBackground=4293;
        public static final int Theme_dialogPreferredPadding=4294;
        public static final int Theme_dialogTheme=4295;
        public static final int Theme_dividerHorizontal=4296;
        public static final int Theme_dividerVertical=4297;
        public static final int Theme_dropDownListViewStyle=4298;
        public static final int Theme_dropdownListPreferredItemHeight=4299;
        public static final int Theme_editTextBackground=4300;
        public static final int Theme_editTextColor=4301;
        public static final int Theme_editTextStyle=4302;
        public static final int Theme_homeAsUpIndicator=4303;
        public static final int Theme_imageButtonStyle=4304;
        public static final int Theme_listChoiceBackgroundIndicator=4305;
        public static final int Theme_listDividerAlertDialog=4306;
        public static final int Theme_listPopupWindowStyle=4307;
        public static final int Theme_listPreferredItemHeight=4308;
        public static final int Theme_listPreferredItemHeightLarge=4309;
        public static final int Theme_listPreferredItemHeightSmall=4310;
        public static final int Theme_listPreferredItemPaddingLeft=4311;
        public static final int Theme_listPreferredItemPaddingRight=4312;
        public static final int Theme_panelBackground=4313;
        public static final int Theme_panelMenuListTheme=4314;
        public static final int Theme_panelMenuListWidth=4315;
        public static final int Theme_popupMenuStyle=4316;
        public static final int Theme_popupWindowStyle=4317;
        public static final int Theme_radioButtonStyle=4318;
        public static final int Theme_ratingBarStyle=4319;
        public static final int Theme_searchViewStyle=4320;
        public static final int Theme_seekBarStyle=4321;
        public static final int Theme_selectableItemBackground=4322;
        public static final int Theme_selectableItemBackgroundBorderless=4323;
        public static final int Theme_spinnerDropDownItemStyle=4324;
        public static final int Theme_spinnerStyle=4325;
        public static final int Theme_switchStyle=4326;
        public static final int Theme_textAppearanceLargePopupMenu=4327;
        public static final int Theme_textAppearanceListItem=4328;
        public static final int Theme_textAppearanceListItemSmall=4329;
        public static final int Theme_textAppearanceSearchResultSubtitle=4330;
        public static final int Theme_textAppearanceSearchResultTitle=4331;
        public static final int Theme_textAppearanceSmallPopupMenu=4332;
        public static final int Theme_textColorAlertDialogListItem=4333;
        public static final int Theme_textColorSearchUrl=4334;
        public static final int Theme_toolbarNavigationButtonStyle=4335;
        public static final int Theme_toolbarStyle=4336;
        public static final int Theme_windowActionBar=4337;
        public static final int Theme_windowActionBarOverlay=4338;
        public static final int Theme_windowActionModeOverlay=4339;
        public static final int Theme_windowFixedHeightMajor=4340;
        public static final int Theme_windowFixedHeightMinor=4341;
        public static final int Theme_windowFixedWidthMajor=4342;
        public static final int Theme_windowFixedWidthMinor=4343;
        public static final int Theme_windowMinWidthMajor=4344;
        public static final int Theme_windowMinWidthMinor=4345;
        public static final int Theme_windowNoTitle=4346;

        /**
         * This group holds three fields, 4347 to 4349. Unlike Themes, it sorts ahead of the Theme
         * group's end because the shared stem "Theme" is followed by 'E'.
         */
        public static final int ThemeEnforcement_android_textAppearance=4347;
        public static final int ThemeEnforcement_enforceMaterialTheme=4348;
        public static final int ThemeEnforcement_enforceTextAppearance=4349;

        /**
         * Themes sorts after ThemeEnforcement because 'E' comes before 's' in character order.
         * That is why this group starts at 4350, right after 4349.
         */
        public static final int Themes_PagerIndicatorStyle=4350;
        public static final int Themes_SliderStyle=4351;

        /**
         * Toolbar takes 4352 to 4381, 30 fields. It starts two past Themes_PagerIndicatorStyle
         * because Themes_SliderStyle sits between them.
         */
        public static final int Toolbar_android_gravity=4352;
        public static final int Toolbar_android_minHeight=4353;
        public static final int Toolbar_buttonGravity=4354;
        public static final int Toolbar_collapseContentDescription=4355;
        public static final int Toolbar_collapseIcon=4356;
        public static final int Toolbar_contentInsetEnd=4357;
        public static final int Toolbar_contentInsetEndWithActions=4358;
        public static final int Toolbar_contentInsetLeft=4359;
        public static final int Toolbar_contentInsetRight=4360;
        public static final int Toolbar_contentInsetStart=4361;
        public static final int Toolbar_contentInsetStartWithNavigation=4362;
        public static final int Toolbar_logo=4363;
        public static final int Toolbar_logoDescription=4364;
        public static final int Toolbar_maxButtonHeight=4365;
        public static final int Toolbar_menu=4366;
        public static final int Toolbar_navigationContentDescription=4367;
        public static final int Toolbar_navigationIcon=4368;
        public static final int Toolbar_popupTheme=4369;
        public static final int Toolbar_subtitle=4370;
        public static final int Toolbar_subtitleTextAppearance=4371;
        public static final int Toolbar_subtitleTextColor=4372;
        public static final int Toolbar_title=4373;
        public static final int Toolbar_titleMargin=4374;
        public static final int Toolbar_titleMarginBottom=4375;
        public static final int Toolbar_titleMarginEnd=4376;
        public static final int Toolbar_titleMarginStart=4377;
        public static final int Toolbar_titleMarginTop=4378;
        public static final int Toolbar_titleMargins=4379;
        public static final int Toolbar_titleTextAppearance=4380;
        public static final int Toolbar_titleTextColor=4381;

        public static final int View_android_focusable=4382;
        public static final int View_android_theme=4383;
        public static final int View_backgroundTint=4384;
        public static final int View_backgroundTintMode=4385;
        public static final int View_paddingEnd=4386;
        public static final int View_paddingStart=4387;
        public static final int View_theme=4388;

        public static final int ViewBackgroundHelper_android_background=4389;
        public static final int ViewBackgroundHelper_backgroundTint=4390;
        public static final int ViewBackgroundHelper_backgroundTintMode=4391;

        public static final int ViewStubCompat_android_id=4392;
        public static final int ViewStubCompat_android_inflatedId=4393;
        public static final int ViewStubCompat_android_layout=4394;

        /**
         * This group's four values, 4395 to 4398, are the last of the uppercase-initial names.
         */
        public static final int VisaCheckoutButton_animation=4395;
        public static final int VisaCheckoutButton_buttonColor=4396;
        public static final int VisaCheckoutButton_buttonHeight=4397;
        public static final int VisaCheckoutButton_buttonWidth=4398;

        /**
         * Lowercase-initial names sort after every uppercase-initial one. So this group follows
         * VisaCheckoutButton at 4395 and takes 4399 onward, not a place near the start of the
         * class.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4399;
        public static final int com_facebook_like_view_com_facebook_foreground_color=4400;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=4401;
        public static final int com_facebook_like_view_com_facebook_object_id=4402;
        public static final int com_facebook_like_view_com_facebook_object_type=4403;
        public static final int com_facebook_like_view_com_facebook_style=4404;

        public static final int com_facebook_login_view_com_facebook_confirm_logout=4405;
        public static final int com_facebook_login_view_com_facebook_login_text=4406;
        public static final int com_facebook_login_view_com_facebook_logout_text=4407;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=4408;

        /**
         * This group holds two fields, 4409 and 4410. It sorts after the login view group because
         * "profile" follows "login".
         */
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=4409;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=4410;

        /**
         * This is the last group in name order, since "e" sorts after "c". Its six fields close
         * the styleable range at 4416.
         */
        public static final int expandableLayout_ael_defaultChildIndex=4411;
        public static final int expandableLayout_ael_defaultPosition=4412;
        public static final int expandableLayout_ael_duration=4413;
        public static final int expandableLayout_ael_expanded=4414;
        public static final int expandableLayout_ael_interpolator=4415;
        public static final int expandableLayout_ael_orientation=4416;
    }

    /**
     * These values use the same one-apart, name-ordered scheme, here from 2677 to 2741, which is
     * 65 fields. The whole range sits below 4175, so no style value equals any styleable value in
     * this class.
     */
    public static final class style {
        /**
         * This is the smallest style value. A field's value is 2677 plus its position in name
         * order, so Base_CardView, 16 places on, is 2677 + 16 = 2693.
         */
        public static final int ActionBar_Title=2677;
        /**
         * AlertDialogTheme comes before AlertDialog_AppCompat because 'T' sorts before '_'. That
         * gives 2678 and 2679 in that order.
         */
        public static final int AlertDialogTheme=2678;
        public static final int AlertDialog_AppCompat=2679;
        public static final int AlertDialog_AppCompat_Light=2680;
        /**
         * AndroidImageSlider follows the AlertDialog names because "Al" sorts before "An" ('l' <
         * 'n').
         */
        public static final int AndroidImageSlider_Attractive_Rect_Blue=2681;
        public static final int AndroidImageSlider_Corner_Oval_Orange=2682;
        public static final int AndroidImageSlider_Magnifier_Oval_Black=2683;
        public static final int Animation_AppCompat_Dialog=2684;
        public static final int Animation_AppCompat_DropDownUp=2685;
        public static final int Animation_AppCompat_Tooltip=2686;
        public static final int Animation_Design_BottomSheetDialog=2687;
        public static final int Base_AlertDialog_AppCompat=2688;
        public static final int Base_AlertDialog_AppCompat_Light=2689;
        public static final int Base_Animation_AppCompat_Dialog=2690;
        public static final int Base_Animation_AppCompat_DropDownUp=2691;
        public static final int Base_Animation_AppCompat_Tooltip=2692;
        public static final int Base_CardView=2693;
        /**
         * The name ending in "TitleBackground" precedes the one ending in "Title_AppCompat"
         * because 'B' sorts before '_'. This is why 2694 and 2695 fall in this order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=2694;
        public static final int Base_DialogWindowTitle_AppCompat=2695;
        public static final int Base_TextAppearance_AppCompat=2696;
        public static final int Base_TextAppearance_AppCompat_Body1=2697;
        public static final int Base_TextAppearance_AppCompat_Body2=2698;
        public static final int Base_TextAppearance_AppCompat_Button=2699;
        public static final int Base_TextAppearance_AppCompat_Caption=2700;
        public static final int Base_TextAppearance_AppCompat_Display1=2701;
        public static final int Base_TextAppearance_AppCompat_Display2=2702;
        public static final int Base_TextAppearance_AppCompat_Display3=2703;
        public static final int Base_TextAppearance_AppCompat_Display4=2704;
        public static final int Base_TextAppearance_AppCompat_Headline=2705;
        public static final int Base_TextAppearance_AppCompat_Inverse=2706;
        /**
         * The Large names come before Light because 'a' < 'i'. A suffixed name such as
         * Large_Inverse follows its shorter stem directly.
         */
        public static final int Base_TextAppearance_AppCompat_Large=2707;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=2708;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2709;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2710;
        public static final int Base_TextAppearance_AppCompat_Medium=2711;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=2712;
        public static final int Base_TextAppearance_AppCompat_Menu=2713;
        public static final int Base_TextAppearance_AppCompat_SearchResult=2714;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=2715;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=2716;
        public static final int Base_TextAppearance_AppCompat_Small=2717;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=2718;
        public static final int Base_TextAppearance_AppCompat_Subhead=2719;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=2720;
        public static final int Base_TextAppearance_AppCompat_Title=2721;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=2722;
        public static final int Base_TextAppearance_AppCompat_Tooltip=2723;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=2724;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2725;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2726;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=2727;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2728;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2729;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=2730;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=2731;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=2732;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=2733;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=2734;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=2735;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=2736;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=2737;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=2738;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=2739;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=2740;
        /**
         * This is the only Base_TextAppearance_Widget name and the largest style value. "Widget"
         * sorts after "AppCompat" ('W' > 'A'), so it follows every Base_TextAppearance_AppCompat
         * field.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2741;
    }
}
