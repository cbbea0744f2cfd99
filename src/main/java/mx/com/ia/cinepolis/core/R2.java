/*
 * Declares only named int constants, with no methods and no instance state, grouped into nested
 * classes styleable, style, integer, layout, attr, bool, color, anim and array. Callers read them
 * as R2.<group>.<name>. Each field is a public static final int with a literal initializer, so it
 * is a compile-time constant: it can be used in switch case labels and annotation arguments, and
 * javac copies the value into each class that uses it. The nested classes are declared in a
 * different order from their numbers: anim, array, attr, bool and color form one unbroken run from
 * 1 to 1104, followed by integer and layout from 2100 to 2243, style from 2677 and styleable from
 * 3279 to 4416.
 */
package mx.com.ia.cinepolis.core;

/**
 * The outer class is final and holds no fields of its own, only the nested constant classes. No
 * constructor is declared, so the compiler adds a public no-argument one, but an instance gives no
 * access to anything that the static references do not already give. Reading a constant such as
 * R2.color.white does not initialize R2 or R2.color, because Java resolves constant variables at
 * compile time. Loading these classes therefore has no side effects that callers could depend on.
 */
public final class R2 {
    /**
     * Numbers in this class run from 3279 at the first entry to 4416 at the last. Entries are
     * grouped by the prefix before the first underscore, such as ActionBar_ or Toolbar_.
     * Declaration order mostly follows the names alphabetically, but in several places a group's
     * numbers are not in declaration order. Code that needs the numeric order must sort by value
     * and must not rely on field position or reflection order.
     */
    public static final class styleable {
        /**
         * The ActionBar_ group uses 29 consecutive values, 3279 for ActionBar_background through
         * 3307 for ActionBar_titleTextStyle. The same suffix in another group has a different
         * number: ActionBar_title is 3306, CollapsingToolbarLayout_title is 3613, Toolbar_title is
         * 4373 and attr.title is 703. A constant must therefore be chosen by its full name and
         * never rebuilt from a suffix.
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
        /**
         * ActionBarLayout_ and ActionMenuItemView_ each hold one entry, 3308 and 3309, and
         * continue the run directly after ActionBar_titleTextStyle at 3307.
         */
        public static final int ActionBarLayout_android_layout_gravity = 3308;
        public static final int ActionMenuItemView_android_minWidth = 3309;
        /**
         * The ActionMode_ group takes 3310 to 3315, six entries. Its background, height and
         * titleTextStyle suffixes repeat names in the ActionBar_ group but with numbers 31 higher.
         * For example, ActionMode_background is 3310 and ActionBar_background is 3279, so the two
         * groups cannot be interchanged.
         */
        public static final int ActionMode_background = 3310;
        public static final int ActionMode_backgroundSplit = 3311;
        public static final int ActionMode_closeItemLayout = 3312;
        public static final int ActionMode_height = 3313;
        public static final int ActionMode_subtitleTextStyle = 3314;
        public static final int ActionMode_titleTextStyle = 3315;
        /**
         * ActivityChooserView_ uses 3316 and 3317. AlertDialog_ follows with eight entries, 3318
         * to 3325.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3316;
        public static final int ActivityChooserView_initialActivityCount = 3317;
        /**
         * AlertDialog_android_layout (3318) sits in the same consecutive run as its neighbours.
         * Names with an android_ infix get no separate number range anywhere in this class.
         */
        public static final int AlertDialog_android_layout = 3318;
        public static final int AlertDialog_buttonIconDimen = 3319;
        public static final int AlertDialog_buttonPanelSideLayout = 3320;
        public static final int AlertDialog_listItemLayout = 3321;
        public static final int AlertDialog_listLayout = 3322;
        public static final int AlertDialog_multiChoiceItemLayout = 3323;
        public static final int AlertDialog_showTitle = 3324;
        public static final int AlertDialog_singleChoiceItemLayout = 3325;
        /**
         * The three AnimatedStateListDrawable groups run back to back. Compat_ takes 3326 to 3331,
         * Item_ takes 3332 to 3333 and Transition_ takes 3334 to 3337. The Item_ and Transition_
         * groups both define android_drawable, at 3332 and 3334.
         */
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
         * The AppBarLayoutStates_ entries (3344 to 3347) are declared before the AppBarLayout_
         * entries (3338 to 3342), so declaration order and numeric order differ here. In numeric
         * order the values go 3338 to 3342 (AppBarLayout_), 3343 (liftOnScroll), 3344 to 3347
         * (States) and 3348 to 3349 (Layout_).
         */
        public static final int AppBarLayoutStates_state_collapsed = 3344;
        public static final int AppBarLayoutStates_state_collapsible = 3345;
        public static final int AppBarLayoutStates_state_liftable = 3346;
        public static final int AppBarLayoutStates_state_lifted = 3347;
        public static final int AppBarLayout_android_background = 3338;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3339;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3340;
        public static final int AppBarLayout_elevation = 3341;
        public static final int AppBarLayout_expanded = 3342;
        /**
         * AppBarLayout_Layout_ entries take 3348 and 3349, directly after the AppBarLayoutStates_
         * block. They are declared between AppBarLayout_expanded and AppBarLayout_liftOnScroll.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3348;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3349;
        /**
         * AppBarLayout_liftOnScroll is 3343. It fills the single gap between AppBarLayout_expanded
         * at 3342 and AppBarLayoutStates_state_collapsed at 3344, even though it is declared after
         * the Layout_ entries.
         */
        public static final int AppBarLayout_liftOnScroll = 3343;
        /**
         * AppCompatImageView_ uses 3350 to 3353 and AppCompatSeekBar_ uses 3354 to 3357, four
         * entries each.
         */
        public static final int AppCompatImageView_android_src = 3350;
        public static final int AppCompatImageView_srcCompat = 3351;
        public static final int AppCompatImageView_tint = 3352;
        public static final int AppCompatImageView_tintMode = 3353;
        public static final int AppCompatSeekBar_android_thumb = 3354;
        public static final int AppCompatSeekBar_tickMark = 3355;
        public static final int AppCompatSeekBar_tickMarkTint = 3356;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3357;
        /**
         * AppCompatTextHelper_ has seven entries, 3358 to 3364, whose names all carry the android_
         * infix. AppCompatTextHelper_android_textAppearance (3364) and
         * AppCompatTextView_android_textAppearance (3365) have adjacent but different numbers.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 3358;
        public static final int AppCompatTextHelper_android_drawableEnd = 3359;
        public static final int AppCompatTextHelper_android_drawableLeft = 3360;
        public static final int AppCompatTextHelper_android_drawableRight = 3361;
        public static final int AppCompatTextHelper_android_drawableStart = 3362;
        public static final int AppCompatTextHelper_android_drawableTop = 3363;
        public static final int AppCompatTextHelper_android_textAppearance = 3364;
        /**
         * AppCompatTextView_ covers 21 consecutive values, 3365 to 3385. It includes both
         * drawableLeftCompat and drawableStartCompat style pairs, and each pair has its own
         * number.
         */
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
        /**
         * AppCompatTheme_ is one of the largest groups: 127 values from 3386 for actionBarDivider
         * to 3512 for windowNoTitle. Many suffixes also appear in the Theme_ group, but with other
         * numbers. For example, AppCompatTheme_actionBarDivider is 3386 and Theme_actionBarDivider
         * is 4237.
         */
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
        /**
         * The two android_ entries inside AppCompatTheme_, 3423 and 3424, are ordered by name
         * among the other entries, not placed at the start of the group.
         */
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
        /**
         * The colour-named theme entries, such as AppCompatTheme_colorAccent at 3436, are plain
         * int constants like the rest. They share no number with color.colorAccent, which is 871.
         */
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
        /**
         * AutofitTextView_ takes 3513 to 3515. BottomAppBar_ follows with six entries, 3516 to
         * 3521.
         */
        public static final int AutofitTextView_minTextSize = 3513;
        public static final int AutofitTextView_precision = 3514;
        public static final int AutofitTextView_sizeToFit = 3515;
        public static final int BottomAppBar_backgroundTint = 3516;
        public static final int BottomAppBar_fabAlignmentMode = 3517;
        public static final int BottomAppBar_fabCradleMargin = 3518;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3519;
        public static final int BottomAppBar_fabCradleVerticalOffset = 3520;
        public static final int BottomAppBar_hideOnScroll = 3521;
        /**
         * BottomNavigationView_ has ten entries, 3522 to 3531. Its elevation entry (3522) differs
         * from AppBarLayout_elevation (3341), ActionBar_elevation (3291) and the later elevation
         * entries.
         */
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
        /**
         * BottomSheetBehavior_Layout_ uses four values, 3532 to 3535. The ButtonBar and Capability
         * entries continue with 3536 to 3540.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3532;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3533;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3534;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3535;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 3536;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 3537;
        public static final int ButtonBarLayout_allowStacking = 3538;
        public static final int Capability_queryPatterns = 3539;
        public static final int Capability_shortcutMatchRequired = 3540;
        /**
         * CardView_ spans 13 values, 3541 to 3553. Its android_minHeight and android_minWidth
         * entries come first at 3541 and 3542, ahead of the card and content entries.
         */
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
         * The Chip_ group is split in two by ChipGroup_. Declared entries 3554 to 3570 end at
         * chipMinHeight, ChipGroup_ follows at 3588 to 3593, and Chip_ then resumes at 3571. Chip_
         * therefore owns the whole run 3554 to 3587, 34 values, even though it is not declared in
         * one piece.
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
         * ChipGroup_ holds six values, 3588 to 3593. It is numbered after the last Chip_ entry
         * (textStartPadding, 3587) even though it is declared in the middle of the Chip_ entries.
         */
        public static final int ChipGroup_checkedChip = 3588;
        public static final int ChipGroup_chipSpacing = 3589;
        public static final int ChipGroup_chipSpacingHorizontal = 3590;
        public static final int ChipGroup_chipSpacingVertical = 3591;
        public static final int ChipGroup_singleLine = 3592;
        public static final int ChipGroup_singleSelection = 3593;


        /**
         * Chip_chipStartPadding at 3571 continues exactly where Chip_chipMinHeight (3570) left
         * off. With the earlier block, the Chip_ values have no gaps between 3554 and 3587.
         */
        public static final int Chip_chipStartPadding = 3571;
        public static final int Chip_chipStrokeColor = 3572;
        public static final int Chip_chipStrokeWidth = 3573;
        public static final int Chip_closeIcon = 3574;
        public static final int Chip_closeIconEnabled = 3575;
        public static final int Chip_closeIconEndPadding = 3576;
        public static final int Chip_closeIconSize = 3577;
        public static final int Chip_closeIconStartPadding = 3578;
        public static final int Chip_closeIconTint = 3579;
        public static final int Chip_closeIconVisible = 3580;
        public static final int Chip_hideMotionSpec = 3581;
        public static final int Chip_iconEndPadding = 3582;
        public static final int Chip_iconStartPadding = 3583;
        /**
         * Chip_rippleColor is 3584. The same suffix is FloatingActionButton_rippleColor at 3801,
         * MaterialButton_rippleColor at 3939 and attr.rippleColor at 569, so there are four
         * distinct numbers for one suffix.
         */
        public static final int Chip_rippleColor = 3584;
        public static final int Chip_showMotionSpec = 3585;
        public static final int Chip_textEndPadding = 3586;
        public static final int Chip_textStartPadding = 3587;

        /**
         * The single replaceAll entry uses 3594, and attr.replaceAll is 567. The CircleImageView_
         * group after it takes 3595 to 3599, and each of its names carries a civ_ prefix.
         */
        public static final int CinepolisTexView_replaceAll = 3594;
        public static final int CircleImageView_civ_border_color = 3595;
        public static final int CircleImageView_civ_border_overlay = 3596;
        public static final int CircleImageView_civ_border_width = 3597;
        public static final int CircleImageView_civ_circle_background_color = 3598;
        public static final int CircleImageView_civ_fill_color = 3599;
        /**
         * CollapsingToolbarLayout_ has 16 entries, 3600 to 3615. The Extension_ entry (3616) and
         * the two Layout_ entries (3617 to 3618) follow without a gap.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 3600;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 3601;
        public static final int CollapsingToolbarLayout_contentScrim = 3602;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 3603;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 3604;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 3605;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 3606;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 3607;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 3608;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 3609;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 3610;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 3611;
        public static final int CollapsingToolbarLayout_statusBarScrim = 3612;
        public static final int CollapsingToolbarLayout_title = 3613;
        public static final int CollapsingToolbarLayout_titleEnabled = 3614;
        public static final int CollapsingToolbarLayout_toolbarId = 3615;
        public static final int CollapsingToolbarLayoutExtension_maxLines = 3616;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3617;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3618;
        /**
         * ColorStateListItem_ has both alpha (3619) and android_alpha (3620). These are separate
         * constants one apart, not one value under two names.
         */
        public static final int ColorStateListItem_alpha = 3619;
        public static final int ColorStateListItem_android_alpha = 3620;
        public static final int ColorStateListItem_android_color = 3621;
        /**
         * CompoundButton_ takes 3622 to 3625. It is followed by the large ConstraintLayout_Layout_
         * block.
         */
        public static final int CompoundButton_android_button = 3622;
        public static final int CompoundButton_buttonCompat = 3623;
        public static final int CompoundButton_buttonTint = 3624;
        public static final int CompoundButton_buttonTintMode = 3625;
        /**
         * ConstraintLayout_Layout_ has 60 consecutive values, 3626 to 3685. The two placeholder
         * entries after it take 3686 and 3687.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 3626;
        public static final int ConstraintLayout_Layout_android_maxWidth = 3627;
        public static final int ConstraintLayout_Layout_android_minHeight = 3628;
        public static final int ConstraintLayout_Layout_android_minWidth = 3629;
        public static final int ConstraintLayout_Layout_android_orientation = 3630;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 3631;
        public static final int ConstraintLayout_Layout_barrierDirection = 3632;
        public static final int ConstraintLayout_Layout_chainUseRtl = 3633;
        public static final int ConstraintLayout_Layout_constraintSet = 3634;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 3635;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 3636;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 3637;
        /**
         * The layout_constraint entries with _creator and _toXOf names each have their own number.
         * For example, layout_constraintBaseline_creator is 3638 and
         * layout_constraintBaseline_toBaselineOf is 3639.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 3638;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 3639;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 3640;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 3641;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 3642;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 3643;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 3644;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 3645;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 3646;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 3647;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 3648;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 3649;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 3650;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 3651;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 3652;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 3653;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 3654;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 3655;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 3656;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 3657;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 3658;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 3659;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 3660;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 3661;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 3662;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 3663;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 3664;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 3665;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 3666;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 3667;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 3668;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 3669;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 3670;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 3671;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 3672;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 3673;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 3674;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 3675;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 3676;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 3677;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 3678;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 3679;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 3680;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 3681;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 3682;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 3683;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 3684;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 3685;
        /**
         * ConstraintLayout_placeholder_content (3686) and
         * ConstraintLayout_placeholder_emptyVisibility (3687) carry no Layout_ segment, but they
         * continue the same run as the ConstraintLayout_Layout_ entries.
         */
        public static final int ConstraintLayout_placeholder_content = 3686;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 3687;
        /**
         * ConstraintSet_ spans 80 values, 3688 to 3767. Many suffixes match
         * ConstraintLayout_Layout_ entries but have different numbers. For example,
         * ConstraintSet_layout_constraintBottom_toBottomOf is 3724 and
         * ConstraintLayout_Layout_layout_constraintBottom_toBottomOf is 3641, 83 apart.
         */
        public static final int ConstraintSet_android_alpha = 3688;
        public static final int ConstraintSet_android_elevation = 3689;
        public static final int ConstraintSet_android_id = 3690;
        public static final int ConstraintSet_android_layout_height = 3691;
        public static final int ConstraintSet_android_layout_marginBottom = 3692;
        public static final int ConstraintSet_android_layout_marginEnd = 3693;
        public static final int ConstraintSet_android_layout_marginLeft = 3694;
        public static final int ConstraintSet_android_layout_marginRight = 3695;
        public static final int ConstraintSet_android_layout_marginStart = 3696;
        public static final int ConstraintSet_android_layout_marginTop = 3697;
        public static final int ConstraintSet_android_layout_width = 3698;
        public static final int ConstraintSet_android_maxHeight = 3699;
        public static final int ConstraintSet_android_maxWidth = 3700;
        public static final int ConstraintSet_android_minHeight = 3701;
        public static final int ConstraintSet_android_minWidth = 3702;
        public static final int ConstraintSet_android_orientation = 3703;
        public static final int ConstraintSet_android_rotation = 3704;
        public static final int ConstraintSet_android_rotationX = 3705;
        public static final int ConstraintSet_android_rotationY = 3706;
        public static final int ConstraintSet_android_scaleX = 3707;
        public static final int ConstraintSet_android_scaleY = 3708;
        public static final int ConstraintSet_android_transformPivotX = 3709;
        public static final int ConstraintSet_android_transformPivotY = 3710;
        public static final int ConstraintSet_android_translationX = 3711;
        public static final int ConstraintSet_android_translationY = 3712;
        public static final int ConstraintSet_android_translationZ = 3713;
        public static final int ConstraintSet_android_visibility = 3714;
        /**
         * From here on, the ConstraintSet_ entries without the android_ infix continue directly
         * from ConstraintSet_android_visibility at 3714, starting at 3715.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 3715;
        public static final int ConstraintSet_barrierDirection = 3716;
        public static final int ConstraintSet_chainUseRtl = 3717;
        public static final int ConstraintSet_constraint_referenced_ids = 3718;
        public static final int ConstraintSet_layout_constrainedHeight = 3719;
        public static final int ConstraintSet_layout_constrainedWidth = 3720;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 3721;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 3722;
        public static final int ConstraintSet_layout_constraintBottom_creator = 3723;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 3724;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 3725;
        public static final int ConstraintSet_layout_constraintCircle = 3726;
        public static final int ConstraintSet_layout_constraintCircleAngle = 3727;
        public static final int ConstraintSet_layout_constraintCircleRadius = 3728;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 3729;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 3730;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 3731;
        public static final int ConstraintSet_layout_constraintGuide_begin = 3732;
        public static final int ConstraintSet_layout_constraintGuide_end = 3733;
        public static final int ConstraintSet_layout_constraintGuide_percent = 3734;
        public static final int ConstraintSet_layout_constraintHeight_default = 3735;
        public static final int ConstraintSet_layout_constraintHeight_max = 3736;
        public static final int ConstraintSet_layout_constraintHeight_min = 3737;
        public static final int ConstraintSet_layout_constraintHeight_percent = 3738;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 3739;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 3740;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 3741;
        public static final int ConstraintSet_layout_constraintLeft_creator = 3742;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 3743;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 3744;
        public static final int ConstraintSet_layout_constraintRight_creator = 3745;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 3746;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 3747;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 3748;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 3749;
        public static final int ConstraintSet_layout_constraintTop_creator = 3750;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 3751;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 3752;
        public static final int ConstraintSet_layout_constraintVertical_bias = 3753;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 3754;
        public static final int ConstraintSet_layout_constraintVertical_weight = 3755;
        public static final int ConstraintSet_layout_constraintWidth_default = 3756;
        public static final int ConstraintSet_layout_constraintWidth_max = 3757;
        public static final int ConstraintSet_layout_constraintWidth_min = 3758;
        public static final int ConstraintSet_layout_constraintWidth_percent = 3759;
        public static final int ConstraintSet_layout_editor_absoluteX = 3760;
        public static final int ConstraintSet_layout_editor_absoluteY = 3761;
        public static final int ConstraintSet_layout_goneMarginBottom = 3762;
        public static final int ConstraintSet_layout_goneMarginEnd = 3763;
        public static final int ConstraintSet_layout_goneMarginLeft = 3764;
        public static final int ConstraintSet_layout_goneMarginRight = 3765;
        public static final int ConstraintSet_layout_goneMarginStart = 3766;
        public static final int ConstraintSet_layout_goneMarginTop = 3767;
        /**
         * CoordinatorLayout_ takes 3768 to 3769 and CoordinatorLayout_Layout_ takes 3770 to 3776.
         * CoordinatorLayout_Layout_android_layout_gravity (3770) differs from
         * ActionBarLayout_android_layout_gravity (3308) and
         * LinearLayoutCompat_Layout_android_layout_gravity (3878).
         */
        public static final int CoordinatorLayout_keylines = 3768;
        public static final int CoordinatorLayout_statusBarBackground = 3769;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 3770;
        public static final int CoordinatorLayout_Layout_layout_anchor = 3771;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 3772;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3773;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 3774;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 3775;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3776;
        /**
         * DesignTheme_ holds three values, 3777 to 3779. Its bottomSheetDialogTheme (3777) does
         * not share a number with MaterialComponentsTheme_bottomSheetDialogTheme (3944).
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 3777;
        public static final int DesignTheme_bottomSheetStyle = 3778;
        public static final int DesignTheme_textColorError = 3779;
        /**
         * DrawerArrowToggle_ has 11 values, 3780 to 3790. DrawerArrowToggle_thickness is 3789,
         * while MaterialSpinner_ms_thickness is 3997 and attr.thickness is 694.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 3780;
        public static final int DrawerArrowToggle_arrowShaftLength = 3781;
        public static final int DrawerArrowToggle_barLength = 3782;
        public static final int DrawerArrowToggle_barSize = 3783;
        public static final int DrawerArrowToggle_color = 3784;
        public static final int DrawerArrowToggle_drawableSize = 3785;
        public static final int DrawerArrowToggle_gapBetweenBars = 3786;
        public static final int DrawerArrowToggle_middleBarArrowSize = 3787;
        public static final int DrawerArrowToggle_spinBars = 3788;
        public static final int DrawerArrowToggle_thickness = 3789;
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 3790;
        /**
         * FloatingActionButton_ uses 13 values, 3791 to 3803. The Behavior_Layout_ entry follows
         * at 3804 and FlowLayout_ at 3805 to 3806.
         */
        public static final int FloatingActionButton_backgroundTint = 3791;
        public static final int FloatingActionButton_backgroundTintMode = 3792;
        public static final int FloatingActionButton_borderWidth = 3793;
        public static final int FloatingActionButton_elevation = 3794;
        public static final int FloatingActionButton_fabCustomSize = 3795;
        public static final int FloatingActionButton_fabSize = 3796;
        public static final int FloatingActionButton_hideMotionSpec = 3797;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 3798;
        public static final int FloatingActionButton_maxImageSize = 3799;
        public static final int FloatingActionButton_pressedTranslationZ = 3800;
        public static final int FloatingActionButton_rippleColor = 3801;
        public static final int FloatingActionButton_showMotionSpec = 3802;
        public static final int FloatingActionButton_useCompatPadding = 3803;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 3804;
        public static final int FlowLayout_itemSpacing = 3805;
        public static final int FlowLayout_lineSpacing = 3806;
        /**
         * FontFamily_ takes 3807 to 3813. FontFamilyFont_ takes 3814 to 3823 and declares each
         * attribute twice, once with and once without the android_ infix. For example,
         * android_font is 3814 and font is 3819.
         */
        public static final int FontFamily_fontProviderAuthority = 3807;
        public static final int FontFamily_fontProviderCerts = 3808;
        public static final int FontFamily_fontProviderFetchStrategy = 3809;
        public static final int FontFamily_fontProviderFetchTimeout = 3810;
        public static final int FontFamily_fontProviderPackage = 3811;
        public static final int FontFamily_fontProviderQuery = 3812;
        public static final int FontFamily_fontProviderSystemFontFamily = 3813;
        public static final int FontFamilyFont_android_font = 3814;
        public static final int FontFamilyFont_android_fontStyle = 3815;
        public static final int FontFamilyFont_android_fontVariationSettings = 3816;
        public static final int FontFamilyFont_android_fontWeight = 3817;
        public static final int FontFamilyFont_android_ttcIndex = 3818;
        public static final int FontFamilyFont_font = 3819;
        public static final int FontFamilyFont_fontStyle = 3820;
        public static final int FontFamilyFont_fontVariationSettings = 3821;
        public static final int FontFamilyFont_fontWeight = 3822;
        public static final int FontFamilyFont_ttcIndex = 3823;
        /**
         * ForegroundLinearLayout_ (3824 to 3826) and the single ForgotPasswordView_ entry (3827)
         * continue the run without gaps.
         */
        public static final int ForegroundLinearLayout_android_foreground = 3824;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 3825;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 3826;
        public static final int ForgotPasswordView_forgotPasswordViewBackgroundColor = 3827;
        /**
         * Fragment_ (3828 to 3830) and FragmentContainerView_ (3831 to 3832) have overlapping
         * suffixes android_name and android_tag but different numbers.
         */
        public static final int Fragment_android_id = 3828;
        public static final int Fragment_android_name = 3829;
        public static final int Fragment_android_tag = 3830;
        public static final int FragmentContainerView_android_name = 3831;
        public static final int FragmentContainerView_android_tag = 3832;
        /**
         * GradientColor_ spans 12 values, 3833 to 3844. GradientColorItem_ follows at 3845 to
         * 3846.
         */
        public static final int GradientColor_android_centerColor = 3833;
        public static final int GradientColor_android_centerX = 3834;
        public static final int GradientColor_android_centerY = 3835;
        public static final int GradientColor_android_endColor = 3836;
        public static final int GradientColor_android_endX = 3837;
        public static final int GradientColor_android_endY = 3838;
        public static final int GradientColor_android_gradientRadius = 3839;
        public static final int GradientColor_android_startColor = 3840;
        public static final int GradientColor_android_startX = 3841;
        public static final int GradientColor_android_startY = 3842;
        public static final int GradientColor_android_tileMode = 3843;
        public static final int GradientColor_android_type = 3844;
        public static final int GradientColorItem_android_color = 3845;
        public static final int GradientColorItem_android_offset = 3846;
        /**
         * The first GridLayout_Layout_ entries, 3854 to 3864, are declared before the GridLayout_
         * entries they follow numerically. In numeric order the values are 3847 to 3853
         * (GridLayout_), then 3854 to 3867 (GridLayout_Layout_).
         */
        public static final int GridLayout_Layout_android_layout_height = 3854;
        public static final int GridLayout_Layout_android_layout_margin = 3855;
        public static final int GridLayout_Layout_android_layout_marginBottom = 3856;
        public static final int GridLayout_Layout_android_layout_marginLeft = 3857;
        public static final int GridLayout_Layout_android_layout_marginRight = 3858;
        public static final int GridLayout_Layout_android_layout_marginTop = 3859;
        public static final int GridLayout_Layout_android_layout_width = 3860;
        public static final int GridLayout_Layout_layout_column = 3861;
        public static final int GridLayout_Layout_layout_columnSpan = 3862;
        public static final int GridLayout_Layout_layout_columnWeight = 3863;
        public static final int GridLayout_Layout_layout_gravity = 3864;


        /**
         * GridLayout_ takes 3847 to 3853, the seven values between
         * GradientColorItem_android_offset (3846) and GridLayout_Layout_android_layout_height
         * (3854).
         */
        public static final int GridLayout_alignmentMode = 3847;
        public static final int GridLayout_columnCount = 3848;
        public static final int GridLayout_columnOrderPreserved = 3849;
        public static final int GridLayout_orientation = 3850;
        public static final int GridLayout_rowCount = 3851;
        public static final int GridLayout_rowOrderPreserved = 3852;
        public static final int GridLayout_useDefaultMargins = 3853;
        /**
         * The last three GridLayout_Layout_ entries, for row, rowSpan and rowWeight, resume at
         * 3865, right after layout_gravity at 3864. All 14 GridLayout_Layout_ values therefore
         * form one run, 3854 to 3867, even though they are declared in two blocks.
         */
        public static final int GridLayout_Layout_layout_row = 3865;
        public static final int GridLayout_Layout_layout_rowSpan = 3866;
        public static final int GridLayout_Layout_layout_rowWeight = 3867;
        /**
         * LinearConstraintLayout_ has one entry at 3868. LinearLayoutCompat_ follows with 3869 to
         * 3877, and LinearLayoutCompat_Layout_ with 3878 to 3881.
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
         * ListPopupWindow_ (3882 to 3883) and LoadingImageView_ (3884 to 3886) are small groups
         * that continue the run.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3882;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3883;
        public static final int LoadingImageView_circleCrop = 3884;
        public static final int LoadingImageView_imageAspectRatio = 3885;
        public static final int LoadingImageView_imageAspectRatioAdjust = 3886;
        /**
         * LottieAnimationView_ has 14 values, 3887 to 3900. Each of its names carries a lottie_
         * segment after the group prefix.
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
        /**
         * The single MFAView_ entry uses 3901. MapAttrs_ follows with 24 values, 3902 to 3925.
         */
        public static final int MFAView_mfaViewBackgroundColor = 3901;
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
         * MaterialButton_ covers 16 values, 3926 to 3941. Its strokeColor and strokeWidth (3940,
         * 3941) are distinct from MaterialCardView_strokeColor and strokeWidth (3942, 3943) and
         * from attr.strokeColor and strokeWidth (622, 623).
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
        public static final int MaterialCardView_strokeColor = 3942;
        public static final int MaterialCardView_strokeWidth = 3943;
        /**
         * MaterialComponentsTheme_ has 32 values, 3944 to 3975. Its colorPrimary is 3951, while
         * AppCompatTheme_colorPrimary is 3443 and Theme_colorPrimary is 4290.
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
        /**
         * MaterialProgressBar_ takes 3976 to 3981 with an mpb_ segment in most names.
         * MaterialSpinner_ takes 18 values, 3982 to 3999, with an ms_ segment.
         */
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
         * MenuGroup_ (4000 to 4005), MenuItem_ (4006 to 4028, 23 entries) and MenuView_ (4029 to
         * 4037) run back to back. MenuGroup_android_id is 4002 and MenuItem_android_id is 4015.
         */
        public static final int MenuGroup_android_checkableBehavior = 4000;
        public static final int MenuGroup_android_enabled = 4001;
        public static final int MenuGroup_android_id = 4002;
        public static final int MenuGroup_android_menuCategory = 4003;
        public static final int MenuGroup_android_orderInCategory = 4004;
        public static final int MenuGroup_android_visible = 4005;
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
        /**
         * NavigationView_ has 12 values, 4038 to 4049. NavigationView_menu is 4049, which differs
         * from BottomNavigationView_menu at 3531 and Toolbar_menu at 4366.
         */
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
         * PagerIndicator_ spans 22 values, 4050 to 4071. The selected_ and unselected_ entries
         * mirror each other in name, and each has its own number. For example, selected_width is
         * 4061 and unselected_width is 4070.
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
         * PopupWindowBackgroundState_state_above_anchor is 4075 but is declared before the
         * PopupWindow_ entries at 4072 to 4074. In numeric order the three PopupWindow_ values
         * come first.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 4075;
        /**
         * PopupWindow_ occupies 4072 to 4074, directly after PagerIndicator_visibility at 4071.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 4072;
        public static final int PopupWindow_android_popupBackground = 4073;
        public static final int PopupWindow_overlapAnchor = 4074;
        /**
         * RecycleListView_ (4076 to 4077) resumes after
         * PopupWindowBackgroundState_state_above_anchor at 4075. RecyclerView_ takes the next 11
         * values, 4078 to 4088.
         */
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
         * SVGImageView_ (4089 to 4090), ScrimInsetsFrameLayout_ (4091) and
         * ScrollingViewBehavior_Layout_ (4092) are small groups that keep the run unbroken.
         */
        public static final int SVGImageView_css = 4089;
        public static final int SVGImageView_svg = 4090;
        public static final int ScrimInsetsFrameLayout_insetForeground = 4091;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4092;
        /**
         * SearchView_ has 17 values, 4093 to 4109. SearchView_closeIcon is 4097 and Chip_closeIcon
         * is 3574, so the same suffix again maps to separate numbers.
         */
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
         * SignInButton_ takes 4110 to 4114. The SignInView_, SignUpConfirmView_ and SignUpView_
         * entries follow, from 4115 to 4118.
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
        /**
         * SliderLayout_ uses 4119 to 4122. Snackbar_ (4123 to 4124) and SnackbarLayout_ (4125 to
         * 4127) follow.
         */
        public static final int SliderLayout_auto_cycle = 4119;
        public static final int SliderLayout_indicator_visibility = 4120;
        public static final int SliderLayout_pager_animation = 4121;
        public static final int SliderLayout_pager_animation_span = 4122;
        public static final int Snackbar_snackbarButtonStyle = 4123;
        public static final int Snackbar_snackbarStyle = 4124;
        public static final int SnackbarLayout_android_maxWidth = 4125;
        public static final int SnackbarLayout_elevation = 4126;
        public static final int SnackbarLayout_maxActionInlineWidth = 4127;
        /**
         * SonicView_ has a single entry at 4128. Spinner_ follows with 14 values, 4129 to 4142.
         */
        public static final int SonicView_keepBackground = 4128;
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
         * StateListDrawableItem_android_drawable is 4149 but is declared before the
         * StateListDrawable_ entries at 4143 to 4148. In numeric order it comes after them.
         */
        public static final int StateListDrawableItem_android_drawable = 4149;
        /**
         * StateListDrawable_ uses 4143 to 4148. Its six suffixes match the
         * AnimatedStateListDrawableCompat_ ones at 3326 to 3331, 817 lower.
         */
        public static final int StateListDrawable_android_constantSize = 4143;
        public static final int StateListDrawable_android_dither = 4144;
        public static final int StateListDrawable_android_enterFadeDuration = 4145;
        public static final int StateListDrawable_android_exitFadeDuration = 4146;
        public static final int StateListDrawable_android_variablePadding = 4147;
        public static final int StateListDrawable_android_visible = 4148;
        /**
         * SwipeDismissConstraintLayout_ has one value, 4150. SwitchCompat_ follows with 14 values,
         * 4151 to 4164.
         */
        public static final int SwipeDismissConstraintLayout_swipeTargetId = 4150;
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
         * TabItem_ takes 4165 to 4167. TabLayout_ starts at 4168 and runs to 4192 across the two
         * declared blocks.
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
        public static final int TabLayout_tabIndicatorAnimationDuration = 4174;


        /**
         * TabLayout_tabIndicatorColor at 4175 continues directly from
         * tabIndicatorAnimationDuration at 4174. The whole TabLayout_ group is therefore the 25
         * values 4168 to 4192.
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
         * TextAppearance_ holds 16 values, 4193 to 4208. It has android_fontFamily (4193) and
         * fontFamily (4205) as separate entries 12 apart.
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
         * TextInputLayout_ covers 28 values, 4209 to 4236, from android_hint to
         * passwordToggleTintMode.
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
         * Theme_ has 110 values, 4237 to 4346, and is smaller than AppCompatTheme_ (127). Some
         * AppCompatTheme_ suffixes, such as actionModeTheme, have no Theme_ counterpart here.
         * Where a suffix is in both groups, the two numbers differ, so a lookup written for one
         * group cannot take a constant from the other.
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
         * ThemeEnforcement_ (4347 to 4349) and Themes_ (4350 to 4351) come straight after
         * Theme_windowNoTitle at 4346. Themes_PagerIndicatorStyle is 4350, not
         * attr.PagerIndicatorStyle's 41.
         */
        public static final int ThemeEnforcement_android_textAppearance=4347;
        public static final int ThemeEnforcement_enforceMaterialTheme=4348;
        public static final int ThemeEnforcement_enforceTextAppearance=4349;

        public static final int Themes_PagerIndicatorStyle=4350;
        public static final int Themes_SliderStyle=4351;

        /**
         * Toolbar_ has 30 values, 4352 to 4381. Toolbar_contentInsetStart (4361) and
         * ActionBar_contentInsetStart (3286) share a suffix but not a number.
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

        /**
         * View_ takes 4382 to 4388. It has both android_theme (4383) and theme (4388).
         */
        public static final int View_android_focusable=4382;
        public static final int View_android_theme=4383;
        public static final int View_backgroundTint=4384;
        public static final int View_backgroundTintMode=4385;
        public static final int View_paddingEnd=4386;
        public static final int View_paddingStart=4387;
        public static final int View_theme=4388;

        /**
         * ViewBackgroundHelper_ (4389 to 4391) and ViewStubCompat_ (4392 to 4394) continue the
         * run. ViewBackgroundHelper_backgroundTint (4390) differs from View_backgroundTint (4384).
         */
        public static final int ViewBackgroundHelper_android_background=4389;
        public static final int ViewBackgroundHelper_backgroundTint=4390;
        public static final int ViewBackgroundHelper_backgroundTintMode=4391;

        public static final int ViewStubCompat_android_id=4392;
        public static final int ViewStubCompat_android_inflatedId=4393;
        public static final int ViewStubCompat_android_layout=4394;

        /**
         * The four button entries for animation, colour, height and width use 4395 to 4398.
         */
        public static final int VisaCheckoutButton_animation=4395;
        public static final int VisaCheckoutButton_buttonColor=4396;
        public static final int VisaCheckoutButton_buttonHeight=4397;
        public static final int VisaCheckoutButton_buttonWidth=4398;

        /**
         * The like_view group starts at 4399 and takes six values, to 4404. Its names repeat the
         * group prefix after the first segment, so the full names are longer than in the groups
         * above.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4399;
        public static final int com_facebook_like_view_com_facebook_foreground_color=4400;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=4401;
        public static final int com_facebook_like_view_com_facebook_object_id=4402;
        public static final int com_facebook_like_view_com_facebook_object_type=4403;
        public static final int com_facebook_like_view_com_facebook_style=4404;

        /**
         * The login_view group uses 4405 to 4408 and the profile_picture_view group uses 4409 to
         * 4410.
         */
        public static final int com_facebook_login_view_com_facebook_confirm_logout=4405;
        public static final int com_facebook_login_view_com_facebook_login_text=4406;
        public static final int com_facebook_login_view_com_facebook_logout_text=4407;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=4408;

        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=4409;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=4410;

        /**
         * expandableLayout_ begins with a lower-case letter and takes the last six values, 4411 to
         * 4416. Its ael_ suffixes match attr entries ael_defaultChildIndex to ael_orientation,
         * which are 79 to 84 there.
         */
        public static final int expandableLayout_ael_defaultChildIndex=4411;
        public static final int expandableLayout_ael_defaultPosition=4412;
        public static final int expandableLayout_ael_duration=4413;
        public static final int expandableLayout_ael_expanded=4414;
        public static final int expandableLayout_ael_interpolator=4415;
        public static final int expandableLayout_ael_orientation=4416;
    }


    /**
     * The style class holds 65 values, 2677 for ActionBar_Title through 2741 for
     * Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item, with no gaps. style.ActionBar_Title
     * (2677) and styleable.ActionBar_title (3306) differ in the case of one letter and live in
     * different nested classes, so they are separate constants with separate numbers.
     */
    public static final class style {
        public static final int ActionBar_Title=2677;
        public static final int AlertDialogTheme=2678;
        public static final int AlertDialog_AppCompat=2679;
        public static final int AlertDialog_AppCompat_Light=2680;
        /**
         * The three AndroidImageSlider_ styles take 2681 to 2683 and sit between
         * AlertDialog_AppCompat_Light (2680) and Animation_AppCompat_Dialog (2684).
         */
        public static final int AndroidImageSlider_Attractive_Rect_Blue=2681;
        public static final int AndroidImageSlider_Corner_Oval_Orange=2682;
        public static final int AndroidImageSlider_Magnifier_Oval_Black=2683;
        public static final int Animation_AppCompat_Dialog=2684;
        public static final int Animation_AppCompat_DropDownUp=2685;
        public static final int Animation_AppCompat_Tooltip=2686;
        public static final int Animation_Design_BottomSheetDialog=2687;
        /**
         * From 2688, the Base_ entries fill the rest of the class through 2741. A Base_ name and
         * its shorter counterpart differ by a fixed amount only where both are consecutive. For
         * example, Base_AlertDialog_AppCompat is 2688 and AlertDialog_AppCompat is 2679, nine
         * apart.
         */
        public static final int Base_AlertDialog_AppCompat=2688;
        public static final int Base_AlertDialog_AppCompat_Light=2689;
        public static final int Base_Animation_AppCompat_Dialog=2690;
        public static final int Base_Animation_AppCompat_DropDownUp=2691;
        public static final int Base_Animation_AppCompat_Tooltip=2692;
        public static final int Base_CardView=2693;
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
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2741;
    }

	/**
	 * The integer class has 18 values, 2100 to 2117. The layout class starts at 2118, the next
	 * value, so integer and layout form one run from 2100 to 2243 even though they are separate
	 * nested classes.
	 */
	public static final class integer {
		public static final int abc_config_activityDefaultDur = 2100;
		public static final int abc_config_activityShortDur = 2101;
		public static final int abc_max_action_buttons = 2102;
		public static final int app_bar_elevation_anim_duration = 2103;
		public static final int bottom_sheet_slide_duration = 2104;
		public static final int cancel_button_image_alpha = 2105;
		public static final int config_tooltipAnimTime = 2106;
		public static final int design_snackbar_text_max_lines = 2107;
		public static final int design_tab_indicator_anim_duration_ms = 2108;
		/**
		 * google_play_services_version is a constant of 2109 that continues the run like its
		 * neighbours. The number alone does not give a library version.
		 */
		public static final int google_play_services_version = 2109;
		public static final int hide_password_duration = 2110;
		public static final int mcsdk_iam_banner_animation_duration = 2111;
		public static final int mtrl_btn_anim_delay_ms = 2112;
		public static final int mtrl_btn_anim_duration_ms = 2113;
		public static final int mtrl_chip_anim_duration = 2114;
		public static final int mtrl_tab_indicator_anim_duration_ms = 2115;
		public static final int show_password_duration = 2116;
		public static final int status_bar_notification_info_maxnum = 2117;
    }

	/**
	 * The layout class covers 126 values, 2118 to 2243. The values follow the alphabetical order
	 * of the names, with abc_ entries first and tooltip last.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item = 2118;
		public static final int abc_action_bar_up_container = 2119;
		public static final int abc_action_bar_view_list_nav_layout = 2120;
		public static final int abc_action_menu_item_layout = 2121;
		public static final int abc_action_menu_layout = 2122;
		public static final int abc_action_mode_bar = 2123;
		public static final int abc_action_mode_close_item_material = 2124;
		public static final int abc_activity_chooser_view = 2125;
		public static final int abc_activity_chooser_view_list_item = 2126;
		public static final int abc_alert_dialog_button_bar_material = 2127;
		public static final int abc_alert_dialog_material = 2128;
		public static final int abc_alert_dialog_title_material = 2129;
		public static final int abc_cascading_menu_item_layout = 2130;
		public static final int abc_dialog_title_material = 2131;
		public static final int abc_expanded_menu_layout = 2132;
		public static final int abc_list_menu_item_checkbox = 2133;
		public static final int abc_list_menu_item_icon = 2134;
		public static final int abc_list_menu_item_layout = 2135;
		public static final int abc_list_menu_item_radio = 2136;
		public static final int abc_popup_menu_header_item_layout = 2137;
		public static final int abc_popup_menu_item_layout = 2138;
		public static final int abc_screen_content_include = 2139;
		public static final int abc_screen_simple = 2140;
		public static final int abc_screen_simple_overlay_action_mode = 2141;
		public static final int abc_screen_toolbar = 2142;
		public static final int abc_search_dropdown_item_icons_2line = 2143;
		public static final int abc_search_view = 2144;
		public static final int abc_select_dialog_material = 2145;
		public static final int abc_simple_dropdown_hint = 2146;
		public static final int abc_tooltip = 2147;
		/**
		 * The activity_ layouts take 2148 to 2153, and the alert_dialog_ layouts take 2155 to
		 * 2164. add_to_google_wallet_button sits between them at 2154.
		 */
		public static final int activity_forgot_password = 2148;
		public static final int activity_mfa = 2149;
		public static final int activity_sign_in = 2150;
		public static final int activity_sign_up = 2151;
		public static final int activity_sign_up_confirm = 2152;
		public static final int activity_web_view_login = 2153;
		public static final int add_to_google_wallet_button = 2154;
		public static final int alert_dialog_big_tittle_message = 2155;
		public static final int alert_dialog_edittext_club = 2156;
		public static final int alert_dialog_help = 2157;
		public static final int alert_dialog_image_message_footer = 2158;
		public static final int alert_dialog_message = 2159;
		public static final int alert_dialog_message_club = 2160;
		public static final int alert_dialog_question = 2161;
		public static final int alert_dialog_question_option = 2162;
		public static final int alert_dialog_question_pase_anual = 2163;
		public static final int alert_dialog_spannable_message_title = 2164;
		public static final int browser_actions_context_menu_page = 2165;
		public static final int browser_actions_context_menu_row = 2166;
		public static final int com_facebook_activity_layout = 2167;
		public static final int com_facebook_login_fragment = 2168;
		public static final int com_facebook_tooltip_bubble = 2169;
		public static final int custom_dialog = 2170;
		public static final int custom_progress_dialog = 2171;
		public static final int design_bottom_navigation_item = 2172;
		public static final int design_bottom_sheet_dialog = 2173;
		public static final int design_layout_snackbar = 2174;
		public static final int design_layout_snackbar_include = 2175;
		public static final int design_layout_tab_icon = 2176;
		public static final int design_layout_tab_text = 2177;
		public static final int design_menu_item_action_area = 2178;
		public static final int design_navigation_item = 2179;
		public static final int design_navigation_item_header = 2180;
		public static final int design_navigation_item_separator = 2181;
		public static final int design_navigation_item_subheader = 2182;
		public static final int design_navigation_menu = 2183;
		public static final int design_navigation_menu_item = 2184;
		public static final int design_text_input_password_icon = 2185;
		public static final int device_credential_handler_activity = 2186;
		public static final int dialog_authentication = 2187;
		public static final int dialog_cerrar_sesion = 2188;
		public static final int dialog_continue_login = 2189;
		public static final int fingerprint_dialog_container = 2190;
		public static final int fingerprint_dialog_content = 2191;
		public static final int fingerprint_dialog_layout = 2192;
		public static final int horizontal_or_sign_in_divider = 2193;
		public static final int horizontal_sign_in_divider = 2194;
		public static final int indicator_layout = 2195;
		/**
		 * The mcsdk_iam_ layouts use 2196 to 2210, fifteen consecutive values. The integer class
		 * has one mcsdk_iam_ entry at 2111, and the color and anim classes have others.
		 */
		public static final int mcsdk_iam_banner_bottom = 2196;
		public static final int mcsdk_iam_banner_content = 2197;
		public static final int mcsdk_iam_banner_top = 2198;
		public static final int mcsdk_iam_full_body_btns = 2199;
		public static final int mcsdk_iam_full_e2e_itb = 2200;
		public static final int mcsdk_iam_full_e2e_tib = 2201;
		public static final int mcsdk_iam_full_inset_itb = 2202;
		public static final int mcsdk_iam_full_inset_tib = 2203;
		public static final int mcsdk_iam_modal_body_btns = 2204;
		public static final int mcsdk_iam_modal_e2e_itb = 2205;
		public static final int mcsdk_iam_modal_e2e_tib = 2206;
		public static final int mcsdk_iam_modal_inset_itb = 2207;
		public static final int mcsdk_iam_modal_inset_tib = 2208;
		public static final int mcsdk_iam_sbs_button = 2209;
		public static final int mcsdk_iam_stacked_button = 2210;
		public static final int messenger_button_send_blue_large = 2211;
		public static final int messenger_button_send_blue_round = 2212;
		public static final int messenger_button_send_blue_small = 2213;
		public static final int messenger_button_send_white_large = 2214;
		public static final int messenger_button_send_white_round = 2215;
		public static final int messenger_button_send_white_small = 2216;
		public static final int month_year_datepicker = 2217;
		public static final int mtrl_layout_snackbar = 2218;
		public static final int mtrl_layout_snackbar_include = 2219;
		/**
		 * The notification_ layouts run from 2220 to 2235. The render_type_ entries follow at 2236
		 * and 2237.
		 */
		public static final int notification_action = 2220;
		public static final int notification_action_tombstone = 2221;
		public static final int notification_media_action = 2222;
		public static final int notification_media_cancel_action = 2223;
		public static final int notification_template_big_media = 2224;
		public static final int notification_template_big_media_custom = 2225;
		public static final int notification_template_big_media_narrow = 2226;
		public static final int notification_template_big_media_narrow_custom = 2227;
		public static final int notification_template_custom_big = 2228;
		public static final int notification_template_icon_group = 2229;
		public static final int notification_template_lines = 2230;
		public static final int notification_template_lines_media = 2231;
		public static final int notification_template_media = 2232;
		public static final int notification_template_media_custom = 2233;
		public static final int notification_template_part_chronometer = 2234;
		public static final int notification_template_part_time = 2235;
		public static final int render_type_default = 2236;
		public static final int render_type_text = 2237;
		public static final int select_dialog_item_material = 2238;
		public static final int select_dialog_multichoice_material = 2239;
		public static final int select_dialog_singlechoice_material = 2240;
		public static final int slider_layout = 2241;
		public static final int support_simple_spinner_dropdown_item = 2242;
		public static final int tooltip = 2243;
    }


    /**
     * The attr class has two consecutive blocks: 41 to 108 (PagerIndicatorStyle to
     * backgroundTintMode) and then 551 to 757 (popupPromptView to zOrderOnTop). attr values are
     * therefore not contiguous. The first block starts right after array's 40 and the second ends
     * right before bool's 758.
     */
    public static final class attr {
        /**
         * PagerIndicatorStyle (41) and SliderStyle (42) start with capital letters and come before
         * the lower-case names, so the upper-case names sort first here.
         */
        public static final int PagerIndicatorStyle = 41;
        public static final int SliderStyle = 42;
        public static final int actionBarDivider = 43;
        public static final int actionBarItemBackground = 44;
        public static final int actionBarPopupTheme = 45;
        public static final int actionBarSize = 46;
        public static final int actionBarSplitStyle = 47;
        public static final int actionBarStyle = 48;
        public static final int actionBarTabBarStyle = 49;
        public static final int actionBarTabStyle = 50;
        public static final int actionBarTabTextStyle = 51;
        public static final int actionBarTheme = 52;
        public static final int actionBarWidgetTheme = 53;
        public static final int actionButtonStyle = 54;
        public static final int actionDropDownStyle = 55;
        public static final int actionLayout = 56;
        public static final int actionMenuTextAppearance = 57;
        public static final int actionMenuTextColor = 58;
        public static final int actionModeBackground = 59;
        public static final int actionModeCloseButtonStyle = 60;
        public static final int actionModeCloseContentDescription = 61;
        public static final int actionModeCloseDrawable = 62;
        public static final int actionModeCopyDrawable = 63;
        public static final int actionModeCutDrawable = 64;
        public static final int actionModeFindDrawable = 65;
        public static final int actionModePasteDrawable = 66;
        public static final int actionModePopupWindowStyle = 67;
        public static final int actionModeSelectAllDrawable = 68;
        public static final int actionModeShareDrawable = 69;
        public static final int actionModeSplitBackground = 70;
        public static final int actionModeStyle = 71;
        public static final int actionModeTheme = 72;
        public static final int actionModeWebSearchDrawable = 73;
        public static final int actionOverflowButtonStyle = 74;
        public static final int actionOverflowMenuStyle = 75;
        public static final int actionProviderClass = 76;
        public static final int actionViewClass = 77;
        public static final int activityChooserViewStyle = 78;
        /**
         * The ael_ attrs take 79 to 84, matching in name, but not in number, the expandableLayout_
         * styleable entries at 4411 to 4416.
         */
        public static final int ael_defaultChildIndex = 79;
        public static final int ael_defaultPosition = 80;
        public static final int ael_duration = 81;
        public static final int ael_expanded = 82;
        public static final int ael_interpolator = 83;
        public static final int ael_orientation = 84;
        public static final int alertDialogButtonGroupStyle = 85;
        public static final int alertDialogCenterButtons = 86;
        public static final int alertDialogStyle = 87;
        public static final int alertDialogTheme = 88;
        public static final int alignmentMode = 89;
        public static final int allowStacking = 90;
        public static final int alpha = 91;
        public static final int alphabeticModifiers = 92;
        public static final int ambientEnabled = 93;
        public static final int animation = 94;
        public static final int arrowHeadLength = 95;
        public static final int arrowShaftLength = 96;
        public static final int autoCompleteTextViewStyle = 97;
        public static final int autoSizeMaxTextSize = 98;
        public static final int autoSizeMinTextSize = 99;
        public static final int autoSizePresetSizes = 100;
        public static final int autoSizeStepGranularity = 101;
        public static final int autoSizeTextType = 102;
        public static final int auto_cycle = 103;
        public static final int background = 104;
        public static final int backgroundSplit = 105;
        public static final int backgroundStacked = 106;
        public static final int backgroundTint = 107;
        public static final int backgroundTintMode = 108;


        /**
         * After backgroundTintMode at 108, numbering resumes at 551 with popupPromptView. Code
         * that loops over attr values must not assume that every number between 41 and 757 is
         * declared here.
         */
        public static final int popupPromptView=551;
        public static final int popupTheme=552;
        public static final int popupWindowStyle=553;
        public static final int precision=554;
        public static final int preserveIconSpacing=555;
        public static final int pressedTranslationZ=556;
        public static final int progressBarPadding=557;
        public static final int progressBarStyle=558;
        public static final int prompt=559;
        public static final int queryBackground=560;
        public static final int queryHint=561;
        public static final int queryPatterns=562;
        public static final int radioButtonStyle=563;
        public static final int ratingBarStyle=564;
        public static final int ratingBarStyleIndicator=565;
        public static final int ratingBarStyleSmall=566;
        public static final int replaceAll=567;
        public static final int reverseLayout=568;
        public static final int rippleColor=569;
        public static final int rowCount=570;
        public static final int rowOrderPreserved=571;
        public static final int scopeUris=572;
        public static final int scrimAnimationDuration=573;
        public static final int scrimBackground=574;
        public static final int scrimVisibleHeightTrigger=575;
        public static final int searchHintIcon=576;
        public static final int searchIcon=577;
        public static final int searchViewStyle=578;
        public static final int seekBarStyle=579;
        public static final int selectableItemBackground=580;
        public static final int selectableItemBackgroundBorderless=581;
        /**
         * The selected_ attrs (582 to 589) and unselected_ attrs (733 to 740) match the
         * PagerIndicator_ styleable names, but their numbers are unrelated. For example,
         * attr.selected_color is 582 and styleable.PagerIndicator_selected_color is 4054.
         */
        public static final int selected_color=582;
        public static final int selected_drawable=583;
        public static final int selected_height=584;
        public static final int selected_padding_bottom=585;
        public static final int selected_padding_left=586;
        public static final int selected_padding_right=587;
        public static final int selected_padding_top=588;
        public static final int selected_width=589;
        public static final int shape=590;
        public static final int shortcutMatchRequired=591;
        public static final int showAsAction=592;
        public static final int showDividers=593;
        public static final int showMotionSpec=594;
        public static final int showText=595;
        public static final int showTitle=596;
        public static final int signInBackgroundColor=597;
        public static final int signInImageResId=598;
        public static final int signUpConfirmViewBackgroundColor=599;
        public static final int signUpViewBackgroundColor=600;
        public static final int singleChoiceItemLayout=601;
        public static final int singleLine=602;
        public static final int singleSelection=603;
        public static final int sizeToFit=604;
        public static final int snackbarButtonStyle=605;
        public static final int snackbarStyle=606;
        public static final int spanCount=607;
        public static final int spinBars=608;
        public static final int spinnerDropDownItemStyle=609;
        public static final int spinnerMode=610;
        public static final int spinnerStyle=611;
        public static final int splitTrack=612;
        public static final int srcCompat=613;
        public static final int stackFromEnd=614;
        /**
         * The five state_ attrs take 615 to 619. state_above_anchor (615) comes first
         * alphabetically, ahead of the collapsed and lifted states.
         */
        public static final int state_above_anchor=615;
        public static final int state_collapsed=616;
        public static final int state_collapsible=617;
        public static final int state_liftable=618;
        public static final int state_lifted=619;
        public static final int statusBarBackground=620;
        public static final int statusBarScrim=621;
        public static final int strokeColor=622;
        public static final int strokeWidth=623;
        public static final int subMenuArrow=624;
        public static final int submitBackground=625;
        public static final int subtitle=626;
        public static final int subtitleTextAppearance=627;
        public static final int subtitleTextColor=628;
        public static final int subtitleTextStyle=629;
        public static final int suggestionRowLayout=630;
        public static final int svg=631;
        public static final int swipeTargetId=632;
        public static final int switchMinWidth=633;
        public static final int switchPadding=634;
        public static final int switchStyle=635;
        public static final int switchTextAppearance=636;
        public static final int tabBackground=637;
        public static final int tabContentStart=638;
        public static final int tabGravity=639;
        public static final int tabIconTint=640;
        public static final int tabIconTintMode=641;
        public static final int tabIndicator=642;
        public static final int tabIndicatorAnimationDuration=643;
        public static final int tabIndicatorColor=644;
        public static final int tabIndicatorFullWidth=645;
        public static final int tabIndicatorGravity=646;
        public static final int tabIndicatorHeight=647;
        public static final int tabInlineLabel=648;
        public static final int tabMaxWidth=649;
        public static final int tabMinWidth=650;
        public static final int tabMode=651;
        public static final int tabPadding=652;
        public static final int tabPaddingBottom=653;
        public static final int tabPaddingEnd=654;
        public static final int tabPaddingStart=655;
        public static final int tabPaddingTop=656;
        public static final int tabRippleColor=657;
        public static final int tabSelectedTextColor=658;
        public static final int tabStyle=659;
        public static final int tabTextAppearance=660;
        public static final int tabTextColor=661;
        public static final int tabUnboundedRipple=662;
        /**
         * The attrs from text at 663 to textStartPadding at 692 run in one block. The
         * textAppearance entries alone take 665 to 685.
         */
        public static final int text=663;
        public static final int textAllCaps=664;
        public static final int textAppearanceBody1=665;
        public static final int textAppearanceBody2=666;
        public static final int textAppearanceButton=667;
        public static final int textAppearanceCaption=668;
        public static final int textAppearanceHeadline1=669;
        public static final int textAppearanceHeadline2=670;
        public static final int textAppearanceHeadline3=671;
        public static final int textAppearanceHeadline4=672;
        public static final int textAppearanceHeadline5=673;
        public static final int textAppearanceHeadline6=674;
        public static final int textAppearanceLargePopupMenu=675;
        public static final int textAppearanceListItem=676;
        public static final int textAppearanceListItemSecondary=677;
        public static final int textAppearanceListItemSmall=678;
        public static final int textAppearanceOverline=679;
        public static final int textAppearancePopupMenuHeader=680;
        public static final int textAppearanceSearchResultSubtitle=681;
        public static final int textAppearanceSearchResultTitle=682;
        public static final int textAppearanceSmallPopupMenu=683;
        public static final int textAppearanceSubtitle1=684;
        public static final int textAppearanceSubtitle2=685;
        public static final int textColorAlertDialogListItem=686;
        public static final int textColorError=687;
        public static final int textColorSearchUrl=688;
        public static final int textEndPadding=689;
        public static final int textInputStyle=690;
        public static final int textLocale=691;
        public static final int textStartPadding=692;
        public static final int theme=693;
        public static final int thickness=694;
        public static final int thumbTextPadding=695;
        public static final int thumbTint=696;
        public static final int thumbTintMode=697;
        public static final int tickMark=698;
        public static final int tickMarkTint=699;
        public static final int tickMarkTintMode=700;
        public static final int tint=701;
        public static final int tintMode=702;
        public static final int title=703;
        public static final int titleEnabled=704;
        public static final int titleMargin=705;
        public static final int titleMarginBottom=706;
        public static final int titleMarginEnd=707;
        public static final int titleMarginStart=708;
        public static final int titleMarginTop=709;
        public static final int titleMargins=710;
        public static final int titleTextAppearance=711;
        public static final int titleTextColor=712;
        public static final int titleTextStyle=713;
        public static final int toolbarId=714;
        public static final int toolbarNavigationButtonStyle=715;
        public static final int toolbarStyle=716;
        public static final int tooltipForegroundColor=717;
        public static final int tooltipFrameBackground=718;
        public static final int tooltipText=719;
        public static final int topBottomBarArrowSize=720;
        public static final int track=721;
        public static final int trackTint=722;
        public static final int trackTintMode=723;
        public static final int ttcIndex=724;
        /**
         * The ui attrs for map controls take 725 to 732. The MapAttrs_ styleable entries with the
         * same suffixes take 3916 to 3923.
         */
        public static final int uiCompass=725;
        public static final int uiMapToolbar=726;
        public static final int uiRotateGestures=727;
        public static final int uiScrollGestures=728;
        public static final int uiScrollGesturesDuringRotateOrZoom=729;
        public static final int uiTiltGestures=730;
        public static final int uiZoomControls=731;
        public static final int uiZoomGestures=732;
        public static final int unselected_color=733;
        public static final int unselected_drawable=734;
        public static final int unselected_height=735;
        public static final int unselected_padding_bottom=736;
        public static final int unselected_padding_left=737;
        public static final int unselected_padding_right=738;
        public static final int unselected_padding_top=739;
        public static final int unselected_width=740;
        public static final int useCompatPadding=741;
        public static final int useDefaultMargins=742;
        public static final int useViewLifecycle=743;
        public static final int viewInflaterClass=744;
        public static final int visibility=745;
        public static final int voiceIcon=746;
        public static final int windowActionBar=747;
        public static final int windowActionBarOverlay=748;
        public static final int windowActionModeOverlay=749;
        public static final int windowFixedHeightMajor=750;
        public static final int windowFixedHeightMinor=751;
        public static final int windowFixedWidthMajor=752;
        public static final int windowFixedWidthMinor=753;
        public static final int windowMinWidthMajor=754;
        public static final int windowMinWidthMinor=755;
        public static final int windowNoTitle=756;
        /**
         * zOrderOnTop is 757, the highest attr value. bool begins at the next value, 758.
         */
        public static final int zOrderOnTop=757;
    }


    /**
     * The bool class holds 13 values, 758 to 770. It sits between attr (ending 757) and color
     * (starting 771), though it is declared after attr and before color.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 758;
        public static final int abc_action_bar_embed_tabs_pre_jb = 759;
        public static final int abc_action_bar_expanded_action_views_exclusive = 760;
        public static final int abc_allow_stacked_button_bar = 761;
        public static final int abc_config_actionMenuItemAllCaps = 762;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 763;
        public static final int abc_config_closeDialogWhenTouchOutside = 764;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 765;
        /**
         * The three enable_system_*_default entries take 766 to 768.
         * workmanager_test_configuration, at 770, is the last bool value.
         */
        public static final int enable_system_alarm_service_default = 766;
        public static final int enable_system_foreground_service_default = 767;
        public static final int enable_system_job_service_default = 768;
        public static final int mtrl_btn_textappearance_all_caps = 769;
        public static final int workmanager_test_configuration = 770;
    }


    /**
     * The color class has 334 values, 771 to 1104, in alphabetical order of name. These are plain
     * int constants: nothing here turns a value such as white's 1100 into pixel data, so a colour
     * must be resolved through whatever code takes these values.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 771;
        public static final int abc_background_cache_hint_selector_material_light = 772;
        public static final int abc_btn_colored_borderless_text_material = 773;
        public static final int abc_btn_colored_text_material = 774;
        public static final int abc_color_highlight_material = 775;
        public static final int abc_decor_view_status_guard = 776;
        public static final int abc_decor_view_status_guard_light = 777;
        public static final int abc_hint_foreground_material_dark = 778;
        public static final int abc_hint_foreground_material_light = 779;
        public static final int abc_input_method_navigation_guard = 780;
        public static final int abc_primary_text_disable_only_material_dark = 781;
        public static final int abc_primary_text_disable_only_material_light = 782;
        public static final int abc_primary_text_material_dark = 783;
        public static final int abc_primary_text_material_light = 784;
        public static final int abc_search_url_text = 785;
        public static final int abc_search_url_text_normal = 786;
        public static final int abc_search_url_text_pressed = 787;
        public static final int abc_search_url_text_selected = 788;
        public static final int abc_secondary_text_material_dark = 789;
        public static final int abc_secondary_text_material_light = 790;
        public static final int abc_tint_btn_checkable = 791;
        public static final int abc_tint_default = 792;
        public static final int abc_tint_edittext = 793;
        public static final int abc_tint_seek_thumb = 794;
        public static final int abc_tint_spinner = 795;
        public static final int abc_tint_switch_thumb = 796;
        public static final int abc_tint_switch_track = 797;
        public static final int accent_material_dark = 798;
        public static final int accent_material_light = 799;
        public static final int androidx_core_ripple_material_light = 800;
        public static final int androidx_core_secondary_text_default_material_light = 801;
        public static final int app_update_gray = 802;
        public static final int avocado = 803;
        public static final int background_floating_material_dark = 804;
        public static final int background_floating_material_light = 805;
        public static final int background_line_type_seat = 806;
        public static final int background_material_dark = 807;
        public static final int background_material_light = 808;
        public static final int background_type_seat = 809;
        public static final int badge = 810;
        public static final int bg_btn_app_update = 811;
        public static final int bg_cintillo_tcc = 812;
        public static final int bg_dialos_transparente = 813;
        public static final int bg_item_tarjeta = 814;
        public static final int bg_normal_notification = 815;
        public static final int bg_translucent = 816;
        public static final int biometric_error_color = 817;
        /**
         * The black_ entries run 818 to 827. black_opacity_15 through black_opacity_75 take 819 to
         * 824, in ascending order of the number in the name.
         */
        public static final int black = 818;
        public static final int black_opacity_15 = 819;
        public static final int black_opacity_20 = 820;
        public static final int black_opacity_30 = 821;
        public static final int black_opacity_34 = 822;
        public static final int black_opacity_50 = 823;
        public static final int black_opacity_75 = 824;
        public static final int black_text_color = 825;
        public static final int black_three = 826;
        public static final int black_two = 827;
        public static final int blue_bg_format = 828;
        public static final int blue_club_cinepolis = 829;
        public static final int blue_facebook = 830;
        public static final int blue_google = 831;
        public static final int blue_imax = 832;
        public static final int blue_ligth = 833;
        public static final int blue_ligth_opacity = 834;
        public static final int blue_step = 835;
        public static final int blue_step_50 = 836;
        public static final int bright_foreground_disabled_material_dark = 837;
        public static final int bright_foreground_disabled_material_light = 838;
        public static final int bright_foreground_inverse_material_dark = 839;
        public static final int bright_foreground_inverse_material_light = 840;
        public static final int bright_foreground_material_dark = 841;
        public static final int bright_foreground_material_light = 842;
        public static final int brown_grey = 843;
        public static final int brown_grey_two = 844;
        public static final int brownish_grey = 845;
        public static final int browser_actions_bg_grey = 846;
        public static final int browser_actions_divider_color = 847;
        public static final int browser_actions_text_color = 848;
        public static final int browser_actions_title_color = 849;
        public static final int button_color = 850;
        public static final int button_material_dark = 851;
        public static final int button_material_light = 852;
        public static final int card_carrito_bg_color = 853;
        public static final int card_separator_color = 854;
        public static final int cardview_dark_background = 855;
        public static final int cardview_light_background = 856;
        public static final int cardview_shadow_end_color = 857;
        public static final int cardview_shadow_start_color = 858;
        public static final int cinepolis_id_register_background = 859;
        public static final int circle_point_club_cinepolis = 860;
        public static final int club_cinepolis_bg_qr = 861;
        public static final int club_cinepolis_color_text = 862;
        public static final int club_cinepolis_error = 863;
        public static final int club_cinepolis_number = 864;
        public static final int club_cinepolis_separator = 865;
        public static final int club_color_base_steps = 866;
        public static final int club_error_color_pass = 867;
        public static final int club_footer_dialog = 868;
        public static final int club_normal_color_pass = 869;
        public static final int club_text_primary = 870;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark (871 to 873) are declared before the
         * color_ entries. In the alphabetical order used here a capital letter after "color" sorts
         * before the underscore.
         */
        public static final int colorAccent = 871;
        public static final int colorPrimary = 872;
        public static final int colorPrimaryDark = 873;
        public static final int colorYellow = 874;
        public static final int color_arrow = 875;
        public static final int color_background_klic = 876;
        public static final int color_background_notification_active = 877;
        public static final int color_background_notification_active_border = 878;
        public static final int color_badge_notification = 879;
        public static final int color_bg_intro = 880;
        public static final int color_bg_intro_old = 881;
        public static final int color_birth_update_info = 882;
        public static final int color_black_gradient = 883;
        public static final int color_black_tutorial = 884;
        public static final int color_blue_gradient = 885;
        public static final int color_border_cinema = 886;
        public static final int color_border_gray = 887;
        public static final int color_border_outline_gray = 888;
        public static final int color_borders_input = 889;
        public static final int color_category_blue = 890;
        public static final int color_category_green = 891;
        public static final int color_category_klic = 892;
        public static final int color_category_red = 893;
        public static final int color_category_yellow = 894;
        public static final int color_description_carrito = 895;
        public static final int color_discount_one_day_after_tomorrow = 896;
        public static final int color_discount_tomorrow = 897;
        public static final int color_discount_two_days_after_tomorrow = 898;
        public static final int color_drawer_item = 899;
        public static final int color_item_show_time = 900;
        public static final int color_module = 901;
        public static final int color_notification = 902;
        public static final int color_proximos_estrenos = 903;
        public static final int color_separator_klic = 904;
        public static final int color_separator_widget_klic = 905;
        public static final int color_status_bar = 906;
        public static final int color_tcc_background = 907;
        public static final int color_tcc_fan = 908;
        public static final int color_tcc_fanatico = 909;
        public static final int color_tcc_super_fanatico = 910;
        public static final int color_text_city = 911;
        public static final int color_text_date_movie = 912;
        public static final int color_text_date_movie_dialog = 913;
        public static final int color_text_input = 914;
        public static final int color_text_label = 915;
        public static final int color_text_label_pantalla = 916;
        public static final int color_text_saldo = 917;
        public static final int color_text_seat_description = 918;
        public static final int color_text_seat_rows = 919;
        public static final int color_title_klic = 920;
        public static final int color_title_widget_klic = 921;
        public static final int color_toast_top = 922;
        /**
         * The com_facebook_ colours take 923 to 935 and the common_google_signin_btn_ colours take
         * 936 to 946. Both sets continue the alphabetical run with no gaps.
         */
        public static final int com_facebook_blue = 923;
        public static final int com_facebook_button_background_color = 924;
        public static final int com_facebook_button_background_color_disabled = 925;
        public static final int com_facebook_button_background_color_pressed = 926;
        public static final int com_facebook_button_like_background_color_selected = 927;
        public static final int com_facebook_button_login_silver_background_color = 928;
        public static final int com_facebook_button_login_silver_background_color_pressed = 929;
        public static final int com_facebook_button_send_background_color = 930;
        public static final int com_facebook_button_send_background_color_pressed = 931;
        public static final int com_facebook_likeboxcountview_border_color = 932;
        public static final int com_facebook_likeboxcountview_text_color = 933;
        public static final int com_facebook_likeview_text_color = 934;
        public static final int com_facebook_share_button_text_color = 935;
        public static final int common_google_signin_btn_text_dark = 936;
        public static final int common_google_signin_btn_text_dark_default = 937;
        public static final int common_google_signin_btn_text_dark_disabled = 938;
        public static final int common_google_signin_btn_text_dark_focused = 939;
        public static final int common_google_signin_btn_text_dark_pressed = 940;
        public static final int common_google_signin_btn_text_light = 941;
        public static final int common_google_signin_btn_text_light_default = 942;
        public static final int common_google_signin_btn_text_light_disabled = 943;
        public static final int common_google_signin_btn_text_light_focused = 944;
        public static final int common_google_signin_btn_text_light_pressed = 945;
        public static final int common_google_signin_btn_tint = 946;
        public static final int darkBlue = 947;
        public static final int delete_red = 948;
        public static final int design_bottom_navigation_shadow_color = 949;
        public static final int design_default_color_primary = 950;
        public static final int design_default_color_primary_dark = 951;
        public static final int design_error = 952;
        public static final int design_fab_shadow_end_color = 953;
        public static final int design_fab_shadow_mid_color = 954;
        public static final int design_fab_shadow_start_color = 955;
        public static final int design_fab_stroke_end_inner_color = 956;
        public static final int design_fab_stroke_end_outer_color = 957;
        public static final int design_fab_stroke_top_inner_color = 958;
        public static final int design_fab_stroke_top_outer_color = 959;
        public static final int design_snackbar_background_color = 960;
        public static final int design_textinput_error_color_dark = 961;
        public static final int design_textinput_error_color_light = 962;
        public static final int design_tint_password_toggle = 963;
        public static final int dim_foreground_disabled_material_dark = 964;
        public static final int dim_foreground_disabled_material_light = 965;
        public static final int dim_foreground_material_dark = 966;
        public static final int dim_foreground_material_light = 967;
        public static final int disabled_color = 968;
        public static final int dusk_blue = 969;
        public static final int error_color = 970;
        public static final int error_color_material = 971;
        public static final int error_color_material_dark = 972;
        public static final int error_color_material_light = 973;
        public static final int font_title_code_qr = 974;
        public static final int foreground_material_dark = 975;
        public static final int foreground_material_light = 976;
        public static final int gray = 977;
        public static final int gray_background = 978;
        public static final int gray_ligth = 979;
        public static final int green_apple = 980;
        public static final int green_switch = 981;
        public static final int header_dialogs = 982;
        public static final int highlighted_text_material_dark = 983;
        public static final int highlighted_text_material_light = 984;
        public static final int hint_color = 985;
        public static final int hint_foreground_material_dark = 986;
        public static final int hint_foreground_material_light = 987;
        public static final int lightish_blue = 988;
        public static final int lightish_blue_foods_opacity = 989;
        public static final int lightish_blue_opacity = 990;
        public static final int line = 991;
        public static final int line_color = 992;
        public static final int link_text_material_dark = 993;
        public static final int link_text_material_light = 994;
        public static final int macaroni_and_cheese = 995;
        public static final int material_blue_grey_800 = 996;
        public static final int material_blue_grey_900 = 997;
        public static final int material_blue_grey_950 = 998;
        public static final int material_deep_teal_200 = 999;
        public static final int material_deep_teal_500 = 1000;
        public static final int material_grey_100 = 1001;
        public static final int material_grey_300 = 1002;
        public static final int material_grey_50 = 1003;
        public static final int material_grey_600 = 1004;
        public static final int material_grey_800 = 1005;
        public static final int material_grey_850 = 1006;
        public static final int material_grey_900 = 1007;
        /**
         * The mcsdk_iam_default_ colours use 1008 to 1012. The mtrl_ colours then run from 1014 to
         * 1039.
         */
        public static final int mcsdk_iam_default_border = 1008;
        public static final int mcsdk_iam_default_btn_background = 1009;
        public static final int mcsdk_iam_default_font_color = 1010;
        public static final int mcsdk_iam_default_message_background = 1011;
        public static final int mcsdk_iam_default_window_background = 1012;
        public static final int mid_blue = 1013;
        public static final int mtrl_bottom_nav_colored_item_tint = 1014;
        public static final int mtrl_bottom_nav_item_tint = 1015;
        public static final int mtrl_btn_bg_color_disabled = 1016;
        public static final int mtrl_btn_bg_color_selector = 1017;
        public static final int mtrl_btn_ripple_color = 1018;
        public static final int mtrl_btn_stroke_color_selector = 1019;
        public static final int mtrl_btn_text_btn_ripple_color = 1020;
        public static final int mtrl_btn_text_color_disabled = 1021;
        public static final int mtrl_btn_text_color_selector = 1022;
        public static final int mtrl_btn_transparent_bg_color = 1023;
        public static final int mtrl_chip_background_color = 1024;
        public static final int mtrl_chip_close_icon_tint = 1025;
        public static final int mtrl_chip_ripple_color = 1026;
        public static final int mtrl_chip_text_color = 1027;
        public static final int mtrl_fab_ripple_color = 1028;
        public static final int mtrl_scrim_color = 1029;
        public static final int mtrl_tabs_colored_ripple_color = 1030;
        public static final int mtrl_tabs_icon_color_selector = 1031;
        public static final int mtrl_tabs_icon_color_selector_colored = 1032;
        public static final int mtrl_tabs_legacy_text_color_selector = 1033;
        public static final int mtrl_tabs_ripple_color = 1034;
        public static final int mtrl_text_btn_text_color_selector = 1035;
        public static final int mtrl_textinput_default_box_stroke_color = 1036;
        public static final int mtrl_textinput_disabled_color = 1037;
        public static final int mtrl_textinput_filled_box_default_background_color = 1038;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1039;
        public static final int mud = 1040;
        public static final int notification_action_color_filter = 1041;
        public static final int notification_icon_bg_color = 1042;
        public static final int notification_material_background_media_default_color = 1043;
        public static final int peacock_blue = 1044;
        public static final int pending_tracker_status_color = 1045;
        public static final int player_black = 1046;
        public static final int player_light_gray = 1047;
        public static final int player_light_gray_header_color = 1048;
        public static final int player_titlebar_bg = 1049;
        public static final int primary_dark_material_dark = 1050;
        public static final int primary_dark_material_light = 1051;
        public static final int primary_material_dark = 1052;
        public static final int primary_material_light = 1053;
        public static final int primary_text_default_material_dark = 1054;
        public static final int primary_text_default_material_light = 1055;
        public static final int primary_text_disabled_material_dark = 1056;
        public static final int primary_text_disabled_material_light = 1057;
        public static final int pumpkin = 1058;
        public static final int qr_reserve = 1059;
        public static final int qr_reserve_stroke = 1060;
        public static final int quantity_products = 1061;
        public static final int ripple_material_dark = 1062;
        public static final int ripple_material_light = 1063;
        public static final int rusty_red = 1064;
        public static final int secondary_text_default_material_dark = 1065;
        public static final int secondary_text_default_material_light = 1066;
        public static final int secondary_text_disabled_material_dark = 1067;
        public static final int secondary_text_disabled_material_light = 1068;
        public static final int selected_transparente = 1069;
        public static final int selected_transparente_all = 1070;
        public static final int send_tracker_status_color = 1071;
        public static final int sign_in_separator_color = 1072;
        public static final int sonic_arc_background = 1073;
        public static final int sonic_background = 1074;
        public static final int success_color = 1075;
        public static final int switch_thumb_disabled_material_dark = 1076;
        public static final int switch_thumb_disabled_material_light = 1077;
        public static final int switch_thumb_material_dark = 1078;
        public static final int switch_thumb_material_light = 1079;
        public static final int switch_thumb_normal_material_dark = 1080;
        public static final int switch_thumb_normal_material_light = 1081;
        public static final int tab_checked = 1082;
        public static final int tab_disable = 1083;
        public static final int tab_enable = 1084;
        public static final int tab_unchecked = 1085;
        public static final int text_confirmation = 1086;
        public static final int text_gray_hint = 1087;
        public static final int textcolor_blue = 1088;
        public static final int textcolor_code_QR = 1089;
        public static final int textcolor_gray = 1090;
        public static final int textcolor_tomorrow = 1091;
        public static final int tickets_separator_color = 1092;
        public static final int tooltip_background_dark = 1093;
        public static final int tooltip_background_light = 1094;
        public static final int transparent = 1095;
        public static final int very_light_pink = 1096;
        public static final int very_light_pink_two = 1097;
        public static final int warning_color = 1098;
        public static final int welcome_bg_color = 1099;
        /**
         * white is 1100, white_alpha 1101, white_opacity_50 1102, white_solid 1103 and white_two
         * 1104. The last of these is the top of the 1 to 1104 run.
         */
        public static final int white = 1100;
        public static final int white_alpha = 1101;
        public static final int white_opacity_50 = 1102;
        public static final int white_solid = 1103;
        public static final int white_two = 1104;
    }


    /**
     * The anim class holds 38 values, 1 to 38. These are the lowest numbers in the file, though
     * anim is declared near the end.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        /**
         * The btn_checkbox_ and btn_radio_ animations take 13 to 24, twelve consecutive values.
         * The checkbox entries (13 to 18) come before the radio entries (19 to 24).
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
        public static final int btn_checkbox_to_checked_icon_null_animation=15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
        public static final int design_appbar_state_list_animator=25;
        public static final int design_bottom_sheet_slide_in=26;
        public static final int design_bottom_sheet_slide_out=27;
        public static final int design_fab_in=28;
        public static final int design_fab_out=29;
        public static final int design_snackbar_in=30;
        public static final int design_snackbar_out=31;
        public static final int fragment_fast_out_extra_slow_in=32;
        /**
         * The mcsdk_iam_slide_ animations take 33 to 36. tooltip_enter and tooltip_exit close the
         * class at 37 and 38, and are distinct from abc_tooltip_enter and abc_tooltip_exit at 11
         * and 12.
         */
        public static final int mcsdk_iam_slide_in_from_bottom=33;
        public static final int mcsdk_iam_slide_in_from_top=34;
        public static final int mcsdk_iam_slide_out_from_bottom=35;
        public static final int mcsdk_iam_slide_out_from_top=36;
        public static final int tooltip_enter=37;
        public static final int tooltip_exit=38;
    }


    /**
     * The array class has only two values, 39 and 40. It is declared last, yet numerically it sits
     * between anim (ending 38) and attr (starting 41).
     */
    public static final class array {
        public static final int master_card_folio=39;
        /**
         * master_card_folio_premium is 40, one more than master_card_folio. The two are separate
         * constants, and neither value is derived from the other at run time.
         */
        public static final int master_card_folio_premium=40;
    }
}
