package mx.com.ia.cinepolis.core;

/**
 * R2 class with the nested styleable table of integer attribute identifiers
 * for layout and view styles.
 */
public final class R2 {
    /**
     * Every field here is a static final int initialised with a literal, so Java treats each one
     * as a compile-time constant. Code that reads one gets the number copied in when it compiles,
     * so changing a value here does not reach already-compiled callers until they are recompiled.
     * Being constants, they can also serve as switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * Within a group, values usually climb by one in listing order: GridLayout runs 3847 to
         * 3853, one value per attribute. Do not assume this holds across the whole table (see the
         * jump just below and the swaps further down).
         */
        public static final int GridLayout_alignmentMode = 3847;
        public static final int GridLayout_columnCount = 3848;
        public static final int GridLayout_columnOrderPreserved = 3849;
        public static final int GridLayout_orientation = 3850;
        public static final int GridLayout_rowCount = 3851;
        public static final int GridLayout_rowOrderPreserved = 3852;
        public static final int GridLayout_useDefaultMargins = 3853;
        /**
         * The numbering jumps here from 3853 to 3865, so the gap between neighbouring fields is
         * not always 1. Look values up by name; do not derive them from the previous field plus
         * one.
         */
        public static final int GridLayout_Layout_layout_row = 3865;
        public static final int GridLayout_Layout_layout_rowSpan = 3866;
        public static final int GridLayout_Layout_layout_rowWeight = 3867;
        /**
         * The same attribute name appears under several groups with different numbers.
         * android_orientation is 3868 here, 3872 for LinearLayoutCompat and 4079 for RecyclerView.
         * Always use the group-qualified field that matches the view being read.
         */
        public static final int LinearConstraintLayout_android_orientation = 3868;
        public static final int LinearLayoutCompat_android_baselineAligned = 3869;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3870;
        public static final int LinearLayoutCompat_android_gravity = 3871;
        public static final int LinearLayoutCompat_android_orientation = 3872;
        public static final int LinearLayoutCompat_android_weightSum = 3873;
        public static final int LinearLayoutCompat_divider = 3874;
        public static final int LinearLayoutCompat_dividerPadding = 3875;
        public static final int LinearLayoutCompat_measureWithLargestChild = 3876;
        public static final int LinearLayoutCompat_showDividers = 3877;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 3878;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 3879;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 3880;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 3881;
        /**
         * These two offsets are separate from the Spinner fields with the same suffix (4130 and
         * 4132). The two groups share no values.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3882;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3883;
        public static final int LoadingImageView_circleCrop = 3884;
        public static final int LoadingImageView_imageAspectRatio = 3885;
        public static final int LoadingImageView_imageAspectRatioAdjust = 3886;
        /**
         * LottieAnimationView takes fourteen consecutive values, 3887 to 3900. Adding or removing
         * one of its names would shift the numbering of everything after it.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 3887;
        public static final int LottieAnimationView_lottie_colorFilter = 3888;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 3889;
        public static final int LottieAnimationView_lottie_fileName = 3890;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 3891;
        public static final int LottieAnimationView_lottie_loop = 3892;
        public static final int LottieAnimationView_lottie_progress = 3893;
        public static final int LottieAnimationView_lottie_rawRes = 3894;
        public static final int LottieAnimationView_lottie_renderMode = 3895;
        public static final int LottieAnimationView_lottie_repeatCount = 3896;
        public static final int LottieAnimationView_lottie_repeatMode = 3897;
        public static final int LottieAnimationView_lottie_scale = 3898;
        public static final int LottieAnimationView_lottie_speed = 3899;
        public static final int LottieAnimationView_lottie_url = 3900;
        public static final int MFAView_mfaViewBackgroundColor = 3901;
        /**
         * MapAttrs is one of the longest runs, 24 values from 3902 to 3925, with no gaps between
         * them.
         */
        public static final int MapAttrs_ambientEnabled = 3902;
        public static final int MapAttrs_cameraBearing = 3903;
        public static final int MapAttrs_cameraMaxZoomPreference = 3904;
        public static final int MapAttrs_cameraMinZoomPreference = 3905;
        public static final int MapAttrs_cameraTargetLat = 3906;
        public static final int MapAttrs_cameraTargetLng = 3907;
        public static final int MapAttrs_cameraTilt = 3908;
        public static final int MapAttrs_cameraZoom = 3909;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 3910;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 3911;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 3912;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 3913;
        public static final int MapAttrs_liteMode = 3914;
        public static final int MapAttrs_mapType = 3915;
        public static final int MapAttrs_uiCompass = 3916;
        public static final int MapAttrs_uiMapToolbar = 3917;
        public static final int MapAttrs_uiRotateGestures = 3918;
        public static final int MapAttrs_uiScrollGestures = 3919;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 3920;
        public static final int MapAttrs_uiTiltGestures = 3921;
        public static final int MapAttrs_uiZoomControls = 3922;
        public static final int MapAttrs_uiZoomGestures = 3923;
        public static final int MapAttrs_useViewLifecycle = 3924;
        public static final int MapAttrs_zOrderOnTop = 3925;
        /**
         * The four android_inset fields sort ahead of the unprefixed MaterialButton names, and the
         * numbers follow that listing order: insets 3926 to 3929, then backgroundTint at 3930.
         */
        public static final int MaterialButton_android_insetBottom = 3926;
        public static final int MaterialButton_android_insetLeft = 3927;
        public static final int MaterialButton_android_insetRight = 3928;
        public static final int MaterialButton_android_insetTop = 3929;
        public static final int MaterialButton_backgroundTint = 3930;
        public static final int MaterialButton_backgroundTintMode = 3931;
        public static final int MaterialButton_cornerRadius = 3932;
        public static final int MaterialButton_icon = 3933;
        public static final int MaterialButton_iconGravity = 3934;
        public static final int MaterialButton_iconPadding = 3935;
        public static final int MaterialButton_iconSize = 3936;
        public static final int MaterialButton_iconTint = 3937;
        public static final int MaterialButton_iconTintMode = 3938;
        public static final int MaterialButton_rippleColor = 3939;
        public static final int MaterialButton_strokeColor = 3940;
        public static final int MaterialButton_strokeWidth = 3941;
        /**
         * strokeColor and strokeWidth also exist under MaterialButton, as 3940 and 3941. The card
         * view's copies are 3942 and 3943, so the two groups cannot share a lookup.
         */
        public static final int MaterialCardView_strokeColor = 3942;
        public static final int MaterialCardView_strokeWidth = 3943;
        /**
         * MaterialComponentsTheme covers 32 consecutive values, 3944 to 3975. These fields belong
         * to a theme group rather than to a single widget.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 3944;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 3945;
        public static final int MaterialComponentsTheme_chipGroupStyle = 3946;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 3947;
        public static final int MaterialComponentsTheme_chipStyle = 3948;
        public static final int MaterialComponentsTheme_colorAccent = 3949;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 3950;
        public static final int MaterialComponentsTheme_colorPrimary = 3951;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 3952;
        public static final int MaterialComponentsTheme_colorSecondary = 3953;
        public static final int MaterialComponentsTheme_editTextStyle = 3954;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 3955;
        public static final int MaterialComponentsTheme_materialButtonStyle = 3956;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 3957;
        public static final int MaterialComponentsTheme_navigationViewStyle = 3958;
        public static final int MaterialComponentsTheme_scrimBackground = 3959;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 3960;
        public static final int MaterialComponentsTheme_tabStyle = 3961;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 3962;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 3963;
        public static final int MaterialComponentsTheme_textAppearanceButton = 3964;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 3965;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 3966;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 3967;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 3968;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 3969;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 3970;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 3971;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 3972;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 3973;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 3974;
        public static final int MaterialComponentsTheme_textInputStyle = 3975;
        public static final int MaterialProgressBar_android_tint = 3976;
        public static final int MaterialProgressBar_mpb_progressStyle = 3977;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 3978;
        public static final int MaterialProgressBar_mpb_showTrack = 3979;
        public static final int MaterialProgressBar_mpb_tintMode = 3980;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 3981;
        public static final int MaterialSpinner_ms_alignLabels = 3982;
        public static final int MaterialSpinner_ms_arrowColor = 3983;
        public static final int MaterialSpinner_ms_arrowSize = 3984;
        public static final int MaterialSpinner_ms_baseColor = 3985;
        public static final int MaterialSpinner_ms_enableErrorLabel = 3986;
        public static final int MaterialSpinner_ms_enableFloatingLabel = 3987;
        public static final int MaterialSpinner_ms_error = 3988;
        public static final int MaterialSpinner_ms_errorColor = 3989;
        public static final int MaterialSpinner_ms_floatingLabelColor = 3990;
        public static final int MaterialSpinner_ms_floatingLabelText = 3991;
        public static final int MaterialSpinner_ms_highlightColor = 3992;
        public static final int MaterialSpinner_ms_hint = 3993;
        public static final int MaterialSpinner_ms_hintColor = 3994;
        public static final int MaterialSpinner_ms_multiline = 3995;
        public static final int MaterialSpinner_ms_nbErrorLines = 3996;
        public static final int MaterialSpinner_ms_thickness = 3997;
        public static final int MaterialSpinner_ms_thickness_error = 3998;
        public static final int MaterialSpinner_ms_typeface = 3999;
        /**
         * android_id is 4002 in MenuGroup but 4015 in MenuItem. Mixing the two groups would read
         * the wrong slot.
         */
        public static final int MenuGroup_android_checkableBehavior = 4000;
        public static final int MenuGroup_android_enabled = 4001;
        public static final int MenuGroup_android_id = 4002;
        public static final int MenuGroup_android_menuCategory = 4003;
        public static final int MenuGroup_android_orderInCategory = 4004;
        public static final int MenuGroup_android_visible = 4005;
        /**
         * In MenuItem, the unprefixed names and the android_ names are interleaved alphabetically.
         * Here the value sequence follows the listing exactly, 4006 to 4028.
         */
        public static final int MenuItem_actionLayout = 4006;
        public static final int MenuItem_actionProviderClass = 4007;
        public static final int MenuItem_actionViewClass = 4008;
        public static final int MenuItem_alphabeticModifiers = 4009;
        public static final int MenuItem_android_alphabeticShortcut = 4010;
        public static final int MenuItem_android_checkable = 4011;
        public static final int MenuItem_android_checked = 4012;
        public static final int MenuItem_android_enabled = 4013;
        public static final int MenuItem_android_icon = 4014;
        public static final int MenuItem_android_id = 4015;
        public static final int MenuItem_android_menuCategory = 4016;
        public static final int MenuItem_android_numericShortcut = 4017;
        public static final int MenuItem_android_onClick = 4018;
        public static final int MenuItem_android_orderInCategory = 4019;
        public static final int MenuItem_android_title = 4020;
        public static final int MenuItem_android_titleCondensed = 4021;
        public static final int MenuItem_android_visible = 4022;
        public static final int MenuItem_contentDescription = 4023;
        public static final int MenuItem_iconTint = 4024;
        public static final int MenuItem_iconTintMode = 4025;
        public static final int MenuItem_numericModifiers = 4026;
        public static final int MenuItem_showAsAction = 4027;
        public static final int MenuItem_tooltipText = 4028;
        public static final int MenuView_android_headerBackground = 4029;
        public static final int MenuView_android_horizontalDivider = 4030;
        public static final int MenuView_android_itemBackground = 4031;
        public static final int MenuView_android_itemIconDisabledAlpha = 4032;
        public static final int MenuView_android_itemTextAppearance = 4033;
        public static final int MenuView_android_verticalDivider = 4034;
        public static final int MenuView_android_windowAnimationStyle = 4035;
        public static final int MenuView_preserveIconSpacing = 4036;
        public static final int MenuView_subMenuArrow = 4037;
        public static final int NavigationView_android_background = 4038;
        public static final int NavigationView_android_fitsSystemWindows = 4039;
        public static final int NavigationView_android_maxWidth = 4040;
        public static final int NavigationView_elevation = 4041;
        public static final int NavigationView_headerLayout = 4042;
        public static final int NavigationView_itemBackground = 4043;
        public static final int NavigationView_itemHorizontalPadding = 4044;
        public static final int NavigationView_itemIconPadding = 4045;
        public static final int NavigationView_itemIconTint = 4046;
        public static final int NavigationView_itemTextAppearance = 4047;
        public static final int NavigationView_itemTextColor = 4048;
        public static final int NavigationView_menu = 4049;
        /**
         * The PagerIndicator fields run 4050 to 4071 in listing order, 22 values in total.
         */
        public static final int PagerIndicator_padding_bottom = 4050;
        public static final int PagerIndicator_padding_left = 4051;
        public static final int PagerIndicator_padding_right = 4052;
        public static final int PagerIndicator_padding_top = 4053;
        public static final int PagerIndicator_selected_color = 4054;
        public static final int PagerIndicator_selected_drawable = 4055;
        public static final int PagerIndicator_selected_height = 4056;
        public static final int PagerIndicator_selected_padding_bottom = 4057;
        public static final int PagerIndicator_selected_padding_left = 4058;
        public static final int PagerIndicator_selected_padding_right = 4059;
        public static final int PagerIndicator_selected_padding_top = 4060;
        public static final int PagerIndicator_selected_width = 4061;
        public static final int PagerIndicator_shape = 4062;
        public static final int PagerIndicator_unselected_color = 4063;
        public static final int PagerIndicator_unselected_drawable = 4064;
        public static final int PagerIndicator_unselected_height = 4065;
        public static final int PagerIndicator_unselected_padding_bottom = 4066;
        public static final int PagerIndicator_unselected_padding_left = 4067;
        public static final int PagerIndicator_unselected_padding_right = 4068;
        public static final int PagerIndicator_unselected_padding_top = 4069;
        public static final int PagerIndicator_unselected_width = 4070;
        public static final int PagerIndicator_visibility = 4071;
        /**
         * The listing order and the value order differ here. This field is listed first but holds
         * 4075, while the three PopupWindow fields below hold 4072 to 4074. Sorting by value would
         * put it after them.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 4075;
        /**
         * These three values come before 4075 even though they are listed after it. Keep this in
         * mind when scanning for the next free or neighbouring number.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4072;
        public static final int PopupWindow_android_popupBackground = 4073;
        public static final int PopupWindow_overlapAnchor = 4074;
        public static final int RecycleListView_paddingBottomNoButtons = 4076;
        public static final int RecycleListView_paddingTopNoTitle = 4077;
        public static final int RecyclerView_android_descendantFocusability = 4078;
        public static final int RecyclerView_android_orientation = 4079;
        public static final int RecyclerView_fastScrollEnabled = 4080;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4081;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4082;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4083;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4084;
        public static final int RecyclerView_layoutManager = 4085;
        public static final int RecyclerView_reverseLayout = 4086;
        public static final int RecyclerView_spanCount = 4087;
        public static final int RecyclerView_stackFromEnd = 4088;
        /**
         * SVGImageView has only two values, css at 4089 and svg at 4090.
         */
        public static final int SVGImageView_css = 4089;
        public static final int SVGImageView_svg = 4090;
        public static final int ScrimInsetsFrameLayout_insetForeground = 4091;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4092;
        public static final int SearchView_android_focusable = 4093;
        public static final int SearchView_android_imeOptions = 4094;
        public static final int SearchView_android_inputType = 4095;
        public static final int SearchView_android_maxWidth = 4096;
        public static final int SearchView_closeIcon = 4097;
        public static final int SearchView_commitIcon = 4098;
        public static final int SearchView_defaultQueryHint = 4099;
        public static final int SearchView_goIcon = 4100;
        public static final int SearchView_iconifiedByDefault = 4101;
        public static final int SearchView_layout = 4102;
        public static final int SearchView_queryBackground = 4103;
        public static final int SearchView_queryHint = 4104;
        public static final int SearchView_searchHintIcon = 4105;
        public static final int SearchView_searchIcon = 4106;
        public static final int SearchView_submitBackground = 4107;
        public static final int SearchView_suggestionRowLayout = 4108;
        public static final int SearchView_voiceIcon = 4109;
        /**
         * SignInButton covers 4110 to 4114. The SignIn, SignUpConfirm and SignUp view groups that
         * follow each take their own numbers, even where their attribute names look alike.
         */
        public static final int SignInButton_buttonSize = 4110;
        public static final int SignInButton_button_style = 4111;
        public static final int SignInButton_colorScheme = 4112;
        public static final int SignInButton_scopeUris = 4113;
        public static final int SignInButton_text = 4114;
        public static final int SignInView_signInBackgroundColor = 4115;
        public static final int SignInView_signInImageResId = 4116;
        public static final int SignUpConfirmView_signUpConfirmViewBackgroundColor = 4117;
        public static final int SignUpView_signUpViewBackgroundColor = 4118;
        public static final int SliderLayout_auto_cycle = 4119;
        public static final int SliderLayout_indicator_visibility = 4120;
        public static final int SliderLayout_pager_animation = 4121;
        public static final int SliderLayout_pager_animation_span = 4122;
        /**
         * Snackbar (4123 and 4124) and SnackbarLayout (4125 to 4127) are separate groups with
         * their own numbers. snackbarButtonStyle here is also distinct from
         * MaterialComponentsTheme_snackbarButtonStyle at 3960.
         */
        public static final int Snackbar_snackbarButtonStyle = 4123;
        public static final int Snackbar_snackbarStyle = 4124;
        /**
         * SnackbarLayout_elevation at 4126 is distinct from NavigationView_elevation at 4041.
         */
        public static final int SnackbarLayout_android_maxWidth = 4125;
        public static final int SnackbarLayout_elevation = 4126;
        public static final int SnackbarLayout_maxActionInlineWidth = 4127;
        public static final int SonicView_keepBackground = 4128;
        /**
         * Spinner covers 4129 to 4142, fourteen values. Spinner_prompt and Spinner_android_prompt
         * are two separate fields, 4141 and 4137.
         */
        public static final int Spinner_android_background = 4129;
        public static final int Spinner_android_dropDownHorizontalOffset = 4130;
        public static final int Spinner_android_dropDownSelector = 4131;
        public static final int Spinner_android_dropDownVerticalOffset = 4132;
        public static final int Spinner_android_dropDownWidth = 4133;
        public static final int Spinner_android_entries = 4134;
        public static final int Spinner_android_gravity = 4135;
        public static final int Spinner_android_popupBackground = 4136;
        public static final int Spinner_android_prompt = 4137;
        public static final int Spinner_disableChildrenWhenDisabled = 4138;
        public static final int Spinner_popupPromptView = 4139;
        public static final int Spinner_popupTheme = 4140;
        public static final int Spinner_prompt = 4141;
        public static final int Spinner_spinnerMode = 4142;
        /**
         * This is the same kind of swap as the PopupWindow fields: listed first but numbered 4149,
         * after the six StateListDrawable values 4143 to 4148 listed below it.
         */
        public static final int StateListDrawableItem_android_drawable = 4149;
        /**
         * These six values, 4143 to 4148, come before the item field above, even though they are
         * listed after it.
         */
        public static final int StateListDrawable_android_constantSize = 4143;
        public static final int StateListDrawable_android_dither = 4144;
        public static final int StateListDrawable_android_enterFadeDuration = 4145;
        public static final int StateListDrawable_android_exitFadeDuration = 4146;
        public static final int StateListDrawable_android_variablePadding = 4147;
        public static final int StateListDrawable_android_visible = 4148;
        public static final int SwipeDismissConstraintLayout_swipeTargetId = 4150;
        /**
         * SwitchCompat covers 4151 to 4164 in listing order. The three android_ fields take the
         * first three values.
         */
        public static final int SwitchCompat_android_textOff = 4151;
        public static final int SwitchCompat_android_textOn = 4152;
        public static final int SwitchCompat_android_thumb = 4153;
        public static final int SwitchCompat_showText = 4154;
        public static final int SwitchCompat_splitTrack = 4155;
        public static final int SwitchCompat_switchMinWidth = 4156;
        public static final int SwitchCompat_switchPadding = 4157;
        public static final int SwitchCompat_switchTextAppearance = 4158;
        public static final int SwitchCompat_thumbTextPadding = 4159;
        public static final int SwitchCompat_thumbTint = 4160;
        public static final int SwitchCompat_thumbTintMode = 4161;
        public static final int SwitchCompat_track = 4162;
        public static final int SwitchCompat_trackTint = 4163;
        public static final int SwitchCompat_trackTintMode = 4164;
        /**
         * TabItem has three values, 4165 to 4167, kept apart from the TabLayout run that starts at
         * 4168.
         */
        public static final int TabItem_android_icon = 4165;
        public static final int TabItem_android_layout = 4166;
        public static final int TabItem_android_text = 4167;
        public static final int TabLayout_tabBackground = 4168;
        public static final int TabLayout_tabContentStart = 4169;
        public static final int TabLayout_tabGravity = 4170;
        public static final int TabLayout_tabIconTint = 4171;
        public static final int TabLayout_tabIconTintMode = 4172;
        public static final int TabLayout_tabIndicator = 4173;
        /**
         * This is the highest value in the table, 4174. The full span here is 3847 to 4174, and
         * every value shown is distinct.
         */
        public static final int TabLayout_tabIndicatorAnimationDuration = 4174;
    }
}
