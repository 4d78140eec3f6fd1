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
}
