package com.ia.alimentoscinepolis;

/**
 * Holder for int constants grouped by resource kind in nested classes. Every field is a static
 * final int with a literal initializer, so each one is a compile-time constant. It can therefore
 * appear in annotation elements and in switch case labels, where a plain int field would be
 * rejected. Because javac copies such constants into the classes that use them, changing a number
 * here only takes effect in callers that are recompiled.
 */
public final class R2 {
    /**
     * Style constants run from 4755 to 4986 without a gap: 232 fields take 232 consecutive values.
     * Keep them unique within this class. A switch over two of these constants with equal values
     * fails to compile with a duplicate case label.
     */
    public static final class style {
        /**
         * The numbers rise with the field name in plain character-code order, not word order. A
         * new entry would therefore shift every value after its sorted position.
         */
        public static final int TextAppearance_MaterialComponents_Headline4 = 4755;
        public static final int TextAppearance_MaterialComponents_Headline5 = 4756;
        public static final int TextAppearance_MaterialComponents_Headline6 = 4757;
        public static final int TextAppearance_MaterialComponents_Overline = 4758;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 4759;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 4760;
        public static final int TextAppearance_MaterialComponents_Tab = 4761;
        public static final int TextAppearance_StatusBar_EventContent = 4762;
        public static final int TextAppearance_StatusBar_EventContent_Info = 4763;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 4764;
        public static final int TextAppearance_StatusBar_EventContent_Time = 4765;
        public static final int TextAppearance_StatusBar_EventContent_Title = 4766;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4767;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4768;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4769;
        public static final int TextViewLabel = 4770;
        /**
         * ThemeOverlay_ sorts before Theme_ because 'O' (0x4F) comes before '_' (0x5F). That is
         * why 4771 to 4791 precede Theme_AppCompat at 4792.
         */
        public static final int ThemeOverlay_AppCompat = 4771;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4772;
        public static final int ThemeOverlay_AppCompat_Dark = 4773;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4774;
        public static final int ThemeOverlay_AppCompat_DayNight = 4775;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4776;
        public static final int ThemeOverlay_AppCompat_Dialog = 4777;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4778;
        public static final int ThemeOverlay_AppCompat_Light = 4779;
        public static final int ThemeOverlay_MaterialComponents = 4780;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 4781;
        public static final int ThemeOverlay_MaterialComponents_Dark = 4782;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4783;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 4784;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4785;
        public static final int ThemeOverlay_MaterialComponents_Light = 4786;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4787;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4788;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4789;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4790;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4791;
        public static final int Theme_AppCompat = 4792;
        public static final int Theme_AppCompat_CompactMenu = 4793;
        public static final int Theme_AppCompat_DayNight = 4794;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4795;
        public static final int Theme_AppCompat_DayNight_Dialog = 4796;
        /**
         * Character-code order puts DialogWhenLarge (4797) before Dialog_Alert (4798), because 'W'
         * (0x57) is below '_' (0x5F). A word-by-word sort would reverse these two.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4797;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4798;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4799;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4800;
        public static final int Theme_AppCompat_Dialog = 4801;
        public static final int Theme_AppCompat_DialogWhenLarge = 4802;
        public static final int Theme_AppCompat_Dialog_Alert = 4803;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4804;
        public static final int Theme_AppCompat_Empty = 4805;
        public static final int Theme_AppCompat_Light = 4806;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4807;
        public static final int Theme_AppCompat_Light_Dialog = 4808;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4809;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4810;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4811;
        public static final int Theme_AppCompat_Light_NoActionBar = 4812;
        public static final int Theme_AppCompat_NoActionBar = 4813;
        public static final int Theme_Design = 4814;
        public static final int Theme_Design_BottomSheetDialog = 4815;
        public static final int Theme_Design_Light = 4816;
        public static final int Theme_Design_Light_BottomSheetDialog = 4817;
        public static final int Theme_Design_Light_NoActionBar = 4818;
        public static final int Theme_Design_NoActionBar = 4819;
        public static final int Theme_MaterialComponents = 4820;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 4821;
        public static final int Theme_MaterialComponents_Bridge = 4822;
        public static final int Theme_MaterialComponents_CompactMenu = 4823;
        public static final int Theme_MaterialComponents_Dialog = 4824;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4825;
        public static final int Theme_MaterialComponents_Dialog_Alert = 4826;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4827;
        public static final int Theme_MaterialComponents_Light = 4828;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4829;
        public static final int Theme_MaterialComponents_Light_Bridge = 4830;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4831;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4832;
        public static final int Theme_MaterialComponents_Light_Dialog = 4833;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4834;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4835;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4836;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 4837;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4838;
        public static final int Theme_MaterialComponents_NoActionBar = 4839;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4840;
        /**
         * Single-word names sort among the underscored ones by their first differing character.
         * ToolbarTitleText (4841) follows Theme_MaterialComponents_NoActionBar_Bridge (4840)
         * because 'o' comes after 'h'.
         */
        public static final int ToolbarTitleText = 4841;
        public static final int TransparentStyle = 4842;
        public static final int WhiteButton = 4843;
        public static final int WhiteTheme = 4844;
        public static final int Widget_AppCompat_ActionBar = 4845;
        public static final int Widget_AppCompat_ActionBar_Solid = 4846;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4847;
        public static final int Widget_AppCompat_ActionBar_TabText = 4848;
        public static final int Widget_AppCompat_ActionBar_TabView = 4849;
        public static final int Widget_AppCompat_ActionButton = 4850;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4851;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4852;
        public static final int Widget_AppCompat_ActionMode = 4853;
        public static final int Widget_AppCompat_ActivityChooserView = 4854;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4855;
        public static final int Widget_AppCompat_Button = 4856;
        public static final int Widget_AppCompat_ButtonBar = 4857;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4858;
        public static final int Widget_AppCompat_Button_Borderless = 4859;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4860;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4861;
        public static final int Widget_AppCompat_Button_Colored = 4862;
        public static final int Widget_AppCompat_Button_Small = 4863;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4864;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4865;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4866;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4867;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4868;
        public static final int Widget_AppCompat_EditText = 4869;
        public static final int Widget_AppCompat_ImageButton = 4870;
        public static final int Widget_AppCompat_Light_ActionBar = 4871;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4872;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4873;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4874;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4875;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4876;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4877;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4878;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4879;
        public static final int Widget_AppCompat_Light_ActionButton = 4880;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4881;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4882;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4883;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4884;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4885;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4886;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4887;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4888;
        public static final int Widget_AppCompat_Light_PopupMenu = 4889;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4890;
        public static final int Widget_AppCompat_Light_SearchView = 4891;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4892;
        public static final int Widget_AppCompat_ListMenuView = 4893;
        public static final int Widget_AppCompat_ListPopupWindow = 4894;
        public static final int Widget_AppCompat_ListView = 4895;
        public static final int Widget_AppCompat_ListView_DropDown = 4896;
        public static final int Widget_AppCompat_ListView_Menu = 4897;
        public static final int Widget_AppCompat_NotificationActionContainer = 4898;
        public static final int Widget_AppCompat_NotificationActionText = 4899;
        public static final int Widget_AppCompat_PopupMenu = 4900;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4901;
        public static final int Widget_AppCompat_PopupWindow = 4902;
        public static final int Widget_AppCompat_ProgressBar = 4903;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4904;
        public static final int Widget_AppCompat_RatingBar = 4905;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4906;
        public static final int Widget_AppCompat_RatingBar_Small = 4907;
        public static final int Widget_AppCompat_SearchView = 4908;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4909;
        public static final int Widget_AppCompat_SeekBar = 4910;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4911;
        public static final int Widget_AppCompat_Spinner = 4912;
        public static final int Widget_AppCompat_Spinner_DropDown = 4913;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4914;
        public static final int Widget_AppCompat_Spinner_Underlined = 4915;
        public static final int Widget_AppCompat_TextView = 4916;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4917;
        public static final int Widget_AppCompat_Toolbar = 4918;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4919;
        public static final int Widget_Compat_NotificationActionContainer = 4920;
        public static final int Widget_Compat_NotificationActionText = 4921;
        public static final int Widget_Design_AppBarLayout = 4922;
        public static final int Widget_Design_BottomNavigationView = 4923;
        public static final int Widget_Design_BottomSheet_Modal = 4924;
        public static final int Widget_Design_CollapsingToolbar = 4925;
        public static final int Widget_Design_CoordinatorLayout = 4926;
        public static final int Widget_Design_FloatingActionButton = 4927;
        public static final int Widget_Design_MultilineCollapsingToolbar = 4928;
        public static final int Widget_Design_NavigationView = 4929;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 4930;
        public static final int Widget_Design_Snackbar = 4931;
        public static final int Widget_Design_TabLayout = 4932;
        public static final int Widget_Design_TextInputLayout = 4933;
        public static final int Widget_MaterialComponents_BottomAppBar = 4934;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4935;
        public static final int Widget_MaterialComponents_BottomNavigationView = 4936;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4937;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 4938;
        public static final int Widget_MaterialComponents_Button = 4939;
        public static final int Widget_MaterialComponents_Button_Icon = 4940;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 4941;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4942;
        public static final int Widget_MaterialComponents_Button_TextButton = 4943;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4944;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4945;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4946;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4947;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4948;
        public static final int Widget_MaterialComponents_CardView = 4949;
        public static final int Widget_MaterialComponents_ChipGroup = 4950;
        public static final int Widget_MaterialComponents_Chip_Action = 4951;
        public static final int Widget_MaterialComponents_Chip_Choice = 4952;
        public static final int Widget_MaterialComponents_Chip_Entry = 4953;
        public static final int Widget_MaterialComponents_Chip_Filter = 4954;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4955;
        public static final int Widget_MaterialComponents_NavigationView = 4956;
        public static final int Widget_MaterialComponents_Snackbar = 4957;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4958;
        public static final int Widget_MaterialComponents_TabLayout = 4959;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4960;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4961;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4962;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4963;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4964;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4965;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4966;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4967;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4968;
        public static final int Widget_MaterialComponents_Toolbar = 4969;
        public static final int Widget_MaterialProgressBar_ProgressBar = 4970;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 4971;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 4972;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 4973;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 4974;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 4975;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 4976;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 4977;
        public static final int Widget_Support_CoordinatorLayout = 4978;
        /**
         * Lowercase names come after every uppercase one because lowercase letters have higher
         * character codes. The com_facebook_ entries therefore start at 4979, after
         * Widget_Support_CoordinatorLayout at 4978.
         */
        public static final int com_facebook_button = 4979;
        public static final int com_facebook_button_like = 4980;
        public static final int com_facebook_button_send = 4981;
        public static final int com_facebook_button_share = 4982;
        public static final int com_facebook_loginview_default_style = 4983;
        public static final int com_facebook_loginview_silver_style = 4984;
        public static final int route_title = 4985;
        public static final int tooltip_bubble_text = 4986;
    }

    /**
     * String constants cover 3339 to 3425: 87 fields with 87 distinct values, no gaps. Their range
     * does not overlap the style range. Declaration order here is not sorted, and Java gives it no
     * meaning. The values still follow sorted field names, so look at the numbers, not the line
     * order, to find neighbours.
     */
    public static final class string {
        /**
         * Though declared first, app_name takes 3419 from its sorted place. It falls between
         * anterior (3418) and appbar_scrolling_view_behavior (3420), since "app_" sorts before
         * "appb" ('_' is 0x5F, 'b' is 0x62).
         */
        public static final int app_name = 3419;
        public static final int abc_action_mode_done = 3346;
        public static final int abc_activity_chooser_view_see_all = 3347;
        public static final int access_fine_location_title = 3387;
        /**
         * The four access_fine_location_ entries are numbered by suffix: cancel 3384, message
         * 3385, settings 3386, title 3387. They come right after access (3383), which is a prefix
         * of them and so sorts first.
         */
        public static final int access_fine_location_message = 3385;
        public static final int access_fine_location_settings = 3386;
        public static final int access_fine_location_cancel = 3384;
        public static final int accessibility_fingerprint_dialog_help_area = 3388;
        public static final int abc_capital_on = 3350;
        public static final int alert_tyc = 3400;
        public static final int alert_session = 3397;
        public static final int alert_loading_compra = 3394;
        public static final int alert_loading_wait_compra = 3395;
        public static final int alert_order = 3396;
        public static final int alert_session_end = 3398;
        public static final int alert_session_title = 3399;
        public static final int accept = 3382;
        public static final int agree = 3393;
        public static final int advertencia_kueski_complete_order = 3392;
        public static final int alerta_datos_entrega = 3401;
        public static final int almacenar_metodo_de_pago = 3407;
        public static final int amex = 3409;
        /**
         * asked_for_notifications (3421) comes after appbar_scrolling_view_behavior (3420) and
         * before the billing_ entries (3422 to 3424), because "as" sorts after "ap".
         */
        public static final int asked_for_notifications = 3421;
        public static final int anterior = 3418;
        public static final int analytics_checkout_step_1 = 3410;
        public static final int analytics_checkout_step_2 = 3411;
        public static final int analytics_checkout_step_3 = 3412;
        public static final int analytics_checkout_step_4 = 3413;
        public static final int analytics_checkout_step_5 = 3414;
        public static final int analytics_food_value = 3415;
        public static final int analytics_ticket_value = 3416;
        /**
         * a_m (3340) comes right after _ES and before every abc_ entry, because '_' is lower than
         * 'b' in the second character.
         */
        public static final int a_m = 3340;
        public static final int add_shopping = 3391;
        public static final int alimentos_pantalla_1 = 3403;
        public static final int alimentos_pantalla_2 = 3404;
        public static final int alimentos_pantalla_3 = 3405;
        public static final int alimentos_pantalla_4 = 3406;
        public static final int alimentos_listos_en = 3402;
        public static final int access = 3383;
        public static final int add = 3389;
        public static final int add_new_card = 3390;
        public static final int am = 3408;
        public static final int androidx_startup = 3417;
        /**
         * _ES holds the lowest string value, 3339, because its leading '_' (0x5F) sorts below
         * every lowercase first letter used here. Uppercase letters, though lower still, appear
         * only after the underscore.
         */
        public static final int _ES = 3339;
        public static final int abc_searchview_description_search = 3376;
        public static final int abc_searchview_description_query = 3375;
        public static final int abc_searchview_description_clear = 3374;
        public static final int abc_searchview_description_submit = 3377;
        public static final int abc_searchview_description_voice = 3378;
        public static final int abc_shareactionprovider_share_with_application = 3380;
        public static final int abc_shareactionprovider_share_with = 3379;
        public static final int abc_capital_off = 3349;
        public static final int abc_search_hint = 3373;
        public static final int abc_font_family_title_material = 3362;
        /**
         * The abc_font_family_ run is numbered alphabetically by suffix, not in declaration order.
         * For example, body_1 3351, body_2 3352, button 3353, caption 3354, display_1 to display_4
         * 3355 to 3358, headline 3359, menu 3360, subhead 3361, title 3362.
         */
        public static final int abc_font_family_body_1_material = 3351;
        public static final int abc_font_family_body_2_material = 3352;
        public static final int abc_font_family_button_material = 3353;
        public static final int abc_font_family_headline_material = 3359;
        public static final int abc_font_family_subhead_material = 3361;
        public static final int abc_font_family_menu_material = 3360;
        public static final int abc_font_family_display_1_material = 3355;
        public static final int abc_font_family_display_2_material = 3356;
        public static final int abc_font_family_display_3_material = 3357;
        public static final int abc_font_family_display_4_material = 3358;
        public static final int abc_font_family_caption_material = 3354;
        /**
         * Within abc_action_bar_ the shorter home_description (3341) sorts before
         * home_description_format (3342), and both come before up_description (3344). The same
         * prefix rule places abc_action_menu_overflow_description at 3345 and abc_action_mode_done
         * at 3346.
         */
        public static final int abc_action_bar_up_description = 3344;
        public static final int abc_menu_shift_shortcut_label = 3369;
        public static final int abc_action_menu_overflow_description = 3345;
        public static final int abc_menu_space_shortcut_label = 3370;
        public static final int abc_prepend_shortcut_label = 3372;
        public static final int abc_toolbar_collapse_description = 3381;
        public static final int abc_action_bar_home_description = 3341;
        public static final int abc_action_bar_home_description_format = 3342;
        public static final int abc_action_bar_home_subtitle_description_format = 3343;
        public static final int abc_activitychooserview_choose_application = 3348;
        public static final int abc_menu_alt_shortcut_label = 3363;
        public static final int abc_menu_ctrl_shortcut_label = 3364;
        public static final int abc_menu_delete_shortcut_label = 3365;
        public static final int abc_menu_enter_shortcut_label = 3366;
        public static final int abc_menu_function_shortcut_label = 3367;
        public static final int abc_menu_meta_shortcut_label = 3368;
        public static final int abc_menu_sym_shortcut_label = 3371;
        public static final int appbar_scrolling_view_behavior = 3420;
        public static final int bottom_sheet_behavior = 3425;
        public static final int billing_msg_empty_fical_name = 3423;
        public static final int billing_msg_invalid_nit = 3424;
        /**
         * bottom_sheet_behavior (3425) is the last string value. A name sorting after it would
         * extend the range to 3426 without shifting existing numbers. A name sorting earlier would
         * shift every value above its position.
         */
        public static final int billing_data_verification_alert = 3422;
    }
}
