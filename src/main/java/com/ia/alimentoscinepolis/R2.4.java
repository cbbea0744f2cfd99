package com.ia.alimentoscinepolis;

/**
 * Every field in this class is a static final int set from a constant, so each is a compile-time
 * constant. Java copies such values into the classes that read them, so changing a number here has
 * no effect on those classes until they are recompiled. Being constants, they can also be used
 * where Java demands one, such as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * The values here run from 1148 to 1499, one apart and rising in the same alphabetical order
     * as the names. So each of the 352 entries has its own value, and 1499 - 1148 + 1 = 352 checks
     * that no number is skipped.
     */
    public static final class dimen {

        /**
         * This entry starts the run, so it holds the lowest value in this class. Inserting a name
         * before it while keeping values in name order would shift every later value up by one.
         */
        public static final int abc_action_bar_content_inset_material = 1148;

        public static final int abc_action_bar_content_inset_with_nav = 1149;

        public static final int abc_action_bar_default_height_material = 1150;

        public static final int abc_action_bar_default_padding_end_material = 1151;

        public static final int abc_action_bar_default_padding_material = 1152;

        public static final int abc_action_bar_default_padding_start_material = 1153;

        public static final int abc_action_bar_elevation_material = 1154;

        public static final int abc_action_bar_icon_vertical_padding_material = 1155;

        public static final int abc_action_bar_navigation_padding_start_material = 1156;

        public static final int abc_action_bar_overflow_padding_end_material = 1157;

        public static final int abc_action_bar_overflow_padding_start_material = 1158;

        public static final int abc_action_bar_progress_bar_size = 1159;

        public static final int abc_action_bar_stacked_max_height = 1160;

        public static final int abc_action_bar_stacked_tab_max_width = 1161;

        public static final int abc_action_bar_subtitle_bottom_margin_material = 1162;

        public static final int abc_action_bar_subtitle_top_margin_material = 1163;

        public static final int abc_action_button_min_height_material = 1164;

        public static final int abc_action_button_min_width_material = 1165;

        public static final int abc_action_button_min_width_overflow_material = 1166;

        public static final int abc_alert_dialog_button_bar_height = 1167;

        public static final int abc_alert_dialog_button_dimen = 1168;

        public static final int abc_button_inset_horizontal_material = 1169;

        public static final int abc_button_inset_vertical_material = 1170;

        public static final int abc_button_padding_horizontal_material = 1171;

        public static final int abc_button_padding_vertical_material = 1172;

        public static final int abc_cascading_menus_min_smallest_width = 1173;

        public static final int abc_config_prefDialogWidth = 1174;

        public static final int abc_control_corner_material = 1175;

        public static final int abc_control_inset_material = 1176;

        public static final int abc_control_padding_material = 1177;

        public static final int abc_dialog_corner_radius_material = 1178;

        public static final int abc_dialog_fixed_height_major = 1179;

        public static final int abc_dialog_fixed_height_minor = 1180;

        public static final int abc_dialog_fixed_width_major = 1181;

        public static final int abc_dialog_fixed_width_minor = 1182;

        public static final int abc_dialog_list_padding_bottom_no_buttons = 1183;

        public static final int abc_dialog_list_padding_top_no_title = 1184;

        public static final int abc_dialog_list_padding_vertical_material = 1185;

        public static final int abc_dialog_min_width_major = 1186;

        public static final int abc_dialog_min_width_minor = 1187;

        public static final int abc_dialog_padding_material = 1188;

        public static final int abc_dialog_padding_top_material = 1189;

        public static final int abc_dialog_title_divider_material = 1190;

        /**
         * Names here can differ only by a suffix, such as this pair ending in _dark and _light.
         * Two such entries still need different values, or a switch with both as case labels will
         * not compile.
         */
        public static final int abc_disabled_alpha_material_dark = 1191;

        public static final int abc_disabled_alpha_material_light = 1192;

        public static final int abc_dropdownitem_icon_width = 1193;

        public static final int abc_dropdownitem_text_padding_left = 1194;

        public static final int abc_dropdownitem_text_padding_right = 1195;

        public static final int abc_edit_text_inset_bottom_material = 1196;

        public static final int abc_edit_text_inset_horizontal_material = 1197;

        public static final int abc_edit_text_inset_top_material = 1198;

        public static final int abc_floating_window_z = 1199;

        public static final int abc_list_item_height_large_material = 1200;

        public static final int abc_list_item_height_material = 1201;

        public static final int abc_list_item_height_small_material = 1202;

        public static final int abc_list_item_padding_horizontal_material = 1203;

        public static final int abc_panel_menu_list_width = 1204;

        public static final int abc_progress_bar_height_material = 1205;

        public static final int abc_search_view_preferred_height = 1206;

        public static final int abc_search_view_preferred_width = 1207;

        public static final int abc_search_view_text_min_width = 1208;

        public static final int abc_seekbar_track_background_height_material = 1209;

        public static final int abc_seekbar_track_progress_height_material = 1210;

        public static final int abc_select_dialog_padding_start_material = 1211;

        public static final int abc_star_big = 1212;

        public static final int abc_star_medium = 1213;

        public static final int abc_star_small = 1214;

        public static final int abc_switch_padding = 1215;

        public static final int abc_text_size_body_1_material = 1216;

        public static final int abc_text_size_body_2_material = 1217;

        public static final int abc_text_size_button_material = 1218;

        public static final int abc_text_size_caption_material = 1219;

        public static final int abc_text_size_display_1_material = 1220;

        public static final int abc_text_size_display_2_material = 1221;

        public static final int abc_text_size_display_3_material = 1222;

        public static final int abc_text_size_display_4_material = 1223;

        public static final int abc_text_size_headline_material = 1224;

        public static final int abc_text_size_large_material = 1225;

        public static final int abc_text_size_medium_material = 1226;

        public static final int abc_text_size_menu_header_material = 1227;

        public static final int abc_text_size_menu_material = 1228;

        public static final int abc_text_size_small_material = 1229;

        public static final int abc_text_size_subhead_material = 1230;

        public static final int abc_text_size_subtitle_material_toolbar = 1231;

        public static final int abc_text_size_title_material = 1232;

        public static final int abc_text_size_title_material_toolbar = 1233;

        public static final int browser_actions_context_menu_max_width = 1234;

        public static final int browser_actions_context_menu_min_padding = 1235;

        public static final int cardview_compat_inset_shadow = 1236;

        public static final int cardview_default_elevation = 1237;

        public static final int cardview_default_radius = 1238;

        public static final int com_facebook_likeboxcountview_border_radius = 1239;

        public static final int com_facebook_likeboxcountview_border_width = 1240;

        public static final int com_facebook_likeboxcountview_caret_height = 1241;

        public static final int com_facebook_likeboxcountview_caret_width = 1242;

        public static final int com_facebook_likeboxcountview_text_padding = 1243;

        public static final int com_facebook_likeboxcountview_text_size = 1244;

        public static final int com_facebook_likeview_edge_padding = 1245;

        public static final int com_facebook_likeview_internal_padding = 1246;

        public static final int com_facebook_likeview_text_size = 1247;

        public static final int com_facebook_profilepictureview_preset_size_large = 1248;

        public static final int com_facebook_profilepictureview_preset_size_normal = 1249;

        public static final int com_facebook_profilepictureview_preset_size_small = 1250;

        public static final int com_facebook_share_button_compound_drawable_padding = 1251;

        public static final int com_facebook_share_button_padding_bottom = 1252;

        public static final int com_facebook_share_button_padding_left = 1253;

        public static final int com_facebook_share_button_padding_right = 1254;

        public static final int com_facebook_share_button_padding_top = 1255;

        public static final int com_facebook_share_button_text_size = 1256;

        public static final int com_facebook_tooltip_horizontal_padding = 1257;

        public static final int compat_button_inset_horizontal_material = 1258;

        public static final int compat_button_inset_vertical_material = 1259;

        public static final int compat_button_padding_horizontal_material = 1260;

        public static final int compat_button_padding_vertical_material = 1261;

        public static final int compat_control_corner_material = 1262;

        public static final int compat_notification_large_icon_max_height = 1263;

        public static final int compat_notification_large_icon_max_width = 1264;

        public static final int default_gap = 1265;

        public static final int design_appbar_elevation = 1266;

        public static final int design_bottom_navigation_active_item_max_width = 1267;

        public static final int design_bottom_navigation_active_item_min_width = 1268;

        public static final int design_bottom_navigation_active_text_size = 1269;

        public static final int design_bottom_navigation_elevation = 1270;

        public static final int design_bottom_navigation_height = 1271;

        public static final int design_bottom_navigation_icon_size = 1272;

        public static final int design_bottom_navigation_item_max_width = 1273;

        public static final int design_bottom_navigation_item_min_width = 1274;

        public static final int design_bottom_navigation_margin = 1275;

        public static final int design_bottom_navigation_shadow_height = 1276;

        public static final int design_bottom_navigation_text_size = 1277;

        public static final int design_bottom_sheet_modal_elevation = 1278;

        public static final int design_bottom_sheet_peek_height_min = 1279;

        public static final int design_fab_border_width = 1280;

        public static final int design_fab_elevation = 1281;

        public static final int design_fab_image_size = 1282;

        public static final int design_fab_size_mini = 1283;

        public static final int design_fab_size_normal = 1284;

        public static final int design_fab_translation_z_hovered_focused = 1285;

        public static final int design_fab_translation_z_pressed = 1286;

        public static final int design_navigation_elevation = 1287;

        public static final int design_navigation_icon_padding = 1288;

        public static final int design_navigation_icon_size = 1289;

        public static final int design_navigation_item_horizontal_padding = 1290;

        public static final int design_navigation_item_icon_padding = 1291;

        public static final int design_navigation_max_width = 1292;

        public static final int design_navigation_padding_bottom = 1293;

        public static final int design_navigation_separator_vertical_padding = 1294;

        public static final int design_snackbar_action_inline_max_width = 1295;

        public static final int design_snackbar_background_corner_radius = 1296;

        public static final int design_snackbar_elevation = 1297;

        public static final int design_snackbar_extra_spacing_horizontal = 1298;

        public static final int design_snackbar_max_width = 1299;

        public static final int design_snackbar_min_width = 1300;

        public static final int design_snackbar_padding_horizontal = 1301;

        public static final int design_snackbar_padding_vertical = 1302;

        public static final int design_snackbar_padding_vertical_2lines = 1303;

        public static final int design_snackbar_text_size = 1304;

        public static final int design_tab_max_width = 1305;

        public static final int design_tab_scrollable_min_width = 1306;

        public static final int design_tab_text_size = 1307;

        public static final int design_tab_text_size_2line = 1308;

        public static final int design_textinput_caption_translate_y = 1309;

        public static final int dialog_fixed_height_major = 1310;

        public static final int dialog_fixed_height_minor = 1311;

        public static final int dialog_fixed_width_major = 1312;

        public static final int dialog_fixed_width_minor = 1313;

        /**
         * This name repeats the one at 94 without the abc_ prefix, yet the two have separate
         * values (1191 and 1314). The numbers are what code compares, so the names matching does
         * not make the entries interchangeable.
         */
        public static final int disabled_alpha_material_dark = 1314;

        public static final int disabled_alpha_material_light = 1315;

        public static final int error_label_spacing = 1316;

        public static final int fastscroll_default_thickness = 1317;

        public static final int fastscroll_margin = 1318;

        public static final int fastscroll_minimum_range = 1319;

        public static final int fingerprint_icon_size = 1320;

        public static final int floating_label_bottom_spacing = 1321;

        public static final int floating_label_inside_spacing = 1322;

        public static final int floating_label_top_spacing = 1323;

        public static final int highlight_alpha_material_colored = 1324;

        public static final int highlight_alpha_material_dark = 1325;

        public static final int highlight_alpha_material_light = 1326;

        public static final int hint_alpha_material_dark = 1327;

        public static final int hint_alpha_material_light = 1328;

        public static final int hint_pressed_alpha_material_dark = 1329;

        public static final int hint_pressed_alpha_material_light = 1330;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 1331;

        public static final int item_touch_helper_swipe_escape_max_velocity = 1332;

        public static final int item_touch_helper_swipe_escape_velocity = 1333;

        public static final int label_text_size = 1334;

        public static final int mcsdk_border_width_large = 1335;

        public static final int mcsdk_border_width_medium = 1336;

        public static final int mcsdk_border_width_small = 1337;

        public static final int mcsdk_button_group_horizontal_divider = 1338;

        public static final int mcsdk_button_group_vertical_divider = 1339;

        public static final int mcsdk_corner_radius_large = 1340;

        public static final int mcsdk_corner_radius_medium = 1341;

        public static final int mcsdk_corner_radius_small = 1342;

        public static final int mcsdk_iam_banner_body_font_large = 1343;

        public static final int mcsdk_iam_banner_body_font_medium = 1344;

        public static final int mcsdk_iam_banner_body_font_small = 1345;

        public static final int mcsdk_iam_banner_btn_font_large = 1346;

        public static final int mcsdk_iam_banner_btn_font_medium = 1347;

        public static final int mcsdk_iam_banner_btn_font_small = 1348;

        public static final int mcsdk_iam_banner_closebtn_height = 1349;

        public static final int mcsdk_iam_banner_closebtn_hitbox_increase = 1350;

        public static final int mcsdk_iam_banner_closebtn_padding_end = 1351;

        public static final int mcsdk_iam_banner_closebtn_padding_top = 1352;

        public static final int mcsdk_iam_banner_closebtn_width = 1353;

        public static final int mcsdk_iam_banner_content_padding_bottom = 1354;

        public static final int mcsdk_iam_banner_content_padding_end = 1355;

        public static final int mcsdk_iam_banner_content_padding_start = 1356;

        public static final int mcsdk_iam_banner_content_padding_top = 1357;

        public static final int mcsdk_iam_banner_cta_margin_end = 1358;

        public static final int mcsdk_iam_banner_cta_margin_start = 1359;

        public static final int mcsdk_iam_banner_cta_margin_top = 1360;

        public static final int mcsdk_iam_banner_max_content_width = 1361;

        public static final int mcsdk_iam_banner_media_margin_start = 1362;

        public static final int mcsdk_iam_banner_media_margin_top = 1363;

        public static final int mcsdk_iam_banner_media_size = 1364;

        public static final int mcsdk_iam_banner_text_margin_end = 1365;

        public static final int mcsdk_iam_banner_text_margin_start = 1366;

        public static final int mcsdk_iam_banner_text_margin_top = 1367;

        public static final int mcsdk_iam_banner_title_font_large = 1368;

        public static final int mcsdk_iam_banner_title_font_small = 1369;

        public static final int mcsdk_iam_banner_window_padding = 1370;

        public static final int mcsdk_iam_fs_body_font_large = 1371;

        public static final int mcsdk_iam_fs_body_font_medium = 1372;

        public static final int mcsdk_iam_fs_body_font_small = 1373;

        public static final int mcsdk_iam_fs_btn_font_large = 1374;

        public static final int mcsdk_iam_fs_btn_font_medium = 1375;

        public static final int mcsdk_iam_fs_btn_font_small = 1376;

        public static final int mcsdk_iam_fs_closebtn_height = 1377;

        public static final int mcsdk_iam_fs_closebtn_hitbox_increase = 1378;

        public static final int mcsdk_iam_fs_closebtn_padding_end = 1379;

        public static final int mcsdk_iam_fs_closebtn_padding_top = 1380;

        public static final int mcsdk_iam_fs_closebtn_width = 1381;

        public static final int mcsdk_iam_fs_content_inset = 1382;

        public static final int mcsdk_iam_fs_content_padding_between = 1383;

        public static final int mcsdk_iam_fs_content_padding_end = 1384;

        public static final int mcsdk_iam_fs_content_padding_start = 1385;

        public static final int mcsdk_iam_fs_max_content_width = 1386;

        public static final int mcsdk_iam_fs_title_font_large = 1387;

        public static final int mcsdk_iam_fs_title_font_small = 1388;

        public static final int mcsdk_iam_modal_body_font_large = 1389;

        public static final int mcsdk_iam_modal_body_font_medium = 1390;

        public static final int mcsdk_iam_modal_body_font_small = 1391;

        public static final int mcsdk_iam_modal_btn_font_large = 1392;

        public static final int mcsdk_iam_modal_btn_font_medium = 1393;

        public static final int mcsdk_iam_modal_btn_font_small = 1394;

        public static final int mcsdk_iam_modal_closebtn_height = 1395;

        public static final int mcsdk_iam_modal_closebtn_hitbox_increase = 1396;

        public static final int mcsdk_iam_modal_closebtn_padding_end = 1397;

        public static final int mcsdk_iam_modal_closebtn_padding_top = 1398;

        public static final int mcsdk_iam_modal_closebtn_width = 1399;

        public static final int mcsdk_iam_modal_content_inset = 1400;

        public static final int mcsdk_iam_modal_content_padding_between = 1401;

        public static final int mcsdk_iam_modal_content_padding_end = 1402;

        public static final int mcsdk_iam_modal_content_padding_start = 1403;

        public static final int mcsdk_iam_modal_max_content_width = 1404;

        public static final int mcsdk_iam_modal_screen_horizontal_padding = 1405;

        public static final int mcsdk_iam_modal_screen_vertical_padding = 1406;

        public static final int mcsdk_iam_modal_title_font_large = 1407;

        public static final int mcsdk_iam_modal_title_font_small = 1408;

        public static final int micro_text_size = 1409;

        public static final int min_content_height = 1410;

        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1411;

        public static final int mtrl_bottomappbar_fab_cradle_margin = 1412;

        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1413;

        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1414;

        public static final int mtrl_bottomappbar_height = 1415;

        public static final int mtrl_btn_corner_radius = 1416;

        public static final int mtrl_btn_dialog_btn_min_width = 1417;

        public static final int mtrl_btn_disabled_elevation = 1418;

        public static final int mtrl_btn_disabled_z = 1419;

        public static final int mtrl_btn_elevation = 1420;

        public static final int mtrl_btn_focused_z = 1421;

        public static final int mtrl_btn_hovered_z = 1422;

        public static final int mtrl_btn_icon_btn_padding_left = 1423;

        public static final int mtrl_btn_icon_padding = 1424;

        public static final int mtrl_btn_inset = 1425;

        public static final int mtrl_btn_letter_spacing = 1426;

        public static final int mtrl_btn_padding_bottom = 1427;

        public static final int mtrl_btn_padding_left = 1428;

        public static final int mtrl_btn_padding_right = 1429;

        public static final int mtrl_btn_padding_top = 1430;

        public static final int mtrl_btn_pressed_z = 1431;

        public static final int mtrl_btn_stroke_size = 1432;

        public static final int mtrl_btn_text_btn_icon_padding = 1433;

        public static final int mtrl_btn_text_btn_padding_left = 1434;

        public static final int mtrl_btn_text_btn_padding_right = 1435;

        public static final int mtrl_btn_text_size = 1436;

        public static final int mtrl_btn_z = 1437;

        public static final int mtrl_card_elevation = 1438;

        public static final int mtrl_card_spacing = 1439;

        public static final int mtrl_chip_pressed_translation_z = 1440;

        public static final int mtrl_chip_text_size = 1441;

        public static final int mtrl_fab_elevation = 1442;

        public static final int mtrl_fab_translation_z_hovered_focused = 1443;

        public static final int mtrl_fab_translation_z_pressed = 1444;

        public static final int mtrl_navigation_elevation = 1445;

        public static final int mtrl_navigation_item_horizontal_padding = 1446;

        public static final int mtrl_navigation_item_icon_padding = 1447;

        public static final int mtrl_snackbar_background_corner_radius = 1448;

        public static final int mtrl_snackbar_margin = 1449;

        public static final int mtrl_textinput_box_bottom_offset = 1450;

        public static final int mtrl_textinput_box_corner_radius_medium = 1451;

        public static final int mtrl_textinput_box_corner_radius_small = 1452;

        public static final int mtrl_textinput_box_label_cutout_padding = 1453;

        public static final int mtrl_textinput_box_padding_end = 1454;

        public static final int mtrl_textinput_box_stroke_width_default = 1455;

        public static final int mtrl_textinput_box_stroke_width_focused = 1456;

        public static final int mtrl_textinput_outline_box_expanded_padding = 1457;

        public static final int mtrl_toolbar_default_height = 1458;

        public static final int notification_action_icon_size = 1459;

        public static final int notification_action_text_size = 1460;

        public static final int notification_big_circle_margin = 1461;

        public static final int notification_content_margin_start = 1462;

        public static final int notification_large_icon_height = 1463;

        public static final int notification_large_icon_width = 1464;

        public static final int notification_main_column_padding_top = 1465;

        public static final int notification_media_narrow_margin = 1466;

        public static final int notification_right_icon_size = 1467;

        public static final int notification_right_side_padding_top = 1468;

        public static final int notification_small_icon_background_padding = 1469;

        public static final int notification_small_icon_size_as_large = 1470;

        public static final int notification_subtext_size = 1471;

        public static final int notification_top_pad = 1472;

        public static final int notification_top_pad_large_text = 1473;

        public static final int right_left_spinner_padding = 1474;

        public static final int sign_in_button_height = 1475;

        public static final int sign_in_button_margin = 1476;

        public static final int sign_in_button_width = 1477;

        public static final int sign_in_separator_height = 1478;

        public static final int sonic_default_height = 1479;

        public static final int sonic_default_width = 1480;

        public static final int subtitle_corner_radius = 1481;

        public static final int subtitle_outline_width = 1482;

        public static final int subtitle_shadow_offset = 1483;

        public static final int subtitle_shadow_radius = 1484;

        public static final int tooltip_corner_radius = 1485;

        public static final int tooltip_horizontal_padding = 1486;

        public static final int tooltip_margin = 1487;

        public static final int tooltip_precise_anchor_extra_offset = 1488;

        public static final int tooltip_precise_anchor_threshold = 1489;

        public static final int tooltip_vertical_padding = 1490;

        public static final int tooltip_y_offset_non_touch = 1491;

        public static final int tooltip_y_offset_touch = 1492;

        public static final int underline_bottom_spacing = 1493;

        public static final int underline_top_spacing = 1494;

        public static final int user_pools_button_height = 1495;

        public static final int user_pools_button_text_size = 1496;

        public static final int user_pools_form_margin = 1497;

        public static final int user_pools_intra_group_separation = 1498;

        /**
         * This entry ends the run with the highest value in this class. A new entry that sorts
         * after it would take 1500 to keep the values one apart.
         */
        public static final int user_pools_sign_in_button_margin_top_bottom = 1499;
    }

    /**
     * These values run from 1991 to 1995, again one apart in name order. None of them falls inside
     * the 1148 to 1499 range used above, so an entry from this class never equals one from that
     * class. Code that takes values from both classes in one switch or lookup relies on keeping
     * the two ranges apart.
     */
    public static final class drawable {

        /**
         * This is the lowest value in this class. An entry added here must not reuse a number
         * already held by any other entry in this file.
         */
        public static final int tracker_4 = 1991;

        public static final int tracker_entregado = 1992;

        public static final int tracker_status = 1993;

        public static final int vip_prod = 1994;

        public static final int white_button = 1995;
    }
}
