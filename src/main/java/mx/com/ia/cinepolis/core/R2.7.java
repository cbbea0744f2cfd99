package mx.com.ia.cinepolis.core;

/**
 * Holds only compile-time int constants, grouped by resource kind. Because each field is static
 * final and set to a literal, javac copies the number into every class that reads it. Changing a
 * value here does nothing for callers that were already compiled until they are rebuilt too. The
 * same property lets these names appear in annotation arguments and switch case labels, where a
 * non-final field would not compile.
 */
public final class R2 {

    /**
     * Values run from 1 to 38 without gaps, one per line, in alphabetical order of name (38
     * entries). Because callers hold copies of the numbers, renumbering to keep that order would
     * move every later value. For example, inserting a name before abc_fade_out and giving it 2
     * would push abc_fade_out to 3. A caller compiled earlier would still pass 2 and would
     * silently get the new entry.
     */
    public static final class anim {
        /**
         * No constant in this class is 0, so 0 can serve as an "unset" value next to these without
         * clashing.
         */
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
        public static final int mcsdk_iam_slide_in_from_bottom=33;
        public static final int mcsdk_iam_slide_in_from_top=34;
        public static final int mcsdk_iam_slide_out_from_bottom=35;
        public static final int mcsdk_iam_slide_out_from_top=36;
        public static final int tooltip_enter=37;
        public static final int tooltip_exit=38;
    }

    /**
     * Continues at 39, right after the last anim value, so no number is shared between anim and
     * array. Code that accepts a constant from either group can tell them apart by value alone.
     */
    public static final class array {
        /**
         * These two names differ only by the _premium suffix. Their values differ by one, so an
         * off-by-one mistake on either side would silently select the other.
         */
        public static final int master_card_folio=39;
        public static final int master_card_folio_premium=40;
    }

    /**
     * Starts at 551 and runs without gaps to 757, which makes 757 - 551 + 1 = 207 entries, again
     * in alphabetical order. The range does not overlap anim (1-38) or array (39-40). A switch
     * that mixes constants from all three groups therefore has no duplicate case labels, and javac
     * would reject one if a later edit introduced a clash.
     */
    public static final class attr {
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
         * Names in this group mix camelCase and snake_case, as with the selected_ and unselected_
         * families. Callers must use the exact spelling, because Java field names are
         * case-sensitive and no alias is defined.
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
         * The state_ entries are ordinary constants like the rest. Their values follow the same
         * alphabetical sequence and carry no extra meaning in this class.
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
        public static final int uiCompass=725;
        public static final int uiMapToolbar=726;
        public static final int uiRotateGestures=727;
        public static final int uiScrollGestures=728;
        public static final int uiScrollGesturesDuringRotateOrZoom=729;
        public static final int uiTiltGestures=730;
        public static final int uiZoomControls=731;
        public static final int uiZoomGestures=732;
        /**
         * The unselected_ family mirrors selected_ field for field. Each of its values is exactly
         * 151 higher than its counterpart, for example 582 and 733 for the color, because both
         * families have eight members in the same order. That fixed offset holds only while
         * nothing is inserted between them.
         */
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
         * Last attr value. A new attr added after zOrderOnTop would take 758 if it keeps the
         * sequence without gaps.
         */
        public static final int zOrderOnTop=757;
    }
}
