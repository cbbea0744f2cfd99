package mx.com.ia.cinepolis.core;

// Resource identifier constants, grouped by resource type.
public final class R2 {
	/**
	 * Values in this group run from 2100 to 2117, one per name in alphabetical order, 18 in all.
	 * The layout group starts at 2118, so no two constants in the class share a value.
	 */
	public static final class integer {
		/**
		 * Each field is a static final int set to a literal, which makes it a compile-time
		 * constant. Java copies the number into every class that reads it, so a changed value only
		 * takes effect in callers that are recompiled. Because they are constants, these names can
		 * also be used as switch case labels.
		 */
		public static final int abc_config_activityDefaultDur = 2100;
		public static final int abc_config_activityShortDur = 2101;
		public static final int abc_max_action_buttons = 2102;
		public static final int app_bar_elevation_anim_duration = 2103;
		public static final int bottom_sheet_slide_duration = 2104;
		public static final int cancel_button_image_alpha = 2105;
		public static final int config_tooltipAnimTime = 2106;
		public static final int design_snackbar_text_max_lines = 2107;
		public static final int design_tab_indicator_anim_duration_ms = 2108;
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
	 * Layout ids continue the integer sequence. The first is 2118, one past the last integer value
	 * of 2117, and the last is 2243, giving 2243 - 2118 + 1 = 126 entries.
	 */
	public static final class layout {
		/**
		 * Names are sorted alphabetically and numbered in that order. Inserting a name in the
		 * middle means renumbering every entry below it. Adding a value above 2243 leaves the
		 * existing numbers unchanged.
		 */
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
		/**
		 * This is the highest id in the class, so a new constant in either group must use a value
		 * above 2243 to stay unique.
		 */
		public static final int tooltip = 2243;
	}
}
