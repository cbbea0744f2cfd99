package mx.com.ia.cinepolis.core;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Such constants can appear in annotation arguments and switch case labels.
 * javac copies the number into every class that reads it. A class compiled against an older value
 * keeps that old number until it is recompiled, so any change here needs a rebuild of all readers.
 */
public final class R2 {
    /**
     * Within this class no two constants share a value. The values run from 3279 to 3593. Each
     * name reads Group_attribute, and a group's values form one consecutive block.
     */
    public static final class styleable {
        /**
         * ActionBar_ takes 3279 to 3307 in line order. ActionBarLayout_ follows at 3308, so a
         * constant's value cannot be derived from the one above it in a different group.
         */
        public static final int ActionBar_background = 3279;
        public static final int ActionBar_backgroundSplit = 3280;
        public static final int ActionBar_backgroundStacked = 3281;
        public static final int ActionBar_contentInsetEnd = 3282;
        public static final int ActionBar_contentInsetEndWithActions = 3283;
        public static final int ActionBar_contentInsetLeft = 3284;
        public static final int ActionBar_contentInsetRight = 3285;
        public static final int ActionBar_contentInsetStart = 3286;
        public static final int ActionBar_contentInsetStartWithNavigation = 3287;
        public static final int ActionBar_customNavigationLayout = 3288;
        public static final int ActionBar_displayOptions = 3289;
        public static final int ActionBar_divider = 3290;
        public static final int ActionBar_elevation = 3291;
        public static final int ActionBar_height = 3292;
        public static final int ActionBar_hideOnContentScroll = 3293;
        public static final int ActionBar_homeAsUpIndicator = 3294;
        public static final int ActionBar_homeLayout = 3295;
        public static final int ActionBar_icon = 3296;
        public static final int ActionBar_indeterminateProgressStyle = 3297;
        public static final int ActionBar_itemPadding = 3298;
        public static final int ActionBar_logo = 3299;
        public static final int ActionBar_navigationMode = 3300;
        public static final int ActionBar_popupTheme = 3301;
        public static final int ActionBar_progressBarPadding = 3302;
        public static final int ActionBar_progressBarStyle = 3303;
        public static final int ActionBar_subtitle = 3304;
        public static final int ActionBar_subtitleTextStyle = 3305;
        public static final int ActionBar_title = 3306;
        public static final int ActionBar_titleTextStyle = 3307;
        public static final int ActionBarLayout_android_layout_gravity = 3308;
        public static final int ActionMenuItemView_android_minWidth = 3309;
        public static final int ActionMode_background = 3310;
        public static final int ActionMode_backgroundSplit = 3311;
        public static final int ActionMode_closeItemLayout = 3312;
        public static final int ActionMode_height = 3313;
        public static final int ActionMode_subtitleTextStyle = 3314;
        public static final int ActionMode_titleTextStyle = 3315;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3316;
        public static final int ActivityChooserView_initialActivityCount = 3317;
        public static final int AlertDialog_android_layout = 3318;
        public static final int AlertDialog_buttonIconDimen = 3319;
        public static final int AlertDialog_buttonPanelSideLayout = 3320;
        public static final int AlertDialog_listItemLayout = 3321;
        public static final int AlertDialog_listLayout = 3322;
        public static final int AlertDialog_multiChoiceItemLayout = 3323;
        public static final int AlertDialog_showTitle = 3324;
        public static final int AlertDialog_singleChoiceItemLayout = 3325;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3326;
        public static final int AnimatedStateListDrawableCompat_android_dither = 3327;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3328;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3329;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3330;
        public static final int AnimatedStateListDrawableCompat_android_visible = 3331;
        public static final int AnimatedStateListDrawableItem_android_drawable = 3332;
        public static final int AnimatedStateListDrawableItem_android_id = 3333;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3334;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3335;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3336;
        public static final int AnimatedStateListDrawableTransition_android_toId = 3337;
        /**
         * Lines are sorted by name, and "AppBarLayoutStates" sorts before "AppBarLayout_" because
         * 'S' comes before '_'. The values follow the group instead: AppBarLayout_ holds 3338 to
         * 3343, AppBarLayoutStates_ holds 3344 to 3347, and AppBarLayout_Layout_ holds 3348 to
         * 3349. So line order and value order differ here, and a value cannot be inferred from its
         * position.
         */
        public static final int AppBarLayoutStates_state_collapsed = 3344;
        public static final int AppBarLayoutStates_state_collapsible = 3345;
        public static final int AppBarLayoutStates_state_liftable = 3346;
        public static final int AppBarLayoutStates_state_lifted = 3347;
        /**
         * AppBarLayout_ starts at 3338, one past the last AnimatedStateListDrawableTransition_
         * value (3337). It is not one past the 3347 on the line above.
         */
        public static final int AppBarLayout_android_background = 3338;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3339;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3340;
        public static final int AppBarLayout_elevation = 3341;
        public static final int AppBarLayout_expanded = 3342;
        /**
         * These two belong to the AppBarLayout_Layout_ block (3348 and 3349), not to
         * AppBarLayout_. They sort between "expanded" and "liftOnScroll" only by name.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3348;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3349;
        /**
         * This line closes the AppBarLayout_ block at 3343, even though it comes after the 3348
         * and 3349 lines. Adding an attribute to this block moves the States and Layout values
         * that follow it.
         */
        public static final int AppBarLayout_liftOnScroll = 3343;
        public static final int AppCompatImageView_android_src = 3350;
        public static final int AppCompatImageView_srcCompat = 3351;
        public static final int AppCompatImageView_tint = 3352;
        public static final int AppCompatImageView_tintMode = 3353;
        public static final int AppCompatSeekBar_android_thumb = 3354;
        public static final int AppCompatSeekBar_tickMark = 3355;
        public static final int AppCompatSeekBar_tickMarkTint = 3356;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3357;
        public static final int AppCompatTextHelper_android_drawableBottom = 3358;
        public static final int AppCompatTextHelper_android_drawableEnd = 3359;
        public static final int AppCompatTextHelper_android_drawableLeft = 3360;
        public static final int AppCompatTextHelper_android_drawableRight = 3361;
        public static final int AppCompatTextHelper_android_drawableStart = 3362;
        public static final int AppCompatTextHelper_android_drawableTop = 3363;
        public static final int AppCompatTextHelper_android_textAppearance = 3364;
        public static final int AppCompatTextView_android_textAppearance = 3365;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 3366;
        public static final int AppCompatTextView_autoSizeMinTextSize = 3367;
        public static final int AppCompatTextView_autoSizePresetSizes = 3368;
        public static final int AppCompatTextView_autoSizeStepGranularity = 3369;
        public static final int AppCompatTextView_autoSizeTextType = 3370;
        public static final int AppCompatTextView_drawableBottomCompat = 3371;
        public static final int AppCompatTextView_drawableEndCompat = 3372;
        public static final int AppCompatTextView_drawableLeftCompat = 3373;
        public static final int AppCompatTextView_drawableRightCompat = 3374;
        public static final int AppCompatTextView_drawableStartCompat = 3375;
        public static final int AppCompatTextView_drawableTint = 3376;
        public static final int AppCompatTextView_drawableTintMode = 3377;
        public static final int AppCompatTextView_drawableTopCompat = 3378;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 3379;
        public static final int AppCompatTextView_fontFamily = 3380;
        public static final int AppCompatTextView_fontVariationSettings = 3381;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 3382;
        public static final int AppCompatTextView_lineHeight = 3383;
        public static final int AppCompatTextView_textAllCaps = 3384;
        public static final int AppCompatTextView_textLocale = 3385;
        public static final int AppCompatTheme_actionBarDivider = 3386;
        public static final int AppCompatTheme_actionBarItemBackground = 3387;
        public static final int AppCompatTheme_actionBarPopupTheme = 3388;
        public static final int AppCompatTheme_actionBarSize = 3389;
        public static final int AppCompatTheme_actionBarSplitStyle = 3390;
        public static final int AppCompatTheme_actionBarStyle = 3391;
        public static final int AppCompatTheme_actionBarTabBarStyle = 3392;
        public static final int AppCompatTheme_actionBarTabStyle = 3393;
        public static final int AppCompatTheme_actionBarTabTextStyle = 3394;
        public static final int AppCompatTheme_actionBarTheme = 3395;
        public static final int AppCompatTheme_actionBarWidgetTheme = 3396;
        public static final int AppCompatTheme_actionButtonStyle = 3397;
        public static final int AppCompatTheme_actionDropDownStyle = 3398;
        public static final int AppCompatTheme_actionMenuTextAppearance = 3399;
        public static final int AppCompatTheme_actionMenuTextColor = 3400;
        public static final int AppCompatTheme_actionModeBackground = 3401;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 3402;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 3403;
        public static final int AppCompatTheme_actionModeCloseDrawable = 3404;
        public static final int AppCompatTheme_actionModeCopyDrawable = 3405;
        public static final int AppCompatTheme_actionModeCutDrawable = 3406;
        public static final int AppCompatTheme_actionModeFindDrawable = 3407;
        public static final int AppCompatTheme_actionModePasteDrawable = 3408;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 3409;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 3410;
        public static final int AppCompatTheme_actionModeShareDrawable = 3411;
        public static final int AppCompatTheme_actionModeSplitBackground = 3412;
        public static final int AppCompatTheme_actionModeStyle = 3413;
        public static final int AppCompatTheme_actionModeTheme = 3414;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 3415;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 3416;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 3417;
        public static final int AppCompatTheme_activityChooserViewStyle = 3418;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3419;
        public static final int AppCompatTheme_alertDialogCenterButtons = 3420;
        public static final int AppCompatTheme_alertDialogStyle = 3421;
        public static final int AppCompatTheme_alertDialogTheme = 3422;
        public static final int AppCompatTheme_android_windowAnimationStyle = 3423;
        public static final int AppCompatTheme_android_windowIsFloating = 3424;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 3425;
        public static final int AppCompatTheme_borderlessButtonStyle = 3426;
        public static final int AppCompatTheme_buttonBarButtonStyle = 3427;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3428;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3429;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3430;
        public static final int AppCompatTheme_buttonBarStyle = 3431;
        public static final int AppCompatTheme_buttonStyle = 3432;
        public static final int AppCompatTheme_buttonStyleSmall = 3433;
        public static final int AppCompatTheme_checkboxStyle = 3434;
        public static final int AppCompatTheme_checkedTextViewStyle = 3435;
        public static final int AppCompatTheme_colorAccent = 3436;
        public static final int AppCompatTheme_colorBackgroundFloating = 3437;
        public static final int AppCompatTheme_colorButtonNormal = 3438;
        public static final int AppCompatTheme_colorControlActivated = 3439;
        public static final int AppCompatTheme_colorControlHighlight = 3440;
        public static final int AppCompatTheme_colorControlNormal = 3441;
        public static final int AppCompatTheme_colorError = 3442;
        public static final int AppCompatTheme_colorPrimary = 3443;
        public static final int AppCompatTheme_colorPrimaryDark = 3444;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 3445;
        public static final int AppCompatTheme_controlBackground = 3446;
        public static final int AppCompatTheme_dialogCornerRadius = 3447;
        public static final int AppCompatTheme_dialogPreferredPadding = 3448;
        public static final int AppCompatTheme_dialogTheme = 3449;
        public static final int AppCompatTheme_dividerHorizontal = 3450;
        public static final int AppCompatTheme_dividerVertical = 3451;
        public static final int AppCompatTheme_dropDownListViewStyle = 3452;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3453;
        public static final int AppCompatTheme_editTextBackground = 3454;
        public static final int AppCompatTheme_editTextColor = 3455;
        public static final int AppCompatTheme_editTextStyle = 3456;
        public static final int AppCompatTheme_homeAsUpIndicator = 3457;
        public static final int AppCompatTheme_imageButtonStyle = 3458;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3459;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3460;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3461;
        public static final int AppCompatTheme_listDividerAlertDialog = 3462;
        public static final int AppCompatTheme_listMenuViewStyle = 3463;
        public static final int AppCompatTheme_listPopupWindowStyle = 3464;
        public static final int AppCompatTheme_listPreferredItemHeight = 3465;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 3466;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 3467;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3468;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3469;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 3470;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 3471;
        public static final int AppCompatTheme_panelBackground = 3472;
        public static final int AppCompatTheme_panelMenuListTheme = 3473;
        public static final int AppCompatTheme_panelMenuListWidth = 3474;
        public static final int AppCompatTheme_popupMenuStyle = 3475;
        public static final int AppCompatTheme_popupWindowStyle = 3476;
        public static final int AppCompatTheme_radioButtonStyle = 3477;
        public static final int AppCompatTheme_ratingBarStyle = 3478;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 3479;
        public static final int AppCompatTheme_ratingBarStyleSmall = 3480;
        public static final int AppCompatTheme_searchViewStyle = 3481;
        public static final int AppCompatTheme_seekBarStyle = 3482;
        public static final int AppCompatTheme_selectableItemBackground = 3483;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3484;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 3485;
        public static final int AppCompatTheme_spinnerStyle = 3486;
        public static final int AppCompatTheme_switchStyle = 3487;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3488;
        public static final int AppCompatTheme_textAppearanceListItem = 3489;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 3490;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 3491;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3492;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3493;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3494;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3495;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 3496;
        public static final int AppCompatTheme_textColorSearchUrl = 3497;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3498;
        public static final int AppCompatTheme_toolbarStyle = 3499;
        public static final int AppCompatTheme_tooltipForegroundColor = 3500;
        public static final int AppCompatTheme_tooltipFrameBackground = 3501;
        public static final int AppCompatTheme_viewInflaterClass = 3502;
        public static final int AppCompatTheme_windowActionBar = 3503;
        public static final int AppCompatTheme_windowActionBarOverlay = 3504;
        public static final int AppCompatTheme_windowActionModeOverlay = 3505;
        public static final int AppCompatTheme_windowFixedHeightMajor = 3506;
        public static final int AppCompatTheme_windowFixedHeightMinor = 3507;
        public static final int AppCompatTheme_windowFixedWidthMajor = 3508;
        public static final int AppCompatTheme_windowFixedWidthMinor = 3509;
        public static final int AppCompatTheme_windowMinWidthMajor = 3510;
        public static final int AppCompatTheme_windowMinWidthMinor = 3511;
        public static final int AppCompatTheme_windowNoTitle = 3512;
        public static final int AutofitTextView_minTextSize = 3513;
        public static final int AutofitTextView_precision = 3514;
        public static final int AutofitTextView_sizeToFit = 3515;
        public static final int BottomAppBar_backgroundTint = 3516;
        public static final int BottomAppBar_fabAlignmentMode = 3517;
        public static final int BottomAppBar_fabCradleMargin = 3518;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3519;
        public static final int BottomAppBar_fabCradleVerticalOffset = 3520;
        public static final int BottomAppBar_hideOnScroll = 3521;
        public static final int BottomNavigationView_elevation = 3522;
        public static final int BottomNavigationView_itemBackground = 3523;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3524;
        public static final int BottomNavigationView_itemIconSize = 3525;
        public static final int BottomNavigationView_itemIconTint = 3526;
        public static final int BottomNavigationView_itemTextAppearanceActive = 3527;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 3528;
        public static final int BottomNavigationView_itemTextColor = 3529;
        public static final int BottomNavigationView_labelVisibilityMode = 3530;
        public static final int BottomNavigationView_menu = 3531;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3532;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3533;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3534;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3535;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 3536;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 3537;
        public static final int ButtonBarLayout_allowStacking = 3538;
        public static final int Capability_queryPatterns = 3539;
        public static final int Capability_shortcutMatchRequired = 3540;
        public static final int CardView_android_minHeight = 3541;
        public static final int CardView_android_minWidth = 3542;
        public static final int CardView_cardBackgroundColor = 3543;
        public static final int CardView_cardCornerRadius = 3544;
        public static final int CardView_cardElevation = 3545;
        public static final int CardView_cardMaxElevation = 3546;
        public static final int CardView_cardPreventCornerOverlap = 3547;
        public static final int CardView_cardUseCompatPadding = 3548;
        public static final int CardView_contentPadding = 3549;
        public static final int CardView_contentPaddingBottom = 3550;
        public static final int CardView_contentPaddingLeft = 3551;
        public static final int CardView_contentPaddingRight = 3552;
        public static final int CardView_contentPaddingTop = 3553;
        /**
         * Chip_ runs from 3554 to 3570 in line order.
         */
        public static final int Chip_android_checkable = 3554;
        public static final int Chip_android_ellipsize = 3555;
        public static final int Chip_android_maxWidth = 3556;
        public static final int Chip_android_text = 3557;
        public static final int Chip_android_textAppearance = 3558;
        public static final int Chip_checkedIcon = 3559;
        public static final int Chip_checkedIconEnabled = 3560;
        public static final int Chip_checkedIconVisible = 3561;
        public static final int Chip_chipBackgroundColor = 3562;
        public static final int Chip_chipCornerRadius = 3563;
        public static final int Chip_chipEndPadding = 3564;
        public static final int Chip_chipIcon = 3565;
        public static final int Chip_chipIconEnabled = 3566;
        public static final int Chip_chipIconSize = 3567;
        public static final int Chip_chipIconTint = 3568;
        public static final int Chip_chipIconVisible = 3569;
        public static final int Chip_chipMinHeight = 3570;
        /**
         * ChipGroup_ starts at 3588, not 3571. Within this class, no constant takes a value from
         * 3571 to 3587, so the next value after a group's last one is not a reliable guess.
         */
        public static final int ChipGroup_checkedChip = 3588;
        public static final int ChipGroup_chipSpacing = 3589;
        public static final int ChipGroup_chipSpacingHorizontal = 3590;
        public static final int ChipGroup_chipSpacingVertical = 3591;
        public static final int ChipGroup_singleLine = 3592;
        /**
         * The highest value in this class is 3593.
         */
        public static final int ChipGroup_singleSelection = 3593;
    }
}
