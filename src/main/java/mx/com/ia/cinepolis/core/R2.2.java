package mx.com.ia.cinepolis.core;

/**
 * Resource id constants for the styleable attribute groups.
 */
public final class R2 {
    /**
     * Every member is a static final int set from a literal, so it is a compile-time constant that
     * javac copies into each class that reads it. Changing a value here only takes effect in those
     * classes once they are recompiled. The nested class keeps its lowercase name because callers
     * refer to it as R2.styleable.
     */
    public static final class styleable {
        /**
         * Values rise by exactly one per line within each unbroken run. For example, this run
         * starts at 3571, and its seventeenth entry, Chip_textStartPadding, is 3571 + 16 = 3587.
         * Inserting a line by hand without renumbering the ones after it would leave two names
         * sharing an int.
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
         * Chip_rippleColor (3584) and FloatingActionButton_rippleColor (3801) have the same
         * attribute name but different ints. Each constant is tied to its prefix, so one cannot
         * stand in for the other.
         */
        public static final int Chip_rippleColor = 3584;
        public static final int Chip_showMotionSpec = 3585;
        public static final int Chip_textEndPadding = 3586;
        public static final int Chip_textStartPadding = 3587;

        /**
         * No constant in this class uses the values 3588 through 3593. The numbering picks up
         * again at 3594, so these values do not run on from the previous line.
         */
        public static final int CinepolisTexView_replaceAll = 3594;
        public static final int CircleImageView_civ_border_color = 3595;
        public static final int CircleImageView_civ_border_overlay = 3596;
        public static final int CircleImageView_civ_border_width = 3597;
        public static final int CircleImageView_civ_circle_background_color = 3598;
        public static final int CircleImageView_civ_fill_color = 3599;
        /**
         * Names that share a prefix are kept together, and their attribute names follow in
         * ascending order. For example, collapsedTitleGravity comes before contentScrim, which
         * comes before expandedTitleGravity.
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
        /**
         * The Extension prefix sits between CollapsingToolbarLayout_toolbarId (3615) and
         * CollapsingToolbarLayout_Layout_layout_collapseMode (3617). It is a separate name with
         * its own value, 3616, not a member of either neighbour.
         */
        public static final int CollapsingToolbarLayoutExtension_maxLines = 3616;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3617;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 3618;
        public static final int ColorStateListItem_alpha = 3619;
        /**
         * ColorStateListItem_alpha (3619) and ColorStateListItem_android_alpha (3620) are two
         * distinct constants. The android_ prefix is part of the name, so code that reads one does
         * not see the other.
         */
        public static final int ColorStateListItem_android_alpha = 3620;
        public static final int ColorStateListItem_android_color = 3621;
        public static final int CompoundButton_android_button = 3622;
        public static final int CompoundButton_buttonCompat = 3623;
        public static final int CompoundButton_buttonTint = 3624;
        public static final int CompoundButton_buttonTintMode = 3625;
        /**
         * In this run the android_ entries come first, because their attribute part starts with
         * "a". After them come barrierAllowsGoneWidgets and the layout_ entries, still one apart,
         * ending at layout_optimizationLevel = 3685.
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
         * The placeholder entries continue straight on from the Layout entries, with no gap. 3685
         * is followed by 3686.
         */
        public static final int ConstraintLayout_placeholder_content = 3686;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 3687;
        /**
         * ConstraintSet repeats many ConstraintLayout_Layout attribute names under different ints,
         * and the distance between the two is not fixed. barrierAllowsGoneWidgets goes from 3631
         * to 3715, a difference of 84. layout_constraintBaseline_toBaselineOf goes from 3639 to
         * 3722, a difference of 83. The ConstraintSet value cannot be worked out from the
         * ConstraintLayout_Layout one by adding a constant.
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
         * The ConstraintSet android_ entries end at visibility = 3714, and the shared attribute
         * names follow from 3715. This run has more android_ entries than the
         * ConstraintLayout_Layout run, which is why the offset above changes.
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
        public static final int CoordinatorLayout_keylines = 3768;
        public static final int CoordinatorLayout_statusBarBackground = 3769;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 3770;
        public static final int CoordinatorLayout_Layout_layout_anchor = 3771;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 3772;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3773;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 3774;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 3775;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3776;
        public static final int DesignTheme_bottomSheetDialogTheme = 3777;
        public static final int DesignTheme_bottomSheetStyle = 3778;
        public static final int DesignTheme_textColorError = 3779;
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
        public static final int FontFamily_fontProviderAuthority = 3807;
        public static final int FontFamily_fontProviderCerts = 3808;
        public static final int FontFamily_fontProviderFetchStrategy = 3809;
        public static final int FontFamily_fontProviderFetchTimeout = 3810;
        public static final int FontFamily_fontProviderPackage = 3811;
        public static final int FontFamily_fontProviderQuery = 3812;
        public static final int FontFamily_fontProviderSystemFontFamily = 3813;
        /**
         * FontFamilyFont_android_font (3814) and FontFamilyFont_font (3819) are separate
         * constants, five apart. The same holds for fontStyle, fontVariationSettings, fontWeight
         * and ttcIndex, each with and without android_.
         */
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
        public static final int ForegroundLinearLayout_android_foreground = 3824;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 3825;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 3826;
        public static final int ForgotPasswordView_forgotPasswordViewBackgroundColor = 3827;
        /**
         * Fragment_android_id/name/tag (3828–3830) and FragmentContainerView_android_name/tag
         * (3831–3832) are different ints even where the attribute name matches. Here the shorter
         * prefix, Fragment, is listed first.
         */
        public static final int Fragment_android_id = 3828;
        public static final int Fragment_android_name = 3829;
        public static final int Fragment_android_tag = 3830;
        public static final int FragmentContainerView_android_name = 3831;
        public static final int FragmentContainerView_android_tag = 3832;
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
         * No constant in this class uses the values 3847 through 3853.
         * GradientColorItem_android_offset is 3846, and this run starts at 3854, so it cannot be
         * found by counting on from the GradientColorItem entries.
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
    }
}
