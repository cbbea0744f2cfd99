package mx.com.ia.cinepolis.core;

/**
 * Holds int constants grouped by resource kind into nested classes. Each is a static final int set
 * from a literal, so it is a compile-time constant. Java copies its value into every class that
 * uses it, so changing a number here has no effect on already-built callers until they are
 * recompiled. No value repeats across the three nested classes, so constants from different groups
 * can share one switch without a duplicate case label. Every member is static and no constructor
 * is declared, so nothing needs an instance.
 */
public final class R2 {

    /**
     * Covers 68 entries, from 41 up to 108. Each value is one more than the one before it, and the
     * names run in character-code order. Keep that pairing when adding or removing an entry, or a
     * later name ends up with a number that breaks the run.
     */
    public static final class attr {
        /**
         * Names starting with an uppercase letter sort before every lowercase name in
         * character-code order. That is why PagerIndicatorStyle and SliderStyle take the first two
         * values, 41 and 42.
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
         * The ael_ prefix is kept exactly as written. It comes after activityChooserViewStyle
         * because 'e' sorts after 'c' in the third character, which gives it 79 right after 78.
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
        /**
         * auto_cycle comes after autoSizeTextType because '_' (code 95) sorts after every
         * uppercase letter (codes 65 to 90). The same rule puts it before background, since the
         * lowercase 'b' is higher still.
         */
        public static final int auto_cycle = 103;
        public static final int background = 104;
        public static final int backgroundSplit = 105;
        public static final int backgroundStacked = 106;
        public static final int backgroundTint = 107;
        public static final int backgroundTintMode = 108;
    }

    /**
     * Covers 13 entries, from 758 through 770. No constant in any of these classes holds a value
     * from 109 to 757, so the step from attr's 108 to 758 is expected and is not a shifted entry.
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
         * Every constant here is an int like the rest, not a boolean. Only the group's name says
         * bool, and Java treats that name as an ordinary identifier, unlike the keyword boolean.
         */
        public static final int enable_system_alarm_service_default = 766;
        public static final int enable_system_foreground_service_default = 767;
        public static final int enable_system_job_service_default = 768;
        public static final int mtrl_btn_textappearance_all_caps = 769;
        public static final int workmanager_test_configuration = 770;
    }

    /**
     * Covers 334 entries, from 771 through 1104, because 1104 - 771 + 1 = 334. It begins one past
     * bool's last value of 770, so bool and color together form one unbroken run from 758 to 1104.
     */
    public static final class color {
        /**
         * This first color value follows straight on from the last bool value. Adding a bool entry
         * without moving every color value up by one would give two names the same number.
         */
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
         * colorAccent, colorPrimary, colorPrimaryDark and colorYellow come before color_arrow. The
         * character after "color" is uppercase in the first four, and uppercase letters sort below
         * '_'.
         */
        public static final int colorAccent = 871;
        public static final int colorPrimary = 872;
        public static final int colorPrimaryDark = 873;
        /**
         * colorYellow (874) still sorts before color_arrow (875), because 'Y' is code 89 and '_'
         * is code 95.
         */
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
        /**
         * Names are compared one character at a time, not by numeric value. So material_grey_50
         * sorts between _300 and _600, since '5' falls between '3' and '6'. That gives the order
         * 100, 300, 50, 600, 800, 850, 900 and the values 1001 to 1007.
         */
        public static final int material_grey_50 = 1003;
        public static final int material_grey_600 = 1004;
        public static final int material_grey_800 = 1005;
        public static final int material_grey_850 = 1006;
        public static final int material_grey_900 = 1007;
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
         * white and the four names after it keep the same order. white_alpha sorts before
         * white_opacity_50, then white_solid, then white_two, matching the values 1101 to 1104.
         */
        public static final int white = 1100;
        public static final int white_alpha = 1101;
        public static final int white_opacity_50 = 1102;
        public static final int white_solid = 1103;
        /**
         * This is the highest value in the class at 1104. A color entry added after it in name
         * order would take 1105 and leave every earlier number unchanged.
         */
        public static final int white_two = 1104;
    }
}
