package com.ia.alimentoscinepolis;

/**
 * Holds only int constants, grouped into nested classes by resource kind. Every field is static
 * final with a literal value, so each is a compile-time constant that javac copies into any class
 * that reads it. Changing a number here has no effect on already-compiled callers until they are
 * rebuilt as well. Being constants, these fields can also appear as annotation arguments and as
 * switch case labels, where a non-final int would not compile.
 */
public final class R2 {

    /**
     * Booleans take the block 798 to 810, one number per name, in ascending order with no gaps.
     * This block sits directly before color, which starts at 811. Inserting a name here shifts
     * every later entry, including all of color, if the numbers are to stay consecutive and
     * unique.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 798;
        public static final int abc_action_bar_embed_tabs_pre_jb = 799;
        public static final int abc_action_bar_expanded_action_views_exclusive = 800;
        public static final int abc_allow_stacked_button_bar = 801;
        public static final int abc_config_actionMenuItemAllCaps = 802;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 803;
        public static final int abc_config_closeDialogWhenTouchOutside = 804;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 805;
        public static final int enable_system_alarm_service_default = 806;
        public static final int enable_system_foreground_service_default = 807;
        public static final int enable_system_job_service_default = 808;
        public static final int mtrl_btn_textappearance_all_caps = 809;
        public static final int workmanager_test_configuration = 810;
    }
    /**
     * Attributes use 53 to 151, well below bool's 798, so no value in this group collides with the
     * other two groups. Numbers rise by one per name, and the names follow character-code order,
     * not case-insensitive alphabetical order.
     */
    public static final class attr {

        /**
         * Capitalized names come first because uppercase letters have lower character codes than
         * lowercase ones. So PagerIndicatorStyle (53) and SliderStyle (54) precede
         * actionBarDivider (55).
         */
        public static final int PagerIndicatorStyle = 53;
        public static final int SliderStyle = 54;
        public static final int actionBarDivider = 55;
        public static final int actionBarItemBackground = 56;
        public static final int actionBarPopupTheme = 57;
        public static final int actionBarSize = 58;
        public static final int actionBarSplitStyle = 59;
        public static final int actionBarStyle = 60;
        public static final int actionBarTabBarStyle = 61;
        public static final int actionBarTabStyle = 62;
        public static final int actionBarTabTextStyle = 63;
        public static final int actionBarTheme = 64;
        public static final int actionBarWidgetTheme = 65;
        public static final int actionButtonStyle = 66;
        public static final int actionDropDownStyle = 67;
        public static final int actionLayout = 68;
        public static final int actionMenuTextAppearance = 69;
        public static final int actionMenuTextColor = 70;
        public static final int actionModeBackground = 71;
        public static final int actionModeCloseButtonStyle = 72;
        public static final int actionModeCloseContentDescription = 73;
        public static final int actionModeCloseDrawable = 74;
        public static final int actionModeCopyDrawable = 75;
        public static final int actionModeCutDrawable = 76;
        public static final int actionModeFindDrawable = 77;
        public static final int actionModePasteDrawable = 78;
        public static final int actionModePopupWindowStyle = 79;
        public static final int actionModeSelectAllDrawable = 80;
        public static final int actionModeShareDrawable = 81;
        public static final int actionModeSplitBackground = 82;
        public static final int actionModeStyle = 83;
        public static final int actionModeTheme = 84;
        public static final int actionModeWebSearchDrawable = 85;
        public static final int actionOverflowButtonStyle = 86;
        public static final int actionOverflowMenuStyle = 87;
        public static final int actionProviderClass = 88;
        public static final int actionViewClass = 89;
        public static final int activityChooserViewStyle = 90;
        public static final int ael_defaultChildIndex = 91;
        public static final int ael_defaultPosition = 92;
        public static final int ael_duration = 93;
        public static final int ael_expanded = 94;
        public static final int ael_interpolator = 95;
        public static final int ael_orientation = 96;
        public static final int alertDialogButtonGroupStyle = 97;
        public static final int alertDialogCenterButtons = 98;
        public static final int alertDialogStyle = 99;
        public static final int alertDialogTheme = 100;
        public static final int alignmentMode = 101;
        public static final int allowStacking = 102;
        public static final int alpha = 103;
        public static final int alphabeticModifiers = 104;
        public static final int ambientEnabled = 105;
        public static final int animation = 106;
        public static final int arrowHeadLength = 107;
        public static final int arrowShaftLength = 108;
        public static final int autoCompleteTextViewStyle = 109;
        public static final int autoSizeMaxTextSize = 110;
        public static final int autoSizeMinTextSize = 111;
        public static final int autoSizePresetSizes = 112;
        public static final int autoSizeStepGranularity = 113;
        public static final int autoSizeTextType = 114;
        /**
         * An underscore sorts after uppercase letters but before lowercase ones. So auto_cycle
         * (115) follows autoSizeTextType (114), barSize (122) comes before bar_active_color (123),
         * and bar_success_color (133) comes before barrierAllowsGoneWidgets (134).
         */
        public static final int auto_cycle = 115;
        public static final int background = 116;
        public static final int backgroundSplit = 117;
        public static final int backgroundStacked = 118;
        public static final int backgroundTint = 119;
        public static final int backgroundTintMode = 120;
        public static final int barLength = 121;
        public static final int barSize = 122;
        public static final int bar_active_color = 123;
        public static final int bar_enabled = 124;
        public static final int bar_error_color = 125;
        public static final int bar_height = 126;
        public static final int bar_inactive_color = 127;
        public static final int bar_margin = 128;
        public static final int bar_margin_bottom = 129;
        public static final int bar_margin_left = 130;
        public static final int bar_margin_right = 131;
        public static final int bar_margin_top = 132;
        public static final int bar_success_color = 133;
        public static final int barrierAllowsGoneWidgets = 134;
        public static final int barrierDirection = 135;
        public static final int behavior_autoHide = 136;
        public static final int behavior_fitToContents = 137;
        public static final int behavior_hideable = 138;
        public static final int behavior_overlapTop = 139;
        public static final int behavior_peekHeight = 140;
        public static final int behavior_skipCollapsed = 141;
        public static final int borderWidth = 142;
        public static final int borderlessButtonStyle = 143;
        public static final int bottomAppBarStyle = 144;
        public static final int bottomNavigationStyle = 145;
        public static final int bottomSheetDialogTheme = 146;
        public static final int bottomSheetStyle = 147;
        public static final int boxBackgroundColor = 148;
        public static final int boxBackgroundMode = 149;
        public static final int boxCollapsedPaddingTop = 150;
        public static final int boxCornerRadiusBottomEnd = 151;
    }
    /**
     * Colors run from 811 to 1147, which is 337 entries continuing straight on from bool's last
     * value of 810. A new color added anywhere but the end renumbers every color after it.
     */
    public static final class color {

        public static final int abc_background_cache_hint_selector_material_dark = 811;
        public static final int abc_background_cache_hint_selector_material_light = 812;
        public static final int abc_btn_colored_borderless_text_material = 813;
        public static final int abc_btn_colored_text_material = 814;
        public static final int abc_color_highlight_material = 815;
        public static final int abc_decor_view_status_guard = 816;
        public static final int abc_decor_view_status_guard_light = 817;
        public static final int abc_hint_foreground_material_dark = 818;
        public static final int abc_hint_foreground_material_light = 819;
        public static final int abc_input_method_navigation_guard = 820;
        public static final int abc_primary_text_disable_only_material_dark = 821;
        public static final int abc_primary_text_disable_only_material_light = 822;
        public static final int abc_primary_text_material_dark = 823;
        public static final int abc_primary_text_material_light = 824;
        public static final int abc_search_url_text = 825;
        public static final int abc_search_url_text_normal = 826;
        public static final int abc_search_url_text_pressed = 827;
        public static final int abc_search_url_text_selected = 828;
        public static final int abc_secondary_text_material_dark = 829;
        public static final int abc_secondary_text_material_light = 830;
        public static final int abc_tint_btn_checkable = 831;
        public static final int abc_tint_default = 832;
        public static final int abc_tint_edittext = 833;
        public static final int abc_tint_seek_thumb = 834;
        public static final int abc_tint_spinner = 835;
        public static final int abc_tint_switch_thumb = 836;
        public static final int abc_tint_switch_track = 837;
        public static final int accent_material_dark = 838;
        public static final int accent_material_light = 839;
        public static final int androidx_core_ripple_material_light = 840;
        public static final int androidx_core_secondary_text_default_material_light = 841;
        public static final int app_update_gray = 842;
        public static final int avocado = 843;
        public static final int background_floating_material_dark = 844;
        public static final int background_floating_material_light = 845;
        public static final int background_line_type_seat = 846;
        public static final int background_material_dark = 847;
        public static final int background_material_light = 848;
        public static final int background_type_seat = 849;
        public static final int badge = 850;
        public static final int bg_btn_app_update = 851;
        public static final int bg_cintillo_tcc = 852;
        public static final int bg_dialos_transparente = 853;
        public static final int bg_item_tarjeta = 854;
        public static final int bg_normal_notification = 855;
        public static final int bg_translucent = 856;
        public static final int biometric_error_color = 857;
        public static final int black = 858;
        public static final int black_opacity_15 = 859;
        public static final int black_opacity_20 = 860;
        public static final int black_opacity_30 = 861;
        public static final int black_opacity_34 = 862;
        public static final int black_opacity_50 = 863;
        public static final int black_opacity_75 = 864;
        public static final int black_text_color = 865;
        public static final int black_three = 866;
        public static final int black_two = 867;
        public static final int blue_bg_format = 868;
        public static final int blue_club_cinepolis = 869;
        public static final int blue_facebook = 870;
        public static final int blue_google = 871;
        public static final int blue_imax = 872;
        public static final int blue_ligth = 873;
        public static final int blue_ligth_opacity = 874;
        public static final int blue_step = 875;
        public static final int blue_step_50 = 876;
        public static final int bright_foreground_disabled_material_dark = 877;
        public static final int bright_foreground_disabled_material_light = 878;
        public static final int bright_foreground_inverse_material_dark = 879;
        public static final int bright_foreground_inverse_material_light = 880;
        public static final int bright_foreground_material_dark = 881;
        public static final int bright_foreground_material_light = 882;
        public static final int brown_grey = 883;
        public static final int brown_grey_two = 884;
        public static final int brownish_grey = 885;
        public static final int browser_actions_bg_grey = 886;
        public static final int browser_actions_divider_color = 887;
        public static final int browser_actions_text_color = 888;
        public static final int browser_actions_title_color = 889;
        public static final int button_color = 890;
        public static final int button_material_dark = 891;
        public static final int button_material_light = 892;
        public static final int card_bg_color = 893;
        public static final int card_carrito_bg_color = 894;
        public static final int card_separator_color = 895;
        public static final int cardview_dark_background = 896;
        public static final int cardview_light_background = 897;
        public static final int cardview_shadow_end_color = 898;
        public static final int cardview_shadow_start_color = 899;
        public static final int cinepolis_id_register_background = 900;
        public static final int circle_point_club_cinepolis = 901;
        public static final int club_cinepolis_bg_qr = 902;
        public static final int club_cinepolis_color_text = 903;
        public static final int club_cinepolis_error = 904;
        public static final int club_cinepolis_number = 905;
        public static final int club_cinepolis_separator = 906;
        public static final int club_color_base_steps = 907;
        public static final int club_error_color_pass = 908;
        public static final int club_footer_dialog = 909;
        public static final int club_normal_color_pass = 910;
        public static final int club_text_primary = 911;
        public static final int colorAccent = 912;
        public static final int colorPrimary = 913;
        public static final int colorPrimaryDark = 914;
        public static final int colorYellow = 915;
        /**
         * Same character-code rule as in attr: colorYellow (915) sorts before color_arrow (916)
         * because 'Y' is lower than '_'.
         */
        public static final int color_arrow = 916;
        public static final int color_background_klic = 917;
        public static final int color_background_notification_active = 918;
        public static final int color_background_notification_active_border = 919;
        public static final int color_badge_notification = 920;
        public static final int color_bg_intro = 921;
        public static final int color_bg_intro_old = 922;
        public static final int color_birth_update_info = 923;
        public static final int color_black_gradient = 924;
        public static final int color_black_tutorial = 925;
        public static final int color_blue_gradient = 926;
        public static final int color_border_cinema = 927;
        public static final int color_border_gray = 928;
        public static final int color_border_outline_gray = 929;
        public static final int color_borders_input = 930;
        public static final int color_category_blue = 931;
        public static final int color_category_green = 932;
        public static final int color_category_klic = 933;
        public static final int color_category_red = 934;
        public static final int color_category_yellow = 935;
        public static final int color_description_carrito = 936;
        public static final int color_discount_one_day_after_tomorrow = 937;
        public static final int color_discount_tomorrow = 938;
        public static final int color_discount_two_days_after_tomorrow = 939;
        public static final int color_drawer_item = 940;
        public static final int color_item_show_time = 941;
        public static final int color_module = 942;
        public static final int color_notification = 943;
        public static final int color_proximos_estrenos = 944;
        public static final int color_separator_klic = 945;
        public static final int color_separator_widget_klic = 946;
        public static final int color_status_bar = 947;
        public static final int color_tcc_background = 948;
        public static final int color_tcc_fan = 949;
        public static final int color_tcc_fanatico = 950;
        public static final int color_tcc_super_fanatico = 951;
        public static final int color_text_city = 952;
        public static final int color_text_date_movie = 953;
        public static final int color_text_date_movie_dialog = 954;
        public static final int color_text_input = 955;
        public static final int color_text_label = 956;
        public static final int color_text_label_pantalla = 957;
        public static final int color_text_saldo = 958;
        public static final int color_text_seat_description = 959;
        public static final int color_text_seat_rows = 960;
        public static final int color_title_klic = 961;
        public static final int color_title_widget_klic = 962;
        public static final int color_toast_top = 963;
        public static final int com_facebook_blue = 964;
        public static final int com_facebook_button_background_color = 965;
        public static final int com_facebook_button_background_color_disabled = 966;
        public static final int com_facebook_button_background_color_pressed = 967;
        public static final int com_facebook_button_like_background_color_selected = 968;
        public static final int com_facebook_button_login_silver_background_color = 969;
        public static final int com_facebook_button_login_silver_background_color_pressed = 970;
        public static final int com_facebook_button_send_background_color = 971;
        public static final int com_facebook_button_send_background_color_pressed = 972;
        public static final int com_facebook_likeboxcountview_border_color = 973;
        public static final int com_facebook_likeboxcountview_text_color = 974;
        public static final int com_facebook_likeview_text_color = 975;
        public static final int com_facebook_share_button_text_color = 976;
        public static final int common_google_signin_btn_text_dark = 977;
        public static final int common_google_signin_btn_text_dark_default = 978;
        public static final int common_google_signin_btn_text_dark_disabled = 979;
        public static final int common_google_signin_btn_text_dark_focused = 980;
        public static final int common_google_signin_btn_text_dark_pressed = 981;
        public static final int common_google_signin_btn_text_light = 982;
        public static final int common_google_signin_btn_text_light_default = 983;
        public static final int common_google_signin_btn_text_light_disabled = 984;
        public static final int common_google_signin_btn_text_light_focused = 985;
        public static final int common_google_signin_btn_text_light_pressed = 986;
        public static final int common_google_signin_btn_tint = 987;
        public static final int darkBlue = 988;
        public static final int delete_red = 989;
        public static final int design_bottom_navigation_shadow_color = 990;
        public static final int design_default_color_primary = 991;
        public static final int design_default_color_primary_dark = 992;
        public static final int design_error = 993;
        public static final int design_fab_shadow_end_color = 994;
        public static final int design_fab_shadow_mid_color = 995;
        public static final int design_fab_shadow_start_color = 996;
        public static final int design_fab_stroke_end_inner_color = 997;
        public static final int design_fab_stroke_end_outer_color = 998;
        public static final int design_fab_stroke_top_inner_color = 999;
        public static final int design_fab_stroke_top_outer_color = 1000;
        public static final int design_snackbar_background_color = 1001;
        public static final int design_textinput_error_color_dark = 1002;
        public static final int design_textinput_error_color_light = 1003;
        public static final int design_tint_password_toggle = 1004;
        public static final int dim_foreground_disabled_material_dark = 1005;
        public static final int dim_foreground_disabled_material_light = 1006;
        public static final int dim_foreground_material_dark = 1007;
        public static final int dim_foreground_material_light = 1008;
        public static final int disabled_color = 1009;
        public static final int dusk_blue = 1010;
        public static final int error_color = 1011;
        public static final int error_color_material = 1012;
        public static final int error_color_material_dark = 1013;
        public static final int error_color_material_light = 1014;
        public static final int font_title_code_qr = 1015;
        public static final int foreground_material_dark = 1016;
        public static final int foreground_material_light = 1017;
        public static final int gray = 1018;
        public static final int gray_background = 1019;
        public static final int gray_ligth = 1020;
        public static final int green_apple = 1021;
        public static final int green_switch = 1022;
        public static final int grey = 1023;
        public static final int header_dialogs = 1024;
        public static final int highlighted_text_material_dark = 1025;
        public static final int highlighted_text_material_light = 1026;
        public static final int hint_color = 1027;
        public static final int hint_foreground_material_dark = 1028;
        public static final int hint_foreground_material_light = 1029;
        public static final int lightish_blue = 1030;
        public static final int lightish_blue_foods_opacity = 1031;
        public static final int lightish_blue_opacity = 1032;
        public static final int line = 1033;
        public static final int line_color = 1034;
        public static final int link_text_material_dark = 1035;
        public static final int link_text_material_light = 1036;
        public static final int macaroni_and_cheese = 1037;
        public static final int material_blue_grey_800 = 1038;
        public static final int material_blue_grey_900 = 1039;
        public static final int material_blue_grey_950 = 1040;
        public static final int material_deep_teal_200 = 1041;
        public static final int material_deep_teal_500 = 1042;
        public static final int material_grey_100 = 1043;
        public static final int material_grey_300 = 1044;
        /**
         * Digits are compared as characters, not as numbers. So material_grey_50 (1045) falls
         * between material_grey_300 (1044) and material_grey_600 (1046), rather than first.
         */
        public static final int material_grey_50 = 1045;
        public static final int material_grey_600 = 1046;
        public static final int material_grey_800 = 1047;
        public static final int material_grey_850 = 1048;
        public static final int material_grey_900 = 1049;
        public static final int mcsdk_iam_default_border = 1050;
        public static final int mcsdk_iam_default_btn_background = 1051;
        public static final int mcsdk_iam_default_font_color = 1052;
        public static final int mcsdk_iam_default_message_background = 1053;
        public static final int mcsdk_iam_default_window_background = 1054;
        public static final int mid_blue = 1055;
        public static final int mtrl_bottom_nav_colored_item_tint = 1056;
        public static final int mtrl_bottom_nav_item_tint = 1057;
        public static final int mtrl_btn_bg_color_disabled = 1058;
        public static final int mtrl_btn_bg_color_selector = 1059;
        public static final int mtrl_btn_ripple_color = 1060;
        public static final int mtrl_btn_stroke_color_selector = 1061;
        public static final int mtrl_btn_text_btn_ripple_color = 1062;
        public static final int mtrl_btn_text_color_disabled = 1063;
        public static final int mtrl_btn_text_color_selector = 1064;
        public static final int mtrl_btn_transparent_bg_color = 1065;
        public static final int mtrl_chip_background_color = 1066;
        public static final int mtrl_chip_close_icon_tint = 1067;
        public static final int mtrl_chip_ripple_color = 1068;
        public static final int mtrl_chip_text_color = 1069;
        public static final int mtrl_fab_ripple_color = 1070;
        public static final int mtrl_scrim_color = 1071;
        public static final int mtrl_tabs_colored_ripple_color = 1072;
        public static final int mtrl_tabs_icon_color_selector = 1073;
        public static final int mtrl_tabs_icon_color_selector_colored = 1074;
        public static final int mtrl_tabs_legacy_text_color_selector = 1075;
        public static final int mtrl_tabs_ripple_color = 1076;
        public static final int mtrl_text_btn_text_color_selector = 1077;
        public static final int mtrl_textinput_default_box_stroke_color = 1078;
        public static final int mtrl_textinput_disabled_color = 1079;
        public static final int mtrl_textinput_filled_box_default_background_color = 1080;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1081;
        public static final int mud = 1082;
        public static final int notification_action_color_filter = 1083;
        public static final int notification_icon_bg_color = 1084;
        public static final int notification_material_background_media_default_color = 1085;
        public static final int peacock_blue = 1086;
        public static final int pending_tracker_status_color = 1087;
        public static final int player_black = 1088;
        public static final int player_light_gray = 1089;
        public static final int player_light_gray_header_color = 1090;
        public static final int player_titlebar_bg = 1091;
        public static final int primary_dark_material_dark = 1092;
        public static final int primary_dark_material_light = 1093;
        public static final int primary_material_dark = 1094;
        public static final int primary_material_light = 1095;
        public static final int primary_text_default_material_dark = 1096;
        public static final int primary_text_default_material_light = 1097;
        public static final int primary_text_disabled_material_dark = 1098;
        public static final int primary_text_disabled_material_light = 1099;
        public static final int pumpkin = 1100;
        public static final int qr_reserve = 1101;
        public static final int qr_reserve_stroke = 1102;
        public static final int quantity_products = 1103;
        public static final int red = 1104;
        public static final int ripple_material_dark = 1105;
        public static final int ripple_material_light = 1106;
        public static final int rusty_red = 1107;
        public static final int secondary_text_default_material_dark = 1108;
        public static final int secondary_text_default_material_light = 1109;
        public static final int secondary_text_disabled_material_dark = 1110;
        public static final int secondary_text_disabled_material_light = 1111;
        public static final int selected_transparente = 1112;
        public static final int selected_transparente_all = 1113;
        public static final int send_tracker_status_color = 1114;
        public static final int sign_in_separator_color = 1115;
        public static final int sonic_arc_background = 1116;
        public static final int sonic_background = 1117;
        public static final int success_color = 1118;
        public static final int switch_thumb_disabled_material_dark = 1119;
        public static final int switch_thumb_disabled_material_light = 1120;
        public static final int switch_thumb_material_dark = 1121;
        public static final int switch_thumb_material_light = 1122;
        public static final int switch_thumb_normal_material_dark = 1123;
        public static final int switch_thumb_normal_material_light = 1124;
        public static final int tab_checked = 1125;
        public static final int tab_disable = 1126;
        public static final int tab_enable = 1127;
        public static final int tab_unchecked = 1128;
        public static final int text_confirmation = 1129;
        public static final int text_gray_hint = 1130;
        public static final int textcolor_blue = 1131;
        public static final int textcolor_code_QR = 1132;
        public static final int textcolor_gray = 1133;
        public static final int textcolor_tomorrow = 1134;
        public static final int tickets_separator_color = 1135;
        public static final int tooltip_background_dark = 1136;
        public static final int tooltip_background_light = 1137;
        public static final int transparent = 1138;
        public static final int very_light_pink = 1139;
        public static final int very_light_pink_two = 1140;
        public static final int warning_color = 1141;
        public static final int welcome_bg_color = 1142;
        public static final int white = 1143;
        public static final int white_alpha = 1144;
        public static final int white_opacity_50 = 1145;
        public static final int white_solid = 1146;
        public static final int white_two = 1147;
    }

}
