package com.syvivik.app;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int bg_hbo = 2131558400;
        public static final int bg_help = 2131558401;
        public static final int bg_shadow = 2131558402;
        public static final int bg_star = 2131558403;
        public static final int bg_switch = 2131558404;
        public static final int body_channel = 2131558405;
        public static final int empty_invite = 2131558406;
        public static final int ic_account = 2131558407;
        public static final int ic_account_selected = 2131558408;
        public static final int ic_arrow_right = 2131558409;
        public static final int ic_arrow_right_white = 2131558410;
        public static final int ic_back_black = 2131558411;
        public static final int ic_back_light = 2131558412;
        public static final int ic_backspace = 2131558413;
        public static final int ic_card = 2131558414;
        public static final int ic_card_access = 2131558415;
        public static final int ic_card_access_purple = 2131558416;
        public static final int ic_card_ae = 2131558417;
        public static final int ic_card_mc = 2131558418;
        public static final int ic_card_stripe = 2131558419;
        public static final int ic_card_visa = 2131558420;
        public static final int ic_channel_add = 2131558421;
        public static final int ic_channel_disnep = 2131558422;
        public static final int ic_channel_disnep_big = 2131558423;
        public static final int ic_channel_espn = 2131558424;
        public static final int ic_channel_espn_big = 2131558425;
        public static final int ic_channel_hbo = 2131558426;
        public static final int ic_channel_hbo_big = 2131558427;
        public static final int ic_channel_hulu = 2131558428;
        public static final int ic_channel_hulu_big = 2131558429;
        public static final int ic_channel_netflix = 2131558430;
        public static final int ic_channel_netflix_big = 2131558431;
        public static final int ic_channel_prime = 2131558432;
        public static final int ic_channel_primevideo_big = 2131558433;
        public static final int ic_channel_selected = 2131558434;
        public static final int ic_clear_new = 2131558435;
        public static final int ic_close_grey = 2131558436;
        public static final int ic_close_o = 2131558437;
        public static final int ic_coins = 2131558438;
        public static final int ic_computer = 2131558439;
        public static final int ic_copy = 2131558440;
        public static final int ic_dash_line = 2131558441;
        public static final int ic_done = 2131558442;
        public static final int ic_down = 2131558443;
        public static final int ic_edit = 2131558444;
        public static final int ic_edit_photo = 2131558445;
        public static final int ic_explain = 2131558446;
        public static final int ic_explain_dark = 2131558447;
        public static final int ic_explain_light = 2131558448;
        public static final int ic_gold_small = 2131558449;
        public static final int ic_internet = 2131558450;
        public static final int ic_keyboard = 2131558451;
        public static final int ic_launch_close = 2131558452;
        public static final int ic_launcher = 2131558453;
        public static final int ic_login_apple = 2131558454;
        public static final int ic_login_email = 2131558455;
        public static final int ic_login_facebook = 2131558456;
        public static final int ic_login_google = 2131558457;
        public static final int ic_logo = 2131558458;
        public static final int ic_mobile = 2131558459;
        public static final int ic_next = 2131558460;
        public static final int ic_onechannel_logo = 2131558461;
        public static final int ic_password = 2131558462;
        public static final int ic_play = 2131558463;
        public static final int ic_qq = 2131558464;
        public static final int ic_qr_code = 2131558465;
        public static final int ic_radio_checked = 2131558466;
        public static final int ic_radio_unchecked = 2131558467;
        public static final int ic_refresh = 2131558468;
        public static final int ic_right = 2131558469;
        public static final int ic_round_three = 2131558470;
        public static final int ic_server_error = 2131558471;
        public static final int ic_setting = 2131558472;
        public static final int ic_setting_about = 2131558473;
        public static final int ic_setting_autofill = 2131558474;
        public static final int ic_setting_consult = 2131558475;
        public static final int ic_setting_feedback = 2131558476;
        public static final int ic_setting_help = 2131558477;
        public static final int ic_setting_more = 2131558478;
        public static final int ic_setting_order = 2131558479;
        public static final int ic_setting_payment = 2131558480;
        public static final int ic_setting_redeem = 2131558481;
        public static final int ic_share = 2131558482;
        public static final int ic_share_weixin_friend = 2131558483;
        public static final int ic_share_weixin_friend_new = 2131558484;
        public static final int ic_share_weixin_timeline = 2131558485;
        public static final int ic_share_weixin_timeline_new = 2131558486;
        public static final int ic_twitter = 2131558487;
        public static final int ic_wx = 2131558488;
        public static final int icon_link = 2131558489;
        public static final int icon_qrcode = 2131558490;
        public static final int img_avatar_alipay = 2131558491;
        public static final int img_avatar_empty = 2131558492;
        public static final int img_copy = 2131558493;
        public static final int img_loading_empty = 2131558494;
        public static final int img_message_empty = 2131558495;
        public static final int loading_empty = 2131558496;
        public static final int loading_failed = 2131558497;
        public static final int loading_loading = 2131558498;
        public static final int login_ic_weixin = 2131558499;
        public static final int logo_disnep = 2131558500;
        public static final int logo_hbo = 2131558501;
        public static final int logo_hulu = 2131558502;
        public static final int logo_netflix = 2131558503;
        public static final int logo_prime_video = 2131558504;
        public static final int naive_ic_loading = 2131558505;
        public static final int splash_logo = 2131558506;
        public static final int zxl_flashlight_off = 2131558507;
        public static final int zxl_flashlight_on = 2131558508;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int fui_error_weak_password = 2131623936;
        public static final int mtrl_badge_content_description = 2131623937;
        public static final int tw__time_hours = 2131623938;
        public static final int tw__time_mins = 2131623939;
        public static final int tw__time_secs = 2131623940;

        private plurals() {
        }
    }

    public static final class xml {
        public static final int accessibility_service_config = 2131951616;
        public static final int appsflyer_backup_rules = 2131951617;
        public static final int file_paths = 2131951618;
        public static final int input_method = 2131951619;
        public static final int network_security_config = 2131951620;
        public static final int permission_file_paths = 2131951621;
        public static final int service_configuration = 2131951622;
        public static final int standalone_badge = 2131951623;
        public static final int standalone_badge_gravity_bottom_end = 2131951624;
        public static final int standalone_badge_gravity_bottom_start = 2131951625;
        public static final int standalone_badge_gravity_top_start = 2131951626;
        public static final int standalone_badge_offset = 2131951627;

        private xml() {
        }
    }

    public static final class raw {
        public static final int intercom_area_codes = 2131689472;
        public static final int intercom_failed = 2131689473;
        public static final int intercom_operator = 2131689474;
        public static final int intercom_received = 2131689475;
        public static final int intercom_sent = 2131689476;
        public static final int zxl_beep = 2131689477;

        private raw() {
        }
    }

    /**
     * This class holds one int constant per drawable resource and serves only as a namespace for those
     * IDs. Each field is a compile-time constant, so javac copies the number into every class that
     * reads it. Editing a value here changes nothing in already compiled callers until they are
     * recompiled too. Because these are constant expressions, they may also be used as switch case
     * labels and annotation arguments, which ordinary static fields cannot.
     */
    public static final class drawable {
        /**
         * The constructor is private, and together with the final class this means no instance or
         * subclass can exist. The fields are reached only through static access.
         */
        private drawable() {
        }

        /**
         * The value follows the standard Android resource ID layout 0xPPTTEEEE: package byte, type
         * byte, entry index. For example, 2131165190 is 0x7F070006, which gives package 0x7F, type
         * 0x07 and entry 0x0006. Every field in this class shares the upper half 0x7F07, so only the
         * low 16 bits tell the fields apart. The high byte 0x7F leaves the sign bit clear, so all
         * these ints are positive.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

        /**
         * From the first field on, each value is exactly one above the one before it, and the names
         * ascend in the same sorted order. A field's position in the class and its value therefore
         * move together.
         */
        public static final int abc_action_bar_item_background_material = 2131165191;

        public static final int abc_btn_borderless_material = 2131165192;

        public static final int abc_btn_check_material = 2131165193;

        public static final int abc_btn_check_material_anim = 2131165194;

        /**
         * The numeric suffix does not predict the ID. The _015 variant is only one above _000
         * (2131165195 and 2131165196), and the scrubber pair _000 and _005 below is also one apart.
         * Look the fields up by name; do not derive them from the suffix.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

        public static final int abc_btn_colored_material = 2131165197;

        public static final int abc_btn_default_mtrl_shape = 2131165198;

        public static final int abc_btn_radio_material = 2131165199;

        public static final int abc_btn_radio_material_anim = 2131165200;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

        public static final int abc_cab_background_internal_bg = 2131165205;

        public static final int abc_cab_background_top_material = 2131165206;

        public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

        public static final int abc_control_background_material = 2131165208;

        public static final int abc_dialog_material_background = 2131165209;

        public static final int abc_edit_text_material = 2131165210;

        public static final int abc_ic_ab_back_material = 2131165211;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

        public static final int abc_ic_clear_material = 2131165213;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

        public static final int abc_ic_go_search_api_material = 2131165215;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

        public static final int abc_ic_menu_overflow_material = 2131165218;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

        public static final int abc_ic_search_api_material = 2131165222;

        public static final int abc_ic_star_black_16dp = 2131165223;

        public static final int abc_ic_star_black_36dp = 2131165224;

        public static final int abc_ic_star_black_48dp = 2131165225;

        public static final int abc_ic_star_half_black_16dp = 2131165226;

        public static final int abc_ic_star_half_black_36dp = 2131165227;

        public static final int abc_ic_star_half_black_48dp = 2131165228;

        public static final int abc_ic_voice_search_api_material = 2131165229;

        public static final int abc_item_background_holo_dark = 2131165230;

        public static final int abc_item_background_holo_light = 2131165231;

        public static final int abc_list_divider_material = 2131165232;

        public static final int abc_list_divider_mtrl_alpha = 2131165233;

        public static final int abc_list_focused_holo = 2131165234;

        public static final int abc_list_longpressed_holo = 2131165235;

        public static final int abc_list_pressed_holo_dark = 2131165236;

        public static final int abc_list_pressed_holo_light = 2131165237;

        public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

        public static final int abc_list_selector_background_transition_holo_light = 2131165239;

        public static final int abc_list_selector_disabled_holo_dark = 2131165240;

        public static final int abc_list_selector_disabled_holo_light = 2131165241;

        public static final int abc_list_selector_holo_dark = 2131165242;

        public static final int abc_list_selector_holo_light = 2131165243;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

        public static final int abc_popup_background_mtrl_mult = 2131165245;

        public static final int abc_ratingbar_indicator_material = 2131165246;

        public static final int abc_ratingbar_material = 2131165247;

        public static final int abc_ratingbar_small_material = 2131165248;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

        public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

        public static final int abc_seekbar_thumb_material = 2131165254;

        public static final int abc_seekbar_tick_mark_material = 2131165255;

        public static final int abc_seekbar_track_material = 2131165256;

        public static final int abc_spinner_mtrl_am_alpha = 2131165257;

        public static final int abc_spinner_textfield_background_material = 2131165258;

        public static final int abc_switch_thumb_material = 2131165259;

        public static final int abc_switch_track_mtrl_alpha = 2131165260;

        public static final int abc_tab_indicator_material = 2131165261;

        public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

        public static final int abc_text_cursor_material = 2131165263;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

        public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

        public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

        public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

        public static final int abc_textfield_default_mtrl_alpha = 2131165271;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

        public static final int abc_textfield_search_material = 2131165274;

        public static final int abc_vector_test = 2131165275;

        public static final int avd_hide_password = 2131165276;

        public static final int avd_show_password = 2131165277;

        public static final int bg_3f71ff = 2131165278;

        public static final int bg_3fcc70 = 2131165279;

        public static final int bg_access_card = 2131165280;

        public static final int bg_app = 2131165281;

        public static final int bg_button_normal = 2131165282;

        public static final int bg_circle = 2131165283;

        public static final int bg_corner_label = 2131165284;

        public static final int bg_edit = 2131165285;

        public static final int bg_edittext_normal = 2131165286;

        public static final int bg_edittext_tips = 2131165287;

        public static final int bg_line_bottom = 2131165288;

        public static final int bg_line_top = 2131165289;

        public static final int bg_login_apple = 2131165290;

        public static final int bg_login_button = 2131165291;

        public static final int bg_login_email = 2131165292;

        public static final int bg_login_facebook = 2131165293;

        public static final int bg_login_firebase = 2131165294;

        public static final int bg_login_google = 2131165295;

        public static final int bg_oval = 2131165296;

        public static final int bg_pin_round = 2131165297;

        public static final int bg_progress = 2131165298;

        public static final int bg_progressbar = 2131165299;

        public static final int bg_refresh = 2131165300;

        public static final int bg_round = 2131165301;

        public static final int bg_round_blue = 2131165302;

        public static final int bg_round_blue_selected = 2131165303;

        public static final int bg_round_red = 2131165304;

        public static final int bg_round_top = 2131165305;

        public static final int bg_setup_btn = 2131165306;

        public static final int bg_switch = 2131165307;

        public static final int bg_tab_item = 2131165308;

        public static final int bg_toolbar_shadow = 2131165309;

        public static final int bg_verify_code = 2131165310;

        public static final int bg_white_10 = 2131165311;

        public static final int bg_white_tl20 = 2131165312;

        public static final int brvah_sample_footer_loading = 2131165313;

        public static final int brvah_sample_footer_loading_progress = 2131165314;

        public static final int btn_checkbox_checked_mtrl = 2131165315;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165316;

        public static final int btn_checkbox_unchecked_mtrl = 2131165317;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165318;

        public static final int btn_radio_off_mtrl = 2131165319;

        public static final int btn_radio_off_to_on_mtrl_animation = 2131165320;

        public static final int btn_radio_on_mtrl = 2131165321;

        public static final int btn_radio_on_to_off_mtrl_animation = 2131165322;

        /**
         * This is the only camelCase name in the class. It still sorts directly after button because
         * button is its prefix, and its value 2131165324 is button's plus one.
         */
        public static final int button = 2131165323;

        public static final int buttonBarDivider = 2131165324;

        public static final int color_cursor = 2131165325;

        public static final int com_facebook_auth_dialog_background = 2131165326;

        public static final int com_facebook_auth_dialog_cancel_background = 2131165327;

        public static final int com_facebook_auth_dialog_header_background = 2131165328;

        public static final int com_facebook_button_background = 2131165329;

        public static final int com_facebook_button_icon = 2131165330;

        public static final int com_facebook_button_like_background = 2131165331;

        public static final int com_facebook_button_like_icon_selected = 2131165332;

        public static final int com_facebook_button_send_background = 2131165333;

        public static final int com_facebook_button_send_icon_blue = 2131165334;

        public static final int com_facebook_button_send_icon_white = 2131165335;

        public static final int com_facebook_close = 2131165336;

        public static final int com_facebook_favicon_blue = 2131165337;

        public static final int com_facebook_profile_picture_blank_portrait = 2131165338;

        public static final int com_facebook_profile_picture_blank_square = 2131165339;

        public static final int com_facebook_send_button_icon = 2131165340;

        public static final int com_facebook_tooltip_black_background = 2131165341;

        public static final int com_facebook_tooltip_black_bottomnub = 2131165342;

        public static final int com_facebook_tooltip_black_topnub = 2131165343;

        public static final int com_facebook_tooltip_black_xout = 2131165344;

        public static final int com_facebook_tooltip_blue_background = 2131165345;

        public static final int com_facebook_tooltip_blue_bottomnub = 2131165346;

        public static final int com_facebook_tooltip_blue_topnub = 2131165347;

        public static final int com_facebook_tooltip_blue_xout = 2131165348;

        public static final int common_full_open_on_phone = 2131165349;

        public static final int common_google_signin_btn_icon_dark = 2131165350;

        public static final int common_google_signin_btn_icon_dark_focused = 2131165351;

        public static final int common_google_signin_btn_icon_dark_normal = 2131165352;

        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165353;

        public static final int common_google_signin_btn_icon_disabled = 2131165354;

        public static final int common_google_signin_btn_icon_light = 2131165355;

        public static final int common_google_signin_btn_icon_light_focused = 2131165356;

        public static final int common_google_signin_btn_icon_light_normal = 2131165357;

        public static final int common_google_signin_btn_icon_light_normal_background = 2131165358;

        public static final int common_google_signin_btn_text_dark = 2131165359;

        public static final int common_google_signin_btn_text_dark_focused = 2131165360;

        public static final int common_google_signin_btn_text_dark_normal = 2131165361;

        public static final int common_google_signin_btn_text_dark_normal_background = 2131165362;

        public static final int common_google_signin_btn_text_disabled = 2131165363;

        public static final int common_google_signin_btn_text_light = 2131165364;

        public static final int common_google_signin_btn_text_light_focused = 2131165365;

        public static final int common_google_signin_btn_text_light_normal = 2131165366;

        public static final int common_google_signin_btn_text_light_normal_background = 2131165367;

        public static final int ct_audio = 2131165368;

        public static final int ct_close = 2131165369;

        public static final int ct_ic_arrow_back_white_24dp = 2131165370;

        public static final int ct_ic_fullscreen_expand = 2131165371;

        public static final int ct_image = 2131165372;

        public static final int ct_read_circle = 2131165373;

        public static final int ct_selected_dot = 2131165374;

        public static final int ct_unselected_dot = 2131165375;

        public static final int ct_video_1 = 2131165376;

        public static final int ct_volume_off = 2131165377;

        public static final int ct_volume_on = 2131165378;

        public static final int design_bottom_navigation_item_background = 2131165379;

        public static final int design_fab_background = 2131165380;

        public static final int design_ic_visibility = 2131165381;

        public static final int design_ic_visibility_off = 2131165382;

        public static final int design_password_eye = 2131165383;

        public static final int design_snackbar_background = 2131165384;

        public static final int divider = 2131165385;

        public static final int drawable_left = 2131165386;

        public static final int fui_ic_anonymous_white_24dp = 2131165387;

        public static final int fui_ic_apple_white_24dp = 2131165388;

        public static final int fui_ic_check_circle_black_128dp = 2131165389;

        public static final int fui_ic_facebook_white_22dp = 2131165390;

        public static final int fui_ic_github_white_24dp = 2131165391;

        public static final int fui_ic_googleg_color_24dp = 2131165392;

        public static final int fui_ic_mail_white_24dp = 2131165393;

        public static final int fui_ic_microsoft_24dp = 2131165394;

        public static final int fui_ic_phone_white_24dp = 2131165395;

        public static final int fui_ic_twitter_bird_white_24dp = 2131165396;

        public static final int fui_ic_yahoo_24dp = 2131165397;

        public static final int fui_idp_button_background_anonymous = 2131165398;

        public static final int fui_idp_button_background_apple = 2131165399;

        public static final int fui_idp_button_background_email = 2131165400;

        public static final int fui_idp_button_background_facebook = 2131165401;

        public static final int fui_idp_button_background_github = 2131165402;

        public static final int fui_idp_button_background_google = 2131165403;

        public static final int fui_idp_button_background_microsoft = 2131165404;

        public static final int fui_idp_button_background_phone = 2131165405;

        public static final int fui_idp_button_background_twitter = 2131165406;

        public static final int fui_idp_button_background_yahoo = 2131165407;

        public static final int googleg_disabled_color_18 = 2131165408;

        public static final int googleg_standard_color_18 = 2131165409;

        public static final int ic_mtrl_checked_circle = 2131165410;

        public static final int ic_mtrl_chip_checked_black = 2131165411;

        public static final int ic_mtrl_chip_checked_circle = 2131165412;

        public static final int ic_mtrl_chip_close_circle = 2131165413;

        public static final int ic_radio = 2131165414;

        public static final int intercom_article_reaction_background = 2131165415;

        public static final int intercom_article_title_bar_background = 2131165416;

        public static final int intercom_article_webview_loading_state = 2131165417;

        public static final int intercom_attribute_date = 2131165418;

        public static final int intercom_attribute_spinner = 2131165419;

        public static final int intercom_attribute_spinner_rotate = 2131165420;

        public static final int intercom_attribute_submit_arrow = 2131165421;

        public static final int intercom_attribute_submit_button_background = 2131165422;

        public static final int intercom_attribute_submit_button_background_ripple = 2131165423;

        public static final int intercom_attribute_verified_tick = 2131165424;

        public static final int intercom_back = 2131165425;

        public static final int intercom_bio = 2131165426;

        public static final int intercom_boolean_attribute_left = 2131165427;

        public static final int intercom_boolean_attribute_left_background_ripple = 2131165428;

        public static final int intercom_boolean_attribute_right = 2131165429;

        public static final int intercom_boolean_attribute_right_background_ripple = 2131165430;

        public static final int intercom_border = 2131165431;

        public static final int intercom_bubble_background = 2131165432;

        public static final int intercom_bubble_background_admin_bottom = 2131165433;

        public static final int intercom_bubble_background_admin_middle = 2131165434;

        public static final int intercom_bubble_background_admin_top = 2131165435;

        public static final int intercom_bubble_background_user_bottom = 2131165436;

        public static final int intercom_bubble_background_user_middle = 2131165437;

        public static final int intercom_bubble_background_user_top = 2131165438;

        public static final int intercom_carousel_action_button_background = 2131165439;

        public static final int intercom_carousel_action_button_background_ripple = 2131165440;

        public static final int intercom_chat_bubble = 2131165441;

        public static final int intercom_check = 2131165442;

        public static final int intercom_circular_shadow = 2131165443;

        public static final int intercom_close = 2131165444;

        public static final int intercom_close_round = 2131165445;

        public static final int intercom_compose = 2131165446;

        public static final int intercom_composer_circular_ripple = 2131165447;

        public static final int intercom_composer_close_icon = 2131165448;

        public static final int intercom_composer_dark_circle = 2131165449;

        public static final int intercom_composer_gallery_expand = 2131165450;

        public static final int intercom_composer_ic_send = 2131165451;

        public static final int intercom_composer_progress_wheel = 2131165452;

        public static final int intercom_composer_send_background = 2131165453;

        public static final int intercom_composer_send_icon = 2131165454;

        public static final int intercom_composer_undo_icon = 2131165455;

        public static final int intercom_composer_white_circle = 2131165456;

        public static final int intercom_content_loading = 2131165457;

        public static final int intercom_conversation_card_background = 2131165458;

        public static final int intercom_conversation_card_question = 2131165459;

        public static final int intercom_conversation_card_with_top_border = 2131165460;

        public static final int intercom_default_avatar_icon = 2131165461;

        public static final int intercom_dot_selected_dark = 2131165462;

        public static final int intercom_dot_selected_light = 2131165463;

        public static final int intercom_dot_unselected_dark = 2131165464;

        public static final int intercom_dot_unselected_light = 2131165465;

        public static final int intercom_empty_state_fade = 2131165466;

        public static final int intercom_empty_tall_divider = 2131165467;

        public static final int intercom_expand_arrow = 2131165468;

        public static final int intercom_home_composer_background_ripple = 2131165469;

        public static final int intercom_home_composer_button = 2131165470;

        public static final int intercom_icn_attachment = 2131165471;

        public static final int intercom_icn_fb = 2131165472;

        public static final int intercom_icn_twitter = 2131165473;

        public static final int intercom_image_load_failed = 2131165474;

        public static final int intercom_input_gallery = 2131165475;

        public static final int intercom_input_gif = 2131165476;

        public static final int intercom_input_text = 2131165477;

        public static final int intercom_is_typing_grey_dot = 2131165478;

        public static final int intercom_launcher_icon = 2131165479;

        public static final int intercom_link_bg = 2131165480;

        public static final int intercom_link_shadow = 2131165481;

        public static final int intercom_linkedin = 2131165482;

        public static final int intercom_list_arrow_down = 2131165483;

        public static final int intercom_list_divider = 2131165484;

        public static final int intercom_location = 2131165485;

        public static final int intercom_logo = 2131165486;

        public static final int intercom_message_error = 2131165487;

        public static final int intercom_new_conversation_send_button = 2131165488;

        public static final int intercom_note_background = 2131165489;

        public static final int intercom_open_help_center = 2131165490;

        public static final int intercom_part_fade_bottom = 2131165491;

        public static final int intercom_play_arrow = 2131165492;

        public static final int intercom_post_gradient = 2131165493;

        public static final int intercom_preview_pill = 2131165494;

        public static final int intercom_progress_wheel = 2131165495;

        public static final int intercom_push_icon = 2131165496;

        public static final int intercom_quick_reply_background = 2131165497;

        public static final int intercom_quick_reply_button_background = 2131165498;

        public static final int intercom_role = 2131165499;

        public static final int intercom_rounded_image_preview = 2131165500;

        public static final int intercom_rounded_rect = 2131165501;

        public static final int intercom_rounded_toast = 2131165502;

        public static final int intercom_search_icon = 2131165503;

        public static final int intercom_search_rect = 2131165504;

        public static final int intercom_shadow = 2131165505;

        public static final int intercom_snooze = 2131165506;

        public static final int intercom_solid_circle = 2131165507;

        public static final int intercom_spinner = 2131165508;

        public static final int intercom_square_image_preview = 2131165509;

        public static final int intercom_tab_dot_selector_dark = 2131165510;

        public static final int intercom_tab_dot_selector_light = 2131165511;

        public static final int intercom_text_attribute_input_background = 2131165512;

        public static final int intercom_top_shadow = 2131165513;

        public static final int intercom_transparent_dark_circle = 2131165514;

        public static final int intercom_twitter = 2131165515;

        public static final int intercom_unread_dot = 2131165516;

        public static final int intercom_video_thumbnail_fallback = 2131165517;

        public static final int intercom_warning = 2131165518;

        public static final int intercom_warning_round = 2131165519;

        public static final int intercom_white_cursor = 2131165520;

        public static final int line_edit = 2131165521;

        public static final int material_ic_calendar_black_24dp = 2131165522;

        public static final int material_ic_clear_black_24dp = 2131165523;

        public static final int material_ic_edit_black_24dp = 2131165524;

        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165525;

        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165526;

        public static final int material_ic_menu_arrow_down_black_24dp = 2131165527;

        public static final int material_ic_menu_arrow_up_black_24dp = 2131165528;

        public static final int messenger_bubble_large_blue = 2131165529;

        public static final int messenger_bubble_large_white = 2131165530;

        public static final int messenger_bubble_small_blue = 2131165531;

        public static final int messenger_bubble_small_white = 2131165532;

        public static final int messenger_button_blue_bg_round = 2131165533;

        public static final int messenger_button_blue_bg_selector = 2131165534;

        public static final int messenger_button_send_round_shadow = 2131165535;

        public static final int messenger_button_white_bg_round = 2131165536;

        public static final int messenger_button_white_bg_selector = 2131165537;

        public static final int mtrl_dialog_background = 2131165538;

        public static final int mtrl_dropdown_arrow = 2131165539;

        public static final int mtrl_ic_arrow_drop_down = 2131165540;

        public static final int mtrl_ic_arrow_drop_up = 2131165541;

        public static final int mtrl_ic_cancel = 2131165542;

        public static final int mtrl_ic_error = 2131165543;

        public static final int mtrl_popupmenu_background = 2131165544;

        public static final int mtrl_popupmenu_background_dark = 2131165545;

        public static final int mtrl_tabs_default_indicator = 2131165546;

        public static final int naive_bg_button = 2131165547;

        public static final int naive_bg_loading = 2131165548;

        public static final int naive_bg_round = 2131165549;

        public static final int naive_divider_h = 2131165550;

        public static final int naive_divider_v = 2131165551;

        public static final int naive_ic_loading = 2131165552;

        public static final int navigation_empty_icon = 2131165553;

        public static final int notification_action_background = 2131165554;

        public static final int notification_bg = 2131165555;

        public static final int notification_bg_low = 2131165556;

        public static final int notification_bg_low_normal = 2131165557;

        public static final int notification_bg_low_pressed = 2131165558;

        public static final int notification_bg_normal = 2131165559;

        public static final int notification_bg_normal_pressed = 2131165560;

        public static final int notification_icon_background = 2131165561;

        public static final int notification_template_icon_bg = 2131165562;

        public static final int notification_template_icon_low_bg = 2131165563;

        public static final int notification_tile_bg = 2131165564;

        public static final int notify_panel_notification_icon_bg = 2131165565;

        public static final int popup_check = 2131165566;

        public static final int shadow_tabs_bottom = 2131165567;

        public static final int splash = 2131165568;

        public static final int switch_bg_normal = 2131165569;

        public static final int switch_bg_selected = 2131165570;

        public static final int switch_white_circle_normal = 2131165571;

        public static final int switch_white_circle_selected = 2131165572;

        public static final int test_custom_background = 2131165573;

        public static final int tooltip_frame_dark = 2131165574;

        public static final int tooltip_frame_light = 2131165575;

        public static final int transparent = 2131165576;

        public static final int tw__action_heart_off_default = 2131165577;

        public static final int tw__action_heart_on_default = 2131165578;

        public static final int tw__bg_media_badge = 2131165579;

        public static final int tw__btn_composer_tweet = 2131165580;

        public static final int tw__call_to_action = 2131165581;

        public static final int tw__composer_close = 2131165582;

        public static final int tw__composer_logo_blue = 2131165583;

        public static final int tw__composer_logo_white = 2131165584;

        public static final int tw__gif_badge = 2131165585;

        /**
         * The sixty heart frames, 00000 to 00059, have contiguous values, so frame n here equals
         * 2131165586 + n. Frame 00059 is therefore 2131165586 + 59 = 2131165645. Any code that steps
         * through the frames by adding to the first ID depends on that contiguity holding in this
         * class.
         */
        public static final int tw__heart_animation_detail_60fps_00000 = 2131165586;

        public static final int tw__heart_animation_detail_60fps_00001 = 2131165587;

        public static final int tw__heart_animation_detail_60fps_00002 = 2131165588;

        public static final int tw__heart_animation_detail_60fps_00003 = 2131165589;

        public static final int tw__heart_animation_detail_60fps_00004 = 2131165590;

        public static final int tw__heart_animation_detail_60fps_00005 = 2131165591;

        public static final int tw__heart_animation_detail_60fps_00006 = 2131165592;

        public static final int tw__heart_animation_detail_60fps_00007 = 2131165593;

        public static final int tw__heart_animation_detail_60fps_00008 = 2131165594;

        public static final int tw__heart_animation_detail_60fps_00009 = 2131165595;

        public static final int tw__heart_animation_detail_60fps_00010 = 2131165596;

        public static final int tw__heart_animation_detail_60fps_00011 = 2131165597;

        public static final int tw__heart_animation_detail_60fps_00012 = 2131165598;

        public static final int tw__heart_animation_detail_60fps_00013 = 2131165599;

        public static final int tw__heart_animation_detail_60fps_00014 = 2131165600;

        public static final int tw__heart_animation_detail_60fps_00015 = 2131165601;

        public static final int tw__heart_animation_detail_60fps_00016 = 2131165602;

        public static final int tw__heart_animation_detail_60fps_00017 = 2131165603;

        public static final int tw__heart_animation_detail_60fps_00018 = 2131165604;

        public static final int tw__heart_animation_detail_60fps_00019 = 2131165605;

        public static final int tw__heart_animation_detail_60fps_00020 = 2131165606;

        public static final int tw__heart_animation_detail_60fps_00021 = 2131165607;

        public static final int tw__heart_animation_detail_60fps_00022 = 2131165608;

        public static final int tw__heart_animation_detail_60fps_00023 = 2131165609;

        public static final int tw__heart_animation_detail_60fps_00024 = 2131165610;

        public static final int tw__heart_animation_detail_60fps_00025 = 2131165611;

        public static final int tw__heart_animation_detail_60fps_00026 = 2131165612;

        public static final int tw__heart_animation_detail_60fps_00027 = 2131165613;

        public static final int tw__heart_animation_detail_60fps_00028 = 2131165614;

        public static final int tw__heart_animation_detail_60fps_00029 = 2131165615;

        public static final int tw__heart_animation_detail_60fps_00030 = 2131165616;

        public static final int tw__heart_animation_detail_60fps_00031 = 2131165617;

        public static final int tw__heart_animation_detail_60fps_00032 = 2131165618;

        public static final int tw__heart_animation_detail_60fps_00033 = 2131165619;

        public static final int tw__heart_animation_detail_60fps_00034 = 2131165620;

        public static final int tw__heart_animation_detail_60fps_00035 = 2131165621;

        public static final int tw__heart_animation_detail_60fps_00036 = 2131165622;

        public static final int tw__heart_animation_detail_60fps_00037 = 2131165623;

        public static final int tw__heart_animation_detail_60fps_00038 = 2131165624;

        public static final int tw__heart_animation_detail_60fps_00039 = 2131165625;

        public static final int tw__heart_animation_detail_60fps_00040 = 2131165626;

        public static final int tw__heart_animation_detail_60fps_00041 = 2131165627;

        public static final int tw__heart_animation_detail_60fps_00042 = 2131165628;

        public static final int tw__heart_animation_detail_60fps_00043 = 2131165629;

        public static final int tw__heart_animation_detail_60fps_00044 = 2131165630;

        public static final int tw__heart_animation_detail_60fps_00045 = 2131165631;

        public static final int tw__heart_animation_detail_60fps_00046 = 2131165632;

        public static final int tw__heart_animation_detail_60fps_00047 = 2131165633;

        public static final int tw__heart_animation_detail_60fps_00048 = 2131165634;

        public static final int tw__heart_animation_detail_60fps_00049 = 2131165635;

        public static final int tw__heart_animation_detail_60fps_00050 = 2131165636;

        public static final int tw__heart_animation_detail_60fps_00051 = 2131165637;

        public static final int tw__heart_animation_detail_60fps_00052 = 2131165638;

        public static final int tw__heart_animation_detail_60fps_00053 = 2131165639;

        public static final int tw__heart_animation_detail_60fps_00054 = 2131165640;

        public static final int tw__heart_animation_detail_60fps_00055 = 2131165641;

        public static final int tw__heart_animation_detail_60fps_00056 = 2131165642;

        public static final int tw__heart_animation_detail_60fps_00057 = 2131165643;

        public static final int tw__heart_animation_detail_60fps_00058 = 2131165644;

        public static final int tw__heart_animation_detail_60fps_00059 = 2131165645;

        public static final int tw__ic_gif_badge = 2131165646;

        public static final int tw__ic_inline_share = 2131165647;

        public static final int tw__ic_logo_blue = 2131165648;

        public static final int tw__ic_logo_default = 2131165649;

        public static final int tw__ic_logo_white = 2131165650;

        public static final int tw__ic_play_default = 2131165651;

        public static final int tw__ic_play_pressed = 2131165652;

        public static final int tw__ic_retweet_dark = 2131165653;

        public static final int tw__ic_retweet_light = 2131165654;

        public static final int tw__ic_seekbar_bg = 2131165655;

        public static final int tw__ic_seekbar_progress_bg = 2131165656;

        public static final int tw__ic_seekbar_secondary_bg = 2131165657;

        public static final int tw__ic_tweet_photo_error_dark = 2131165658;

        public static final int tw__ic_tweet_photo_error_light = 2131165659;

        public static final int tw__ic_tweet_verified = 2131165660;

        public static final int tw__ic_video_pause = 2131165661;

        public static final int tw__ic_video_pause_pressed = 2131165662;

        public static final int tw__ic_video_play = 2131165663;

        public static final int tw__ic_video_play_pressed = 2131165664;

        public static final int tw__ic_video_replay = 2131165665;

        public static final int tw__ic_video_replay_pressed = 2131165666;

        public static final int tw__ic_vine_badge = 2131165667;

        public static final int tw__like_action = 2131165668;

        public static final int tw__login_btn = 2131165669;

        public static final int tw__login_btn_default = 2131165670;

        public static final int tw__login_btn_disabled = 2131165671;

        public static final int tw__login_btn_pressed = 2131165672;

        public static final int tw__player_overlay = 2131165673;

        public static final int tw__quote_tweet_border = 2131165674;

        public static final int tw__seekbar_thumb = 2131165675;

        public static final int tw__share_action = 2131165676;

        public static final int tw__video_pause_btn = 2131165677;

        public static final int tw__video_play_btn = 2131165678;

        public static final int tw__video_replay_btn = 2131165679;

        public static final int tw__video_seekbar = 2131165680;

        public static final int tw__vine_badge = 2131165681;

        /**
         * This is the last and highest entry. 2131165682 is 0x7F0701F2, so its entry index is 0x01F2,
         * which is 498. With the first entry at 0x0006, the class spans 498 - 6 + 1 = 493 consecutive
         * values, one per field.
         */
        public static final int zxl_flashlight_selector = 2131165682;

    }
}
