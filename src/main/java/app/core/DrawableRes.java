/*
 * Maps names to distinct int ids, held as public static final fields of one final class with no
 * methods. Most fields get their value in their own declaration, which makes them compile-time
 * constants that get copied into every class that reads them. The rest are blank finals assigned
 * once in the static block at the end, so reads of those go through this class and trigger its
 * initialization. Across both kinds the values rise strictly in declaration order, from 2131230762
 * to 2131231749, and no two fields share a value. The steps between neighbours vary, so an id must
 * be taken by name and never computed from another by offset.
 */
package app.core;

/**
 * Declares only static fields and no constructor, so Java supplies a public no-argument one. An
 * instance would hold no state; every value is read through the class. final prevents subclassing,
 * so every name here resolves to exactly these fields.
 */
public final class DrawableRes {
    /**
     * The initializer is a constant expression, so this is a constant variable. It can be used as
     * a switch case label or an annotation value. Classes compiled against it embed the literal
     * 2131230762, so changing it only reaches those classes once they are recompiled.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230762;

    /**
     * This id is one above the previous field (2131230763 - 2131230762 = 1). That step of 1 holds
     * only for a run of fields; see the jumps further down.
     */
    public final static int abc_action_bar_item_background_material = 2131230763;

    public final static int abc_btn_borderless_material = 2131230764;

    public final static int abc_btn_check_material = 2131230765;

    public final static int abc_btn_check_material_anim = 2131230766;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230767;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230768;

    public final static int abc_btn_colored_material = 2131230769;

    public final static int abc_btn_default_mtrl_shape = 2131230770;

    public final static int abc_btn_radio_material = 2131230771;

    public final static int abc_btn_radio_material_anim = 2131230772;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230773;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230774;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230775;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230776;

    public final static int abc_cab_background_internal_bg = 2131230777;

    public final static int abc_cab_background_top_material = 2131230778;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230779;

    public final static int abc_control_background_material = 2131230780;

    public final static int abc_dialog_material_background = 2131230781;

    public final static int abc_edit_text_material = 2131230782;

    public final static int abc_ic_ab_back_material = 2131230783;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230784;

    public final static int abc_ic_clear_material = 2131230785;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230786;

    public final static int abc_ic_go_search_api_material = 2131230787;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230789;

    public final static int abc_ic_menu_overflow_material = 2131230790;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230792;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230793;

    public final static int abc_ic_search_api_material = 2131230794;

    public final static int abc_ic_voice_search_api_material = 2131230795;

    public final static int abc_item_background_holo_dark = 2131230796;

    public final static int abc_item_background_holo_light = 2131230797;

    public final static int abc_list_divider_material = 2131230798;

    public final static int abc_list_divider_mtrl_alpha = 2131230799;

    public final static int abc_list_focused_holo = 2131230800;

    public final static int abc_list_longpressed_holo = 2131230801;

    public final static int abc_list_pressed_holo_dark = 2131230802;

    public final static int abc_list_pressed_holo_light = 2131230803;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230804;

    public final static int abc_list_selector_background_transition_holo_light = 2131230805;

    public final static int abc_list_selector_disabled_holo_dark = 2131230806;

    public final static int abc_list_selector_disabled_holo_light = 2131230807;

    public final static int abc_list_selector_holo_dark = 2131230808;

    public final static int abc_list_selector_holo_light = 2131230809;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230810;

    public final static int abc_popup_background_mtrl_mult = 2131230811;

    public final static int abc_ratingbar_indicator_material = 2131230812;

    public final static int abc_ratingbar_material = 2131230813;

    public final static int abc_ratingbar_small_material = 2131230814;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230815;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230818;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230819;

    public final static int abc_seekbar_thumb_material = 2131230820;

    public final static int abc_seekbar_tick_mark_material = 2131230821;

    public final static int abc_seekbar_track_material = 2131230822;

    public final static int abc_spinner_mtrl_am_alpha = 2131230823;

    public final static int abc_spinner_textfield_background_material = 2131230824;

    /**
     * The value jumps from 2131230824 to 2131230827, a step of 3. Adding 1 to
     * abc_spinner_textfield_background_material gives 2131230825, which no field here holds.
     */
    public final static int abc_switch_thumb_material = 2131230827;

    public final static int abc_switch_track_mtrl_alpha = 2131230828;

    public final static int abc_tab_indicator_material = 2131230829;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230830;

    public final static int abc_text_cursor_material = 2131230831;

    /**
     * Another jump, from abc_text_cursor_material's 2131230831 to 2131230835. The order still
     * rises, but the spacing is irregular.
     */
    public final static int abc_textfield_activated_mtrl_alpha = 2131230835;

    public final static int abc_textfield_default_mtrl_alpha = 2131230836;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230837;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230838;

    public final static int abc_textfield_search_material = 2131230839;

    public final static int abc_vector_test = 2131230840;

    /**
     * Blank final with no initializer. Java requires it to be definitely assigned exactly once,
     * here in the static block, where it gets 2131230844. Because it is not a constant variable,
     * it cannot be a switch case label or an annotation value. Readers fetch it from this class at
     * run time instead of embedding it.
     */
    public final static int animated_arc1;

    public final static int animated_arc2;

    public final static int animated_arc3;

    public final static int animated_arc4;

    /**
     * Back to an inline constant. 2131230848 sits one above animated_arc4's 2131230847, which is
     * set in the static block, so the rising order runs across both kinds of field.
     */
    public final static int autocomplete_background = 2131230848;

    public final static int avatar_placeholder2 = 2131230849;

    public final static int avd_hide_password = 2131230850;

    public final static int avd_show_password = 2131230851;

    public final static int background = 2131230852;

    public final static int background_button_accent_selector = 2131230853;

    public final static int background_button_primary_selector = 2131230854;

    public final static int background_camera_overlay_corners = 2131230855;

    public final static int background_card_8 = 2131230856;

    public final static int background_dialog = 2131230857;

    public final static int background_dialog_with_inset = 2131230858;

    public final static int background_fully_rounded = 2131230859;

    public final static int background_fully_rounded_on_right = 2131230860;

    public final static int background_gradient_edges_card = 2131230861;

    public final static int background_gray_stroke_fully_rounded = 2131230862;

    public final static int background_grey_stroke_8 = 2131230863;

    /**
     * Set to 2131230864 in the static block, just above background_grey_stroke_8's 2131230863. The
     * next field, background_horizontal_switch_item, takes 2131230865.
     */
    public final static int background_horizontal_switch;

    public final static int background_horizontal_switch_item;

    public final static int background_input_disabled = 2131230866;

    /**
     * Set to 2131230867 in the static block. With this field, background_input_disabled,
     * background_input_focused and background_input_normal run 2131230866 through 2131230869 with
     * no break.
     */
    public final static int background_input_error;

    public final static int background_input_focused = 2131230868;

    public final static int background_input_normal = 2131230869;

    public final static int background_input_selected = 2131230870;

    public final static int background_input_selector = 2131230871;

    /**
     * Set to 2131230872 in the static block, between background_input_selector (2131230871) and
     * background_input_unselected (2131230873).
     */
    public final static int background_input_states;

    public final static int background_input_unselected = 2131230873;

    public final static int background_notification_bell = 2131230874;

    public final static int background_orange_fully_rounded = 2131230875;

    /**
     * This field and background_play_trailer_main take 2131230876 and 2131230877 in the static
     * block, following background_orange_fully_rounded's 2131230875.
     */
    public final static int background_play_trailer;

    public final static int background_play_trailer_main;

    public final static int background_prepremiere_label = 2131230878;

    public final static int background_profile_add_stroke = 2131230879;

    public final static int background_profile_stroke = 2131230880;

    public final static int background_rating_input = 2131230881;

    public final static int background_rounded_genres_item = 2131230882;

    public final static int background_splash_screen = 2131230883;

    public final static int background_splash_screen_gradient = 2131230884;

    public final static int background_stroke_12 = 2131230885;

    public final static int background_stroke_full_rounded = 2131230886;

    public final static int background_subscription_price = 2131230887;

    public final static int background_three_stripes_colored = 2131230888;

    /**
     * Set to 2131230889 in the static block, so the four background_three_stripes_* ids run
     * 2131230888 through 2131230891 without a gap.
     */
    public final static int background_three_stripes_orange;

    public final static int background_three_stripes_purple = 2131230890;

    public final static int background_three_stripes_yellow = 2131230891;

    /**
     * Set to 2131230892 in the static block. board_page_eight_back follows at 2131230893.
     */
    public final static int baseline_keyboard_double_arrow_up_24;

    public final static int board_page_eight_back = 2131230893;

    public final static int board_page_eight_logos = 2131230894;

    public final static int board_page_five = 2131230895;

    public final static int board_page_four = 2131230896;

    public final static int board_page_one = 2131230897;

    public final static int board_page_seven = 2131230898;

    public final static int board_page_six = 2131230899;

    public final static int board_page_three = 2131230900;

    public final static int board_page_two = 2131230901;

    public final static int btn_checkbox_checked_mtrl = 2131230902;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;

    public final static int btn_checkbox_unchecked_mtrl = 2131230904;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;

    public final static int btn_radio_off_mtrl = 2131230906;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131230907;

    public final static int btn_radio_on_mtrl = 2131230908;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131230909;

    public final static int camera_frame = 2131230910;

    /**
     * The value jumps from camera_frame's 2131230910 to 2131230967, a step of 57. Distance between
     * ids says nothing about how two names relate.
     */
    public final static int change_plan_image = 2131230967;

    public final static int channel_placeholder = 2131230968;

    public final static int colored_divider = 2131230971;

    public final static int content_detail_button_active = 2131231014;

    public final static int content_detail_button_nonactive = 2131231015;

    public final static int design_fab_background = 2131231020;

    public final static int design_ic_visibility = 2131231021;

    public final static int design_ic_visibility_off = 2131231022;

    public final static int design_password_eye = 2131231023;

    public final static int design_snackbar_background = 2131231024;

    /**
     * Set to 2131231054 in the static block, one below divider_decoration's inline 2131231055.
     */
    public final static int divider;

    public final static int divider_decoration = 2131231055;

    public final static int dots_indicator_selected = 2131231056;

    public final static int dots_indicator_unselected = 2131231057;

    public final static int download_progress_bar = 2131231058;

    /**
     * The value jumps from download_progress_bar's 2131231058 to 2131231141.
     */
    public final static int gradient_black_from_top = 2131231141;

    /**
     * This field and gradient_composite get 2131231142 and 2131231143 in the static block. That
     * fills the run from 2131231141 to gradient_small_strip's 2131231149 without a gap.
     */
    public final static int gradient_catchup;

    public final static int gradient_composite;

    public final static int gradient_orange_from_center = 2131231144;

    public final static int gradient_orange_from_center_bottom = 2131231145;

    public final static int gradient_orange_from_left = 2131231146;

    public final static int gradient_orange_from_left_top;

    public final static int gradient_pink_from_corner = 2131231148;

    public final static int gradient_small_strip = 2131231149;

    public final static int ic_account_detail_white_24 = 2131231150;

    public final static int ic_add_profile = 2131231151;

    public final static int ic_add_to_collection_white_24 = 2131231152;

    public final static int ic_age_constrictions = 2131231153;

    /**
     * Starts a run of blank finals among the ic_* fields. It gets 2131231154, right after
     * ic_age_constrictions' inline 2131231153.
     */
    public final static int ic_alarm_clock_gray_24;

    public final static int ic_appstore_white_24;

    public final static int ic_arrow_down_double_white_24;

    public final static int ic_arrow_down_white_24 = 2131231159;

    public final static int ic_arrow_right_back_24 = 2131231160;

    /**
     * Set to 2131231161, one above ic_arrow_right_back_24's 2131231160. The two names differ by
     * one letter, so check the name when picking between them.
     */
    public final static int ic_arrow_right_black_24;

    public final static int ic_avatar_stroke_110 = 2131231164;

    public final static int ic_back_to_live_24;

    public final static int ic_basic_orange_24 = 2131231166;

    public final static int ic_basket_white_24 = 2131231167;

    public final static int ic_bell_2_white_24 = 2131231168;

    public final static int ic_bell_white_24 = 2131231169;

    public final static int ic_big_pin = 2131231170;

    public final static int ic_book_gray_24;

    public final static int ic_book_text_title_grey_24 = 2131231172;

    public final static int ic_bookmark_white_24 = 2131231173;

    public final static int ic_cake_gray_24;

    public final static int ic_calendar2_gray_24;

    public final static int ic_calendar_edit_pen_grey_24 = 2131231176;

    public final static int ic_calendar_gray_24;

    public final static int ic_camera_grey_24;

    public final static int ic_cancel_sub_white_24 = 2131231185;

    public final static int ic_chair_grey_24 = 2131231186;

    public final static int ic_check_black_24;

    public final static int ic_checkmark_orange_24;

    public final static int ic_clock_black_24dp = 2131231191;

    public final static int ic_close_black_24;

    public final static int ic_cmp_white_24 = 2131231193;

    public final static int ic_conditions = 2131231194;

    /**
     * Starts seven blank finals, through ic_content_start_download_white_24. The static block
     * assigns them 2131231195 through 2131231201 in declaration order, one apart.
     */
    public final static int ic_content_add_to_list_white_24;

    public final static int ic_content_downloaded_white_24;

    public final static int ic_content_empty_bell_white_24;

    public final static int ic_content_filled_bell_white_24;

    public final static int ic_content_in_list_white_24;

    public final static int ic_content_protection;

    public final static int ic_content_start_download_white_24;

    public final static int ic_credit_card_white_24;

    public final static int ic_cup_purple_82 = 2131231203;

    public final static int ic_delete = 2131231204;

    public final static int ic_delete_white_24 = 2131231205;

    /**
     * The four ic_device_* fields get 2131231206 through 2131231209 in the static block.
     */
    public final static int ic_device_iphone_white_24;

    public final static int ic_device_laptop_white_24;

    public final static int ic_device_phone_white_24;

    public final static int ic_device_tv_white_24;

    public final static int ic_disability_pp_white_24 = 2131231212;

    public final static int ic_disconnect_partner = 2131231213;

    public final static int ic_dislike_empty_white_24;

    public final static int ic_dislike_white_24;

    public final static int ic_documents_file_text_grey_24;

    public final static int ic_documents_white_24 = 2131231217;

    public final static int ic_download_arrow_white_24 = 2131231218;

    public final static int ic_download_white_24 = 2131231219;

    public final static int ic_downloaded_white_69 = 2131231220;

    public final static int ic_downloading_progress_white_24 = 2131231221;

    public final static int ic_email_orange_82 = 2131231222;

    public final static int ic_envelope_white_20 = 2131231223;

    public final static int ic_eye_closed_white_24 = 2131231224;

    public final static int ic_eye_hide_white_24 = 2131231225;

    public final static int ic_eye_open_white_24 = 2131231226;

    public final static int ic_eye_show_white_24 = 2131231227;

    public final static int ic_eye_states = 2131231228;

    public final static int ic_fireworks_star_gray_24 = 2131231229;

    public final static int ic_google_play_white_24;

    /**
     * The value jumps from ic_google_play_white_24's 2131231230, set in the static block, to
     * 2131231263.
     */
    public final static int ic_hearing_disability_grey_24 = 2131231263;

    public final static int ic_help_white_24 = 2131231264;

    public final static int ic_home_blue_24 = 2131231265;

    public final static int ic_home_white_24 = 2131231267;

    public final static int ic_house_white_24 = 2131231269;

    /**
     * Set to 2131231270 in the static block, one below the inline ic_image_placeholder_24 at
     * 2131231271. The similar names hold different ids.
     */
    public final static int ic_image_placeholder;

    public final static int ic_image_placeholder_24 = 2131231271;

    public final static int ic_info_white_16 = 2131231272;

    public final static int ic_info_white_20 = 2131231273;

    public final static int ic_keyboard = 2131231274;

    public final static int ic_keyboard_black_24dp = 2131231275;

    public final static int ic_library_white_24 = 2131231278;

    public final static int ic_like_empty_white_24;

    public final static int ic_like_filled_white_24;

    public final static int ic_like_white_24 = 2131231281;

    public final static int ic_link_web;

    public final static int ic_live_epg_white_24 = 2131231283;

    public final static int ic_live_from_beg_white_24 = 2131231284;

    public final static int ic_live_from_ber_reversed_white_24;

    public final static int ic_live_grey_24 = 2131231286;

    public final static int ic_live_white_19 = 2131231287;

    public final static int ic_live_white_24 = 2131231288;

    public final static int ic_lock_premium_20 = 2131231289;

    /**
     * Set to 2131231290 in the static block. ic_logo_prima_vector, declared inline next, holds
     * 2131231291.
     */
    public final static int ic_logo_prima;

    public final static int ic_logo_prima_vector = 2131231291;

    public final static int ic_logout_white_24 = 2131231292;

    public final static int ic_m3_chip_check = 2131231293;

    public final static int ic_m3_chip_checked_circle = 2131231294;

    public final static int ic_m3_chip_close = 2131231295;

    public final static int ic_mail_white_82 = 2131231296;

    public final static int ic_marker_pin_gray_24;

    public final static int ic_message_white_24 = 2131231304;

    public final static int ic_mobile_devices_white_24 = 2131231305;

    public final static int ic_movie_chair_gray_24;

    /**
     * The value jumps from ic_movie_chair_gray_24's 2131231306 to 2131231436, a step of 130.
     */
    public final static int ic_mtrl_checked_circle = 2131231436;

    public final static int ic_mtrl_chip_checked_black = 2131231437;

    public final static int ic_mtrl_chip_checked_circle = 2131231438;

    public final static int ic_mtrl_chip_close_circle = 2131231439;

    public final static int ic_nielsen_white_24 = 2131231440;

    public final static int ic_notif_movie_40 = 2131231441;

    public final static int ic_notif_series_40 = 2131231442;

    /**
     * Set to 2131231443 in the static block, between ic_notif_series_40 (2131231442) and
     * ic_notification_bell_large (2131231444).
     */
    public final static int ic_notification;

    public final static int ic_notification_bell_large = 2131231444;

    public final static int ic_notification_bell_white_24 = 2131231445;

    public final static int ic_notifications_82_white = 2131231446;

    public final static int ic_offline_white_82 = 2131231447;

    public final static int ic_partner;

    public final static int ic_pen_white_24 = 2131231449;

    public final static int ic_planet_gray_24;

    public final static int ic_planet_saturn_grey_24 = 2131231451;

    public final static int ic_play_black_24 = 2131231452;

    public final static int ic_play_button_32 = 2131231453;

    public final static int ic_play_button_black_24 = 2131231454;

    public final static int ic_play_content_white_24;

    public final static int ic_play_loading_white_24 = 2131231456;

    public final static int ic_play_white_24 = 2131231457;

    public final static int ic_plus_24_white = 2131231458;

    public final static int ic_premium_purple_24 = 2131231459;

    public final static int ic_prima_add_profile_24 = 2131231460;

    public final static int ic_profile_lock = 2131231461;

    public final static int ic_qr_code_white_24 = 2131231462;

    public final static int ic_qr_white_24 = 2131231463;

    /**
     * The three ic_resolution_* fields get 2131231464, 2131231465 and 2131231466 in the static
     * block.
     */
    public final static int ic_resolution_hd_white_24;

    public final static int ic_resolution_sd_white_24;

    public final static int ic_resolution_uhd_white_24;

    public final static int ic_saved_grey_24 = 2131231467;

    public final static int ic_scanner_white_24 = 2131231468;

    public final static int ic_search_graph_white_24 = 2131231470;

    public final static int ic_search_grey_24 = 2131231471;

    public final static int ic_search_white_24 = 2131231472;

    public final static int ic_share_white_24 = 2131231473;

    public final static int ic_shield_white_24 = 2131231474;

    public final static int ic_show_theater_masks_grey_24;

    public final static int ic_signal_hotspot_white_24 = 2131231476;

    public final static int ic_signal_white_24 = 2131231477;

    public final static int ic_sort_white_24 = 2131231478;

    public final static int ic_splash_screen = 2131231479;

    public final static int ic_standard_yellow_24 = 2131231480;

    public final static int ic_star = 2131231481;

    public final static int ic_star_favorite_white_24 = 2131231482;

    public final static int ic_star_review_24_grey = 2131231483;

    public final static int ic_star_yellow_82 = 2131231484;

    public final static int ic_sub_ads = 2131231485;

    public final static int ic_sub_level1 = 2131231486;

    public final static int ic_sub_level2 = 2131231487;

    public final static int ic_sub_level3 = 2131231488;

    public final static int ic_sub_premiere = 2131231489;

    public final static int ic_sub_profile = 2131231490;

    public final static int ic_sub_quality = 2131231491;

    public final static int ic_thumbs_up_orange_82 = 2131231492;

    public final static int ic_thumps_up_white_24 = 2131231493;

    public final static int ic_timer_clock_grey_24 = 2131231494;

    public final static int ic_trash_white_24 = 2131231495;

    public final static int ic_tv_white_24 = 2131231496;

    public final static int ic_tv_wireless_grey_24;

    public final static int ic_use_voucher_white_24 = 2131231499;

    public final static int ic_user_edit_square_white_24 = 2131231500;

    public final static int ic_user_profile_gray_24;

    public final static int ic_user_red_24 = 2131231502;

    public final static int ic_video_edit_gray_24 = 2131231503;

    public final static int ic_video_lock_gray_24;

    public final static int ic_video_white_24 = 2131231505;

    public final static int ic_vision_disability_grey_24 = 2131231506;

    /**
     * Set to 2131231515 in the static block, after ic_vision_disability_grey_24's 2131231506.
     * ic_wifi_82_white follows at 2131231516.
     */
    public final static int ic_voucher_white_24;

    public final static int ic_wifi_82_white = 2131231516;

    public final static int input_disabled = 2131231517;

    public final static int input_error = 2131231518;

    public final static int input_focused = 2131231519;

    public final static int input_normal = 2131231520;

    public final static int loading_button_primary_active_state = 2131231521;

    public final static int loading_button_primary_active_with_ripple = 2131231522;

    /**
     * Set to 2131231523 in the static block, between loading_button_primary_active_with_ripple
     * (2131231522) and loading_button_primary_loading (2131231524).
     */
    public final static int loading_button_primary_disabled;

    public final static int loading_button_primary_loading = 2131231524;

    public final static int loading_button_secondary_active_state = 2131231525;

    public final static int loading_button_secondary_active_with_ripple = 2131231526;

    /**
     * Set to 2131231527 in the static block, mirroring the primary group. The four
     * loading_button_secondary_* ids run 2131231525 through 2131231528.
     */
    public final static int loading_button_secondary_disabled;

    public final static int loading_button_secondary_loading = 2131231528;

    public final static int m3_appbar_background = 2131231531;

    public final static int m3_popupmenu_background_overlay = 2131231535;

    public final static int m3_radiobutton_ripple = 2131231536;

    public final static int m3_selection_control_ripple = 2131231537;

    public final static int m3_tabs_background = 2131231538;

    public final static int m3_tabs_line_indicator = 2131231539;

    public final static int m3_tabs_rounded_line_indicator = 2131231540;

    public final static int m3_tabs_transparent_background = 2131231541;

    public final static int material_cursor_drawable = 2131231542;

    public final static int material_ic_calendar_black_24dp = 2131231543;

    public final static int material_ic_clear_black_24dp = 2131231544;

    public final static int material_ic_edit_black_24dp = 2131231545;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231546;

    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231547;

    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231548;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231549;

    public final static int material_ic_menu_arrow_down_black_24dp = 2131231550;

    public final static int material_ic_menu_arrow_up_black_24dp = 2131231551;

    public final static int mtrl_dialog_background = 2131231602;

    public final static int mtrl_dropdown_arrow = 2131231603;

    public final static int mtrl_ic_arrow_drop_down = 2131231604;

    public final static int mtrl_ic_arrow_drop_up = 2131231605;

    public final static int mtrl_ic_cancel = 2131231606;

    /**
     * The value skips from mtrl_ic_cancel's 2131231606 to 2131231610. The fields around it are
     * also spaced unevenly.
     */
    public final static int mtrl_ic_error = 2131231610;

    public final static int mtrl_navigation_bar_item_background = 2131231612;

    public final static int mtrl_popupmenu_background = 2131231613;

    public final static int mtrl_popupmenu_background_overlay = 2131231614;

    public final static int mtrl_tabs_default_indicator = 2131231627;

    public final static int navigation_empty_icon = 2131231628;

    public final static int notification_action_background = 2131231629;

    public final static int notification_bg = 2131231630;

    public final static int notification_bg_low = 2131231631;

    public final static int notification_bg_low_normal = 2131231632;

    public final static int notification_bg_low_pressed = 2131231633;

    public final static int notification_bg_normal = 2131231634;

    public final static int notification_bg_normal_pressed = 2131231635;

    public final static int notification_icon_background = 2131231636;

    public final static int notification_template_icon_bg = 2131231638;

    public final static int notification_template_icon_low_bg = 2131231639;

    public final static int notification_tile_bg = 2131231640;

    public final static int notify_panel_notification_icon_bg = 2131231641;

    public final static int placeholder_channel = 2131231642;

    /**
     * Set to 2131231643 in the static block, after placeholder_channel's 2131231642. prima follows
     * at 2131231645.
     */
    public final static int popupmenu_background;

    public final static int prima = 2131231645;

    public final static int prima_original_clean = 2131231680;

    public final static int prima_originals = 2131231681;

    public final static int progress_bar_strip = 2131231689;

    /**
     * This field and rating_background_selected get 2131231731 and 2131231732 in the static block.
     * ripple_mask_background_32 follows at 2131231733.
     */
    public final static int rating_background_nonselected;

    public final static int rating_background_selected;

    public final static int ripple_mask_background_32 = 2131231733;

    /**
     * Set to 2131231734 in the static block. That completes the ripple_mask_* run from 2131231733
     * to 2131231741 without a gap.
     */
    public final static int ripple_mask_background_500;

    public final static int ripple_mask_background_8 = 2131231735;

    public final static int ripple_mask_background_default = 2131231736;

    public final static int ripple_mask_surface_32 = 2131231737;

    public final static int ripple_mask_surface_500 = 2131231738;

    public final static int ripple_mask_surface_8 = 2131231739;

    public final static int ripple_mask_surface_default = 2131231740;

    public final static int ripple_white_mask_500 = 2131231741;

    public final static int splashscreen = 2131231742;

    public final static int subscription_gradient;

    public final static int tooltip_frame_dark = 2131231745;

    public final static int tooltip_frame_light = 2131231746;

    /**
     * This field and transition_loading_button_secondary get 2131231747 and 2131231748 in the
     * static block.
     */
    public final static int transition_loading_button_primary;

    public final static int transition_loading_button_secondary;

    /**
     * Declared last and holds the largest value, 2131231749. That is well under Integer.MAX_VALUE
     * (2147483647), so every id fits in an int and all are positive.
     */
    public final static int welcome_page_placeholder = 2131231749;

    static {
        // Runs once, during class initialization. Static initializers execute in textual order, so
        // this runs after every inline field initializer above. Each blank final gets its single
        // assignment here. Until this block finishes, those fields hold Java's default 0, a value
        // no field here is given, and no code in this class reads them earlier. Moving a field
        // between inline form and this block changes whether it is a constant variable, which
        // decides whether a switch can use it as a case label.
        animated_arc1 = 2131230844;
        animated_arc2 = 2131230845;
        animated_arc3 = 2131230846;
        animated_arc4 = 2131230847;
        // Two consecutive ids, 2131230864 and 2131230865, sitting between background_grey_stroke_8
        // (2131230863) and background_input_disabled (2131230866).
        background_horizontal_switch = 2131230864;
        background_horizontal_switch_item = 2131230865;
        background_input_error = 2131230867;
        background_input_states = 2131230872;
        background_play_trailer = 2131230876;
        background_play_trailer_main = 2131230877;
        background_three_stripes_orange = 2131230889;
        baseline_keyboard_double_arrow_up_24 = 2131230892;
        // divider takes 2131231054, one below the inline divider_decoration.
        divider = 2131231054;
        gradient_catchup = 2131231142;
        gradient_composite = 2131231143;
        gradient_orange_from_left_top = 2131231147;
        // The ic_* assignments from here follow the same rising order as the declarations. Each
        // value slots between its inline neighbours, for example 2131231154 after
        // ic_age_constrictions' 2131231153.
        ic_alarm_clock_gray_24 = 2131231154;
        ic_appstore_white_24 = 2131231155;
        ic_arrow_down_double_white_24 = 2131231158;
        ic_arrow_right_black_24 = 2131231161;
        ic_back_to_live_24 = 2131231165;
        ic_book_gray_24 = 2131231171;
        ic_cake_gray_24 = 2131231174;
        ic_calendar2_gray_24 = 2131231175;
        ic_calendar_gray_24 = 2131231177;
        ic_camera_grey_24 = 2131231184;
        ic_check_black_24 = 2131231187;
        ic_checkmark_orange_24 = 2131231189;
        ic_close_black_24 = 2131231192;
        // These seven assignments fill 2131231195 to 2131231201 one apart. ic_credit_card_white_24
        // takes 2131231202 after them.
        ic_content_add_to_list_white_24 = 2131231195;
        ic_content_downloaded_white_24 = 2131231196;
        ic_content_empty_bell_white_24 = 2131231197;
        ic_content_filled_bell_white_24 = 2131231198;
        ic_content_in_list_white_24 = 2131231199;
        ic_content_protection = 2131231200;
        ic_content_start_download_white_24 = 2131231201;
        ic_credit_card_white_24 = 2131231202;
        ic_device_iphone_white_24 = 2131231206;
        ic_device_laptop_white_24 = 2131231207;
        ic_device_phone_white_24 = 2131231208;
        ic_device_tv_white_24 = 2131231209;
        ic_dislike_empty_white_24 = 2131231214;
        ic_dislike_white_24 = 2131231215;
        ic_documents_file_text_grey_24 = 2131231216;
        ic_google_play_white_24 = 2131231230;
        // 2131231270 is one below the inline ic_image_placeholder_24. These two names differ only
        // in the suffix.
        ic_image_placeholder = 2131231270;
        ic_like_empty_white_24 = 2131231279;
        ic_like_filled_white_24 = 2131231280;
        ic_link_web = 2131231282;
        ic_live_from_ber_reversed_white_24 = 2131231285;
        // 2131231290 is one below the inline ic_logo_prima_vector.
        ic_logo_prima = 2131231290;
        ic_marker_pin_gray_24 = 2131231297;
        ic_movie_chair_gray_24 = 2131231306;
        ic_notification = 2131231443;
        ic_partner = 2131231448;
        ic_planet_gray_24 = 2131231450;
        ic_play_content_white_24 = 2131231455;
        ic_resolution_hd_white_24 = 2131231464;
        ic_resolution_sd_white_24 = 2131231465;
        ic_resolution_uhd_white_24 = 2131231466;
        ic_show_theater_masks_grey_24 = 2131231475;
        ic_tv_wireless_grey_24 = 2131231497;
        ic_user_profile_gray_24 = 2131231501;
        ic_video_lock_gray_24 = 2131231504;
        ic_voucher_white_24 = 2131231515;
        // The two disabled button ids, 2131231523 and 2131231527, are four apart. Each sits inside
        // its own run of four loading_button ids.
        loading_button_primary_disabled = 2131231523;
        loading_button_secondary_disabled = 2131231527;
        popupmenu_background = 2131231643;
        rating_background_nonselected = 2131231731;
        rating_background_selected = 2131231732;
        ripple_mask_background_500 = 2131231734;
        subscription_gradient = 2131231743;
        // The last two assignments, 2131231747 and 2131231748. Only welcome_page_placeholder's
        // inline 2131231749 is larger.
        transition_loading_button_primary = 2131231747;
        transition_loading_button_secondary = 2131231748;
    }
}
