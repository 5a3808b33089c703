/*
 * Defines 1300 named int constants and no methods, fields with state or logic. Their values run
 * from 2131361792 up to 2131363692 and rise strictly in declaration order, so no two names share a
 * value. The range holds 1901 whole numbers, so 601 of them have no name here. Every field is
 * public, static, final and set from an integer literal, which makes it a Java constant variable.
 * Any class that reads one may have the value copied into its own compiled code, and can use it as
 * a switch case label or annotation value.
 */
package app.core;

/**
 * Declared final, so no subclass can add to or hide these names. The class is only a holder for
 * its static fields. Because the fields are compile-time constants, changing a value here reaches
 * an already compiled caller only after that caller is compiled again.
 */
public final class ViewIds2 {
  /**
   * ALT holds the smallest value in the class, 2131361792. The fully upper-case names come first
   * because their letters have lower character codes than lower-case letters. The next thirteen
   * upper-case names take the next thirteen values, up to TOP_START at 2131361805.
   */
  public static final int ALT = 2131361792;
  
  /**
   * BOTTOM_END (2131361793) comes before BOTTOM_START (2131361794) because "E" sorts before "S". A
   * value therefore tells nothing about which of a pair is the "start". Compare by name, not by
   * the size of the number.
   */
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * CTRL is 2131361795, one above BOTTOM_START. In this upper-case run the value goes up by
   * exactly one per declaration, so ALT + 3 equals CTRL. That step of one does not hold across the
   * whole class, so do not build values by adding offsets to a neighbour.
   */
  public static final int CTRL = 2131361795;
  
  public static final int FUNCTION = 2131361796;
  
  public static final int META = 2131361797;
  
  public static final int NO_DEBUG = 2131361798;
  
  public static final int SHIFT = 2131361799;
  
  public static final int SHOW_ALL = 2131361800;
  
  public static final int SHOW_PATH = 2131361801;
  
  public static final int SHOW_PROGRESS = 2131361802;
  
  public static final int SYM = 2131361803;
  
  public static final int TOP_END = 2131361804;
  
  /**
   * TOP_START at 2131361805 closes the upper-case run. The lower-case run then starts with
   * accelerate at 2131361806, one higher, so the numbers carry straight on from one naming style
   * to the other.
   */
  public static final int TOP_START = 2131361805;
  
  public static final int accelerate = 2131361806;
  
  public static final int accent = 2131361807;
  
  public static final int accessibility_action_clickable_span = 2131361808;
  
  /**
   * The numbered accessibility_custom_action_ names are ordered as text, not as numbers: _0, _1,
   * then _10 to _19, then _2. Worked example: _0 is 2131361809 and _1 is 2131361810, but _0 + 2 =
   * 2131361811 is _10, not _2. Look up the name for a given n rather than adding n to this value.
   */
  public static final int accessibility_custom_action_0 = 2131361809;
  
  public static final int accessibility_custom_action_1 = 2131361810;
  
  public static final int accessibility_custom_action_10 = 2131361811;
  
  public static final int accessibility_custom_action_11 = 2131361812;
  
  public static final int accessibility_custom_action_12 = 2131361813;
  
  public static final int accessibility_custom_action_13 = 2131361814;
  
  public static final int accessibility_custom_action_14 = 2131361815;
  
  public static final int accessibility_custom_action_15 = 2131361816;
  
  public static final int accessibility_custom_action_16 = 2131361817;
  
  public static final int accessibility_custom_action_17 = 2131361818;
  
  public static final int accessibility_custom_action_18 = 2131361819;
  
  public static final int accessibility_custom_action_19 = 2131361820;
  
  /**
   * accessibility_custom_action_2 is 2131361821, twelve above _0 rather than two, because _10
   * through _19 sit between _1 and _2 in text order. In the same way _3 is 2131361832 and _9 is
   * 2131361840. So the numeric suffix and the offset from _0 match only for _0 and _1.
   */
  public static final int accessibility_custom_action_2 = 2131361821;
  
  public static final int accessibility_custom_action_20 = 2131361822;
  
  public static final int accessibility_custom_action_21 = 2131361823;
  
  public static final int accessibility_custom_action_22 = 2131361824;
  
  public static final int accessibility_custom_action_23 = 2131361825;
  
  public static final int accessibility_custom_action_24 = 2131361826;
  
  public static final int accessibility_custom_action_25 = 2131361827;
  
  public static final int accessibility_custom_action_26 = 2131361828;
  
  public static final int accessibility_custom_action_27 = 2131361829;
  
  public static final int accessibility_custom_action_28 = 2131361830;
  
  public static final int accessibility_custom_action_29 = 2131361831;
  
  public static final int accessibility_custom_action_3 = 2131361832;
  
  public static final int accessibility_custom_action_30 = 2131361833;
  
  public static final int accessibility_custom_action_31 = 2131361834;
  
  public static final int accessibility_custom_action_4 = 2131361835;
  
  public static final int accessibility_custom_action_5 = 2131361836;
  
  public static final int accessibility_custom_action_6 = 2131361837;
  
  public static final int accessibility_custom_action_7 = 2131361838;
  
  public static final int accessibility_custom_action_8 = 2131361839;
  
  /**
   * accessibility_custom_action_9, at 2131361840, is the last of the 32 numbered entries (_0 to
   * _31). They fill the 32 consecutive values 2131361809 through 2131361840 with no gap, so a
   * range check from _0 to _9 covers exactly that group.
   */
  public static final int accessibility_custom_action_9 = 2131361840;
  
  /**
   * action0 is 2131361863, 23 above the previous constant 2131361840. The 22 numbers in between,
   * 2131361841 to 2131361862, belong to no name in this class. So a value found in that range
   * cannot be matched back to any field here.
   */
  public static final int action0 = 2131361863;
  
  /**
   * actionDown, actionDownUp and actionUp sort before action_bar because the upper-case letters
   * "D" and "U" have lower character codes than "_". Their values 2131361864 to 2131361866 follow
   * that same order.
   */
  public static final int actionDown = 2131361864;
  
  public static final int actionDownUp = 2131361865;
  
  public static final int actionUp = 2131361866;
  
  public static final int action_bar = 2131361867;
  
  public static final int action_bar_activity_content = 2131361868;
  
  public static final int action_bar_container = 2131361869;
  
  public static final int action_bar_root = 2131361870;
  
  public static final int action_bar_spinner = 2131361871;
  
  public static final int action_bar_subtitle = 2131361872;
  
  public static final int action_bar_title = 2131361873;
  
  public static final int action_container = 2131361874;
  
  public static final int action_context_bar = 2131361875;
  
  public static final int action_divider = 2131361876;
  
  /**
   * action_image jumps to 2131361901 from action_divider at 2131361876. That leaves 24 numbers
   * with no constant here, which is another place where counting on from a neighbour's value gives
   * a number no field owns.
   */
  public static final int action_image = 2131361901;
  
  public static final int action_menu_divider = 2131361902;
  
  public static final int action_menu_presenter = 2131361903;
  
  public static final int action_mode_bar = 2131361904;
  
  public static final int action_mode_bar_stub = 2131361905;
  
  public static final int action_mode_close_button = 2131361906;
  
  public static final int action_text = 2131361907;
  
  public static final int actions = 2131361909;
  
  public static final int activity_chooser_view_content = 2131361916;
  
  public static final int ad_background_image_view = 2131361918;
  
  public static final int ad_container = 2131361919;
  
  public static final int ad_image_view = 2131361920;
  
  public static final int ad_in_progress_label = 2131361921;
  
  public static final int ad_label = 2131361922;
  
  public static final int ad_skip_button = 2131361923;
  
  public static final int ad_skip_text = 2131361924;
  
  public static final int add = 2131361925;
  
  public static final int additional_data_processing_container = 2131361928;
  
  public static final int additional_data_processing_section_description = 2131361929;
  
  public static final int adjust_height = 2131361930;
  
  public static final int adjust_width = 2131361931;
  
  public static final int ads_container = 2131361932;
  
  public static final int ads_label = 2131361933;
  
  public static final int ads_progress = 2131361934;
  
  public static final int ads_skip = 2131361935;
  
  public static final int ads_skip_progress = 2131361936;
  
  public static final int ads_skip_progress_icon = 2131361937;
  
  public static final int ads_visit = 2131361938;
  
  public static final int age_ratings = 2131361939;
  
  public static final int alertTitle = 2131361940;
  
  public static final int aligned = 2131361941;
  
  public static final int allStates = 2131361943;
  
  public static final int always = 2131361944;
  
  public static final int animateToEnd = 2131361946;
  
  public static final int animateToStart = 2131361947;
  
  public static final int antiClockwise = 2131361949;
  
  public static final int anticipate = 2131361950;
  
  public static final int appBarLayout = 2131361951;
  
  public static final int appbar = 2131361952;
  
  public static final int arc = 2131361953;
  
  public static final int asConfigured = 2131361956;
  
  public static final int async = 2131361957;
  
  public static final int audio_list_view = 2131361958;
  
  public static final int auto = 2131361959;
  
  public static final int autoComplete = 2131361960;
  
  public static final int autoCompleteToEnd = 2131361961;
  
  public static final int autoCompleteToStart = 2131361962;
  
  public static final int automatic = 2131361963;
  
  public static final int background = 2131361968;
  
  public static final int background_image_view = 2131361969;
  
  public static final int background_part = 2131361970;
  
  public static final int background_place_holder_image_view = 2131361971;
  
  public static final int banner_strip_rv = 2131361972;
  
  public static final int barrier = 2131361973;
  
  public static final int baseline = 2131361974;
  
  public static final int beginOnFirstDraw = 2131361975;
  
  public static final int beginning = 2131361976;
  
  public static final int bestChoice = 2131361977;
  
  public static final int blocking = 2131361980;
  
  public static final int blurred_background_image_view = 2131361981;
  
  public static final int bottom = 2131361983;
  
  public static final int bottom_action = 2131361984;
  
  public static final int bottom_to_top = 2131361988;
  
  public static final int bounce = 2131361989;
  
  public static final int bounceBoth = 2131361990;
  
  public static final int bounceEnd = 2131361991;
  
  public static final int bounceStart = 2131361992;
  
  public static final int browser_actions_header_text = 2131361994;
  
  public static final int browser_actions_menu_item_icon = 2131361995;
  
  public static final int browser_actions_menu_item_text = 2131361996;
  
  public static final int browser_actions_menu_items = 2131361997;
  
  public static final int browser_actions_menu_view = 2131361998;
  
  public static final int bubble = 2131361999;
  
  public static final int button = 2131362000;
  
  public static final int buttonPanel = 2131362001;
  
  /**
   * button_0 to button_3 hold the consecutive values 2131362002 to 2131362005. Here the digit does
   * equal the offset, so button_0 + 2 = 2131362004 = button_2. That works only because the
   * suffixes are single digits, unlike the accessibility_custom_action_ group above.
   */
  public static final int button_0 = 2131362002;
  
  public static final int button_1 = 2131362003;
  
  public static final int button_2 = 2131362004;
  
  public static final int button_3 = 2131362005;
  
  /**
   * button_accept (2131362006) comes straight after button_3 (2131362005) because digits sort
   * before letters. A value above button_3 is not another numbered button.
   */
  public static final int button_accept = 2131362006;
  
  public static final int button_cancel = 2131362007;
  
  public static final int button_ctv_notice_agree = 2131362008;
  
  public static final int button_ctv_notice_disagree = 2131362009;
  
  public static final int button_ctv_notice_learn_more = 2131362010;
  
  public static final int button_ctv_notice_partners = 2131362011;
  
  public static final int button_ctv_notice_privacy = 2131362012;
  
  public static final int button_ctv_notice_select = 2131362013;
  
  public static final int button_ctv_preferences_agree = 2131362014;
  
  public static final int button_ctv_preferences_disagree = 2131362015;
  
  public static final int button_ctv_preferences_save = 2131362016;
  
  public static final int button_ctv_preferences_tab_purpose = 2131362017;
  
  public static final int button_ctv_preferences_tab_vendor = 2131362018;
  
  public static final int button_ctv_purpose_additional_info_vendors_count = 2131362019;
  
  public static final int button_ctv_purpose_detail_read_more = 2131362020;
  
  public static final int button_ctv_vendor_data_read_more = 2131362021;
  
  public static final int button_disclosure_header_close = 2131362022;
  
  public static final int button_forgot = 2131362023;
  
  public static final int button_notice_footer_agree = 2131362024;
  
  public static final int button_notice_footer_disagree = 2131362025;
  
  public static final int button_notice_footer_learn_more = 2131362026;
  
  public static final int button_notice_footer_manage_spi_choices = 2131362027;
  
  public static final int button_notice_header_disagree_cross = 2131362028;
  
  public static final int button_notice_header_disagree_link = 2131362029;
  
  public static final int button_notice_vendor_link = 2131362030;
  
  public static final int button_play_pause_toggle = 2131362031;
  
  public static final int button_purpose_bottom_bar_agree = 2131362032;
  
  public static final int button_purpose_bottom_bar_disagree = 2131362033;
  
  public static final int button_purpose_choice_vendors_count = 2131362034;
  
  public static final int button_purpose_detail_close = 2131362035;
  
  public static final int button_purpose_save = 2131362036;
  
  public static final int button_purpose_vendors_close = 2131362037;
  
  public static final int button_purpose_vendors_iab_count = 2131362038;
  
  public static final int button_purpose_vendors_non_iab_count = 2131362039;
  
  public static final int button_purposes_category_close = 2131362040;
  
  public static final int button_purposes_close = 2131362041;
  
  public static final int button_save = 2131362042;
  
  public static final int button_sdk_storage_header_close = 2131362043;
  
  public static final int button_spi_category_close = 2131362044;
  
  public static final int button_spi_close = 2131362045;
  
  public static final int button_user_info_header_close = 2131362046;
  
  public static final int button_vendor_detail_header_close = 2131362047;
  
  public static final int button_vendors_header_close = 2131362048;
  
  public static final int cache_measures = 2131362050;
  
  public static final int callMeasure = 2131362051;
  
  public static final int cancel_action = 2131362052;
  
  public static final int cancel_btn = 2131362053;
  
  public static final int cancel_button = 2131362054;
  
  public static final int card = 2131362057;
  
  public static final int carryVelocity = 2131362059;
  
  public static final int cast_button_type_closed_caption = 2131362060;
  
  public static final int cast_button_type_custom = 2131362061;
  
  public static final int cast_button_type_empty = 2131362062;
  
  public static final int cast_button_type_forward_30_seconds = 2131362063;
  
  public static final int cast_button_type_mute_toggle = 2131362064;
  
  public static final int cast_button_type_play_pause_toggle = 2131362065;
  
  public static final int cast_button_type_rewind_30_seconds = 2131362066;
  
  public static final int cast_button_type_skip_next = 2131362067;
  
  public static final int cast_button_type_skip_previous = 2131362068;
  
  public static final int cast_device_chooser_learn_more = 2131362069;
  
  public static final int cast_device_chooser_list = 2131362070;
  
  public static final int cast_device_chooser_progress_bar = 2131362071;
  
  public static final int cast_device_chooser_search_status = 2131362072;
  
  public static final int cast_device_chooser_searching = 2131362073;
  
  public static final int cast_device_chooser_title = 2131362074;
  
  public static final int cast_device_chooser_wifi_warning = 2131362075;
  
  public static final int cast_device_chooser_wifi_warning_description = 2131362076;
  
  public static final int cast_device_chooser_zero_devices = 2131362077;
  
  public static final int cast_device_chooser_zero_devices_status = 2131362078;
  
  public static final int cast_featurehighlight_help_text_body_view = 2131362079;
  
  public static final int cast_featurehighlight_help_text_header_view = 2131362080;
  
  public static final int cast_featurehighlight_view = 2131362081;
  
  public static final int cast_notification_id = 2131362082;
  
  public static final int cast_seek_bar = 2131362083;
  
  public static final int catchup_logo = 2131362084;
  
  public static final int catchup_strip_header = 2131362085;
  
  public static final int catchup_strip_rv = 2131362086;
  
  public static final int center = 2131362089;
  
  public static final int centerCrop = 2131362090;
  
  public static final int centerInside = 2131362091;
  
  public static final int center_vertical = 2131362093;
  
  public static final int chain = 2131362094;
  
  /**
   * chain2 (2131362095) sits between chain (2131362094) and chains (2131362096). A name that is a
   * prefix of another sorts first, and "2" sorts before "s", so the value order matches the text
   * order of these three names.
   */
  public static final int chain2 = 2131362095;
  
  public static final int chains = 2131362096;
  
  /**
   * channel_strip_btn is 2131362114, 18 above chains at 2131362096. The numbers 2131362097 to
   * 2131362113 have no name in this class.
   */
  public static final int channel_strip_btn = 2131362114;
  
  public static final int channels_strip_rv = 2131362115;
  
  public static final int check = 2131362116;
  
  public static final int checkbox = 2131362118;
  
  public static final int checkbox_ctv_vendor_detail_legitimate_interest = 2131362119;
  
  public static final int checkbox_tv_item = 2131362120;
  
  public static final int checked = 2131362121;
  
  public static final int chevron = 2131362122;
  
  public static final int chronometer = 2131362123;
  
  public static final int circle_center = 2131362124;
  
  public static final int clear_text = 2131362125;
  
  public static final int clockwise = 2131362128;
  
  public static final int close = 2131362129;
  
  public static final int closest = 2131362130;
  
  public static final int coil_request_manager = 2131362131;
  
  public static final int collapseActionView = 2131362132;
  
  public static final int column = 2131362133;
  
  public static final int column_reverse = 2131362134;
  
  public static final int compress = 2131362146;
  
  public static final int confirm_button = 2131362147;
  
  public static final int constraint = 2131362149;
  
  public static final int constraint_layout = 2131362150;
  
  public static final int container = 2131362151;
  
  public static final int container_all = 2131362152;
  
  public static final int container_ctv_notice_primary = 2131362153;
  
  public static final int container_ctv_notice_secondary = 2131362154;
  
  public static final int container_ctv_preferences_primary = 2131362155;
  
  public static final int container_ctv_preferences_secondary = 2131362156;
  
  public static final int container_current = 2131362157;
  
  public static final int container_toggle = 2131362158;
  
  public static final int content = 2131362159;
  
  public static final int contentMetadataBottomSheet = 2131362160;
  
  public static final int contentPanel = 2131362161;
  
  /**
   * contiguous at 2131362199 follows contentPanel at 2131362161, a gap of 38. This is one of the
   * widest gaps in the class, so value ranges between neighbouring names can be much wider than
   * the number of names in them.
   */
  public static final int contiguous = 2131362199;
  
  public static final int continuousVelocity = 2131362201;
  
  public static final int controller = 2131362202;
  
  public static final int controllers = 2131362203;
  
  public static final int coordinator = 2131362204;
  
  public static final int cos = 2131362205;
  
  public static final int counterclockwise = 2131362206;
  
  public static final int cover_duration = 2131362207;
  
  public static final int cover_image = 2131362208;
  
  public static final int cover_live = 2131362209;
  
  public static final int cover_play = 2131362210;
  
  public static final int coveredWebviewFragment = 2131362211;
  
  public static final int cradle = 2131362212;
  
  public static final int createPinFragment = 2131362213;
  
  public static final int create_profile_continue_btn = 2131362220;
  
  public static final int currentState = 2131362230;
  
  public static final int custom = 2131362233;
  
  public static final int customPanel = 2131362234;
  
  public static final int cut = 2131362235;
  
  public static final int dark = 2131362236;
  
  public static final int dashboard_live_cast = 2131362238;
  
  public static final int dashboard_live_close = 2131362239;
  
  public static final int dashboard_live_content_position = 2131362240;
  
  public static final int dashboard_live_fullscreen = 2131362241;
  
  public static final int dashboard_live_live_button = 2131362242;
  
  public static final int dashboard_live_loading = 2131362243;
  
  public static final int dashboard_live_play = 2131362244;
  
  public static final int dashboard_live_settings = 2131362245;
  
  public static final int dashboard_live_title = 2131362246;
  
  public static final int dashboard_trailer_close = 2131362247;
  
  public static final int dashboard_trailer_content_duration = 2131362248;
  
  public static final int dashboard_trailer_content_position = 2131362249;
  
  public static final int dashboard_trailer_controls = 2131362250;
  
  public static final int dashboard_trailer_cover = 2131362251;
  
  public static final int dashboard_trailer_fast_forward = 2131362252;
  
  public static final int dashboard_trailer_fullscreen = 2131362253;
  
  public static final int dashboard_trailer_label = 2131362254;
  
  public static final int dashboard_trailer_loading = 2131362255;
  
  public static final int dashboard_trailer_mute = 2131362256;
  
  public static final int dashboard_trailer_play = 2131362257;
  
  public static final int dashboard_trailer_progress = 2131362258;
  
  public static final int dashboard_trailer_rewind = 2131362259;
  
  public static final int dashboard_trailer_time_bar = 2131362260;
  
  public static final int dashboard_trailer_title = 2131362261;
  
  public static final int dashboard_vod_cast = 2131362262;
  
  public static final int dashboard_vod_close = 2131362263;
  
  public static final int dashboard_vod_content_duration = 2131362264;
  
  public static final int dashboard_vod_content_position = 2131362265;
  
  public static final int dashboard_vod_fast_forward = 2131362266;
  
  public static final int dashboard_vod_fullscreen = 2131362267;
  
  public static final int dashboard_vod_loading = 2131362268;
  
  public static final int dashboard_vod_next = 2131362269;
  
  public static final int dashboard_vod_play = 2131362270;
  
  public static final int dashboard_vod_rewind = 2131362271;
  
  public static final int dashboard_vod_settings = 2131362272;
  
  public static final int dashboard_vod_time_bar = 2131362273;
  
  public static final int dashboard_vod_title = 2131362274;
  
  public static final int date_picker_actions = 2131362276;
  
  public static final int deactivate_pin = 2131362277;
  
  public static final int decelerate = 2131362278;
  
  public static final int decelerateAndComplete = 2131362279;
  
  public static final int decor_content_parent = 2131362280;
  
  public static final int default_activity_button = 2131362281;
  
  public static final int delete_all = 2131362284;
  
  public static final int deltaRelative = 2131362285;
  
  public static final int dependency_ordering = 2131362286;
  
  public static final int description = 2131362287;
  
  public static final int design_bottom_sheet = 2131362288;
  
  public static final int design_menu_item_action_area = 2131362289;
  
  public static final int design_menu_item_action_area_stub = 2131362290;
  
  public static final int design_menu_item_text = 2131362291;
  
  public static final int design_navigation_view = 2131362292;
  
  public static final int dialog_action = 2131362303;
  
  public static final int dialog_action_bottom = 2131362304;
  
  public static final int dialog_action_left = 2131362307;
  
  public static final int dialog_action_message = 2131362308;
  
  public static final int dialog_action_middle = 2131362309;
  
  public static final int dialog_action_right = 2131362310;
  
  public static final int dialog_action_title = 2131362311;
  
  public static final int dialog_action_top = 2131362312;
  
  public static final int dialog_button = 2131362313;
  
  public static final int dimensions = 2131362316;
  
  public static final int direct = 2131362317;
  
  public static final int disableHome = 2131362318;
  
  public static final int disableIntraAutoTransition = 2131362319;
  
  public static final int disablePostScroll = 2131362320;
  
  public static final int disableScroll = 2131362321;
  
  public static final int disabled = 2131362322;
  
  public static final int disclosure_container = 2131362323;
  
  public static final int disclosure_domain = 2131362324;
  
  public static final int disclosure_domain_title = 2131362325;
  
  public static final int disclosure_expiration = 2131362326;
  
  public static final int disclosure_expiration_title = 2131362327;
  
  public static final int disclosure_header = 2131362328;
  
  public static final int disclosure_item_description = 2131362329;
  
  public static final int disclosure_item_detail_indicator = 2131362330;
  
  public static final int disclosure_item_title = 2131362331;
  
  public static final int disclosure_name = 2131362332;
  
  public static final int disclosure_name_title = 2131362333;
  
  public static final int disclosure_next = 2131362334;
  
  public static final int disclosure_previous = 2131362335;
  
  public static final int disclosure_purposes = 2131362336;
  
  public static final int disclosure_purposes_title = 2131362337;
  
  public static final int disclosure_title = 2131362338;
  
  public static final int disclosure_type = 2131362339;
  
  public static final int disclosure_type_title = 2131362340;
  
  public static final int disjoint = 2131362342;
  
  public static final int divider = 2131362344;
  
  public static final int divider_ctv_vendor_data = 2131362349;
  
  public static final int done_button = 2131362350;
  
  public static final int dot = 2131362351;
  
  public static final int dragAnticlockwise = 2131362354;
  
  public static final int dragClockwise = 2131362355;
  
  public static final int dragDown = 2131362356;
  
  public static final int dragEnd = 2131362357;
  
  public static final int dragLeft = 2131362358;
  
  public static final int dragRight = 2131362359;
  
  public static final int dragStart = 2131362360;
  
  public static final int dragUp = 2131362361;
  
  public static final int dropdown_menu = 2131362362;
  
  public static final int easeIn = 2131362365;
  
  public static final int easeInOut = 2131362366;
  
  public static final int easeOut = 2131362367;
  
  public static final int east = 2131362368;
  
  public static final int edit_query = 2131362381;
  
  public static final int edit_text_id = 2131362382;
  
  public static final int elastic = 2131362383;
  
  public static final int embed = 2131362385;
  
  public static final int empty_layout = 2131362386;
  
  public static final int enabled = 2131362387;
  
  public static final int end = 2131362388;
  
  public static final int endToStart = 2131362389;
  
  public static final int end_padder = 2131362390;
  
  public static final int end_text = 2131362391;
  
  public static final int end_text_container = 2131362392;
  
  public static final int episode_first_line = 2131362395;
  
  public static final int episode_image = 2131362397;
  
  public static final int episode_rv = 2131362402;
  
  public static final int episode_season_actv = 2131362403;
  
  public static final int episode_season_til = 2131362404;
  
  public static final int episode_second_line = 2131362405;
  
  public static final int episode_sort = 2131362406;
  
  public static final int error_cancel = 2131362409;
  
  public static final int error_message_back_button = 2131362410;
  
  public static final int error_message_base_layout = 2131362411;
  
  public static final int error_message_description_view = 2131362412;
  
  public static final int error_message_icon = 2131362413;
  
  public static final int error_message_layout = 2131362414;
  
  public static final int error_message_title_view = 2131362415;
  
  public static final int error_message_vertical_guideline = 2131362416;
  
  public static final int error_subtitle = 2131362417;
  
  public static final int error_title = 2131362418;
  
  public static final int error_try_again = 2131362419;
  
  public static final int exo_ad_overlay = 2131362422;
  
  public static final int exo_artwork = 2131362423;
  
  public static final int exo_audio_track = 2131362424;
  
  public static final int exo_basic_controls = 2131362425;
  
  public static final int exo_bottom_bar = 2131362426;
  
  public static final int exo_buffering = 2131362427;
  
  public static final int exo_center_controls = 2131362428;
  
  public static final int exo_check = 2131362429;
  
  public static final int exo_content_frame = 2131362430;
  
  public static final int exo_controller = 2131362431;
  
  public static final int exo_controller_placeholder = 2131362432;
  
  public static final int exo_controls_background = 2131362433;
  
  public static final int exo_duration = 2131362434;
  
  public static final int exo_error_message = 2131362435;
  
  public static final int exo_extra_controls = 2131362436;
  
  public static final int exo_extra_controls_scroll_view = 2131362437;
  
  public static final int exo_ffwd = 2131362438;
  
  public static final int exo_ffwd_with_amount = 2131362439;
  
  public static final int exo_fullscreen = 2131362440;
  
  public static final int exo_icon = 2131362441;
  
  public static final int exo_main_text = 2131362442;
  
  public static final int exo_minimal_controls = 2131362443;
  
  public static final int exo_minimal_fullscreen = 2131362444;
  
  public static final int exo_next = 2131362445;
  
  public static final int exo_overflow_hide = 2131362446;
  
  public static final int exo_overflow_show = 2131362447;
  
  public static final int exo_overlay = 2131362448;
  
  public static final int exo_pause = 2131362449;
  
  public static final int exo_play = 2131362450;
  
  public static final int exo_play_pause = 2131362451;
  
  public static final int exo_playback_speed = 2131362452;
  
  public static final int exo_position = 2131362453;
  
  public static final int exo_prev = 2131362454;
  
  public static final int exo_progress = 2131362455;
  
  public static final int exo_progress_placeholder = 2131362456;
  
  public static final int exo_repeat_toggle = 2131362457;
  
  public static final int exo_rew = 2131362458;
  
  public static final int exo_rew_with_amount = 2131362459;
  
  public static final int exo_settings = 2131362460;
  
  public static final int exo_settings_listview = 2131362461;
  
  public static final int exo_shuffle = 2131362462;
  
  public static final int exo_shutter = 2131362463;
  
  public static final int exo_sub_text = 2131362464;
  
  public static final int exo_subtitle = 2131362465;
  
  public static final int exo_subtitles = 2131362466;
  
  public static final int exo_text = 2131362467;
  
  public static final int exo_time = 2131362468;
  
  public static final int exo_track_selection_view = 2131362469;
  
  public static final int exo_vr = 2131362470;
  
  public static final int expand = 2131362471;
  
  public static final int expand_activities_button = 2131362472;
  
  public static final int expanded_controller_layout = 2131362473;
  
  public static final int expanded_menu = 2131362474;
  
  public static final int fade = 2131362475;
  
  public static final int fill = 2131362476;
  
  public static final int filled = 2131362482;
  
  public static final int filter_only = 2131362483;
  
  public static final int filter_only_text = 2131362484;
  
  public static final int fit = 2131362485;
  
  public static final int fitCenter = 2131362486;
  
  public static final int fitEnd = 2131362487;
  
  public static final int fitStart = 2131362488;
  
  public static final int fitXY = 2131362490;
  
  public static final int fixed = 2131362491;
  
  public static final int fixed_height = 2131362492;
  
  public static final int fixed_width = 2131362493;
  
  public static final int flex_end = 2131362494;
  
  public static final int flex_start = 2131362495;
  
  public static final int flip = 2131362496;
  
  public static final int floating = 2131362497;
  
  public static final int flow_notice_footer = 2131362498;
  
  public static final int flow_purpose_bottom_bar = 2131362499;
  
  public static final int footer = 2131362500;
  
  public static final int forever = 2131362501;
  
  public static final int forgottenPasswordFragment = 2131362502;
  
  public static final int forgotten_password_continue_btn = 2131362503;
  
  public static final int forgotten_password_email = 2131362504;
  
  public static final int forgotten_password_email_ed = 2131362505;
  
  public static final int forgotten_password_subtitle = 2131362506;
  
  public static final int fragment_container_view_tag = 2131362507;
  
  public static final int frost = 2131362508;
  
  public static final int fullscreen_header = 2131362509;
  
  public static final int fullscreen_player = 2131362511;
  
  public static final int general_list_icon = 2131362512;
  
  public static final int general_list_subtitle = 2131362513;
  
  public static final int general_list_title = 2131362514;
  
  public static final int genres_strip_name = 2131362515;
  
  public static final int genres_strip_rv = 2131362516;
  
  public static final int ghost_view = 2131362518;
  
  public static final int ghost_view_holder = 2131362519;
  
  public static final int glide_custom_view_target_tag = 2131362520;
  
  public static final int gone = 2131362522;
  
  public static final int gradient = 2131362523;
  
  /**
   * gradient2 (2131362524) comes before gradient_composite_color (2131362526) because "2" sorts
   * before "_". The number 2131362525 between them has no name here.
   */
  public static final int gradient2 = 2131362524;
  
  public static final int gradient_composite_color = 2131362526;
  
  public static final int gradient_part = 2131362527;
  
  public static final int graph = 2131362528;
  
  public static final int graph_wrap = 2131362529;
  
  public static final int group_divider = 2131362531;
  
  public static final int grouping = 2131362535;
  
  public static final int groups = 2131362536;
  
  public static final int guide_middle = 2131362537;
  
  public static final int guideline = 2131362538;
  
  public static final int hardware = 2131362539;
  
  public static final int header = 2131362540;
  
  public static final int header_purpose_detail = 2131362544;
  
  public static final int header_purposes = 2131362545;
  
  public static final int header_purposes_category = 2131362546;
  
  public static final int header_sdk_storage = 2131362547;
  
  public static final int header_spi = 2131362548;
  
  public static final int header_spi_category = 2131362549;
  
  public static final int header_title = 2131362550;
  
  public static final int hide_ime_id = 2131362551;
  
  public static final int home = 2131362554;
  
  public static final int homeAsUp = 2131362555;
  
  public static final int honorRequest = 2131362562;
  
  public static final int horizontal = 2131362563;
  
  public static final int horizontal_only = 2131362564;
  
  public static final int icon = 2131362567;
  
  public static final int icon_delete = 2131362568;
  
  public static final int icon_frame = 2131362569;
  
  public static final int icon_group = 2131362570;
  
  public static final int icon_only = 2131362571;
  
  public static final int icon_view = 2131362572;
  
  public static final int ifRoom = 2131362573;
  
  public static final int ignore = 2131362574;
  
  public static final int ignoreRequest = 2131362575;
  
  public static final int image = 2131362576;
  
  /**
   * imageView (2131362577) comes before image_button_vendors_header_user_info (2131362578) because
   * "V" sorts before "_". Mixed-case and underscore names with the same stem can therefore sit
   * next to each other in either order, depending on the character after the stem.
   */
  public static final int imageView = 2131362577;
  
  public static final int image_button_vendors_header_user_info = 2131362578;
  
  public static final int image_ctv_data_processing_detail_left_arrow_image = 2131362579;
  
  public static final int image_ctv_data_processing_detail_right_arrow_image = 2131362580;
  
  public static final int image_ctv_device_storage_disclosure_detail_left_arrow_image = 2131362581;
  
  public static final int image_ctv_device_storage_disclosure_detail_right_arrow_image = 2131362582;
  
  public static final int image_ctv_notice_logo = 2131362583;
  
  public static final int image_ctv_preferences_logo = 2131362584;
  
  public static final int image_ctv_purpose_data_processing_item = 2131362585;
  
  public static final int image_ctv_purpose_sdk_storage_disclosure_item = 2131362586;
  
  public static final int image_ctv_qr_code = 2131362587;
  
  public static final int image_ctv_switch_background = 2131362588;
  
  public static final int image_ctv_switch_button = 2131362589;
  
  public static final int image_ctv_vendor_additional_info = 2131362590;
  
  public static final int image_ctv_vendor_detail_consent = 2131362591;
  
  public static final int image_ctv_vendor_detail_legitimate_interest = 2131362592;
  
  public static final int image_ctv_vendor_item = 2131362593;
  
  public static final int image_data_processing = 2131362594;
  
  public static final int image_header_logo = 2131362595;
  
  public static final int image_holder_purpose_item_arrow = 2131362596;
  
  public static final int image_holder_spi_item_arrow = 2131362597;
  
  public static final int image_notice_logo = 2131362598;
  
  public static final int image_placeholder = 2131362599;
  
  public static final int image_purpose_bottom_bar_logo = 2131362600;
  
  public static final int image_purpose_save_logo = 2131362601;
  
  public static final int image_purpose_vendor = 2131362602;
  
  public static final int image_toggle_background = 2131362603;
  
  public static final int image_toggle_button = 2131362604;
  
  public static final int image_vendor_item = 2131362605;
  
  public static final int image_view = 2131362606;
  
  public static final int immediateStop = 2131362607;
  
  public static final int include_ctv_preferences_menu = 2131362608;
  
  public static final int include_ctv_purpose_detail_consent = 2131362609;
  
  public static final int include_ctv_purpose_detail_legitimate_interest = 2131362610;
  
  public static final int included = 2131362611;
  
  public static final int indeterminate = 2131362613;
  
  public static final int info = 2131362614;
  
  public static final int input = 2131362616;
  
  public static final int input_ed = 2131362617;
  
  public static final int invisible = 2131362618;
  
  public static final int inward = 2131362619;
  
  public static final int italic = 2131362621;
  
  public static final int item_touch_helper_previous_elevation = 2131362626;
  
  public static final int jumpToEnd = 2131362627;
  
  public static final int jumpToStart = 2131362628;
  
  public static final int labeled = 2131362630;
  
  public static final int labels_parent = 2131362631;
  
  public static final int landscape_image = 2131362632;
  
  public static final int large_strip_rv = 2131362634;
  
  public static final int last_searched_delete = 2131362635;
  
  public static final int last_searched_strip_delete_all = 2131362636;
  
  public static final int last_searched_strip_parent = 2131362637;
  
  public static final int last_searched_strip_title = 2131362638;
  
  public static final int last_searched_text = 2131362639;
  
  public static final int layout = 2131362640;
  
  public static final int layout_ctv_data_processing_detail_container = 2131362641;
  
  public static final int layout_ctv_device_storage_disclosure_detail_container = 2131362642;
  
  public static final int layout_ctv_purpose_category_container = 2131362643;
  
  public static final int layout_ctv_purpose_detail_container = 2131362644;
  
  public static final int layout_ctv_purpose_item = 2131362645;
  
  public static final int layout_ctv_purpose_sdk_storage_disclosure_item = 2131362646;
  
  public static final int layout_ctv_qr_code = 2131362647;
  
  public static final int layout_ctv_sdk_storage_disclosure = 2131362648;
  
  public static final int layout_ctv_vendor_data = 2131362649;
  
  public static final int layout_ctv_vendor_item = 2131362650;
  
  public static final int layout_purposes_agree_disagree = 2131362651;
  
  public static final int layout_purposes_bottom_bars = 2131362652;
  
  public static final int left = 2131362653;
  
  public static final int leftToRight = 2131362654;
  
  public static final int left_to_right = 2131362656;
  
  public static final int legacy = 2131362657;
  
  public static final int light = 2131362661;
  
  public static final int line = 2131362662;
  
  /**
   * line1 (2131362663) and line3 (2131362664) are consecutive values, and no line2 exists in this
   * class. The digit in the name is not an offset: line1 + 2 would give 2131362665, which is
   * linear.
   */
  public static final int line1 = 2131362663;
  
  public static final int line3 = 2131362664;
  
  public static final int linear = 2131362665;
  
  /**
   * list jumps to 2131362680 from linear at 2131362665, a gap of 15. The names that follow,
   * list_ctv_purpose through list_spi_category, run without a gap from 2131362682 to 2131362694.
   */
  public static final int list = 2131362680;
  
  public static final int listMode = 2131362681;
  
  public static final int list_ctv_purpose = 2131362682;
  
  public static final int list_ctv_purpose_additional_info = 2131362683;
  
  public static final int list_ctv_purpose_category = 2131362684;
  
  public static final int list_ctv_purpose_vendors = 2131362685;
  
  public static final int list_ctv_vendor = 2131362686;
  
  public static final int list_ctv_vendor_additional_info = 2131362687;
  
  public static final int list_ctv_vendor_detail = 2131362688;
  
  public static final int list_item = 2131362689;
  
  public static final int list_purpose_vendors = 2131362690;
  
  public static final int list_purposes = 2131362691;
  
  public static final int list_purposes_category = 2131362692;
  
  public static final int list_spi = 2131362693;
  
  public static final int list_spi_category = 2131362694;
  
  public static final int live_indicator_dot = 2131362701;
  
  public static final int live_indicator_text = 2131362702;
  
  public static final int live_indicators = 2131362703;
  
  public static final int loading_indicator = 2131362713;
  
  public static final int loading_note = 2131362714;
  
  public static final int login_password = 2131362722;
  
  public static final int login_password_ed = 2131362723;
  
  public static final int logo = 2131362724;
  
  public static final int lottie_layer_name = 2131362725;
  
  /**
   * m3_side_sheet (2131362727) comes before main_content (2131362728) because the digit "3" sorts
   * before the letter "a".
   */
  public static final int m3_side_sheet = 2131362727;
  
  public static final int main_content = 2131362728;
  
  public static final int main_loading = 2131362730;
  
  public static final int marquee = 2131362735;
  
  public static final int masked = 2131362737;
  
  public static final int match_constraint = 2131362738;
  
  public static final int match_parent = 2131362739;
  
  public static final int material_clock_display = 2131362740;
  
  public static final int material_clock_display_and_toggle = 2131362741;
  
  public static final int material_clock_face = 2131362742;
  
  public static final int material_clock_hand = 2131362743;
  
  public static final int material_clock_level = 2131362744;
  
  public static final int material_clock_period_am_button = 2131362745;
  
  public static final int material_clock_period_pm_button = 2131362746;
  
  public static final int material_clock_period_toggle = 2131362747;
  
  public static final int material_hour_text_input = 2131362748;
  
  public static final int material_hour_tv = 2131362749;
  
  public static final int material_label = 2131362750;
  
  public static final int material_minute_text_input = 2131362751;
  
  public static final int material_minute_tv = 2131362752;
  
  public static final int material_textinput_timepicker = 2131362753;
  
  public static final int material_timepicker_cancel_button = 2131362754;
  
  public static final int material_timepicker_container = 2131362755;
  
  public static final int material_timepicker_mode_button = 2131362756;
  
  public static final int material_timepicker_ok_button = 2131362757;
  
  public static final int material_timepicker_view = 2131362758;
  
  public static final int material_value_index = 2131362759;
  
  public static final int matrix = 2131362760;
  
  public static final int media_actions = 2131362761;
  
  public static final int media_controller_compat_view_tag = 2131362762;
  
  public static final int message = 2131362763;
  
  public static final int metadata_audio_desc = 2131362765;
  
  public static final int metadata_cancel = 2131362766;
  
  public static final int metadata_content = 2131362767;
  
  public static final int metadata_parent = 2131362768;
  
  public static final int metadata_pp_desc = 2131362769;
  
  public static final int metadata_sheet_title = 2131362770;
  
  public static final int metadata_text_desc = 2131362771;
  
  public static final int metadata_title = 2131362772;
  
  public static final int middle = 2131362773;
  
  public static final int mini = 2131362776;
  
  public static final int month_grid = 2131362779;
  
  public static final int month_navigation_bar = 2131362780;
  
  public static final int month_navigation_fragment_toggle = 2131362781;
  
  public static final int month_navigation_next = 2131362782;
  
  public static final int month_navigation_previous = 2131362783;
  
  public static final int month_title = 2131362784;
  
  public static final int motion_base = 2131362787;
  
  public static final int mr_art = 2131362790;
  
  public static final int mr_cast_checkbox = 2131362791;
  
  public static final int mr_cast_close_button = 2131362792;
  
  public static final int mr_cast_divider = 2131362793;
  
  public static final int mr_cast_group_icon = 2131362794;
  
  public static final int mr_cast_group_name = 2131362795;
  
  public static final int mr_cast_group_progress_bar = 2131362796;
  
  public static final int mr_cast_header_name = 2131362797;
  
  public static final int mr_cast_list = 2131362798;
  
  public static final int mr_cast_meta_art = 2131362799;
  
  public static final int mr_cast_meta_background = 2131362800;
  
  public static final int mr_cast_meta_black_scrim = 2131362801;
  
  public static final int mr_cast_meta_subtitle = 2131362802;
  
  public static final int mr_cast_meta_title = 2131362803;
  
  public static final int mr_cast_mute_button = 2131362804;
  
  public static final int mr_cast_route_icon = 2131362805;
  
  public static final int mr_cast_route_name = 2131362806;
  
  public static final int mr_cast_route_progress_bar = 2131362807;
  
  public static final int mr_cast_stop_button = 2131362808;
  
  public static final int mr_cast_volume_layout = 2131362809;
  
  public static final int mr_cast_volume_slider = 2131362810;
  
  public static final int mr_chooser_list = 2131362811;
  
  public static final int mr_chooser_route_desc = 2131362812;
  
  public static final int mr_chooser_route_icon = 2131362813;
  
  public static final int mr_chooser_route_name = 2131362814;
  
  public static final int mr_chooser_route_progress_bar = 2131362815;
  
  public static final int mr_chooser_title = 2131362816;
  
  public static final int mr_close = 2131362817;
  
  public static final int mr_control_divider = 2131362818;
  
  public static final int mr_control_playback_ctrl = 2131362819;
  
  public static final int mr_control_subtitle = 2131362820;
  
  public static final int mr_control_title = 2131362821;
  
  public static final int mr_control_title_container = 2131362822;
  
  public static final int mr_custom_control = 2131362823;
  
  public static final int mr_default_control = 2131362824;
  
  public static final int mr_dialog_area = 2131362825;
  
  public static final int mr_expandable_area = 2131362826;
  
  public static final int mr_group_expand_collapse = 2131362827;
  
  public static final int mr_group_volume_route_name = 2131362828;
  
  public static final int mr_media_main_control = 2131362829;
  
  public static final int mr_name = 2131362830;
  
  public static final int mr_picker_close_button = 2131362831;
  
  public static final int mr_picker_header_name = 2131362832;
  
  public static final int mr_picker_list = 2131362833;
  
  public static final int mr_picker_route_icon = 2131362834;
  
  public static final int mr_picker_route_name = 2131362835;
  
  public static final int mr_picker_route_progress_bar = 2131362836;
  
  public static final int mr_playback_control = 2131362837;
  
  public static final int mr_title_bar = 2131362838;
  
  public static final int mr_volume_control = 2131362839;
  
  public static final int mr_volume_group_list = 2131362840;
  
  public static final int mr_volume_item_icon = 2131362841;
  
  public static final int mr_volume_slider = 2131362842;
  
  public static final int mtrl_anchor_parent = 2131362843;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362844;
  
  public static final int mtrl_calendar_days_of_week = 2131362845;
  
  public static final int mtrl_calendar_frame = 2131362846;
  
  public static final int mtrl_calendar_main_pane = 2131362847;
  
  public static final int mtrl_calendar_months = 2131362848;
  
  public static final int mtrl_calendar_selection_frame = 2131362849;
  
  public static final int mtrl_calendar_text_input_frame = 2131362850;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362851;
  
  public static final int mtrl_card_checked_layer_id = 2131362852;
  
  public static final int mtrl_child_content_container = 2131362853;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362854;
  
  public static final int mtrl_motion_snapshot_view = 2131362855;
  
  public static final int mtrl_picker_fullscreen = 2131362856;
  
  public static final int mtrl_picker_header = 2131362857;
  
  public static final int mtrl_picker_header_selection_text = 2131362858;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362859;
  
  public static final int mtrl_picker_header_toggle = 2131362860;
  
  public static final int mtrl_picker_text_input_date = 2131362861;
  
  public static final int mtrl_picker_text_input_range_end = 2131362862;
  
  public static final int mtrl_picker_text_input_range_start = 2131362863;
  
  public static final int mtrl_picker_title_text = 2131362864;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362865;
  
  public static final int multiply = 2131362866;
  
  /**
   * navHostFragment (2131362869) comes before nav_controller_view_tag (2131362873) because "H"
   * sorts before "_". The nav_ names after it are spread out, for example nav_create_pin at
   * 2131362875 and nav_forgotten_password at 2131362880. So the nav_ group is not one unbroken
   * block of values.
   */
  public static final int navHostFragment = 2131362869;
  
  public static final int nav_controller_view_tag = 2131362873;
  
  public static final int nav_covered_webview = 2131362874;
  
  public static final int nav_create_pin = 2131362875;
  
  public static final int nav_forgotten_password = 2131362880;
  
  public static final int nav_host_fragment_container = 2131362881;
  
  public static final int nav_metadata = 2131362885;
  
  public static final int nav_pin_password = 2131362898;
  
  public static final int navigation_bar_item_active_indicator_view = 2131362911;
  
  public static final int navigation_bar_item_icon_container = 2131362912;
  
  public static final int navigation_bar_item_icon_view = 2131362913;
  
  public static final int navigation_bar_item_labels_group = 2131362914;
  
  public static final int navigation_bar_item_large_label_view = 2131362915;
  
  public static final int navigation_bar_item_small_label_view = 2131362916;
  
  public static final int navigation_header_container = 2131362917;
  
  public static final int never = 2131362921;
  
  public static final int neverCompleteToEnd = 2131362922;
  
  public static final int neverCompleteToStart = 2131362923;
  
  public static final int noState = 2131362931;
  
  public static final int none = 2131362932;
  
  public static final int normal = 2131362933;
  
  public static final int north = 2131362934;
  
  public static final int note = 2131362935;
  
  public static final int notificationItem = 2131362938;
  
  public static final int notification_background = 2131362939;
  
  public static final int notification_main_column = 2131362940;
  
  public static final int notification_main_column_container = 2131362941;
  
  public static final int nowrap = 2131362943;
  
  public static final int number = 2131362944;
  
  public static final int off = 2131362945;
  
  public static final int offline_media_rv = 2131362951;
  
  public static final int on = 2131362952;
  
  public static final int onInterceptTouchReturnSwipe = 2131362953;
  
  public static final int ottPlayerComponent = 2131362961;
  
  public static final int outline = 2131362962;
  
  public static final int outward = 2131362963;
  
  public static final int overshoot = 2131362964;
  
  public static final int packed = 2131362965;
  
  public static final int parallax = 2131362969;
  
  public static final int parent = 2131362970;
  
  public static final int parentPanel = 2131362971;
  
  public static final int parentRelative = 2131362972;
  
  public static final int parent_matrix = 2131362973;
  
  public static final int password_toggle = 2131362974;
  
  public static final int path = 2131362975;
  
  public static final int pathRelative = 2131362976;
  
  public static final int percent = 2131362978;
  
  public static final int perex = 2131362979;
  
  public static final int persons_strip_rv = 2131362984;
  
  public static final int pin = 2131362989;
  
  public static final int pinPasswordFragment = 2131362990;
  
  public static final int pin_icon = 2131362991;
  
  public static final int pin_password_icon = 2131362992;
  
  public static final int pin_password_title = 2131362993;
  
  public static final int pinview = 2131362994;
  
  public static final int play_next_cancel = 2131362997;
  
  public static final int play_next_close = 2131362998;
  
  public static final int play_next_description = 2131362999;
  
  public static final int play_next_image = 2131363000;
  
  public static final int play_next_next = 2131363001;
  
  public static final int play_next_progress = 2131363002;
  
  public static final int player_container = 2131363003;
  
  public static final int player_gfx_surface_view = 2131363004;
  
  public static final int player_product_placement = 2131363008;
  
  public static final int player_subtitles = 2131363010;
  
  public static final int player_surface_view = 2131363011;
  
  public static final int player_texture_view = 2131363012;
  
  public static final int player_view = 2131363013;
  
  public static final int position = 2131363015;
  
  public static final int postLayout = 2131363016;
  
  public static final int preferences_detail = 2131363017;
  
  public static final int preferences_header = 2131363018;
  
  public static final int preferences_sliding_pane_layout = 2131363019;
  
  public static final int prepremiere_strip_btn = 2131363025;
  
  public static final int prepremiere_strip_note = 2131363026;
  
  public static final int prepremiere_strip_rv = 2131363027;
  
  public static final int prepremiere_strip_title = 2131363028;
  
  public static final int pressed = 2131363031;
  
  public static final int primary = 2131363038;
  
  public static final int problems = 2131363039;
  
  public static final int proceed_to_nav_forgotten_password = 2131363057;
  
  /**
   * progress is 2131363083, 26 above proceed_to_nav_forgotten_password at 2131363057. The numbers
   * 2131363058 to 2131363082 match no name in this class.
   */
  public static final int progress = 2131363083;
  
  public static final int progressBar = 2131363084;
  
  public static final int progress_circular = 2131363086;
  
  public static final int progress_horizontal = 2131363087;
  
  public static final int promo_content = 2131363089;
  
  public static final int purpose_list_description = 2131363090;
  
  public static final int purpose_privacy_policy_link = 2131363091;
  
  public static final int radial = 2131363093;
  
  public static final int radio = 2131363094;
  
  public static final int rating = 2131363095;
  
  public static final int ratio = 2131363097;
  
  public static final int rectangles = 2131363098;
  
  public static final int recycler_view = 2131363099;
  
  public static final int report_drawn = 2131363112;
  
  public static final int restart = 2131363113;
  
  public static final int resume_playback_cover_image = 2131363114;
  
  public static final int resume_playback_restart = 2131363115;
  
  public static final int resume_playback_resume = 2131363116;
  
  public static final int reverse = 2131363117;
  
  public static final int reverseSawtooth = 2131363118;
  
  public static final int right = 2131363119;
  
  public static final int rightToLeft = 2131363120;
  
  public static final int right_icon = 2131363122;
  
  public static final int right_side = 2131363123;
  
  public static final int right_to_left = 2131363124;
  
  public static final int root_container = 2131363125;
  
  public static final int rounded = 2131363126;
  
  public static final int row = 2131363127;
  
  public static final int row_index_key = 2131363128;
  
  public static final int row_reverse = 2131363129;
  
  public static final int save_non_transition_alpha = 2131363132;
  
  public static final int save_overlay_view = 2131363133;
  
  public static final int save_purpose_detail = 2131363134;
  
  public static final int save_purposes = 2131363135;
  
  public static final int save_purposes_category = 2131363136;
  
  public static final int save_spi = 2131363137;
  
  public static final int save_spi_category = 2131363138;
  
  public static final int sawtooth = 2131363139;
  
  public static final int scale = 2131363140;
  
  public static final int screen = 2131363141;
  
  public static final int scrollIndicatorDown = 2131363144;
  
  public static final int scrollIndicatorUp = 2131363145;
  
  public static final int scrollView = 2131363146;
  
  public static final int scroll_ctv_data_processing_detail = 2131363147;
  
  public static final int scroll_ctv_device_storage_disclosure_detail = 2131363148;
  
  public static final int scroll_notice = 2131363149;
  
  public static final int scroll_purpose_detail = 2131363150;
  
  public static final int scrollable = 2131363151;
  
  public static final int search_badge = 2131363153;
  
  public static final int search_bar = 2131363154;
  
  public static final int search_bar_text_view = 2131363155;
  
  public static final int search_button = 2131363156;
  
  public static final int search_close_btn = 2131363158;
  
  public static final int search_edit_frame = 2131363159;
  
  public static final int search_empty_view = 2131363160;
  
  public static final int search_go_btn = 2131363161;
  
  public static final int search_mag_icon = 2131363165;
  
  public static final int search_plate = 2131363166;
  
  public static final int search_src_text = 2131363168;
  
  public static final int search_view_background = 2131363170;
  
  public static final int search_view_clear_button = 2131363171;
  
  public static final int search_view_content_container = 2131363172;
  
  public static final int search_view_divider = 2131363173;
  
  public static final int search_view_dummy_toolbar = 2131363174;
  
  public static final int search_view_edit_text = 2131363175;
  
  public static final int search_view_header_container = 2131363176;
  
  public static final int search_view_root = 2131363177;
  
  public static final int search_view_scrim = 2131363178;
  
  public static final int search_view_search_prefix = 2131363179;
  
  public static final int search_view_status_bar_spacer = 2131363180;
  
  public static final int search_view_toolbar = 2131363181;
  
  public static final int search_view_toolbar_container = 2131363182;
  
  public static final int search_voice_btn = 2131363183;
  
  public static final int secondary = 2131363184;
  
  public static final int seek_bar = 2131363186;
  
  public static final int seek_bar_indicators = 2131363187;
  
  public static final int seekbar = 2131363188;
  
  public static final int seekbar_value = 2131363189;
  
  public static final int select_dialog_listview = 2131363190;
  
  public static final int selected = 2131363191;
  
  public static final int selected_disclosure_container = 2131363192;
  
  public static final int selection_type = 2131363197;
  
  public static final int set_new_pin = 2131363201;
  
  public static final int settings_cancel = 2131363202;
  
  public static final int settings_languages_icon = 2131363204;
  
  public static final int settings_languages_items = 2131363205;
  
  public static final int settings_languages_title = 2131363206;
  
  public static final int settings_resolutions_icon = 2131363207;
  
  public static final int settings_resolutions_items = 2131363208;
  
  public static final int settings_resolutions_title = 2131363209;
  
  public static final int settings_scroll_container = 2131363210;
  
  public static final int settings_subtitles_icon = 2131363211;
  
  public static final int settings_subtitles_items = 2131363212;
  
  public static final int settings_subtitles_title = 2131363213;
  
  public static final int sharedValueSet = 2131363215;
  
  public static final int sharedValueUnset = 2131363216;
  
  public static final int shimmerCard = 2131363217;
  
  public static final int shortcut = 2131363219;
  
  public static final int showCustom = 2131363220;
  
  public static final int showHome = 2131363222;
  
  public static final int showTitle = 2131363223;
  
  public static final int sin = 2131363227;
  
  public static final int skipped = 2131363230;
  
  public static final int slide = 2131363245;
  
  public static final int sliding_pane_detail_container = 2131363246;
  
  public static final int sliding_pane_layout = 2131363247;
  
  public static final int small_strip_lock = 2131363249;
  
  public static final int small_strip_lock_prima = 2131363250;
  
  public static final int small_strip_play_button = 2131363251;
  
  public static final int small_strip_rv = 2131363252;
  
  public static final int small_strip_watch_progress = 2131363253;
  
  public static final int snackbar_action = 2131363254;
  
  public static final int snackbar_text = 2131363255;
  
  public static final int software = 2131363258;
  
  public static final int south = 2131363264;
  
  public static final int space_around = 2131363265;
  
  public static final int space_between = 2131363266;
  
  public static final int space_evenly = 2131363267;
  
  public static final int spacer = 2131363268;
  
  public static final int special_effects_controller_view_tag = 2131363269;
  
  public static final int spherical_gl_surface_view = 2131363270;
  
  public static final int spi_data_list_section_title = 2131363271;
  
  public static final int spi_list_description = 2131363272;
  
  public static final int spinner = 2131363273;
  
  public static final int spline = 2131363275;
  
  public static final int split_action_bar = 2131363276;
  
  public static final int spread = 2131363277;
  
  public static final int spread_inside = 2131363278;
  
  public static final int spring = 2131363279;
  
  public static final int square = 2131363280;
  
  public static final int square_image = 2131363281;
  
  public static final int src_atop = 2131363282;
  
  public static final int src_in = 2131363283;
  
  public static final int src_over = 2131363284;
  
  public static final int stairs = 2131363285;
  
  public static final int standard = 2131363286;
  
  /**
   * start (2131363287), startHorizontal, startToEnd, startVertical and then start_text
   * (2131363291) are in this order because "H", "T" and "V" all sort before "_". Their values rise
   * by one each.
   */
  public static final int start = 2131363287;
  
  public static final int startHorizontal = 2131363288;
  
  public static final int startToEnd = 2131363289;
  
  public static final int startVertical = 2131363290;
  
  public static final int start_text = 2131363291;
  
  public static final int start_text_container = 2131363292;
  
  public static final int staticLayout = 2131363293;
  
  public static final int staticPostLayout = 2131363294;
  
  public static final int static_icon = 2131363295;
  
  public static final int static_lock = 2131363296;
  
  public static final int status_bar_latest_event_content = 2131363297;
  
  public static final int status_text = 2131363298;
  
  public static final int stop = 2131363299;
  
  public static final int stretch = 2131363300;
  
  public static final int strip_background_gradient = 2131363303;
  
  public static final int strip_bottom_gradient = 2131363304;
  
  public static final int strip_btn = 2131363305;
  
  public static final int strip_description = 2131363306;
  
  public static final int strip_empty_layout = 2131363308;
  
  public static final int strip_image = 2131363309;
  
  public static final int strip_logo = 2131363310;
  
  public static final int strip_manage = 2131363311;
  
  public static final int strip_rv = 2131363312;
  
  public static final int strip_subtitle = 2131363313;
  
  public static final int strip_title = 2131363314;
  
  public static final int strip_top_gradient = 2131363315;
  
  public static final int stub_ctv_vendor_data = 2131363317;
  
  public static final int stub_notice_footer = 2131363318;
  
  public static final int stub_notice_footer_inflated = 2131363319;
  
  public static final int stub_notice_footer_sticky = 2131363320;
  
  public static final int stub_notice_footer_sticky_inflated = 2131363321;
  
  public static final int stub_notice_header = 2131363322;
  
  public static final int stub_notice_header_inflated = 2131363323;
  
  public static final int stub_notice_header_sticky = 2131363324;
  
  public static final int stub_notice_header_sticky_inflated = 2131363325;
  
  public static final int submenuarrow = 2131363331;
  
  public static final int submit_area = 2131363332;
  
  public static final int subtitle = 2131363339;
  
  public static final int subtitle_view = 2131363340;
  
  public static final int supportScrollUp = 2131363342;
  
  public static final int surface_view = 2131363343;
  
  /**
   * switchWidget (2131363345) comes before switch_ctv_purpose_bulk (2131363346) because "W" sorts
   * before "_". Further on, switch_tv_item (2131363355) comes before
   * switcher_ctv_data_processing_detail_description (2131363356) because "_" sorts before "e".
   */
  public static final int switchWidget = 2131363345;
  
  public static final int switch_ctv_purpose_bulk = 2131363346;
  
  public static final int switch_ctv_purpose_item = 2131363347;
  
  public static final int switch_ctv_vendor_bulk = 2131363348;
  
  public static final int switch_ctv_vendor_detail_consent = 2131363349;
  
  public static final int switch_ctv_vendor_item = 2131363350;
  
  public static final int switch_holder_purpose_bulk = 2131363351;
  
  public static final int switch_holder_purpose_item = 2131363352;
  
  public static final int switch_holder_spi_item = 2131363353;
  
  public static final int switch_purpose_choice = 2131363354;
  
  public static final int switch_tv_item = 2131363355;
  
  public static final int switcher_ctv_data_processing_detail_description = 2131363356;
  
  public static final int switcher_ctv_data_processing_detail_subtitle = 2131363357;
  
  public static final int switcher_ctv_device_storage_disclosure_detail_description_legal = 2131363358;
  
  public static final int switcher_ctv_device_storage_disclosure_detail_subtitle = 2131363359;
  
  public static final int tabMode = 2131363360;
  
  public static final int tab_host = 2131363362;
  
  public static final int tag_accessibility_actions = 2131363363;
  
  public static final int tag_accessibility_clickable_spans = 2131363364;
  
  public static final int tag_accessibility_heading = 2131363365;
  
  public static final int tag_accessibility_pane_title = 2131363366;
  
  public static final int tag_on_apply_window_listener = 2131363367;
  
  public static final int tag_on_receive_content_listener = 2131363368;
  
  public static final int tag_on_receive_content_mime_types = 2131363369;
  
  public static final int tag_screen_reader_focusable = 2131363370;
  
  public static final int tag_state_description = 2131363371;
  
  public static final int tag_transition_group = 2131363372;
  
  public static final int tag_unhandled_key_event_manager = 2131363373;
  
  public static final int tag_unhandled_key_listeners = 2131363374;
  
  public static final int tag_window_insets_animation_callback = 2131363375;
  
  public static final int text = 2131363377;
  
  /**
   * text2 (2131363378) comes before textSpacerNoButtons (2131363380) and
   * text_checkbox_tv_item_subtitle (2131363385). In character-code order "2" comes before "S", and
   * "S" and "T" come before "_". Gaps of one value sit at 2131363379, 2131363382 and 2131363384.
   */
  public static final int text2 = 2131363378;
  
  public static final int textSpacerNoButtons = 2131363380;
  
  public static final int textSpacerNoTitle = 2131363381;
  
  public static final int textTitle = 2131363383;
  
  public static final int text_checkbox_tv_item_subtitle = 2131363385;
  
  public static final int text_checkbox_tv_item_title = 2131363386;
  
  public static final int text_ctv_data_processing_detail_title = 2131363387;
  
  public static final int text_ctv_device_storage_disclosure_detail_title = 2131363388;
  
  public static final int text_ctv_notice_content = 2131363389;
  
  public static final int text_ctv_purpose_additional_info_description = 2131363390;
  
  public static final int text_ctv_purpose_additional_info_title = 2131363391;
  
  public static final int text_ctv_purpose_additional_info_vendors_count_title = 2131363392;
  
  public static final int text_ctv_purpose_bulk_status = 2131363393;
  
  public static final int text_ctv_purpose_bulk_title = 2131363394;
  
  public static final int text_ctv_purpose_data_processing_item = 2131363395;
  
  public static final int text_ctv_purpose_detail_description = 2131363396;
  
  public static final int text_ctv_purpose_detail_settings_title = 2131363397;
  
  public static final int text_ctv_purpose_detail_title = 2131363398;
  
  public static final int text_ctv_purpose_item_subtitle = 2131363399;
  
  public static final int text_ctv_purpose_item_title = 2131363400;
  
  public static final int text_ctv_purpose_sdk_storage_disclosure_item = 2131363401;
  
  public static final int text_ctv_purpose_title = 2131363402;
  
  public static final int text_ctv_purpose_vendors_count = 2131363403;
  
  public static final int text_ctv_purpose_vendors_title = 2131363404;
  
  public static final int text_ctv_purpose_vendors_type = 2131363405;
  
  public static final int text_ctv_qr_code_subtitle = 2131363406;
  
  public static final int text_ctv_qr_code_title = 2131363407;
  
  public static final int text_ctv_sdk_storage_disclosure_description = 2131363408;
  
  public static final int text_ctv_sdk_storage_disclosure_list = 2131363409;
  
  public static final int text_ctv_sdk_storage_disclosure_title = 2131363410;
  
  public static final int text_ctv_vendor_additional_info_description = 2131363411;
  
  public static final int text_ctv_vendor_additional_info_iabtcf_tag = 2131363412;
  
  public static final int text_ctv_vendor_additional_info_label = 2131363413;
  
  public static final int text_ctv_vendor_additional_info_subtitle = 2131363414;
  
  public static final int text_ctv_vendor_additional_info_title = 2131363415;
  
  public static final int text_ctv_vendor_bulk_status = 2131363416;
  
  public static final int text_ctv_vendor_bulk_title = 2131363417;
  
  public static final int text_ctv_vendor_data_category_description = 2131363418;
  
  public static final int text_ctv_vendor_data_category_subtitle = 2131363419;
  
  public static final int text_ctv_vendor_data_category_title = 2131363420;
  
  public static final int text_ctv_vendor_data_iabtcf_tag = 2131363421;
  
  public static final int text_ctv_vendor_data_purposes = 2131363422;
  
  public static final int text_ctv_vendor_data_subtitle = 2131363423;
  
  public static final int text_ctv_vendor_data_title = 2131363424;
  
  public static final int text_ctv_vendor_data_title_container = 2131363425;
  
  public static final int text_ctv_vendor_detail_arrow_link = 2131363426;
  
  public static final int text_ctv_vendor_detail_consent_status = 2131363427;
  
  public static final int text_ctv_vendor_detail_consent_title = 2131363428;
  
  public static final int text_ctv_vendor_detail_cookie = 2131363429;
  
  public static final int text_ctv_vendor_detail_disclaimer_description = 2131363430;
  
  public static final int text_ctv_vendor_detail_disclaimer_title = 2131363431;
  
  public static final int text_ctv_vendor_detail_iabtcf_tag = 2131363432;
  
  public static final int text_ctv_vendor_detail_legitimate_interest_status = 2131363433;
  
  public static final int text_ctv_vendor_detail_legitimate_interest_title = 2131363434;
  
  public static final int text_ctv_vendor_detail_section_title = 2131363435;
  
  public static final int text_ctv_vendor_item_iabtcf_tag = 2131363436;
  
  public static final int text_ctv_vendor_item_status = 2131363437;
  
  public static final int text_ctv_vendor_item_title = 2131363438;
  
  public static final int text_ctv_vendor_title = 2131363439;
  
  public static final int text_data_category_description = 2131363440;
  
  public static final int text_data_category_title = 2131363441;
  
  public static final int text_data_processing_label = 2131363442;
  
  public static final int text_data_processing_retention_time = 2131363443;
  
  public static final int text_header_title = 2131363444;
  
  public static final int text_holder_purpose_bulk_label = 2131363445;
  
  public static final int text_holder_purpose_category_description = 2131363446;
  
  public static final int text_holder_purpose_category_name = 2131363447;
  
  public static final int text_holder_purpose_item_essential_title = 2131363448;
  
  public static final int text_holder_purpose_item_title = 2131363449;
  
  public static final int text_holder_spi_category_description = 2131363450;
  
  public static final int text_holder_spi_category_name = 2131363451;
  
  public static final int text_holder_spi_item_title = 2131363452;
  
  public static final int text_iab_tag = 2131363453;
  
  public static final int text_input_end_icon = 2131363454;
  
  public static final int text_input_error_icon = 2131363455;
  
  public static final int text_input_start_icon = 2131363456;
  
  public static final int text_list_view = 2131363457;
  
  public static final int text_notice_content = 2131363458;
  
  public static final int text_notice_title = 2131363459;
  
  public static final int text_purpose_choice = 2131363460;
  
  public static final int text_purpose_detail_description = 2131363461;
  
  public static final int text_purpose_detail_description_legal = 2131363462;
  
  public static final int text_purpose_detail_title = 2131363463;
  
  public static final int text_purpose_illustration_1 = 2131363464;
  
  public static final int text_purpose_illustration_2 = 2131363465;
  
  public static final int text_purpose_illustrations_header = 2131363466;
  
  public static final int text_purpose_save_description = 2131363467;
  
  public static final int text_purpose_vendor = 2131363468;
  
  public static final int text_purpose_vendors_title = 2131363469;
  
  public static final int text_purposes_scroll_indicator = 2131363470;
  
  public static final int text_sdk_storage_description = 2131363471;
  
  public static final int text_sdk_storage_item_bullet = 2131363472;
  
  public static final int text_sdk_storage_item_duration = 2131363473;
  
  public static final int text_sdk_storage_item_title = 2131363474;
  
  public static final int text_sdk_storage_title = 2131363475;
  
  public static final int text_switch_tv_item_subtitle = 2131363476;
  
  public static final int text_switch_tv_item_title = 2131363477;
  
  public static final int text_vendor_item = 2131363478;
  
  public static final int text_vendors_bulk_action = 2131363479;
  
  public static final int text_vendors_header_description = 2131363480;
  
  public static final int text_vendors_header_title = 2131363481;
  
  public static final int textinput_counter = 2131363482;
  
  public static final int textinput_error = 2131363483;
  
  public static final int textinput_helper_text = 2131363484;
  
  public static final int textinput_placeholder = 2131363485;
  
  public static final int textinput_prefix_text = 2131363486;
  
  public static final int textinput_suffix_text = 2131363487;
  
  public static final int texture_view = 2131363489;
  
  public static final int theme_channel_strip_rv = 2131363490;
  
  public static final int thumbnail_image = 2131363491;
  
  public static final int time = 2131363492;
  
  public static final int title = 2131363493;
  
  public static final int titleDividerNoCustom = 2131363494;
  
  public static final int title_template = 2131363496;
  
  public static final int title_view = 2131363497;
  
  /**
   * toggle (2131363499) comes before toggle_vendor_item (2131363500) because a name that is a
   * prefix of a longer one sorts first. toolbar then follows at 2131363502.
   */
  public static final int toggle = 2131363499;
  
  public static final int toggle_vendor_item = 2131363500;
  
  public static final int toggle_vendors_bulk_action = 2131363501;
  
  public static final int toolbar = 2131363502;
  
  public static final int tooltip = 2131363508;
  
  public static final int tooltip_container = 2131363509;
  
  public static final int top = 2131363510;
  
  public static final int topPanel = 2131363511;
  
  public static final int top_action = 2131363512;
  
  public static final int top_to_bottom = 2131363515;
  
  public static final int touch_outside = 2131363516;
  
  public static final int transitionToEnd = 2131363517;
  
  public static final int transitionToStart = 2131363518;
  
  public static final int transition_current_scene = 2131363519;
  
  public static final int transition_layout_save = 2131363520;
  
  public static final int transition_position = 2131363521;
  
  public static final int transition_scene_layoutid_cache = 2131363522;
  
  public static final int transition_transform = 2131363523;
  
  public static final int triangle = 2131363524;
  
  /**
   * unchecked is 2131363536, 12 above triangle at 2131363524. The numbers 2131363525 to 2131363535
   * have no name here.
   */
  public static final int unchecked = 2131363536;
  
  public static final int uniform = 2131363537;
  
  public static final int unknown = 2131363538;
  
  public static final int unlabeled = 2131363539;
  
  public static final int up = 2131363540;
  
  public static final int upsell_strip_btn = 2131363548;
  
  public static final int upsell_strip_note = 2131363549;
  
  public static final int upsell_strip_title = 2131363550;
  
  public static final int useLogo = 2131363551;
  
  public static final int user_info_content_button = 2131363553;
  
  public static final int user_info_content_text = 2131363554;
  
  public static final int user_info_copied_image = 2131363555;
  
  public static final int user_info_copied_text = 2131363556;
  
  public static final int user_info_header = 2131363557;
  
  public static final int user_info_scroll = 2131363558;
  
  public static final int user_info_title = 2131363559;
  
  public static final int vendor_additional_dataprocessing_list = 2131363568;
  
  public static final int vendor_additional_dataprocessing_separator = 2131363569;
  
  public static final int vendor_additional_dataprocessing_title = 2131363570;
  
  public static final int vendor_consent_dataprocessing_header = 2131363571;
  
  public static final int vendor_consent_dataprocessing_list = 2131363572;
  
  public static final int vendor_consent_dataprocessing_switch = 2131363573;
  
  public static final int vendor_consent_dataprocessing_title = 2131363574;
  
  public static final int vendor_consent_separator = 2131363575;
  
  public static final int vendor_cookies_section_disclaimer = 2131363576;
  
  public static final int vendor_cookies_section_title = 2131363577;
  
  public static final int vendor_data_categories_list = 2131363578;
  
  public static final int vendor_data_categories_separator = 2131363579;
  
  public static final int vendor_data_categories_title = 2131363580;
  
  public static final int vendor_detail_header = 2131363581;
  
  public static final int vendor_device_storage_disclosures_link = 2131363582;
  
  public static final int vendor_device_storage_disclosures_list = 2131363583;
  
  public static final int vendor_device_storage_disclosures_loader = 2131363584;
  
  public static final int vendor_essential_purposes_list = 2131363585;
  
  public static final int vendor_essential_purposes_separator = 2131363586;
  
  public static final int vendor_essential_purposes_title = 2131363587;
  
  public static final int vendor_iab_tcf_link = 2131363588;
  
  public static final int vendor_leg_int_claim_link = 2131363589;
  
  public static final int vendor_li_dataprocessing_header = 2131363590;
  
  public static final int vendor_li_dataprocessing_list = 2131363591;
  
  public static final int vendor_li_dataprocessing_switch = 2131363592;
  
  public static final int vendor_li_dataprocessing_title = 2131363593;
  
  public static final int vendor_li_separator = 2131363594;
  
  public static final int vendor_logo_bottom_bar = 2131363595;
  
  public static final int vendor_privacy_link = 2131363596;
  
  public static final int vendor_privacy_policy_disclaimer = 2131363597;
  
  public static final int vendor_scroll_view = 2131363598;
  
  public static final int vendor_title = 2131363599;
  
  public static final int vendors_footer = 2131363600;
  
  public static final int vendors_header = 2131363601;
  
  public static final int vendors_recycler_view = 2131363602;
  
  public static final int vendors_subtext = 2131363603;
  
  public static final int vertical = 2131363604;
  
  public static final int vertical_only = 2131363605;
  
  public static final int vertical_strip_rv = 2131363606;
  
  public static final int video_decoder_gl_surface_view = 2131363609;
  
  /**
   * view_ctv_notice_background is 2131363623, 14 above video_decoder_gl_surface_view at
   * 2131363609. The view_ names that follow, through view_vendors_bottom_divider at 2131363653,
   * take consecutive values with no gaps.
   */
  public static final int view_ctv_notice_background = 2131363623;
  
  public static final int view_ctv_notice_divider = 2131363624;
  
  public static final int view_ctv_notice_side_end = 2131363625;
  
  public static final int view_ctv_notice_side_main = 2131363626;
  
  public static final int view_ctv_notice_side_main_shadow = 2131363627;
  
  public static final int view_ctv_preferences_background = 2131363628;
  
  public static final int view_ctv_preferences_divider = 2131363629;
  
  public static final int view_ctv_preferences_menu_background = 2131363630;
  
  public static final int view_ctv_purpose_category = 2131363631;
  
  public static final int view_ctv_purpose_detail_divider = 2131363632;
  
  public static final int view_ctv_vendor_detail_section_title_divider = 2131363633;
  
  public static final int view_disclosures_bottom_divider = 2131363634;
  
  public static final int view_notice_content = 2131363635;
  
  public static final int view_offset_helper = 2131363636;
  
  public static final int view_purpose_category_bottom_divider = 2131363637;
  
  public static final int view_purpose_choice_divider = 2131363638;
  
  public static final int view_purpose_detail_bottom_divider = 2131363639;
  
  public static final int view_purpose_detail_consent = 2131363640;
  
  public static final int view_purpose_detail_illustrations = 2131363641;
  
  public static final int view_purpose_detail_legitimate_interest = 2131363642;
  
  public static final int view_purpose_illustrations_divider = 2131363643;
  
  public static final int view_purposes_bottom_divider = 2131363644;
  
  public static final int view_sdk_storage_list = 2131363645;
  
  public static final int view_spi_bottom_divider = 2131363646;
  
  public static final int view_spi_category_bottom_divider = 2131363647;
  
  public static final int view_transition = 2131363648;
  
  public static final int view_tree_lifecycle_owner = 2131363649;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363650;
  
  public static final int view_tree_saved_state_registry_owner = 2131363651;
  
  public static final int view_tree_view_model_store_owner = 2131363652;
  
  public static final int view_vendors_bottom_divider = 2131363653;
  
  public static final int visible = 2131363654;
  
  public static final int visible_removing_fragment_view_tag = 2131363655;
  
  public static final int volume_item_container = 2131363656;
  
  public static final int webView = 2131363657;
  
  /**
   * weight400, weight600 and weight700 are the consecutive values 2131363660, 2131363661 and
   * 2131363662. The number in the name has no arithmetic link to the value: moving from 400 to 600
   * in the name adds only one to the value.
   */
  public static final int weight400 = 2131363660;
  
  public static final int weight600 = 2131363661;
  
  public static final int weight700 = 2131363662;
  
  public static final int west = 2131363667;
  
  public static final int when_playing = 2131363668;
  
  public static final int why_this_ad_back_button = 2131363676;
  
  public static final int why_this_ad_base_layout = 2131363677;
  
  public static final int why_this_ad_layout = 2131363678;
  
  public static final int why_this_ad_vertical_guideline = 2131363679;
  
  public static final int wide = 2131363680;
  
  public static final int withText = 2131363681;
  
  public static final int with_icon = 2131363683;
  
  public static final int withinBounds = 2131363684;
  
  public static final int wrap = 2131363685;
  
  public static final int wrap_content = 2131363686;
  
  public static final int wrap_content_constrained = 2131363687;
  
  public static final int wrap_reverse = 2131363688;
  
  public static final int wta_image_view = 2131363689;
  
  public static final int x_left = 2131363690;
  
  public static final int x_right = 2131363691;
  
  /**
   * zoom holds the largest value, 2131363692, which is 1900 above ALT. It is 16119955 below the
   * int maximum of 2147483647. No value in the class comes near overflowing an int, and none is
   * negative.
   */
  public static final int zoom = 2131363692;
}
