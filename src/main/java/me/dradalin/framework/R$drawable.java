/*
 * Holds one public static final int for each drawable resource name, so code elsewhere in the
 * program can refer to a drawable by a named constant instead of a bare number. Nothing here runs:
 * there are no methods and no mutable state, and the private constructor keeps the class from
 * being instantiated, so the fields are only read through the class name. Every value has the same
 * upper half, 0x7f07, and only the low 16 bits differ; those rise strictly from each field to the
 * next in declaration order, so no two fields share a value. Because each field is a compile-time
 * constant, Java copies its value into every class that reads it when that class is compiled, so a
 * changed value here reaches only the callers that are compiled again.
 */
package me.dradalin.framework;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated; it
 * serves purely as a namespace of constants. Refer to a field by its name rather than copying its
 * number: the values are only required to be distinct, and the gaps further down show they cannot
 * be worked out from their neighbours.
 */
public final class R$drawable {
    /**
     * The first run, from this field down to avd_show_password, has no gaps: 0x7f070006 up to
     * 0x7f07005d, which is 0x5d - 0x06 + 1 = 88 values for the 88 fields in that stretch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 suffixes belong to the names only; the two fields sit next to each other
     * at 0x7f07000b and 0x7f07000c, and the same holds for the switch pair below with suffixes
     * _00001 and _00012 at 0x7f070013 and 0x7f070014, so suffix numbers say nothing about id
     * values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    public static final int bg_3f71ff = 0x7f07005e;
    public static final int bg_3fcc70 = 0x7f07005f;
    /**
     * From here the values stop being consecutive: bg_3fcc70 is 0x7f07005f but bg_corner_label is
     * 0x7f070064, and more jumps follow in this block, 0x7f070065 to 0x7f070068, 0x7f070069 to
     * 0x7f070070 and 0x7f070075 to 0x7f070079. An id here cannot be found by adding one to the
     * field above it.
     */
    public static final int bg_corner_label = 0x7f070064;
    public static final int bg_edit = 0x7f070065;
    public static final int bg_line_bottom = 0x7f070068;
    public static final int bg_line_top = 0x7f070069;
    public static final int bg_oval = 0x7f070070;
    public static final int bg_progress = 0x7f070072;
    public static final int bg_progressbar = 0x7f070073;
    public static final int bg_refresh = 0x7f070074;
    public static final int bg_round = 0x7f070075;
    public static final int bg_round_top = 0x7f070079;
    public static final int bg_tab_item = 0x7f07007c;
    public static final int bg_toolbar_shadow = 0x7f07007d;
    public static final int bg_verify_code = 0x7f07007e;
    public static final int bg_white_10 = 0x7f07007f;
    public static final int bg_white_tl20 = 0x7f070080;
    public static final int brvah_sample_footer_loading = 0x7f070081;
    public static final int brvah_sample_footer_loading_progress = 0x7f070082;
    public static final int btn_checkbox_checked_mtrl = 0x7f070083;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070084;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070085;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070086;
    public static final int btn_radio_off_mtrl = 0x7f070087;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070088;
    public static final int btn_radio_on_mtrl = 0x7f070089;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008a;
    /**
     * button and buttonBarDivider hold adjacent values, 0x7f07008b and 0x7f07008c;
     * buttonBarDivider is the only name in this class written in camel case rather than lower case
     * with underscores, and it still keeps its place in the rising order.
     */
    public static final int button = 0x7f07008b;
    public static final int buttonBarDivider = 0x7f07008c;
    /**
     * The value jumps from 0x7f07008c on the line above to 0x7f07008e here, so no field in this
     * class holds 0x7f07008d.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f07008e;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f07008f;
    public static final int com_facebook_auth_dialog_header_background = 0x7f070090;
    public static final int com_facebook_button_background = 0x7f070091;
    public static final int com_facebook_button_icon = 0x7f070092;
    public static final int com_facebook_button_like_background = 0x7f070093;
    public static final int com_facebook_button_like_icon_selected = 0x7f070094;
    public static final int com_facebook_button_send_background = 0x7f070095;
    public static final int com_facebook_button_send_icon_blue = 0x7f070096;
    public static final int com_facebook_button_send_icon_white = 0x7f070097;
    public static final int com_facebook_close = 0x7f070098;
    public static final int com_facebook_favicon_blue = 0x7f070099;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f07009a;
    public static final int com_facebook_profile_picture_blank_square = 0x7f07009b;
    public static final int com_facebook_send_button_icon = 0x7f07009c;
    /**
     * The tooltip fields come in a black set and a blue set of four each (background, bottomnub,
     * topnub, xout), with ids 0x7f07009d to 0x7f0700a0 and 0x7f0700a1 to 0x7f0700a4 in that same
     * order.
     */
    public static final int com_facebook_tooltip_black_background = 0x7f07009d;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f07009e;
    public static final int com_facebook_tooltip_black_topnub = 0x7f07009f;
    public static final int com_facebook_tooltip_black_xout = 0x7f0700a0;
    public static final int com_facebook_tooltip_blue_background = 0x7f0700a1;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700a2;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0700a3;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0700a4;
    /**
     * From this field through notify_panel_notification_icon_bg the values run with no gap,
     * 0x7f0700a5 to 0x7f07017d, which is 0x17d - 0xa5 + 1 = 217 values for 217 fields.
     */
    public static final int common_full_open_on_phone = 0x7f0700a5;
    /**
     * These eighteen fields form a grid by name: icon or text, then dark, disabled or light, with
     * dark and light each split into a base form plus focused, normal and normal_background,
     * giving nine per set. Their ids follow that order from 0x7f0700a6 to 0x7f0700b7.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0700a6;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700a7;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700a8;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a9;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0700aa;
    public static final int common_google_signin_btn_icon_light = 0x7f0700ab;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700ac;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700ad;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700ae;
    public static final int common_google_signin_btn_text_dark = 0x7f0700af;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700b0;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700b1;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700b2;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700b3;
    public static final int common_google_signin_btn_text_light = 0x7f0700b4;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700b5;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700b6;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700b7;
    /**
     * The ct_ fields are eleven in a row, 0x7f0700b8 to 0x7f0700c2; volume_off and volume_on are
     * separate adjacent ids, as are selected_dot and unselected_dot.
     */
    public static final int ct_audio = 0x7f0700b8;
    public static final int ct_close = 0x7f0700b9;
    public static final int ct_ic_arrow_back_white_24dp = 0x7f0700ba;
    public static final int ct_ic_fullscreen_expand = 0x7f0700bb;
    public static final int ct_image = 0x7f0700bc;
    public static final int ct_read_circle = 0x7f0700bd;
    public static final int ct_selected_dot = 0x7f0700be;
    public static final int ct_unselected_dot = 0x7f0700bf;
    public static final int ct_video_1 = 0x7f0700c0;
    public static final int ct_volume_off = 0x7f0700c1;
    public static final int ct_volume_on = 0x7f0700c2;
    public static final int design_bottom_navigation_item_background = 0x7f0700c3;
    public static final int design_fab_background = 0x7f0700c4;
    public static final int design_ic_visibility = 0x7f0700c5;
    public static final int design_ic_visibility_off = 0x7f0700c6;
    public static final int design_password_eye = 0x7f0700c7;
    public static final int design_snackbar_background = 0x7f0700c8;
    public static final int divider = 0x7f0700c9;
    public static final int drawable_left = 0x7f0700ca;
    /**
     * The fui_ block pairs eleven icons (0x7f0700cb to 0x7f0700d5) with ten button backgrounds
     * (0x7f0700d6 to 0x7f0700df). The icons include a check circle with no matching background,
     * and some names differ between the two lists (mail against email, googleg against google), so
     * an icon and its background cannot be matched by position or by an unchanged suffix.
     */
    public static final int fui_ic_anonymous_white_24dp = 0x7f0700cb;
    public static final int fui_ic_apple_white_24dp = 0x7f0700cc;
    public static final int fui_ic_check_circle_black_128dp = 0x7f0700cd;
    public static final int fui_ic_facebook_white_22dp = 0x7f0700ce;
    public static final int fui_ic_github_white_24dp = 0x7f0700cf;
    public static final int fui_ic_googleg_color_24dp = 0x7f0700d0;
    public static final int fui_ic_mail_white_24dp = 0x7f0700d1;
    public static final int fui_ic_microsoft_24dp = 0x7f0700d2;
    public static final int fui_ic_phone_white_24dp = 0x7f0700d3;
    public static final int fui_ic_twitter_bird_white_24dp = 0x7f0700d4;
    public static final int fui_ic_yahoo_24dp = 0x7f0700d5;
    public static final int fui_idp_button_background_anonymous = 0x7f0700d6;
    public static final int fui_idp_button_background_apple = 0x7f0700d7;
    public static final int fui_idp_button_background_email = 0x7f0700d8;
    public static final int fui_idp_button_background_facebook = 0x7f0700d9;
    public static final int fui_idp_button_background_github = 0x7f0700da;
    public static final int fui_idp_button_background_google = 0x7f0700db;
    public static final int fui_idp_button_background_microsoft = 0x7f0700dc;
    public static final int fui_idp_button_background_phone = 0x7f0700dd;
    public static final int fui_idp_button_background_twitter = 0x7f0700de;
    public static final int fui_idp_button_background_yahoo = 0x7f0700df;
    public static final int googleg_disabled_color_18 = 0x7f0700e0;
    public static final int googleg_standard_color_18 = 0x7f0700e1;
    public static final int ic_mtrl_checked_circle = 0x7f0700e2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700e3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700e4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700e5;
    public static final int ic_radio = 0x7f0700e6;
    /**
     * The group that starts here is the largest run of fields sharing one prefix in this class:
     * 106 fields from 0x7f0700e7 to 0x7f070150, one more than the tw__ block further down.
     */
    public static final int intercom_article_reaction_background = 0x7f0700e7;
    public static final int intercom_article_title_bar_background = 0x7f0700e8;
    public static final int intercom_article_webview_loading_state = 0x7f0700e9;
    public static final int intercom_attribute_date = 0x7f0700ea;
    public static final int intercom_attribute_spinner = 0x7f0700eb;
    public static final int intercom_attribute_spinner_rotate = 0x7f0700ec;
    public static final int intercom_attribute_submit_arrow = 0x7f0700ed;
    public static final int intercom_attribute_submit_button_background = 0x7f0700ee;
    public static final int intercom_attribute_submit_button_background_ripple = 0x7f0700ef;
    public static final int intercom_attribute_verified_tick = 0x7f0700f0;
    public static final int intercom_back = 0x7f0700f1;
    public static final int intercom_bio = 0x7f0700f2;
    public static final int intercom_boolean_attribute_left = 0x7f0700f3;
    public static final int intercom_boolean_attribute_left_background_ripple = 0x7f0700f4;
    public static final int intercom_boolean_attribute_right = 0x7f0700f5;
    public static final int intercom_boolean_attribute_right_background_ripple = 0x7f0700f6;
    public static final int intercom_border = 0x7f0700f7;
    public static final int intercom_bubble_background = 0x7f0700f8;
    /**
     * The bubble backgrounds come in an admin set and a user set, each split into bottom, middle
     * and top, with ids 0x7f0700f9 to 0x7f0700fe in exactly that order.
     */
    public static final int intercom_bubble_background_admin_bottom = 0x7f0700f9;
    public static final int intercom_bubble_background_admin_middle = 0x7f0700fa;
    public static final int intercom_bubble_background_admin_top = 0x7f0700fb;
    public static final int intercom_bubble_background_user_bottom = 0x7f0700fc;
    public static final int intercom_bubble_background_user_middle = 0x7f0700fd;
    public static final int intercom_bubble_background_user_top = 0x7f0700fe;
    public static final int intercom_carousel_action_button_background = 0x7f0700ff;
    public static final int intercom_carousel_action_button_background_ripple = 0x7f070100;
    public static final int intercom_chat_bubble = 0x7f070101;
    public static final int intercom_check = 0x7f070102;
    public static final int intercom_circular_shadow = 0x7f070103;
    public static final int intercom_close = 0x7f070104;
    public static final int intercom_close_round = 0x7f070105;
    public static final int intercom_compose = 0x7f070106;
    public static final int intercom_composer_circular_ripple = 0x7f070107;
    public static final int intercom_composer_close_icon = 0x7f070108;
    public static final int intercom_composer_dark_circle = 0x7f070109;
    public static final int intercom_composer_gallery_expand = 0x7f07010a;
    public static final int intercom_composer_ic_send = 0x7f07010b;
    public static final int intercom_composer_progress_wheel = 0x7f07010c;
    public static final int intercom_composer_send_background = 0x7f07010d;
    public static final int intercom_composer_send_icon = 0x7f07010e;
    public static final int intercom_composer_undo_icon = 0x7f07010f;
    public static final int intercom_composer_white_circle = 0x7f070110;
    public static final int intercom_content_loading = 0x7f070111;
    public static final int intercom_conversation_card_background = 0x7f070112;
    public static final int intercom_conversation_card_question = 0x7f070113;
    public static final int intercom_conversation_card_with_top_border = 0x7f070114;
    public static final int intercom_default_avatar_icon = 0x7f070115;
    /**
     * These four dot fields cover selected and unselected in dark and light; the two
     * tab_dot_selector fields further down, dark at 0x7f070146 and light at 0x7f070147, are
     * separate ids and not aliases of these.
     */
    public static final int intercom_dot_selected_dark = 0x7f070116;
    public static final int intercom_dot_selected_light = 0x7f070117;
    public static final int intercom_dot_unselected_dark = 0x7f070118;
    public static final int intercom_dot_unselected_light = 0x7f070119;
    public static final int intercom_empty_state_fade = 0x7f07011a;
    public static final int intercom_empty_tall_divider = 0x7f07011b;
    public static final int intercom_expand_arrow = 0x7f07011c;
    public static final int intercom_home_composer_background_ripple = 0x7f07011d;
    public static final int intercom_home_composer_button = 0x7f07011e;
    public static final int intercom_icn_attachment = 0x7f07011f;
    public static final int intercom_icn_fb = 0x7f070120;
    public static final int intercom_icn_twitter = 0x7f070121;
    public static final int intercom_image_load_failed = 0x7f070122;
    public static final int intercom_input_gallery = 0x7f070123;
    public static final int intercom_input_gif = 0x7f070124;
    public static final int intercom_input_text = 0x7f070125;
    public static final int intercom_is_typing_grey_dot = 0x7f070126;
    public static final int intercom_launcher_icon = 0x7f070127;
    public static final int intercom_link_bg = 0x7f070128;
    public static final int intercom_link_shadow = 0x7f070129;
    public static final int intercom_linkedin = 0x7f07012a;
    public static final int intercom_list_arrow_down = 0x7f07012b;
    public static final int intercom_list_divider = 0x7f07012c;
    public static final int intercom_location = 0x7f07012d;
    public static final int intercom_logo = 0x7f07012e;
    public static final int intercom_message_error = 0x7f07012f;
    public static final int intercom_new_conversation_send_button = 0x7f070130;
    public static final int intercom_note_background = 0x7f070131;
    public static final int intercom_open_help_center = 0x7f070132;
    public static final int intercom_part_fade_bottom = 0x7f070133;
    public static final int intercom_play_arrow = 0x7f070134;
    public static final int intercom_post_gradient = 0x7f070135;
    public static final int intercom_preview_pill = 0x7f070136;
    public static final int intercom_progress_wheel = 0x7f070137;
    public static final int intercom_push_icon = 0x7f070138;
    public static final int intercom_quick_reply_background = 0x7f070139;
    public static final int intercom_quick_reply_button_background = 0x7f07013a;
    public static final int intercom_role = 0x7f07013b;
    public static final int intercom_rounded_image_preview = 0x7f07013c;
    public static final int intercom_rounded_rect = 0x7f07013d;
    public static final int intercom_rounded_toast = 0x7f07013e;
    public static final int intercom_search_icon = 0x7f07013f;
    public static final int intercom_search_rect = 0x7f070140;
    public static final int intercom_shadow = 0x7f070141;
    public static final int intercom_snooze = 0x7f070142;
    public static final int intercom_solid_circle = 0x7f070143;
    public static final int intercom_spinner = 0x7f070144;
    public static final int intercom_square_image_preview = 0x7f070145;
    public static final int intercom_tab_dot_selector_dark = 0x7f070146;
    public static final int intercom_tab_dot_selector_light = 0x7f070147;
    public static final int intercom_text_attribute_input_background = 0x7f070148;
    public static final int intercom_top_shadow = 0x7f070149;
    public static final int intercom_transparent_dark_circle = 0x7f07014a;
    public static final int intercom_twitter = 0x7f07014b;
    public static final int intercom_unread_dot = 0x7f07014c;
    public static final int intercom_video_thumbnail_fallback = 0x7f07014d;
    public static final int intercom_warning = 0x7f07014e;
    public static final int intercom_warning_round = 0x7f07014f;
    public static final int intercom_white_cursor = 0x7f070150;
    public static final int line_edit = 0x7f070151;
    public static final int material_ic_calendar_black_24dp = 0x7f070152;
    public static final int material_ic_clear_black_24dp = 0x7f070153;
    public static final int material_ic_edit_black_24dp = 0x7f070154;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070155;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070156;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070157;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070158;
    /**
     * The messenger bubbles form a two by two set, large or small and blue or white, at 0x7f070159
     * to 0x7f07015c; the button fields that follow come as blue and white pairs of round and
     * selector forms.
     */
    public static final int messenger_bubble_large_blue = 0x7f070159;
    public static final int messenger_bubble_large_white = 0x7f07015a;
    public static final int messenger_bubble_small_blue = 0x7f07015b;
    public static final int messenger_bubble_small_white = 0x7f07015c;
    public static final int messenger_button_blue_bg_round = 0x7f07015d;
    public static final int messenger_button_blue_bg_selector = 0x7f07015e;
    public static final int messenger_button_send_round_shadow = 0x7f07015f;
    public static final int messenger_button_white_bg_round = 0x7f070160;
    public static final int messenger_button_white_bg_selector = 0x7f070161;
    public static final int mtrl_dialog_background = 0x7f070162;
    public static final int mtrl_dropdown_arrow = 0x7f070163;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070164;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070165;
    public static final int mtrl_ic_cancel = 0x7f070166;
    public static final int mtrl_ic_error = 0x7f070167;
    public static final int mtrl_popupmenu_background = 0x7f070168;
    public static final int mtrl_popupmenu_background_dark = 0x7f070169;
    public static final int mtrl_tabs_default_indicator = 0x7f07016a;
    /**
     * The six naive_ fields run from 0x7f07016b to 0x7f070170; divider_h and divider_v are two
     * distinct ids, one for each suffix.
     */
    public static final int naive_bg_button = 0x7f07016b;
    public static final int naive_bg_loading = 0x7f07016c;
    public static final int naive_bg_round = 0x7f07016d;
    public static final int naive_divider_h = 0x7f07016e;
    public static final int naive_divider_v = 0x7f07016f;
    public static final int naive_ic_loading = 0x7f070170;
    public static final int navigation_empty_icon = 0x7f070171;
    public static final int notification_action_background = 0x7f070172;
    public static final int notification_bg = 0x7f070173;
    public static final int notification_bg_low = 0x7f070174;
    public static final int notification_bg_low_normal = 0x7f070175;
    public static final int notification_bg_low_pressed = 0x7f070176;
    public static final int notification_bg_normal = 0x7f070177;
    public static final int notification_bg_normal_pressed = 0x7f070178;
    public static final int notification_icon_background = 0x7f070179;
    public static final int notification_template_icon_bg = 0x7f07017a;
    public static final int notification_template_icon_low_bg = 0x7f07017b;
    public static final int notification_tile_bg = 0x7f07017c;
    public static final int notify_panel_notification_icon_bg = 0x7f07017d;
    /**
     * This value, 0x7f07017f, skips 0x7f07017e, and test_custom_background on the next line jumps
     * to 0x7f070185. From tooltip_frame_dark onward the values are consecutive again all the way
     * to the last field.
     */
    public static final int shadow_tabs_bottom = 0x7f07017f;
    public static final int test_custom_background = 0x7f070185;
    public static final int tooltip_frame_dark = 0x7f070186;
    public static final int tooltip_frame_light = 0x7f070187;
    public static final int transparent = 0x7f070188;
    public static final int tw__action_heart_off_default = 0x7f070189;
    public static final int tw__action_heart_on_default = 0x7f07018a;
    public static final int tw__bg_media_badge = 0x7f07018b;
    public static final int tw__btn_composer_tweet = 0x7f07018c;
    public static final int tw__call_to_action = 0x7f07018d;
    public static final int tw__composer_close = 0x7f07018e;
    public static final int tw__composer_logo_blue = 0x7f07018f;
    public static final int tw__composer_logo_white = 0x7f070190;
    public static final int tw__gif_badge = 0x7f070191;
    /**
     * The sixty numbered heart_animation fields, suffixes 00000 to 00059, hold consecutive ids
     * 0x7f070192 to 0x7f0701cd, so within this run the field with suffix n has the value
     * 0x7f070192 + n. For example, suffix 00010 gives 0x7f070192 + 0xa = 0x7f07019c, which is the
     * value on its own line. This holds only inside this run and only while the values stay as
     * declared, so any code that steps through these by arithmetic depends on that order.
     */
    public static final int tw__heart_animation_detail_60fps_00000 = 0x7f070192;
    public static final int tw__heart_animation_detail_60fps_00001 = 0x7f070193;
    public static final int tw__heart_animation_detail_60fps_00002 = 0x7f070194;
    public static final int tw__heart_animation_detail_60fps_00003 = 0x7f070195;
    public static final int tw__heart_animation_detail_60fps_00004 = 0x7f070196;
    public static final int tw__heart_animation_detail_60fps_00005 = 0x7f070197;
    public static final int tw__heart_animation_detail_60fps_00006 = 0x7f070198;
    public static final int tw__heart_animation_detail_60fps_00007 = 0x7f070199;
    public static final int tw__heart_animation_detail_60fps_00008 = 0x7f07019a;
    public static final int tw__heart_animation_detail_60fps_00009 = 0x7f07019b;
    public static final int tw__heart_animation_detail_60fps_00010 = 0x7f07019c;
    public static final int tw__heart_animation_detail_60fps_00011 = 0x7f07019d;
    public static final int tw__heart_animation_detail_60fps_00012 = 0x7f07019e;
    public static final int tw__heart_animation_detail_60fps_00013 = 0x7f07019f;
    public static final int tw__heart_animation_detail_60fps_00014 = 0x7f0701a0;
    public static final int tw__heart_animation_detail_60fps_00015 = 0x7f0701a1;
    public static final int tw__heart_animation_detail_60fps_00016 = 0x7f0701a2;
    public static final int tw__heart_animation_detail_60fps_00017 = 0x7f0701a3;
    public static final int tw__heart_animation_detail_60fps_00018 = 0x7f0701a4;
    public static final int tw__heart_animation_detail_60fps_00019 = 0x7f0701a5;
    public static final int tw__heart_animation_detail_60fps_00020 = 0x7f0701a6;
    public static final int tw__heart_animation_detail_60fps_00021 = 0x7f0701a7;
    public static final int tw__heart_animation_detail_60fps_00022 = 0x7f0701a8;
    public static final int tw__heart_animation_detail_60fps_00023 = 0x7f0701a9;
    public static final int tw__heart_animation_detail_60fps_00024 = 0x7f0701aa;
    public static final int tw__heart_animation_detail_60fps_00025 = 0x7f0701ab;
    public static final int tw__heart_animation_detail_60fps_00026 = 0x7f0701ac;
    public static final int tw__heart_animation_detail_60fps_00027 = 0x7f0701ad;
    public static final int tw__heart_animation_detail_60fps_00028 = 0x7f0701ae;
    public static final int tw__heart_animation_detail_60fps_00029 = 0x7f0701af;
    public static final int tw__heart_animation_detail_60fps_00030 = 0x7f0701b0;
    public static final int tw__heart_animation_detail_60fps_00031 = 0x7f0701b1;
    public static final int tw__heart_animation_detail_60fps_00032 = 0x7f0701b2;
    public static final int tw__heart_animation_detail_60fps_00033 = 0x7f0701b3;
    public static final int tw__heart_animation_detail_60fps_00034 = 0x7f0701b4;
    public static final int tw__heart_animation_detail_60fps_00035 = 0x7f0701b5;
    public static final int tw__heart_animation_detail_60fps_00036 = 0x7f0701b6;
    public static final int tw__heart_animation_detail_60fps_00037 = 0x7f0701b7;
    public static final int tw__heart_animation_detail_60fps_00038 = 0x7f0701b8;
    public static final int tw__heart_animation_detail_60fps_00039 = 0x7f0701b9;
    public static final int tw__heart_animation_detail_60fps_00040 = 0x7f0701ba;
    public static final int tw__heart_animation_detail_60fps_00041 = 0x7f0701bb;
    public static final int tw__heart_animation_detail_60fps_00042 = 0x7f0701bc;
    public static final int tw__heart_animation_detail_60fps_00043 = 0x7f0701bd;
    public static final int tw__heart_animation_detail_60fps_00044 = 0x7f0701be;
    public static final int tw__heart_animation_detail_60fps_00045 = 0x7f0701bf;
    public static final int tw__heart_animation_detail_60fps_00046 = 0x7f0701c0;
    public static final int tw__heart_animation_detail_60fps_00047 = 0x7f0701c1;
    public static final int tw__heart_animation_detail_60fps_00048 = 0x7f0701c2;
    public static final int tw__heart_animation_detail_60fps_00049 = 0x7f0701c3;
    public static final int tw__heart_animation_detail_60fps_00050 = 0x7f0701c4;
    public static final int tw__heart_animation_detail_60fps_00051 = 0x7f0701c5;
    public static final int tw__heart_animation_detail_60fps_00052 = 0x7f0701c6;
    public static final int tw__heart_animation_detail_60fps_00053 = 0x7f0701c7;
    public static final int tw__heart_animation_detail_60fps_00054 = 0x7f0701c8;
    public static final int tw__heart_animation_detail_60fps_00055 = 0x7f0701c9;
    public static final int tw__heart_animation_detail_60fps_00056 = 0x7f0701ca;
    public static final int tw__heart_animation_detail_60fps_00057 = 0x7f0701cb;
    public static final int tw__heart_animation_detail_60fps_00058 = 0x7f0701cc;
    public static final int tw__heart_animation_detail_60fps_00059 = 0x7f0701cd;
    public static final int tw__ic_gif_badge = 0x7f0701ce;
    public static final int tw__ic_inline_share = 0x7f0701cf;
    public static final int tw__ic_logo_blue = 0x7f0701d0;
    public static final int tw__ic_logo_default = 0x7f0701d1;
    public static final int tw__ic_logo_white = 0x7f0701d2;
    public static final int tw__ic_play_default = 0x7f0701d3;
    public static final int tw__ic_play_pressed = 0x7f0701d4;
    public static final int tw__ic_retweet_dark = 0x7f0701d5;
    public static final int tw__ic_retweet_light = 0x7f0701d6;
    public static final int tw__ic_seekbar_bg = 0x7f0701d7;
    public static final int tw__ic_seekbar_progress_bg = 0x7f0701d8;
    public static final int tw__ic_seekbar_secondary_bg = 0x7f0701d9;
    public static final int tw__ic_tweet_photo_error_dark = 0x7f0701da;
    public static final int tw__ic_tweet_photo_error_light = 0x7f0701db;
    public static final int tw__ic_tweet_verified = 0x7f0701dc;
    /**
     * The video icons come in plain and _pressed pairs with adjacent ids, for example pause at
     * 0x7f0701dd and pause_pressed at 0x7f0701de. The same pattern holds for play and replay.
     */
    public static final int tw__ic_video_pause = 0x7f0701dd;
    public static final int tw__ic_video_pause_pressed = 0x7f0701de;
    public static final int tw__ic_video_play = 0x7f0701df;
    public static final int tw__ic_video_play_pressed = 0x7f0701e0;
    public static final int tw__ic_video_replay = 0x7f0701e1;
    public static final int tw__ic_video_replay_pressed = 0x7f0701e2;
    public static final int tw__ic_vine_badge = 0x7f0701e3;
    public static final int tw__like_action = 0x7f0701e4;
    /**
     * tw__login_btn and its default, disabled and pressed forms are four separate ids, 0x7f0701e5
     * to 0x7f0701e8, so each state's drawable is referenced through its own field.
     */
    public static final int tw__login_btn = 0x7f0701e5;
    public static final int tw__login_btn_default = 0x7f0701e6;
    public static final int tw__login_btn_disabled = 0x7f0701e7;
    public static final int tw__login_btn_pressed = 0x7f0701e8;
    public static final int tw__player_overlay = 0x7f0701e9;
    public static final int tw__quote_tweet_border = 0x7f0701ea;
    public static final int tw__seekbar_thumb = 0x7f0701eb;
    public static final int tw__share_action = 0x7f0701ec;
    public static final int tw__video_pause_btn = 0x7f0701ed;
    public static final int tw__video_play_btn = 0x7f0701ee;
    public static final int tw__video_replay_btn = 0x7f0701ef;
    public static final int tw__video_seekbar = 0x7f0701f0;
    public static final int tw__vine_badge = 0x7f0701f1;
    /**
     * The last field and the highest value, 0x7f0701f2. Every value in this class rises in
     * declaration order, so a field added below this one keeps that order only if its value is
     * larger.
     */
    public static final int zxl_flashlight_selector = 0x7f0701f2;

    /**
     * Private and empty: it only stops instances from being made, since every member is a static
     * constant and there is nothing to initialise.
     */
    private R$drawable() {
    }
}
