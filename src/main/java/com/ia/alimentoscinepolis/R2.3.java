package com.ia.alimentoscinepolis;

// Nested classes that hold integer constant IDs for string, menu, layout, integer and view resources.
public final class R2 {

    /**
     * Ids in this class run 3100 to 3117 and layout picks up at 3118, so an entry added here
     * without renumbering would share a value with the first layout id. Because every field is a
     * static final int with a literal initializer, it is a compile-time constant that Java copies
     * into each class that reads it. Changing a number therefore takes effect only in code
     * recompiled against the new value. The same property lets these fields serve as case labels
     * in a switch and as annotation arguments.
     */
    public static final class integer {
        /**
         * Values are resource ids, not the quantities the names suggest, so 3100 is not a duration
         * in milliseconds. The numbers rise in the same order as the names sort, one step per
         * entry.
         */
        public static final int abc_config_activityDefaultDur=3100;
        public static final int abc_config_activityShortDur=3101;
        public static final int abc_max_action_buttons=3102;
        public static final int app_bar_elevation_anim_duration=3103;
        public static final int bottom_sheet_slide_duration=3104;
        public static final int cancel_button_image_alpha=3105;
        public static final int config_tooltipAnimTime=3106;
        public static final int design_snackbar_text_max_lines=3107;
        public static final int design_tab_indicator_anim_duration_ms=3108;
        /**
         * This holds the id 3109 of an integer resource, not a version number, so comparing it
         * with a version gives a meaningless result.
         */
        public static final int google_play_services_version=3109;
        public static final int hide_password_duration=3110;
        public static final int mcsdk_iam_banner_animation_duration=3111;
        public static final int mtrl_btn_anim_delay_ms=3112;
        public static final int mtrl_btn_anim_duration_ms=3113;
        public static final int mtrl_chip_anim_duration=3114;
        public static final int mtrl_tab_indicator_anim_duration_ms=3115;
        /**
         * The show and hide entries are not adjacent here (3110 and 3116) because ordering is by
         * name, not by meaning.
         */
        public static final int show_password_duration=3116;
        public static final int status_bar_notification_info_maxnum=3117;
    }

    /**
     * Layout ids fill 3118 to 3336 with no gaps, and menu continues at 3337. Inserting a layout
     * means shifting every later layout and both menu values by one. Otherwise two names would end
     * up with the same id.
     */
    public static final class layout {
        /**
         * Underscores and letters sort by character code, so abc_action_bar_title_item (3118)
         * precedes abc_action_bar_up_container (3119), because 't' sorts before 'u'.
         */
        public static final int abc_action_bar_title_item=3118;
        public static final int abc_action_bar_up_container=3119;
        public static final int abc_action_bar_view_list_nav_layout=3120;
        public static final int abc_action_menu_item_layout=3121;
        public static final int abc_action_menu_layout=3122;
        public static final int abc_action_mode_bar=3123;
        public static final int abc_action_mode_close_item_material=3124;
        public static final int abc_activity_chooser_view=3125;
        public static final int abc_activity_chooser_view_list_item=3126;
        public static final int abc_alert_dialog_button_bar_material=3127;
        public static final int abc_alert_dialog_material=3128;
        public static final int abc_alert_dialog_title_material=3129;
        public static final int abc_cascading_menu_item_layout=3130;
        public static final int abc_dialog_title_material=3131;
        public static final int abc_expanded_menu_layout=3132;
        public static final int abc_list_menu_item_checkbox=3133;
        public static final int abc_list_menu_item_icon=3134;
        public static final int abc_list_menu_item_layout=3135;
        public static final int abc_list_menu_item_radio=3136;
        public static final int abc_popup_menu_header_item_layout=3137;
        public static final int abc_popup_menu_item_layout=3138;
        public static final int abc_screen_content_include=3139;
        public static final int abc_screen_simple=3140;
        public static final int abc_screen_simple_overlay_action_mode=3141;
        public static final int abc_screen_toolbar=3142;
        public static final int abc_search_dropdown_item_icons_2line=3143;
        public static final int abc_search_view=3144;
        public static final int abc_select_dialog_material=3145;
        public static final int abc_simple_dropdown_hint=3146;
        public static final int abc_tooltip=3147;
        /**
         * Entries from here on mix Spanish and English names. Their order is still plain character
         * order, so activity_cross_sale (3148) comes before activity_detalle_producto (3149).
         */
        public static final int activity_cross_sale=3148;
        public static final int activity_detalle_producto=3149;
        public static final int activity_forgot_password=3150;
        public static final int activity_mfa=3151;
        public static final int activity_my_purchases_detail=3152;
        public static final int activity_notification=3153;
        public static final int activity_sign_in=3154;
        public static final int activity_sign_up=3155;
        public static final int activity_sign_up_confirm=3156;
        public static final int activity_web_view_login=3157;
        public static final int add_to_google_wallet_button=3158;
        public static final int alert_dialog_big_tittle_message=3159;
        public static final int alert_dialog_edittext_club=3160;
        public static final int alert_dialog_help=3161;
        public static final int alert_dialog_image_message_footer=3162;
        public static final int alert_dialog_message=3163;
        public static final int alert_dialog_message_club=3164;
        public static final int alert_dialog_question=3165;
        public static final int alert_dialog_question_double_cancel=3166;
        public static final int alert_dialog_question_option=3167;
        public static final int alert_dialog_question_pase_anual=3168;
        public static final int alert_dialog_spannable_message_title=3169;
        public static final int alert_offline=3170;
        public static final int browser_actions_context_menu_page=3171;
        public static final int browser_actions_context_menu_row=3172;
        public static final int com_facebook_activity_layout=3173;
        public static final int com_facebook_login_fragment=3174;
        public static final int com_facebook_tooltip_bubble=3175;
        public static final int credit_card_spreedly_fragment=3176;
        public static final int custom_dialog=3177;
        public static final int custom_progress_dialog=3178;
        public static final int design_bottom_navigation_item=3179;
        public static final int design_bottom_sheet_dialog=3180;
        public static final int design_layout_snackbar=3181;
        public static final int design_layout_snackbar_include=3182;
        public static final int design_layout_tab_icon=3183;
        public static final int design_layout_tab_text=3184;
        public static final int design_menu_item_action_area=3185;
        public static final int design_navigation_item=3186;
        public static final int design_navigation_item_header=3187;
        public static final int design_navigation_item_separator=3188;
        public static final int design_navigation_item_subheader=3189;
        public static final int design_navigation_menu=3190;
        public static final int design_navigation_menu_item=3191;
        public static final int design_text_input_password_icon=3192;
        public static final int device_credential_handler_activity=3193;
        public static final int dialog_authentication=3194;
        public static final int dialog_busqueda=3195;
        public static final int dialog_cerrar_sesion=3196;
        public static final int dialog_continue_login=3197;
        public static final int dialog_finalizar_compra_registro=3198;
        public static final int dialog_generic=3199;
        public static final int dialog_intro_alimentos=3200;
        public static final int dialog_intro_my_purchases=3201;
        public static final int dialog_login=3202;
        public static final int dialog_my_purchases_qr=3203;
        public static final int dialog_sms_club_cinepolis=3204;
        public static final int fingerprint_dialog_container=3205;
        public static final int fingerprint_dialog_content=3206;
        public static final int fingerprint_dialog_layout=3207;
        public static final int fragment_carrito=3208;
        public static final int fragment_categorias=3209;
        public static final int fragment_checkin=3210;
        public static final int fragment_cinema_selection=3211;
        public static final int fragment_club_cinepolis_inicio_sesion=3212;
        public static final int fragment_club_cinepolis_login_validate_phone_number=3213;
        public static final int fragment_comentarios=3214;
        public static final int fragment_compra_alimentos_datos_usuario=3215;
        public static final int fragment_compra_finalizada_alimentos=3216;
        public static final int fragment_compra_finalizada_alimentos_new=3217;
        public static final int fragment_confirmar_compra=3218;
        public static final int fragment_confirmar_compra_new=3219;
        public static final int fragment_credit_card_spreedly=3220;
        public static final int fragment_datos_entrega=3221;
        public static final int fragment_datos_entrega_vip=3222;
        public static final int fragment_datos_tarjeta=3223;
        public static final int fragment_detalle_combo=3224;
        public static final int fragment_detalle_pedido=3225;
        public static final int fragment_detalle_pedido_mix=3226;
        public static final int fragment_detalle_producto=3227;
        public static final int fragment_extras=3228;
        public static final int fragment_food_payment_methods=3229;
        public static final int fragment_info_qa=3230;
        public static final int fragment_medio_pago=3231;
        public static final int fragment_my_purchases_detail_foods=3232;
        public static final int fragment_my_purchases_detail_tickets=3233;
        public static final int fragment_my_purchases_detail_tickets_and_foods=3234;
        public static final int fragment_pago_puntos_parcial=3235;
        public static final int fragment_payment_method_loyalty=3236;
        public static final int fragment_productos=3237;
        public static final int fragment_seleccion_funcion=3238;
        public static final int fragment_tax_invocing=3239;
        public static final int fragment_upsale_sugerencias=3240;
        public static final int fragment_webview=3241;
        public static final int fragment_webview_payment_methods=3242;
        /**
         * fragmentactivity_container (3243) sorts after fragment_webview_payment_methods (3242)
         * because '_' has a lower character code than 'a'.
         */
        public static final int fragmentactivity_container=3243;
        public static final int horizontal_or_sign_in_divider=3244;
        public static final int horizontal_sign_in_divider=3245;
        public static final int indicator_layout=3246;
        public static final int init_alimentos_fragment=3247;
        public static final int item_alimento_busqueda=3248;
        public static final int item_alimento_total=3249;
        public static final int item_boleto_datos_entrega=3250;
        public static final int item_card_confirmation_step=3251;
        public static final int item_carrito=3252;
        public static final int item_categoria=3253;
        public static final int item_categoria_ingrediente=3254;
        public static final int item_category=3255;
        public static final int item_cinema_alimetos=3256;
        public static final int item_cross_sale=3257;
        public static final int item_description_shopping=3258;
        public static final int item_extra=3259;
        public static final int item_extra_select=3260;
        public static final int item_food_empty_bottom=3261;
        public static final int item_food_horizontal_big=3262;
        public static final int item_food_horizontal_normal=3263;
        public static final int item_food_vertical_big=3264;
        public static final int item_food_vertical_normal=3265;
        public static final int item_foods_detail=3266;
        public static final int item_header_image_view=3267;
        public static final int item_ingrediente=3268;
        public static final int item_metodo_pago=3269;
        public static final int item_metodo_pago_parcial=3270;
        public static final int item_my_purchase=3271;
        public static final int item_my_purchases_status=3272;
        public static final int item_producto=3273;
        public static final int item_producto_combo=3274;
        public static final int item_productos_categoria=3275;
        public static final int item_purchase_confirmation=3276;
        public static final int item_simple=3277;
        public static final int item_spinner=3278;
        public static final int item_spinner_dropdown=3279;
        public static final int item_sugerido=3280;
        public static final int item_tamanio=3281;
        public static final int layout_detalle_boleto=3282;
        public static final int layout_invoice_data_purchases=3283;
        public static final int layout_item_boleto=3284;
        public static final int layout_movie_detail=3285;
        public static final int layout_movie_detail_seats=3286;
        public static final int layout_tickets_detail_purchases=3287;
        public static final int mcsdk_iam_banner_bottom=3288;
        public static final int mcsdk_iam_banner_content=3289;
        public static final int mcsdk_iam_banner_top=3290;
        public static final int mcsdk_iam_full_body_btns=3291;
        public static final int mcsdk_iam_full_e2e_itb=3292;
        public static final int mcsdk_iam_full_e2e_tib=3293;
        public static final int mcsdk_iam_full_inset_itb=3294;
        public static final int mcsdk_iam_full_inset_tib=3295;
        public static final int mcsdk_iam_modal_body_btns=3296;
        public static final int mcsdk_iam_modal_e2e_itb=3297;
        public static final int mcsdk_iam_modal_e2e_tib=3298;
        public static final int mcsdk_iam_modal_inset_itb=3299;
        public static final int mcsdk_iam_modal_inset_tib=3300;
        public static final int mcsdk_iam_sbs_button=3301;
        public static final int mcsdk_iam_stacked_button=3302;
        public static final int menu_carrito=3303;
        public static final int messenger_button_send_blue_large=3304;
        public static final int messenger_button_send_blue_round=3305;
        public static final int messenger_button_send_blue_small=3306;
        public static final int messenger_button_send_white_large=3307;
        public static final int messenger_button_send_white_round=3308;
        public static final int messenger_button_send_white_small=3309;
        public static final int month_year_datepicker=3310;
        public static final int mtrl_layout_snackbar=3311;
        public static final int mtrl_layout_snackbar_include=3312;
        public static final int notification_action=3313;
        public static final int notification_action_tombstone=3314;
        public static final int notification_media_action=3315;
        public static final int notification_media_cancel_action=3316;
        public static final int notification_template_big_media=3317;
        public static final int notification_template_big_media_custom=3318;
        public static final int notification_template_big_media_narrow=3319;
        public static final int notification_template_big_media_narrow_custom=3320;
        public static final int notification_template_custom_big=3321;
        public static final int notification_template_icon_group=3322;
        public static final int notification_template_lines=3323;
        public static final int notification_template_lines_media=3324;
        public static final int notification_template_media=3325;
        public static final int notification_template_media_custom=3326;
        public static final int notification_template_part_chronometer=3327;
        public static final int notification_template_part_time=3328;
        public static final int render_type_default=3329;
        public static final int render_type_text=3330;
        public static final int select_dialog_item_material=3331;
        public static final int select_dialog_multichoice_material=3332;
        public static final int select_dialog_singlechoice_material=3333;
        public static final int slider_layout=3334;
        public static final int support_simple_spinner_dropdown_item=3335;
        public static final int tooltip=3336;
    }

    /**
     * Only two menu ids exist, 3337 and 3338. They directly follow the last layout id, 3336.
     */
    public static final class menu {
        /**
         * As with every field here, this is an id, so equality with another resource's id only
         * happens if the two share a number.
         */
        public static final int menu_finalizar_compra=3337;
        public static final int menu_productos=3338;
    }

    /**
     * String ids here start at 4310, well above the menu range ending at 3338. No value in this
     * class overlaps the integer, layout, menu or id ranges in this file.
     */
    public static final class string {
        public static final int vco_fingerprint_use_password=4310;
        public static final int verify_button_text=4311;
        public static final int view_details_shopping=4312;
        public static final int view_purchase_detail=4313;
        public static final int vip=4314;
        public static final int visa=4315;
        public static final int visa_checkout_payment_description=4316;
        /**
         * The identifier contains a non-ASCII letter, which Java permits in names. The source
         * therefore has to be compiled with the encoding it was saved in, or the name will not
         * match its uses. By code point it still sorts after visa_checkout_payment_description and
         * before wait, giving 4317.
         */
        public static final int visualización_de_metodos_de_pago=4317;
        public static final int wait=4318;
        public static final int wallet=4319;
        public static final int wallet_cancel=4320;
        public static final int wallet_success=4321;
        public static final int wallet_unexpected_error=4322;
        public static final int we_sorry=4323;
        public static final int we_sorry_re_caching=4324;
        public static final int web_title_aviso_privacidad=4325;
        public static final int web_title_aviso_privacidad_peru=4326;
        /**
         * The value 4327 is an id, not zero. Code that needs a zero time must resolve the resource
         * rather than use this constant.
         */
        public static final int zero_time=4327;
    }

    /**
     * View ids span 1996 to 2183, lower than every other range in this file. Uppercase names come
     * first (1996 to 2011) because uppercase letters sort before lowercase ones.
     */
    public static final class id {
        /**
         * Starting at 1996, the sixteen capitalised names take 1996 through 2011. The first
         * lowercase name, accelerate, therefore gets 2012.
         */
        public static final int Accordion=1996;
        public static final int Background2Foreground=1997;
        public static final int CubeIn=1998;
        public static final int Default=1999;
        public static final int DepthPage=2000;
        public static final int Fade=2001;
        public static final int FlipHorizontal=2002;
        public static final int FlipPage=2003;
        public static final int Foreground2Background=2004;
        public static final int RotateDown=2005;
        public static final int RotateUp=2006;
        public static final int Stack=2007;
        public static final int Tablet=2008;
        public static final int ZoomIn=2009;
        public static final int ZoomOut=2010;
        public static final int ZoomOutSlide=2011;
        public static final int accelerate=2012;
        public static final int accelerateDecelerate=2013;
        public static final int acceptButton=2014;
        public static final int accept_button=2015;
        public static final int accessibility_action_clickable_span=2016;
        /**
         * Numbered suffixes sort as text, not as numbers. _0 is 2017 and _1 is 2018, then _10
         * through _19 take 2019 to 2028. Only after them does _2 get 2029.
         */
        public static final int accessibility_custom_action_0=2017;
        public static final int accessibility_custom_action_1=2018;
        public static final int accessibility_custom_action_10=2019;
        public static final int accessibility_custom_action_11=2020;
        public static final int accessibility_custom_action_12=2021;
        public static final int accessibility_custom_action_13=2022;
        public static final int accessibility_custom_action_14=2023;
        public static final int accessibility_custom_action_15=2024;
        public static final int accessibility_custom_action_16=2025;
        public static final int accessibility_custom_action_17=2026;
        public static final int accessibility_custom_action_18=2027;
        public static final int accessibility_custom_action_19=2028;
        /**
         * This is 12 above accessibility_custom_action_0 (2017) because ten two-digit suffixes
         * sort ahead of it. The ids cannot be computed as a base plus the suffix number.
         */
        public static final int accessibility_custom_action_2=2029;
        public static final int accessibility_custom_action_20=2030;
        public static final int accessibility_custom_action_21=2031;
        public static final int accessibility_custom_action_22=2032;
        public static final int accessibility_custom_action_23=2033;
        public static final int accessibility_custom_action_24=2034;
        public static final int accessibility_custom_action_25=2035;
        public static final int accessibility_custom_action_26=2036;
        public static final int accessibility_custom_action_27=2037;
        public static final int accessibility_custom_action_28=2038;
        public static final int accessibility_custom_action_29=2039;
        public static final int accessibility_custom_action_3=2040;
        public static final int accessibility_custom_action_30=2041;
        public static final int accessibility_custom_action_31=2042;
        public static final int accessibility_custom_action_4=2043;
        public static final int accessibility_custom_action_5=2044;
        public static final int accessibility_custom_action_6=2045;
        public static final int accessibility_custom_action_7=2046;
        public static final int accessibility_custom_action_8=2047;
        /**
         * The last of the 32 custom-action ids, _9, lands at 2048. Code that loops over them must
         * map each suffix through these fields rather than assume a consecutive run.
         */
        public static final int accessibility_custom_action_9=2048;
        /**
         * action0 follows accessibility_custom_action_9 because "action0" sorts after
         * "accessibility...": 't' sorts after 'c' at the third character.
         */
        public static final int action0=2049;
        public static final int action_bar=2050;
        public static final int action_bar_activity_content=2051;
        public static final int action_bar_container=2052;
        public static final int action_bar_root=2053;
        public static final int action_bar_spinner=2054;
        public static final int action_bar_subtitle=2055;
        public static final int action_bar_title=2056;
        public static final int action_container=2057;
        public static final int action_context_bar=2058;
        public static final int action_divider=2059;
        public static final int action_image=2060;
        public static final int action_menu_divider=2061;
        public static final int action_menu_presenter=2062;
        public static final int action_mode_bar=2063;
        public static final int action_mode_bar_stub=2064;
        public static final int action_mode_close_button=2065;
        public static final int action_text=2066;
        public static final int actions=2067;
        public static final int activity_chooser_view_content=2068;
        /**
         * Short generic names such as add, all, always and auto are ordinary members of this
         * class. They are distinct from same-spelled names in integer, layout, menu or string,
         * because each class has its own namespace.
         */
        public static final int add=2069;
        public static final int adjust_height=2070;
        public static final int adjust_width=2071;
        public static final int alertTitle=2072;
        public static final int alignBounds=2073;
        public static final int alignMargins=2074;
        public static final int all=2075;
        public static final int always=2076;
        public static final int animation_view=2077;
        public static final int anticipate=2078;
        public static final int anticipateOvershoot=2079;
        public static final int appbar=2080;
        public static final int appbarCinemas=2081;
        public static final int asiento_layout=2082;
        public static final int async=2083;
        public static final int authentication_accept=2084;
        public static final int authentication_cancel=2085;
        public static final int authentication_email=2086;
        public static final int authentication_loading=2087;
        public static final int authentication_password=2088;
        public static final int authentication_title=2089;
        public static final int auto=2090;
        public static final int automatic=2091;
        public static final int badge_icon_button=2092;
        public static final int badge_textView=2093;
        public static final int bank_cards_layout=2094;
        public static final int barrier=2095;
        public static final int base_status_bar=2096;
        public static final int beginning=2097;
        public static final int bg_horizontal_big=2098;
        public static final int bg_horizontal_normal=2099;
        public static final int bg_image_card=2100;
        public static final int bg_vertical_big=2101;
        public static final int bg_vertical_normal=2102;
        public static final int billing_detail_container=2103;
        public static final int billing_layout=2104;
        public static final int billing_radio_group=2105;
        public static final int blocking=2106;
        public static final int booking_fee_content=2107;
        public static final int booking_fee_value=2108;
        public static final int bottom=2109;
        public static final int bounce=2110;
        public static final int box_action=2111;
        public static final int box_actions=2112;
        public static final int box_address=2113;
        public static final int box_alert_nothing=2114;
        public static final int box_alert_order=2115;
        public static final int box_atmosfera=2116;
        public static final int box_boleto=2117;
        public static final int box_boletos=2118;
        /**
         * box_canasta and its numbered variants _1 to _4 are consecutive (2119 to 2123) only
         * because nothing else sorts between them.
         */
        public static final int box_canasta=2119;
        public static final int box_canasta_1=2120;
        public static final int box_canasta_2=2121;
        public static final int box_canasta_3=2122;
        public static final int box_canasta_4=2123;
        public static final int box_categoria=2124;
        public static final int box_costa_rica=2125;
        public static final int box_count=2126;
        public static final int box_data_cinema=2127;
        public static final int box_details=2128;
        public static final int box_digito_verificador=2129;
        public static final int box_document=2130;
        public static final int box_email=2131;
        public static final int box_fiscal=2132;
        public static final int box_header_boletos=2133;
        public static final int box_header_carrito_boletos=2134;
        public static final int box_ico=2135;
        public static final int box_info=2136;
        public static final int box_ingrediente=2137;
        public static final int box_instructions=2138;
        public static final int box_list_info=2139;
        public static final int box_panama=2140;
        public static final int box_razon_social=2141;
        public static final int box_ruc=2142;
        public static final int box_service=2143;
        public static final int box_size_item=2144;
        public static final int box_subtotal=2145;
        public static final int box_tax=2146;
        /**
         * box_tickets holds 2147, and the numbers keep rising past it. A new id added between
         * existing names shifts every later one, including those used in switch labels elsewhere.
         */
        public static final int box_tickets=2147;
        public static final int box_tracker=2148;
        public static final int box_tradicional=2149;
        public static final int browser_actions_header_text=2150;
        public static final int browser_actions_menu_item_icon=2151;
        public static final int browser_actions_menu_item_text=2152;
        public static final int browser_actions_menu_items=2153;
        public static final int browser_actions_menu_view=2154;
        /**
         * From here the btn_ entries follow name order, so btn_add_google_wallet (2155) and
         * btn_google_wallet (2171) are far apart despite their similar names.
         */
        public static final int btn_add_google_wallet=2155;
        public static final int btn_add_suggestion=2156;
        public static final int btn_agregar=2157;
        public static final int btn_agregar_extras=2158;
        public static final int btn_aun_no=2159;
        public static final int btn_cambiar=2160;
        public static final int btn_camera=2161;
        public static final int btn_cancel=2162;
        public static final int btn_close=2163;
        public static final int btn_continuar=2164;
        public static final int btn_continue_step_two=2165;
        public static final int btn_cvv=2166;
        public static final int btn_en_cine=2167;
        public static final int btn_facebook=2168;
        public static final int btn_finish_purchase=2169;
        public static final int btn_google=2170;
        public static final int btn_google_wallet=2171;
        public static final int btn_log_in=2172;
        public static final int btn_log_out=2173;
        public static final int btn_login=2174;
        public static final int btn_next=2175;
        public static final int btn_no_thanks=2176;
        public static final int btn_open=2177;
        public static final int btn_previous=2178;
        public static final int btn_realizar_compra=2179;
        public static final int btn_recuperar_pin=2180;
        public static final int btn_registrarme=2181;
        public static final int btn_send_code=2182;
        /**
         * btn_siguiente holds 2183, the highest id in this class. A name sorting after it could
         * take 2184 without renumbering anything above.
         */
        public static final int btn_siguiente=2183;
    }
}
