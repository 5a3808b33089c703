/*
 * Holds a flat table of view id constants, one public static final int per name, each marked
 * @IdRes so that lint accepts it wherever an id resource int is expected, for example as the
 * argument to findViewById. There are no methods and no instance state, so callers read the fields
 * directly and nothing here needs calling in any order. Most fields have literal initializers,
 * which makes them compile-time constants that javac copies into each class reading them, while
 * four are blank finals filled in by the static block at the end, which runs once when the class
 * is first initialized. Every value shares the upper half 0x7f0a, and down the listing the values
 * rise in the sorted order of the names, with gaps where no field takes a number.
 */
package app.core;

import androidx.annotation.IdRes;

/**
 * Being final, the class cannot be subclassed, and its fields are reached as ViewIds6.NAME.
 * Literal-valued fields are inlined into callers at compile time, so a changed value here reaches
 * a calling class only once that class is recompiled as well; a stale caller keeps the old number
 * and so looks up some other view, or gets null from findViewById when no view carries that id.
 */
public final class ViewIds6 {
  @IdRes
  public static final int ALT = 0x7f0a0000;

  /**
   * BOTTOM_END at 0x7f0a0001 comes before BOTTOM_START at 0x7f0a0002 because the names first
   * differ at E against S. The same rule puts TOP_END at 0x7f0a000c just ahead of TOP_START at
   * 0x7f0a000d.
   */
  @IdRes
  public static final int BOTTOM_END = 0x7f0a0001;

  @IdRes
  public static final int BOTTOM_START = 0x7f0a0002;

  @IdRes
  public static final int CTRL = 0x7f0a0003;

  @IdRes
  public static final int FUNCTION = 0x7f0a0004;

  @IdRes
  public static final int META = 0x7f0a0005;

  @IdRes
  public static final int NO_DEBUG = 0x7f0a0006;

  @IdRes
  public static final int SHIFT = 0x7f0a0007;

  @IdRes
  public static final int SHOW_ALL = 0x7f0a0008;

  @IdRes
  public static final int SHOW_PATH = 0x7f0a0009;

  @IdRes
  public static final int SHOW_PROGRESS = 0x7f0a000a;

  /**
   * SYM takes 0x7f0a000b, after every SHOW_ name and before both TOP_ names, which closes the
   * uppercase run at 0x000d. Every value here starts with the byte 0x7f, which is below 0x80, so
   * each int is positive and none can equal View.NO_ID, which is -1.
   */
  @IdRes
  public static final int SYM = 0x7f0a000b;

  @IdRes
  public static final int TOP_END = 0x7f0a000c;

  @IdRes
  public static final int TOP_START = 0x7f0a000d;

  /**
   * accelerate opens the lowercase names at 0x7f0a000e, one step after TOP_START, so the values
   * run straight on from the uppercase block with no gap.
   */
  @IdRes
  public static final int accelerate = 0x7f0a000e;

  @IdRes
  public static final int accent = 0x7f0a000f;

  /**
   * accessibility_action_clickable_span at 0x7f0a0010 comes before the
   * accessibility_custom_action_ names because at the eighth character after the shared prefix a
   * sorts before c.
   */
  @IdRes
  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * accessibility_custom_action_0 takes 0x7f0a0011. The numbered suffixes sort as text, not as
   * numbers, so _1 at 0x0012 is followed by _10 through _19 before _2 appears.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  @IdRes
  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  /**
   * accessibility_custom_action_10 is 0x7f0a0013, directly after _1 at 0x0012, because "10"
   * extends "1" and a shorter prefix sorts first. The suffix digits therefore give no arithmetic
   * route to the value: _10 minus _0 is 2, not 10.
   */
  @IdRes
  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  @IdRes
  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  @IdRes
  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  @IdRes
  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  @IdRes
  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  @IdRes
  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  @IdRes
  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  @IdRes
  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  @IdRes
  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  @IdRes
  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * accessibility_custom_action_2 lands at 0x7f0a001d, only after _19 at 0x001c, so a loop that
   * computes an id as base plus n would pick the wrong field for any n above 1.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  @IdRes
  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  @IdRes
  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  @IdRes
  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  @IdRes
  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  @IdRes
  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  @IdRes
  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  @IdRes
  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  @IdRes
  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  @IdRes
  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  @IdRes
  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  @IdRes
  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  @IdRes
  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  @IdRes
  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  @IdRes
  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  @IdRes
  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  @IdRes
  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  @IdRes
  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  @IdRes
  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  /**
   * accessibility_custom_action_9 closes that numbered run at 0x7f0a0030; the run spans 0x0011 to
   * 0x0030, which is 32 consecutive values for the suffixes 0 through 31.
   */
  @IdRes
  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  /**
   * action0 resumes at 0x7f0a0047 after _9 at 0x0030, leaving 0x0031 through 0x0046, 22 values,
   * with no field in this class. The ids are therefore not dense, so code must not size an array
   * by the highest value minus the lowest, or step through the range expecting a field at each
   * number.
   */
  @IdRes
  public static final int action0 = 0x7f0a0047;

  /**
   * actionDown 0x0048, actionDownUp 0x0049 and actionUp 0x004a follow each other because
   * actionDown is a prefix of actionDownUp and D comes before U. The next name, action_bar at
   * 0x004b, sorts after all three because an underscore (95) comes after any capital letter.
   */
  @IdRes
  public static final int actionDown = 0x7f0a0048;

  @IdRes
  public static final int actionDownUp = 0x7f0a0049;

  @IdRes
  public static final int actionUp = 0x7f0a004a;

  /**
   * action_bar at 0x7f0a004b starts a run of action_bar_ names up to action_bar_title at 0x0051;
   * the bare name comes first because it is a prefix of the longer ones.
   */
  @IdRes
  public static final int action_bar = 0x7f0a004b;

  @IdRes
  public static final int action_bar_activity_content = 0x7f0a004c;

  @IdRes
  public static final int action_bar_container = 0x7f0a004d;

  @IdRes
  public static final int action_bar_root = 0x7f0a004e;

  @IdRes
  public static final int action_bar_spinner = 0x7f0a004f;

  @IdRes
  public static final int action_bar_subtitle = 0x7f0a0050;

  @IdRes
  public static final int action_bar_title = 0x7f0a0051;

  @IdRes
  public static final int action_container = 0x7f0a0052;

  @IdRes
  public static final int action_context_bar = 0x7f0a0053;

  @IdRes
  public static final int action_divider = 0x7f0a0054;

  /**
   * action_image jumps to 0x7f0a006d from action_divider at 0x0054, leaving 0x0055 through 0x006c,
   * 24 values, unassigned here. Any range check across action_ names must therefore test each
   * named constant, not the span between them.
   */
  @IdRes
  public static final int action_image = 0x7f0a006d;

  @IdRes
  public static final int action_menu_divider = 0x7f0a006e;

  @IdRes
  public static final int action_menu_presenter = 0x7f0a006f;

  @IdRes
  public static final int action_mode_bar = 0x7f0a0070;

  @IdRes
  public static final int action_mode_bar_stub = 0x7f0a0071;

  @IdRes
  public static final int action_mode_close_button = 0x7f0a0072;

  @IdRes
  public static final int action_text = 0x7f0a0073;

  /**
   * actions takes 0x7f0a0075 while 0x0074 has no field, one value after action_text at 0x0073; the
   * name sorts after every action_ entry because s (115) comes after an underscore (95).
   */
  @IdRes
  public static final int actions = 0x7f0a0075;

  /**
   * activity_chooser_view_content at 0x7f0a007c follows actions at 0x0075, so 0x0076 through
   * 0x007b, six values, have no field in this class.
   */
  @IdRes
  public static final int activity_chooser_view_content = 0x7f0a007c;

  @IdRes
  public static final int ad_background_image_view = 0x7f0a007e;

  @IdRes
  public static final int ad_container = 0x7f0a007f;

  @IdRes
  public static final int ad_image_view = 0x7f0a0080;

  @IdRes
  public static final int ad_in_progress_label = 0x7f0a0081;

  @IdRes
  public static final int ad_label = 0x7f0a0082;

  @IdRes
  public static final int ad_skip_button = 0x7f0a0083;

  @IdRes
  public static final int ad_skip_text = 0x7f0a0084;

  /**
   * add takes 0x7f0a0085, right after ad_skip_text at 0x0084: ad_ sorts before add because an
   * underscore (95) comes before d (100), so every ad_ name precedes add.
   */
  @IdRes
  public static final int add = 0x7f0a0085;

  @IdRes
  public static final int additional_data_processing_container = 0x7f0a0088;

  @IdRes
  public static final int additional_data_processing_section_description = 0x7f0a0089;

  @IdRes
  public static final int adjust_height = 0x7f0a008a;

  @IdRes
  public static final int adjust_width = 0x7f0a008b;

  /**
   * ads_container at 0x7f0a008c follows adjust_width at 0x008b because j comes before s at the
   * third letter, and the ads_ names then hold 0x008c through 0x0092.
   */
  @IdRes
  public static final int ads_container = 0x7f0a008c;

  @IdRes
  public static final int ads_label = 0x7f0a008d;

  @IdRes
  public static final int ads_progress = 0x7f0a008e;

  @IdRes
  public static final int ads_skip = 0x7f0a008f;

  @IdRes
  public static final int ads_skip_progress = 0x7f0a0090;

  @IdRes
  public static final int ads_skip_progress_icon = 0x7f0a0091;

  @IdRes
  public static final int ads_visit = 0x7f0a0092;

  @IdRes
  public static final int age_ratings = 0x7f0a0093;

  @IdRes
  public static final int alertTitle = 0x7f0a0094;

  @IdRes
  public static final int aligned = 0x7f0a0095;

  /**
   * allStates takes 0x7f0a0097 while aligned is 0x0095, so 0x0096 has no field in this class;
   * lookups must use the names rather than assume neighbours differ by one.
   */
  @IdRes
  public static final int allStates = 0x7f0a0097;

  @IdRes
  public static final int always = 0x7f0a0098;

  @IdRes
  public static final int animateToEnd = 0x7f0a009a;

  @IdRes
  public static final int animateToStart = 0x7f0a009b;

  /**
   * antiClockwise is 0x7f0a009d, and the unrelated clockwise at 0x0150 and counterclockwise at
   * 0x019e are separate fields with distinct values, so swapping one name for another looks up a
   * different view.
   */
  @IdRes
  public static final int antiClockwise = 0x7f0a009d;

  @IdRes
  public static final int anticipate = 0x7f0a009e;

  @IdRes
  public static final int appBarLayout = 0x7f0a009f;

  @IdRes
  public static final int appbar = 0x7f0a00a0;

  @IdRes
  public static final int arc = 0x7f0a00a1;

  @IdRes
  public static final int asConfigured = 0x7f0a00a4;

  @IdRes
  public static final int async = 0x7f0a00a5;

  @IdRes
  public static final int audio_list_view = 0x7f0a00a6;

  @IdRes
  public static final int auto = 0x7f0a00a7;

  @IdRes
  public static final int autoComplete = 0x7f0a00a8;

  @IdRes
  public static final int autoCompleteToEnd = 0x7f0a00a9;

  @IdRes
  public static final int autoCompleteToStart = 0x7f0a00aa;

  @IdRes
  public static final int automatic = 0x7f0a00ab;

  /**
   * background jumps to 0x7f0a00b0 from automatic at 0x00ab, so 0x00ac through 0x00af, four
   * values, are unassigned here.
   */
  @IdRes
  public static final int background = 0x7f0a00b0;

  @IdRes
  public static final int background_image_view = 0x7f0a00b1;

  @IdRes
  public static final int background_part = 0x7f0a00b2;

  @IdRes
  public static final int background_place_holder_image_view = 0x7f0a00b3;

  @IdRes
  public static final int banner_strip_rv = 0x7f0a00b4;

  @IdRes
  public static final int barrier = 0x7f0a00b5;

  @IdRes
  public static final int baseline = 0x7f0a00b6;

  @IdRes
  public static final int beginOnFirstDraw = 0x7f0a00b7;

  @IdRes
  public static final int beginning = 0x7f0a00b8;

  @IdRes
  public static final int bestChoice = 0x7f0a00b9;

  @IdRes
  public static final int blocking = 0x7f0a00bc;

  @IdRes
  public static final int blurred_background_image_view = 0x7f0a00bd;

  @IdRes
  public static final int bottom = 0x7f0a00bf;

  @IdRes
  public static final int bottom_action = 0x7f0a00c0;

  @IdRes
  public static final int bottom_to_top = 0x7f0a00c4;

  @IdRes
  public static final int bounce = 0x7f0a00c5;

  @IdRes
  public static final int bounceBoth = 0x7f0a00c6;

  @IdRes
  public static final int bounceEnd = 0x7f0a00c7;

  @IdRes
  public static final int bounceStart = 0x7f0a00c8;

  @IdRes
  public static final int browser_actions_header_text = 0x7f0a00ca;

  @IdRes
  public static final int browser_actions_menu_item_icon = 0x7f0a00cb;

  @IdRes
  public static final int browser_actions_menu_item_text = 0x7f0a00cc;

  @IdRes
  public static final int browser_actions_menu_items = 0x7f0a00cd;

  @IdRes
  public static final int browser_actions_menu_view = 0x7f0a00ce;

  @IdRes
  public static final int bubble = 0x7f0a00cf;

  @IdRes
  public static final int button = 0x7f0a00d0;

  @IdRes
  public static final int buttonPanel = 0x7f0a00d1;

  /**
   * button_0 through button_3 take 0x7f0a00d2 to 0x00d5; digits sort ahead of letters, so they
   * precede button_accept at 0x00d6 and come after bare button and buttonPanel.
   */
  @IdRes
  public static final int button_0 = 0x7f0a00d2;

  @IdRes
  public static final int button_1 = 0x7f0a00d3;

  @IdRes
  public static final int button_2 = 0x7f0a00d4;

  @IdRes
  public static final int button_3 = 0x7f0a00d5;

  /**
   * button_accept at 0x7f0a00d6 starts the lettered button_ run, which continues without a gap to
   * button_vendors_header_close at 0x0100.
   */
  @IdRes
  public static final int button_accept = 0x7f0a00d6;

  @IdRes
  public static final int button_cancel = 0x7f0a00d7;

  @IdRes
  public static final int button_ctv_notice_agree = 0x7f0a00d8;

  @IdRes
  public static final int button_ctv_notice_disagree = 0x7f0a00d9;

  @IdRes
  public static final int button_ctv_notice_learn_more = 0x7f0a00da;

  @IdRes
  public static final int button_ctv_notice_partners = 0x7f0a00db;

  @IdRes
  public static final int button_ctv_notice_privacy = 0x7f0a00dc;

  @IdRes
  public static final int button_ctv_notice_select = 0x7f0a00dd;

  @IdRes
  public static final int button_ctv_preferences_agree = 0x7f0a00de;

  @IdRes
  public static final int button_ctv_preferences_disagree = 0x7f0a00df;

  @IdRes
  public static final int button_ctv_preferences_save = 0x7f0a00e0;

  @IdRes
  public static final int button_ctv_preferences_tab_purpose = 0x7f0a00e1;

  @IdRes
  public static final int button_ctv_preferences_tab_vendor = 0x7f0a00e2;

  @IdRes
  public static final int button_ctv_purpose_additional_info_vendors_count = 0x7f0a00e3;

  @IdRes
  public static final int button_ctv_purpose_detail_read_more = 0x7f0a00e4;

  @IdRes
  public static final int button_ctv_vendor_data_read_more = 0x7f0a00e5;

  @IdRes
  public static final int button_disclosure_header_close = 0x7f0a00e6;

  @IdRes
  public static final int button_forgot = 0x7f0a00e7;

  @IdRes
  public static final int button_notice_footer_agree = 0x7f0a00e8;

  @IdRes
  public static final int button_notice_footer_disagree = 0x7f0a00e9;

  @IdRes
  public static final int button_notice_footer_learn_more = 0x7f0a00ea;

  @IdRes
  public static final int button_notice_footer_manage_spi_choices = 0x7f0a00eb;

  @IdRes
  public static final int button_notice_header_disagree_cross = 0x7f0a00ec;

  @IdRes
  public static final int button_notice_header_disagree_link = 0x7f0a00ed;

  @IdRes
  public static final int button_notice_vendor_link = 0x7f0a00ee;

  @IdRes
  public static final int button_play_pause_toggle = 0x7f0a00ef;

  @IdRes
  public static final int button_purpose_bottom_bar_agree = 0x7f0a00f0;

  @IdRes
  public static final int button_purpose_bottom_bar_disagree = 0x7f0a00f1;

  @IdRes
  public static final int button_purpose_choice_vendors_count = 0x7f0a00f2;

  @IdRes
  public static final int button_purpose_detail_close = 0x7f0a00f3;

  @IdRes
  public static final int button_purpose_save = 0x7f0a00f4;

  @IdRes
  public static final int button_purpose_vendors_close = 0x7f0a00f5;

  @IdRes
  public static final int button_purpose_vendors_iab_count = 0x7f0a00f6;

  @IdRes
  public static final int button_purpose_vendors_non_iab_count = 0x7f0a00f7;

  @IdRes
  public static final int button_purposes_category_close = 0x7f0a00f8;

  @IdRes
  public static final int button_purposes_close = 0x7f0a00f9;

  @IdRes
  public static final int button_save = 0x7f0a00fa;

  @IdRes
  public static final int button_sdk_storage_header_close = 0x7f0a00fb;

  @IdRes
  public static final int button_spi_category_close = 0x7f0a00fc;

  @IdRes
  public static final int button_spi_close = 0x7f0a00fd;

  @IdRes
  public static final int button_user_info_header_close = 0x7f0a00fe;

  @IdRes
  public static final int button_vendor_detail_header_close = 0x7f0a00ff;

  @IdRes
  public static final int button_vendors_header_close = 0x7f0a0100;

  @IdRes
  public static final int cache_measures = 0x7f0a0102;

  @IdRes
  public static final int callMeasure = 0x7f0a0103;

  @IdRes
  public static final int cancel_action = 0x7f0a0104;

  @IdRes
  public static final int cancel_btn = 0x7f0a0105;

  @IdRes
  public static final int cancel_button = 0x7f0a0106;

  /**
   * card takes 0x7f0a0109 after cancel_button at 0x0106, leaving 0x0107 and 0x0108 with no field
   * here.
   */
  @IdRes
  public static final int card = 0x7f0a0109;

  @IdRes
  public static final int carryVelocity = 0x7f0a010b;

  @IdRes
  public static final int cast_button_type_closed_caption = 0x7f0a010c;

  @IdRes
  public static final int cast_button_type_custom = 0x7f0a010d;

  @IdRes
  public static final int cast_button_type_empty = 0x7f0a010e;

  @IdRes
  public static final int cast_button_type_forward_30_seconds = 0x7f0a010f;

  @IdRes
  public static final int cast_button_type_mute_toggle = 0x7f0a0110;

  @IdRes
  public static final int cast_button_type_play_pause_toggle = 0x7f0a0111;

  @IdRes
  public static final int cast_button_type_rewind_30_seconds = 0x7f0a0112;

  @IdRes
  public static final int cast_button_type_skip_next = 0x7f0a0113;

  @IdRes
  public static final int cast_button_type_skip_previous = 0x7f0a0114;

  @IdRes
  public static final int cast_device_chooser_learn_more = 0x7f0a0115;

  @IdRes
  public static final int cast_device_chooser_list = 0x7f0a0116;

  @IdRes
  public static final int cast_device_chooser_progress_bar = 0x7f0a0117;

  @IdRes
  public static final int cast_device_chooser_search_status = 0x7f0a0118;

  @IdRes
  public static final int cast_device_chooser_searching = 0x7f0a0119;

  @IdRes
  public static final int cast_device_chooser_title = 0x7f0a011a;

  @IdRes
  public static final int cast_device_chooser_wifi_warning = 0x7f0a011b;

  @IdRes
  public static final int cast_device_chooser_wifi_warning_description = 0x7f0a011c;

  @IdRes
  public static final int cast_device_chooser_zero_devices = 0x7f0a011d;

  @IdRes
  public static final int cast_device_chooser_zero_devices_status = 0x7f0a011e;

  @IdRes
  public static final int cast_featurehighlight_help_text_body_view = 0x7f0a011f;

  @IdRes
  public static final int cast_featurehighlight_help_text_header_view = 0x7f0a0120;

  @IdRes
  public static final int cast_featurehighlight_view = 0x7f0a0121;

  @IdRes
  public static final int cast_notification_id = 0x7f0a0122;

  @IdRes
  public static final int cast_seek_bar = 0x7f0a0123;

  @IdRes
  public static final int catchup_logo = 0x7f0a0124;

  @IdRes
  public static final int catchup_strip_header = 0x7f0a0125;

  @IdRes
  public static final int catchup_strip_rv = 0x7f0a0126;

  /**
   * center at 0x7f0a0129 follows catchup_strip_rv at 0x0126, so 0x0127 and 0x0128 are unassigned;
   * centerCrop and centerInside follow at 0x012a and 0x012b because a capital C (67) sorts before
   * an underscore.
   */
  @IdRes
  public static final int center = 0x7f0a0129;

  @IdRes
  public static final int centerCrop = 0x7f0a012a;

  @IdRes
  public static final int centerInside = 0x7f0a012b;

  @IdRes
  public static final int center_vertical = 0x7f0a012d;

  /**
   * chain 0x012e, chain2 0x012f and chains 0x0130 are three separate ids; the digit 2 (50) sorts
   * before s (115), and the 2 in chain2 has no link to the value.
   */
  @IdRes
  public static final int chain = 0x7f0a012e;

  @IdRes
  public static final int chain2 = 0x7f0a012f;

  @IdRes
  public static final int chains = 0x7f0a0130;

  /**
   * channel_strip_btn jumps to 0x7f0a0142 from chains at 0x0130, so 0x0131 through 0x0141, 17
   * values, have no field in this class.
   */
  @IdRes
  public static final int channel_strip_btn = 0x7f0a0142;

  @IdRes
  public static final int channels_strip_rv = 0x7f0a0143;

  @IdRes
  public static final int check = 0x7f0a0144;

  @IdRes
  public static final int checkbox = 0x7f0a0146;

  @IdRes
  public static final int checkbox_ctv_vendor_detail_legitimate_interest = 0x7f0a0147;

  @IdRes
  public static final int checkbox_tv_item = 0x7f0a0148;

  @IdRes
  public static final int checked = 0x7f0a0149;

  @IdRes
  public static final int chevron = 0x7f0a014a;

  @IdRes
  public static final int chronometer = 0x7f0a014b;

  @IdRes
  public static final int circle_center = 0x7f0a014c;

  @IdRes
  public static final int clear_text = 0x7f0a014d;

  /**
   * clockwise takes 0x7f0a0150 while clear_text is 0x014d, so 0x014e and 0x014f are unassigned
   * here.
   */
  @IdRes
  public static final int clockwise = 0x7f0a0150;

  @IdRes
  public static final int close = 0x7f0a0151;

  @IdRes
  public static final int closest = 0x7f0a0152;

  @IdRes
  public static final int coil_request_manager = 0x7f0a0153;

  @IdRes
  public static final int collapseActionView = 0x7f0a0154;

  @IdRes
  public static final int column = 0x7f0a0155;

  @IdRes
  public static final int column_reverse = 0x7f0a0156;

  @IdRes
  public static final int compress = 0x7f0a0162;

  @IdRes
  public static final int confirm_button = 0x7f0a0163;

  @IdRes
  public static final int constraint = 0x7f0a0165;

  @IdRes
  public static final int constraint_layout = 0x7f0a0166;

  @IdRes
  public static final int container = 0x7f0a0167;

  @IdRes
  public static final int container_all = 0x7f0a0168;

  @IdRes
  public static final int container_ctv_notice_primary = 0x7f0a0169;

  @IdRes
  public static final int container_ctv_notice_secondary = 0x7f0a016a;

  @IdRes
  public static final int container_ctv_preferences_primary = 0x7f0a016b;

  @IdRes
  public static final int container_ctv_preferences_secondary = 0x7f0a016c;

  @IdRes
  public static final int container_current = 0x7f0a016d;

  @IdRes
  public static final int container_toggle = 0x7f0a016e;

  @IdRes
  public static final int content = 0x7f0a016f;

  @IdRes
  public static final int contentMetadataBottomSheet = 0x7f0a0170;

  @IdRes
  public static final int contentPanel = 0x7f0a0171;

  /**
   * contiguous jumps to 0x7f0a0197 from contentPanel at 0x0171, the widest gap so far: 0x0172
   * through 0x0196, 37 values, with no field in this class.
   */
  @IdRes
  public static final int contiguous = 0x7f0a0197;

  @IdRes
  public static final int continueWatchingFragment = 0x7f0a0198;

  @IdRes
  public static final int continuousVelocity = 0x7f0a0199;

  @IdRes
  public static final int controller = 0x7f0a019a;

  @IdRes
  public static final int controllers = 0x7f0a019b;

  @IdRes
  public static final int coordinator = 0x7f0a019c;

  @IdRes
  public static final int cos = 0x7f0a019d;

  @IdRes
  public static final int counterclockwise = 0x7f0a019e;

  @IdRes
  public static final int cover_duration = 0x7f0a019f;

  @IdRes
  public static final int cover_image = 0x7f0a01a0;

  @IdRes
  public static final int cover_live = 0x7f0a01a1;

  @IdRes
  public static final int cover_play = 0x7f0a01a2;

  @IdRes
  public static final int coveredWebviewFragment = 0x7f0a01a3;

  @IdRes
  public static final int cradle = 0x7f0a01a4;

  @IdRes
  public static final int createPinFragment = 0x7f0a01a5;

  @IdRes
  public static final int create_profile_continue_btn = 0x7f0a01ac;

  @IdRes
  public static final int currentState = 0x7f0a01b6;

  @IdRes
  public static final int custom = 0x7f0a01b9;

  @IdRes
  public static final int customPanel = 0x7f0a01ba;

  @IdRes
  public static final int cut = 0x7f0a01bb;

  @IdRes
  public static final int dark = 0x7f0a01bc;

  /**
   * The dashboard_live_ names take the unbroken run 0x7f0a01be to 0x01c6. Test membership against
   * the named constants rather than against the two ends, since nothing in this class ties those
   * bounds to the group.
   */
  @IdRes
  public static final int dashboard_live_cast = 0x7f0a01be;

  @IdRes
  public static final int dashboard_live_close = 0x7f0a01bf;

  @IdRes
  public static final int dashboard_live_content_position = 0x7f0a01c0;

  @IdRes
  public static final int dashboard_live_fullscreen = 0x7f0a01c1;

  @IdRes
  public static final int dashboard_live_live_button = 0x7f0a01c2;

  @IdRes
  public static final int dashboard_live_loading = 0x7f0a01c3;

  @IdRes
  public static final int dashboard_live_play = 0x7f0a01c4;

  @IdRes
  public static final int dashboard_live_settings = 0x7f0a01c5;

  @IdRes
  public static final int dashboard_live_title = 0x7f0a01c6;

  /**
   * dashboard_trailer_close at 0x7f0a01c7 follows dashboard_live_title at 0x01c6 without a gap, so
   * the live and trailer runs touch; a range check on either group would pick up the other at its
   * edge.
   */
  @IdRes
  public static final int dashboard_trailer_close = 0x7f0a01c7;

  @IdRes
  public static final int dashboard_trailer_content_duration = 0x7f0a01c8;

  @IdRes
  public static final int dashboard_trailer_content_position = 0x7f0a01c9;

  @IdRes
  public static final int dashboard_trailer_controls = 0x7f0a01ca;

  @IdRes
  public static final int dashboard_trailer_cover = 0x7f0a01cb;

  @IdRes
  public static final int dashboard_trailer_fast_forward = 0x7f0a01cc;

  @IdRes
  public static final int dashboard_trailer_fullscreen = 0x7f0a01cd;

  @IdRes
  public static final int dashboard_trailer_label = 0x7f0a01ce;

  @IdRes
  public static final int dashboard_trailer_loading = 0x7f0a01cf;

  @IdRes
  public static final int dashboard_trailer_mute = 0x7f0a01d0;

  @IdRes
  public static final int dashboard_trailer_play = 0x7f0a01d1;

  @IdRes
  public static final int dashboard_trailer_progress = 0x7f0a01d2;

  @IdRes
  public static final int dashboard_trailer_rewind = 0x7f0a01d3;

  @IdRes
  public static final int dashboard_trailer_time_bar = 0x7f0a01d4;

  @IdRes
  public static final int dashboard_trailer_title = 0x7f0a01d5;

  /**
   * The dashboard_vod_ names run from 0x7f0a01d6 to 0x01e2, straight after the trailer run ends at
   * 0x01d5, so the three dashboard_ groups form one block of consecutive values.
   */
  @IdRes
  public static final int dashboard_vod_cast = 0x7f0a01d6;

  @IdRes
  public static final int dashboard_vod_close = 0x7f0a01d7;

  @IdRes
  public static final int dashboard_vod_content_duration = 0x7f0a01d8;

  @IdRes
  public static final int dashboard_vod_content_position = 0x7f0a01d9;

  @IdRes
  public static final int dashboard_vod_fast_forward = 0x7f0a01da;

  @IdRes
  public static final int dashboard_vod_fullscreen = 0x7f0a01db;

  @IdRes
  public static final int dashboard_vod_loading = 0x7f0a01dc;

  @IdRes
  public static final int dashboard_vod_next = 0x7f0a01dd;

  @IdRes
  public static final int dashboard_vod_play = 0x7f0a01de;

  @IdRes
  public static final int dashboard_vod_rewind = 0x7f0a01df;

  @IdRes
  public static final int dashboard_vod_settings = 0x7f0a01e0;

  @IdRes
  public static final int dashboard_vod_time_bar = 0x7f0a01e1;

  @IdRes
  public static final int dashboard_vod_title = 0x7f0a01e2;

  @IdRes
  public static final int date_picker_actions = 0x7f0a01e4;

  @IdRes
  public static final int deactivate_pin = 0x7f0a01e5;

  @IdRes
  public static final int decelerate = 0x7f0a01e6;

  @IdRes
  public static final int decelerateAndComplete = 0x7f0a01e7;

  @IdRes
  public static final int decor_content_parent = 0x7f0a01e8;

  @IdRes
  public static final int default_activity_button = 0x7f0a01e9;

  @IdRes
  public static final int delete_all = 0x7f0a01ec;

  @IdRes
  public static final int deltaRelative = 0x7f0a01ed;

  @IdRes
  public static final int dependency_ordering = 0x7f0a01ee;

  @IdRes
  public static final int description = 0x7f0a01ef;

  @IdRes
  public static final int design_bottom_sheet = 0x7f0a01f0;

  @IdRes
  public static final int design_menu_item_action_area = 0x7f0a01f1;

  @IdRes
  public static final int design_menu_item_action_area_stub = 0x7f0a01f2;

  @IdRes
  public static final int design_menu_item_text = 0x7f0a01f3;

  @IdRes
  public static final int design_navigation_view = 0x7f0a01f4;

  /**
   * dialog_action takes 0x7f0a01ff after design_navigation_view at 0x01f4, leaving 0x01f5 through
   * 0x01fe, ten values, unassigned here; within the dialog_action_ run, 0x0201 and 0x0202 are also
   * empty between dialog_action_bottom and dialog_action_left.
   */
  @IdRes
  public static final int dialog_action = 0x7f0a01ff;

  @IdRes
  public static final int dialog_action_bottom = 0x7f0a0200;

  @IdRes
  public static final int dialog_action_left = 0x7f0a0203;

  @IdRes
  public static final int dialog_action_message = 0x7f0a0204;

  @IdRes
  public static final int dialog_action_middle = 0x7f0a0205;

  @IdRes
  public static final int dialog_action_right = 0x7f0a0206;

  @IdRes
  public static final int dialog_action_title = 0x7f0a0207;

  @IdRes
  public static final int dialog_action_top = 0x7f0a0208;

  @IdRes
  public static final int dialog_button = 0x7f0a0209;

  @IdRes
  public static final int dimensions = 0x7f0a020c;

  @IdRes
  public static final int direct = 0x7f0a020d;

  @IdRes
  public static final int disableHome = 0x7f0a020e;

  @IdRes
  public static final int disableIntraAutoTransition = 0x7f0a020f;

  @IdRes
  public static final int disablePostScroll = 0x7f0a0210;

  @IdRes
  public static final int disableScroll = 0x7f0a0211;

  @IdRes
  public static final int disabled = 0x7f0a0212;

  @IdRes
  public static final int disclosure_container = 0x7f0a0213;

  @IdRes
  public static final int disclosure_domain = 0x7f0a0214;

  @IdRes
  public static final int disclosure_domain_title = 0x7f0a0215;

  @IdRes
  public static final int disclosure_expiration = 0x7f0a0216;

  @IdRes
  public static final int disclosure_expiration_title = 0x7f0a0217;

  @IdRes
  public static final int disclosure_header = 0x7f0a0218;

  @IdRes
  public static final int disclosure_item_description = 0x7f0a0219;

  @IdRes
  public static final int disclosure_item_detail_indicator = 0x7f0a021a;

  @IdRes
  public static final int disclosure_item_title = 0x7f0a021b;

  @IdRes
  public static final int disclosure_name = 0x7f0a021c;

  @IdRes
  public static final int disclosure_name_title = 0x7f0a021d;

  @IdRes
  public static final int disclosure_next = 0x7f0a021e;

  @IdRes
  public static final int disclosure_previous = 0x7f0a021f;

  @IdRes
  public static final int disclosure_purposes = 0x7f0a0220;

  @IdRes
  public static final int disclosure_purposes_title = 0x7f0a0221;

  @IdRes
  public static final int disclosure_title = 0x7f0a0222;

  @IdRes
  public static final int disclosure_type = 0x7f0a0223;

  @IdRes
  public static final int disclosure_type_title = 0x7f0a0224;

  @IdRes
  public static final int disjoint = 0x7f0a0226;

  @IdRes
  public static final int divider = 0x7f0a0228;

  @IdRes
  public static final int divider_ctv_vendor_data = 0x7f0a022d;

  @IdRes
  public static final int done_button = 0x7f0a022e;

  @IdRes
  public static final int dot = 0x7f0a022f;

  @IdRes
  public static final int downloadedFragment = 0x7f0a0231;

  @IdRes
  public static final int dragAnticlockwise = 0x7f0a0232;

  @IdRes
  public static final int dragClockwise = 0x7f0a0233;

  @IdRes
  public static final int dragDown = 0x7f0a0234;

  @IdRes
  public static final int dragEnd = 0x7f0a0235;

  @IdRes
  public static final int dragLeft = 0x7f0a0236;

  @IdRes
  public static final int dragRight = 0x7f0a0237;

  @IdRes
  public static final int dragStart = 0x7f0a0238;

  @IdRes
  public static final int dragUp = 0x7f0a0239;

  @IdRes
  public static final int dropdown_menu = 0x7f0a023a;

  @IdRes
  public static final int easeIn = 0x7f0a023d;

  @IdRes
  public static final int easeInOut = 0x7f0a023e;

  @IdRes
  public static final int easeOut = 0x7f0a023f;

  @IdRes
  public static final int east = 0x7f0a0240;

  @IdRes
  public static final int edit_query = 0x7f0a024d;

  @IdRes
  public static final int edit_text_id = 0x7f0a024e;

  @IdRes
  public static final int elastic = 0x7f0a024f;

  @IdRes
  public static final int embed = 0x7f0a0251;

  @IdRes
  public static final int empty_layout = 0x7f0a0252;

  @IdRes
  public static final int enabled = 0x7f0a0253;

  @IdRes
  public static final int end = 0x7f0a0254;

  @IdRes
  public static final int endToStart = 0x7f0a0255;

  @IdRes
  public static final int end_padder = 0x7f0a0256;

  @IdRes
  public static final int end_text = 0x7f0a0257;

  @IdRes
  public static final int end_text_container = 0x7f0a0258;

  @IdRes
  public static final int episode_first_line = 0x7f0a025b;

  @IdRes
  public static final int episode_image = 0x7f0a025d;

  @IdRes
  public static final int episode_rv = 0x7f0a0262;

  @IdRes
  public static final int episode_season_actv = 0x7f0a0263;

  @IdRes
  public static final int episode_season_til = 0x7f0a0264;

  @IdRes
  public static final int episode_second_line = 0x7f0a0265;

  @IdRes
  public static final int episode_sort = 0x7f0a0266;

  /**
   * error_cancel at 0x7f0a0269 follows episode_sort at 0x0266, so 0x0267 and 0x0268 have no field
   * in this class.
   */
  @IdRes
  public static final int error_cancel = 0x7f0a0269;

  @IdRes
  public static final int error_message_back_button = 0x7f0a026a;

  @IdRes
  public static final int error_message_base_layout = 0x7f0a026b;

  @IdRes
  public static final int error_message_description_view = 0x7f0a026c;

  @IdRes
  public static final int error_message_icon = 0x7f0a026d;

  @IdRes
  public static final int error_message_layout = 0x7f0a026e;

  @IdRes
  public static final int error_message_title_view = 0x7f0a026f;

  @IdRes
  public static final int error_message_vertical_guideline = 0x7f0a0270;

  @IdRes
  public static final int error_subtitle = 0x7f0a0271;

  @IdRes
  public static final int error_title = 0x7f0a0272;

  @IdRes
  public static final int error_try_again = 0x7f0a0273;

  /**
   * The exo_ names fill 0x7f0a0276 through 0x02a6 with no gap, 49 consecutive values from
   * exo_ad_overlay to exo_vr.
   */
  @IdRes
  public static final int exo_ad_overlay = 0x7f0a0276;

  @IdRes
  public static final int exo_artwork = 0x7f0a0277;

  @IdRes
  public static final int exo_audio_track = 0x7f0a0278;

  @IdRes
  public static final int exo_basic_controls = 0x7f0a0279;

  @IdRes
  public static final int exo_bottom_bar = 0x7f0a027a;

  @IdRes
  public static final int exo_buffering = 0x7f0a027b;

  @IdRes
  public static final int exo_center_controls = 0x7f0a027c;

  @IdRes
  public static final int exo_check = 0x7f0a027d;

  @IdRes
  public static final int exo_content_frame = 0x7f0a027e;

  @IdRes
  public static final int exo_controller = 0x7f0a027f;

  @IdRes
  public static final int exo_controller_placeholder = 0x7f0a0280;

  @IdRes
  public static final int exo_controls_background = 0x7f0a0281;

  @IdRes
  public static final int exo_duration = 0x7f0a0282;

  @IdRes
  public static final int exo_error_message = 0x7f0a0283;

  @IdRes
  public static final int exo_extra_controls = 0x7f0a0284;

  @IdRes
  public static final int exo_extra_controls_scroll_view = 0x7f0a0285;

  @IdRes
  public static final int exo_ffwd = 0x7f0a0286;

  @IdRes
  public static final int exo_ffwd_with_amount = 0x7f0a0287;

  @IdRes
  public static final int exo_fullscreen = 0x7f0a0288;

  @IdRes
  public static final int exo_icon = 0x7f0a0289;

  @IdRes
  public static final int exo_main_text = 0x7f0a028a;

  @IdRes
  public static final int exo_minimal_controls = 0x7f0a028b;

  @IdRes
  public static final int exo_minimal_fullscreen = 0x7f0a028c;

  @IdRes
  public static final int exo_next = 0x7f0a028d;

  @IdRes
  public static final int exo_overflow_hide = 0x7f0a028e;

  @IdRes
  public static final int exo_overflow_show = 0x7f0a028f;

  @IdRes
  public static final int exo_overlay = 0x7f0a0290;

  @IdRes
  public static final int exo_pause = 0x7f0a0291;

  /**
   * exo_play 0x0292, exo_play_pause 0x0293 and exo_playback_speed 0x0294 are distinct: the bare
   * name is a prefix and sorts first, and an underscore (95) sorts before b (98).
   */
  @IdRes
  public static final int exo_play = 0x7f0a0292;

  @IdRes
  public static final int exo_play_pause = 0x7f0a0293;

  @IdRes
  public static final int exo_playback_speed = 0x7f0a0294;

  @IdRes
  public static final int exo_position = 0x7f0a0295;

  @IdRes
  public static final int exo_prev = 0x7f0a0296;

  @IdRes
  public static final int exo_progress = 0x7f0a0297;

  @IdRes
  public static final int exo_progress_placeholder = 0x7f0a0298;

  @IdRes
  public static final int exo_repeat_toggle = 0x7f0a0299;

  @IdRes
  public static final int exo_rew = 0x7f0a029a;

  @IdRes
  public static final int exo_rew_with_amount = 0x7f0a029b;

  @IdRes
  public static final int exo_settings = 0x7f0a029c;

  @IdRes
  public static final int exo_settings_listview = 0x7f0a029d;

  @IdRes
  public static final int exo_shuffle = 0x7f0a029e;

  @IdRes
  public static final int exo_shutter = 0x7f0a029f;

  @IdRes
  public static final int exo_sub_text = 0x7f0a02a0;

  @IdRes
  public static final int exo_subtitle = 0x7f0a02a1;

  @IdRes
  public static final int exo_subtitles = 0x7f0a02a2;

  @IdRes
  public static final int exo_text = 0x7f0a02a3;

  @IdRes
  public static final int exo_time = 0x7f0a02a4;

  @IdRes
  public static final int exo_track_selection_view = 0x7f0a02a5;

  @IdRes
  public static final int exo_vr = 0x7f0a02a6;

  @IdRes
  public static final int expand = 0x7f0a02a7;

  @IdRes
  public static final int expand_activities_button = 0x7f0a02a8;

  @IdRes
  public static final int expanded_controller_layout = 0x7f0a02a9;

  @IdRes
  public static final int expanded_menu = 0x7f0a02aa;

  @IdRes
  public static final int fade = 0x7f0a02ab;

  @IdRes
  public static final int fill = 0x7f0a02ac;

  @IdRes
  public static final int filled = 0x7f0a02b2;

  @IdRes
  public static final int filter_only = 0x7f0a02b3;

  @IdRes
  public static final int filter_only_text = 0x7f0a02b4;

  @IdRes
  public static final int fit = 0x7f0a02b5;

  @IdRes
  public static final int fitCenter = 0x7f0a02b6;

  @IdRes
  public static final int fitEnd = 0x7f0a02b7;

  @IdRes
  public static final int fitStart = 0x7f0a02b8;

  /**
   * fitXY takes 0x7f0a02ba while fitStart is 0x02b8, so 0x02b9 is unassigned here; fitCenter,
   * fitEnd and fitStart at 0x02b6 to 0x02b8 are in order by their first differing capital.
   */
  @IdRes
  public static final int fitXY = 0x7f0a02ba;

  @IdRes
  public static final int fixed = 0x7f0a02bb;

  @IdRes
  public static final int fixed_height = 0x7f0a02bc;

  @IdRes
  public static final int fixed_width = 0x7f0a02bd;

  @IdRes
  public static final int flex_end = 0x7f0a02be;

  @IdRes
  public static final int flex_start = 0x7f0a02bf;

  @IdRes
  public static final int flip = 0x7f0a02c0;

  @IdRes
  public static final int floating = 0x7f0a02c1;

  @IdRes
  public static final int flow_notice_footer = 0x7f0a02c2;

  @IdRes
  public static final int flow_purpose_bottom_bar = 0x7f0a02c3;

  @IdRes
  public static final int footer = 0x7f0a02c4;

  @IdRes
  public static final int forever = 0x7f0a02c5;

  @IdRes
  public static final int forgottenPasswordFragment = 0x7f0a02c6;

  @IdRes
  public static final int forgotten_password_continue_btn = 0x7f0a02c7;

  @IdRes
  public static final int forgotten_password_email = 0x7f0a02c8;

  @IdRes
  public static final int forgotten_password_email_ed = 0x7f0a02c9;

  @IdRes
  public static final int forgotten_password_subtitle = 0x7f0a02ca;

  @IdRes
  public static final int fragment_container_view_tag = 0x7f0a02cb;

  @IdRes
  public static final int frost = 0x7f0a02cc;

  @IdRes
  public static final int fullscreen_header = 0x7f0a02cd;

  @IdRes
  public static final int fullscreen_player = 0x7f0a02cf;

  @IdRes
  public static final int general_list_icon = 0x7f0a02d0;

  @IdRes
  public static final int general_list_subtitle = 0x7f0a02d1;

  @IdRes
  public static final int general_list_title = 0x7f0a02d2;

  @IdRes
  public static final int genres_strip_name = 0x7f0a02d3;

  @IdRes
  public static final int genres_strip_rv = 0x7f0a02d4;

  @IdRes
  public static final int ghost_view = 0x7f0a02d6;

  @IdRes
  public static final int ghost_view_holder = 0x7f0a02d7;

  @IdRes
  public static final int glide_custom_view_target_tag = 0x7f0a02d8;

  @IdRes
  public static final int gone = 0x7f0a02da;

  @IdRes
  public static final int gradient = 0x7f0a02db;

  @IdRes
  public static final int gradient2 = 0x7f0a02dc;

  @IdRes
  public static final int gradient_composite_color = 0x7f0a02de;

  @IdRes
  public static final int gradient_part = 0x7f0a02df;

  @IdRes
  public static final int graph = 0x7f0a02e0;

  @IdRes
  public static final int graph_wrap = 0x7f0a02e1;

  @IdRes
  public static final int group_divider = 0x7f0a02e3;

  @IdRes
  public static final int grouping = 0x7f0a02e7;

  @IdRes
  public static final int groups = 0x7f0a02e8;

  @IdRes
  public static final int guide_middle = 0x7f0a02e9;

  @IdRes
  public static final int guideline = 0x7f0a02ea;

  @IdRes
  public static final int hardware = 0x7f0a02eb;

  @IdRes
  public static final int header = 0x7f0a02ec;

  @IdRes
  public static final int header_purpose_detail = 0x7f0a02f0;

  @IdRes
  public static final int header_purposes = 0x7f0a02f1;

  @IdRes
  public static final int header_purposes_category = 0x7f0a02f2;

  @IdRes
  public static final int header_sdk_storage = 0x7f0a02f3;

  @IdRes
  public static final int header_spi = 0x7f0a02f4;

  @IdRes
  public static final int header_spi_category = 0x7f0a02f5;

  @IdRes
  public static final int header_title = 0x7f0a02f6;

  @IdRes
  public static final int hide_ime_id = 0x7f0a02f7;

  @IdRes
  public static final int historyFragment = 0x7f0a02f9;

  @IdRes
  public static final int home = 0x7f0a02fa;

  @IdRes
  public static final int homeAsUp = 0x7f0a02fb;

  /**
   * honorRequest jumps to 0x7f0a0302 from homeAsUp at 0x02fb, so 0x02fc through 0x0301, six
   * values, have no field in this class.
   */
  @IdRes
  public static final int honorRequest = 0x7f0a0302;

  @IdRes
  public static final int horizontal = 0x7f0a0303;

  @IdRes
  public static final int horizontal_only = 0x7f0a0304;

  @IdRes
  public static final int icon = 0x7f0a0307;

  @IdRes
  public static final int icon_delete = 0x7f0a0308;

  @IdRes
  public static final int icon_frame = 0x7f0a0309;

  @IdRes
  public static final int icon_group = 0x7f0a030a;

  @IdRes
  public static final int icon_only = 0x7f0a030b;

  @IdRes
  public static final int icon_view = 0x7f0a030c;

  @IdRes
  public static final int ifRoom = 0x7f0a030d;

  @IdRes
  public static final int ignore = 0x7f0a030e;

  @IdRes
  public static final int ignoreRequest = 0x7f0a030f;

  @IdRes
  public static final int image = 0x7f0a0310;

  /**
   * imageView at 0x7f0a0311 and image_view at 0x032e are different ids even though the names read
   * alike, so a layout that tags its view with one will not be found by a lookup using the other.
   */
  @IdRes
  public static final int imageView = 0x7f0a0311;

  @IdRes
  public static final int image_button_vendors_header_user_info = 0x7f0a0312;

  @IdRes
  public static final int image_ctv_data_processing_detail_left_arrow_image = 0x7f0a0313;

  @IdRes
  public static final int image_ctv_data_processing_detail_right_arrow_image = 0x7f0a0314;

  @IdRes
  public static final int image_ctv_device_storage_disclosure_detail_left_arrow_image = 0x7f0a0315;

  @IdRes
  public static final int image_ctv_device_storage_disclosure_detail_right_arrow_image = 0x7f0a0316;

  @IdRes
  public static final int image_ctv_notice_logo = 0x7f0a0317;

  @IdRes
  public static final int image_ctv_preferences_logo = 0x7f0a0318;

  @IdRes
  public static final int image_ctv_purpose_data_processing_item = 0x7f0a0319;

  @IdRes
  public static final int image_ctv_purpose_sdk_storage_disclosure_item = 0x7f0a031a;

  @IdRes
  public static final int image_ctv_qr_code = 0x7f0a031b;

  @IdRes
  public static final int image_ctv_switch_background = 0x7f0a031c;

  @IdRes
  public static final int image_ctv_switch_button = 0x7f0a031d;

  @IdRes
  public static final int image_ctv_vendor_additional_info = 0x7f0a031e;

  @IdRes
  public static final int image_ctv_vendor_detail_consent = 0x7f0a031f;

  @IdRes
  public static final int image_ctv_vendor_detail_legitimate_interest = 0x7f0a0320;

  @IdRes
  public static final int image_ctv_vendor_item = 0x7f0a0321;

  @IdRes
  public static final int image_data_processing = 0x7f0a0322;

  @IdRes
  public static final int image_header_logo = 0x7f0a0323;

  @IdRes
  public static final int image_holder_purpose_item_arrow = 0x7f0a0324;

  @IdRes
  public static final int image_holder_spi_item_arrow = 0x7f0a0325;

  @IdRes
  public static final int image_notice_logo = 0x7f0a0326;

  @IdRes
  public static final int image_placeholder = 0x7f0a0327;

  @IdRes
  public static final int image_purpose_bottom_bar_logo = 0x7f0a0328;

  @IdRes
  public static final int image_purpose_save_logo = 0x7f0a0329;

  @IdRes
  public static final int image_purpose_vendor = 0x7f0a032a;

  @IdRes
  public static final int image_toggle_background = 0x7f0a032b;

  @IdRes
  public static final int image_toggle_button = 0x7f0a032c;

  @IdRes
  public static final int image_vendor_item = 0x7f0a032d;

  @IdRes
  public static final int image_view = 0x7f0a032e;

  @IdRes
  public static final int immediateStop = 0x7f0a032f;

  @IdRes
  public static final int include_ctv_preferences_menu = 0x7f0a0330;

  @IdRes
  public static final int include_ctv_purpose_detail_consent = 0x7f0a0331;

  @IdRes
  public static final int include_ctv_purpose_detail_legitimate_interest = 0x7f0a0332;

  @IdRes
  public static final int included = 0x7f0a0333;

  @IdRes
  public static final int indeterminate = 0x7f0a0335;

  @IdRes
  public static final int info = 0x7f0a0336;

  @IdRes
  public static final int input = 0x7f0a0338;

  @IdRes
  public static final int input_ed = 0x7f0a0339;

  @IdRes
  public static final int invisible = 0x7f0a033a;

  @IdRes
  public static final int inward = 0x7f0a033b;

  @IdRes
  public static final int italic = 0x7f0a033d;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 0x7f0a0342;

  @IdRes
  public static final int jumpToEnd = 0x7f0a0343;

  @IdRes
  public static final int jumpToStart = 0x7f0a0344;

  @IdRes
  public static final int labeled = 0x7f0a0346;

  @IdRes
  public static final int labels_parent = 0x7f0a0347;

  @IdRes
  public static final int landscape_image = 0x7f0a0348;

  @IdRes
  public static final int large_strip_rv = 0x7f0a034a;

  @IdRes
  public static final int last_searched_delete = 0x7f0a034b;

  @IdRes
  public static final int last_searched_strip_delete_all = 0x7f0a034c;

  @IdRes
  public static final int last_searched_strip_parent = 0x7f0a034d;

  @IdRes
  public static final int last_searched_strip_title = 0x7f0a034e;

  @IdRes
  public static final int last_searched_text = 0x7f0a034f;

  @IdRes
  public static final int layout = 0x7f0a0350;

  @IdRes
  public static final int layout_ctv_data_processing_detail_container = 0x7f0a0351;

  @IdRes
  public static final int layout_ctv_device_storage_disclosure_detail_container = 0x7f0a0352;

  @IdRes
  public static final int layout_ctv_purpose_category_container = 0x7f0a0353;

  @IdRes
  public static final int layout_ctv_purpose_detail_container = 0x7f0a0354;

  @IdRes
  public static final int layout_ctv_purpose_item = 0x7f0a0355;

  @IdRes
  public static final int layout_ctv_purpose_sdk_storage_disclosure_item = 0x7f0a0356;

  @IdRes
  public static final int layout_ctv_qr_code = 0x7f0a0357;

  @IdRes
  public static final int layout_ctv_sdk_storage_disclosure = 0x7f0a0358;

  @IdRes
  public static final int layout_ctv_vendor_data = 0x7f0a0359;

  @IdRes
  public static final int layout_ctv_vendor_item = 0x7f0a035a;

  @IdRes
  public static final int layout_purposes_agree_disagree = 0x7f0a035b;

  @IdRes
  public static final int layout_purposes_bottom_bars = 0x7f0a035c;

  /**
   * left 0x035d, leftToRight 0x035e and left_to_right 0x0360 show the ordering: the bare name
   * first, then a capital T (84), then an underscore (95), with 0x035f between them holding no
   * field.
   */
  @IdRes
  public static final int left = 0x7f0a035d;

  @IdRes
  public static final int leftToRight = 0x7f0a035e;

  @IdRes
  public static final int left_to_right = 0x7f0a0360;

  @IdRes
  public static final int legacy = 0x7f0a0361;

  @IdRes
  public static final int light = 0x7f0a0365;

  @IdRes
  public static final int line = 0x7f0a0366;

  /**
   * line1 at 0x7f0a0367 and line3 at 0x0368 are adjacent values, so the digit in the name is not
   * an offset; no line2 field sits between them.
   */
  @IdRes
  public static final int line1 = 0x7f0a0367;

  @IdRes
  public static final int line3 = 0x7f0a0368;

  @IdRes
  public static final int linear = 0x7f0a0369;

  @IdRes
  public static final int list = 0x7f0a0378;

  @IdRes
  public static final int listMode = 0x7f0a0379;

  @IdRes
  public static final int list_ctv_purpose = 0x7f0a037a;

  @IdRes
  public static final int list_ctv_purpose_additional_info = 0x7f0a037b;

  @IdRes
  public static final int list_ctv_purpose_category = 0x7f0a037c;

  @IdRes
  public static final int list_ctv_purpose_vendors = 0x7f0a037d;

  @IdRes
  public static final int list_ctv_vendor = 0x7f0a037e;

  @IdRes
  public static final int list_ctv_vendor_additional_info = 0x7f0a037f;

  @IdRes
  public static final int list_ctv_vendor_detail = 0x7f0a0380;

  @IdRes
  public static final int list_item = 0x7f0a0381;

  @IdRes
  public static final int list_purpose_vendors = 0x7f0a0382;

  @IdRes
  public static final int list_purposes = 0x7f0a0383;

  @IdRes
  public static final int list_purposes_category = 0x7f0a0384;

  @IdRes
  public static final int list_spi = 0x7f0a0385;

  @IdRes
  public static final int list_spi_category = 0x7f0a0386;

  /**
   * live_indicator_dot takes 0x7f0a038d after list_spi_category at 0x0386, leaving 0x0387 through
   * 0x038c, six values, unassigned here.
   */
  @IdRes
  public static final int live_indicator_dot = 0x7f0a038d;

  @IdRes
  public static final int live_indicator_text = 0x7f0a038e;

  @IdRes
  public static final int live_indicators = 0x7f0a038f;

  /**
   * loading_indicator jumps to 0x7f0a0399 from live_indicators at 0x038f, so 0x0390 through
   * 0x0398, nine values, have no field in this class.
   */
  @IdRes
  public static final int loading_indicator = 0x7f0a0399;

  @IdRes
  public static final int loading_note = 0x7f0a039a;

  /**
   * login_password at 0x7f0a03a2 follows loading_note at 0x039a, leaving 0x039b through 0x03a1,
   * seven values, unassigned.
   */
  @IdRes
  public static final int login_password = 0x7f0a03a2;

  @IdRes
  public static final int login_password_ed = 0x7f0a03a3;

  @IdRes
  public static final int logo = 0x7f0a03a4;

  @IdRes
  public static final int lottie_layer_name = 0x7f0a03a5;

  @IdRes
  public static final int m3_side_sheet = 0x7f0a03a7;

  @IdRes
  public static final int main_content = 0x7f0a03a8;

  @IdRes
  public static final int main_loading = 0x7f0a03aa;

  @IdRes
  public static final int marquee = 0x7f0a03af;

  @IdRes
  public static final int masked = 0x7f0a03b1;

  @IdRes
  public static final int match_constraint = 0x7f0a03b2;

  @IdRes
  public static final int match_parent = 0x7f0a03b3;

  @IdRes
  public static final int material_clock_display = 0x7f0a03b4;

  @IdRes
  public static final int material_clock_display_and_toggle = 0x7f0a03b5;

  @IdRes
  public static final int material_clock_face = 0x7f0a03b6;

  @IdRes
  public static final int material_clock_hand = 0x7f0a03b7;

  @IdRes
  public static final int material_clock_level = 0x7f0a03b8;

  @IdRes
  public static final int material_clock_period_am_button = 0x7f0a03b9;

  @IdRes
  public static final int material_clock_period_pm_button = 0x7f0a03ba;

  @IdRes
  public static final int material_clock_period_toggle = 0x7f0a03bb;

  @IdRes
  public static final int material_hour_text_input = 0x7f0a03bc;

  @IdRes
  public static final int material_hour_tv = 0x7f0a03bd;

  @IdRes
  public static final int material_label = 0x7f0a03be;

  @IdRes
  public static final int material_minute_text_input = 0x7f0a03bf;

  @IdRes
  public static final int material_minute_tv = 0x7f0a03c0;

  @IdRes
  public static final int material_textinput_timepicker = 0x7f0a03c1;

  @IdRes
  public static final int material_timepicker_cancel_button = 0x7f0a03c2;

  @IdRes
  public static final int material_timepicker_container = 0x7f0a03c3;

  @IdRes
  public static final int material_timepicker_mode_button = 0x7f0a03c4;

  @IdRes
  public static final int material_timepicker_ok_button = 0x7f0a03c5;

  @IdRes
  public static final int material_timepicker_view = 0x7f0a03c6;

  @IdRes
  public static final int material_value_index = 0x7f0a03c7;

  @IdRes
  public static final int matrix = 0x7f0a03c8;

  @IdRes
  public static final int media_actions = 0x7f0a03c9;

  @IdRes
  public static final int media_controller_compat_view_tag = 0x7f0a03ca;

  @IdRes
  public static final int message = 0x7f0a03cb;

  @IdRes
  public static final int metadata_audio_desc = 0x7f0a03cd;

  @IdRes
  public static final int metadata_cancel = 0x7f0a03ce;

  @IdRes
  public static final int metadata_content = 0x7f0a03cf;

  @IdRes
  public static final int metadata_parent = 0x7f0a03d0;

  @IdRes
  public static final int metadata_pp_desc = 0x7f0a03d1;

  @IdRes
  public static final int metadata_sheet_title = 0x7f0a03d2;

  @IdRes
  public static final int metadata_text_desc = 0x7f0a03d3;

  @IdRes
  public static final int metadata_title = 0x7f0a03d4;

  @IdRes
  public static final int middle = 0x7f0a03d5;

  @IdRes
  public static final int mineFragment = 0x7f0a03d6;

  /**
   * mine_rv has no initializer and gets its value in the static block, so javac does not inline
   * it: callers read the field at run time, and it cannot appear as a case label in a switch,
   * which requires a constant expression.
   */
  @IdRes
  public static final int mine_rv;

  @IdRes
  public static final int mini = 0x7f0a03d8;

  @IdRes
  public static final int month_grid = 0x7f0a03db;

  @IdRes
  public static final int month_navigation_bar = 0x7f0a03dc;

  @IdRes
  public static final int month_navigation_fragment_toggle = 0x7f0a03dd;

  @IdRes
  public static final int month_navigation_next = 0x7f0a03de;

  @IdRes
  public static final int month_navigation_previous = 0x7f0a03df;

  @IdRes
  public static final int month_title = 0x7f0a03e0;

  @IdRes
  public static final int motion_base = 0x7f0a03e3;

  /**
   * The mr_ names form an unbroken run from 0x7f0a03e6 to 0x041a. mr_art comes first because a
   * sorts before c in mr_cast_, and 0x03e4 and 0x03e5 after motion_base at 0x03e3 are unassigned.
   */
  @IdRes
  public static final int mr_art = 0x7f0a03e6;

  @IdRes
  public static final int mr_cast_checkbox = 0x7f0a03e7;

  @IdRes
  public static final int mr_cast_close_button = 0x7f0a03e8;

  @IdRes
  public static final int mr_cast_divider = 0x7f0a03e9;

  @IdRes
  public static final int mr_cast_group_icon = 0x7f0a03ea;

  @IdRes
  public static final int mr_cast_group_name = 0x7f0a03eb;

  @IdRes
  public static final int mr_cast_group_progress_bar = 0x7f0a03ec;

  @IdRes
  public static final int mr_cast_header_name = 0x7f0a03ed;

  @IdRes
  public static final int mr_cast_list = 0x7f0a03ee;

  @IdRes
  public static final int mr_cast_meta_art = 0x7f0a03ef;

  @IdRes
  public static final int mr_cast_meta_background = 0x7f0a03f0;

  @IdRes
  public static final int mr_cast_meta_black_scrim = 0x7f0a03f1;

  @IdRes
  public static final int mr_cast_meta_subtitle = 0x7f0a03f2;

  @IdRes
  public static final int mr_cast_meta_title = 0x7f0a03f3;

  @IdRes
  public static final int mr_cast_mute_button = 0x7f0a03f4;

  @IdRes
  public static final int mr_cast_route_icon = 0x7f0a03f5;

  @IdRes
  public static final int mr_cast_route_name = 0x7f0a03f6;

  @IdRes
  public static final int mr_cast_route_progress_bar = 0x7f0a03f7;

  @IdRes
  public static final int mr_cast_stop_button = 0x7f0a03f8;

  @IdRes
  public static final int mr_cast_volume_layout = 0x7f0a03f9;

  @IdRes
  public static final int mr_cast_volume_slider = 0x7f0a03fa;

  @IdRes
  public static final int mr_chooser_list = 0x7f0a03fb;

  @IdRes
  public static final int mr_chooser_route_desc = 0x7f0a03fc;

  @IdRes
  public static final int mr_chooser_route_icon = 0x7f0a03fd;

  @IdRes
  public static final int mr_chooser_route_name = 0x7f0a03fe;

  @IdRes
  public static final int mr_chooser_route_progress_bar = 0x7f0a03ff;

  @IdRes
  public static final int mr_chooser_title = 0x7f0a0400;

  @IdRes
  public static final int mr_close = 0x7f0a0401;

  @IdRes
  public static final int mr_control_divider = 0x7f0a0402;

  @IdRes
  public static final int mr_control_playback_ctrl = 0x7f0a0403;

  @IdRes
  public static final int mr_control_subtitle = 0x7f0a0404;

  @IdRes
  public static final int mr_control_title = 0x7f0a0405;

  @IdRes
  public static final int mr_control_title_container = 0x7f0a0406;

  @IdRes
  public static final int mr_custom_control = 0x7f0a0407;

  @IdRes
  public static final int mr_default_control = 0x7f0a0408;

  @IdRes
  public static final int mr_dialog_area = 0x7f0a0409;

  @IdRes
  public static final int mr_expandable_area = 0x7f0a040a;

  @IdRes
  public static final int mr_group_expand_collapse = 0x7f0a040b;

  @IdRes
  public static final int mr_group_volume_route_name = 0x7f0a040c;

  @IdRes
  public static final int mr_media_main_control = 0x7f0a040d;

  @IdRes
  public static final int mr_name = 0x7f0a040e;

  @IdRes
  public static final int mr_picker_close_button = 0x7f0a040f;

  @IdRes
  public static final int mr_picker_header_name = 0x7f0a0410;

  @IdRes
  public static final int mr_picker_list = 0x7f0a0411;

  @IdRes
  public static final int mr_picker_route_icon = 0x7f0a0412;

  @IdRes
  public static final int mr_picker_route_name = 0x7f0a0413;

  @IdRes
  public static final int mr_picker_route_progress_bar = 0x7f0a0414;

  @IdRes
  public static final int mr_playback_control = 0x7f0a0415;

  @IdRes
  public static final int mr_title_bar = 0x7f0a0416;

  @IdRes
  public static final int mr_volume_control = 0x7f0a0417;

  @IdRes
  public static final int mr_volume_group_list = 0x7f0a0418;

  @IdRes
  public static final int mr_volume_item_icon = 0x7f0a0419;

  @IdRes
  public static final int mr_volume_slider = 0x7f0a041a;

  /**
   * The mtrl_ names continue at 0x7f0a041b directly after mr_volume_slider at 0x041a and run to
   * 0x0431 with no gap, so the mr_ and mtrl_ groups adjoin.
   */
  @IdRes
  public static final int mtrl_anchor_parent = 0x7f0a041b;

  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a041c;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 0x7f0a041d;

  @IdRes
  public static final int mtrl_calendar_frame = 0x7f0a041e;

  @IdRes
  public static final int mtrl_calendar_main_pane = 0x7f0a041f;

  @IdRes
  public static final int mtrl_calendar_months = 0x7f0a0420;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 0x7f0a0421;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 0x7f0a0422;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0423;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 0x7f0a0424;

  @IdRes
  public static final int mtrl_child_content_container = 0x7f0a0425;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0426;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 0x7f0a0427;

  @IdRes
  public static final int mtrl_picker_fullscreen = 0x7f0a0428;

  @IdRes
  public static final int mtrl_picker_header = 0x7f0a0429;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 0x7f0a042a;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a042b;

  @IdRes
  public static final int mtrl_picker_header_toggle = 0x7f0a042c;

  @IdRes
  public static final int mtrl_picker_text_input_date = 0x7f0a042d;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 0x7f0a042e;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 0x7f0a042f;

  @IdRes
  public static final int mtrl_picker_title_text = 0x7f0a0430;

  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0431;

  @IdRes
  public static final int multiply = 0x7f0a0432;

  @IdRes
  public static final int myListFragment = 0x7f0a0433;

  @IdRes
  public static final int navHostFragment = 0x7f0a0435;

  @IdRes
  public static final int nav_controller_view_tag = 0x7f0a0439;

  @IdRes
  public static final int nav_covered_webview = 0x7f0a043a;

  @IdRes
  public static final int nav_create_pin = 0x7f0a043b;

  @IdRes
  public static final int nav_forgotten_password = 0x7f0a0440;

  @IdRes
  public static final int nav_host_fragment_container = 0x7f0a0441;

  @IdRes
  public static final int nav_metadata = 0x7f0a0445;

  @IdRes
  public static final int nav_mine = 0x7f0a0446;

  @IdRes
  public static final int nav_mine_continue_watching = 0x7f0a0447;

  @IdRes
  public static final int nav_mine_downloaded = 0x7f0a0448;

  @IdRes
  public static final int nav_mine_history = 0x7f0a0449;

  @IdRes
  public static final int nav_mine_my_list = 0x7f0a044a;

  @IdRes
  public static final int nav_pin_password = 0x7f0a0452;

  /**
   * navigation_bar_item_active_indicator_view jumps to 0x7f0a045f from nav_pin_password at 0x0452,
   * so 0x0453 through 0x045e, twelve values, are unassigned here.
   */
  @IdRes
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a045f;

  @IdRes
  public static final int navigation_bar_item_icon_container = 0x7f0a0460;

  @IdRes
  public static final int navigation_bar_item_icon_view = 0x7f0a0461;

  @IdRes
  public static final int navigation_bar_item_labels_group = 0x7f0a0462;

  @IdRes
  public static final int navigation_bar_item_large_label_view = 0x7f0a0463;

  @IdRes
  public static final int navigation_bar_item_small_label_view = 0x7f0a0464;

  @IdRes
  public static final int navigation_header_container = 0x7f0a0465;

  @IdRes
  public static final int never = 0x7f0a0469;

  @IdRes
  public static final int neverCompleteToEnd = 0x7f0a046a;

  @IdRes
  public static final int neverCompleteToStart = 0x7f0a046b;

  /**
   * noState takes 0x7f0a0473 after neverCompleteToStart at 0x046b, leaving 0x046c through 0x0472,
   * seven values, with no field.
   */
  @IdRes
  public static final int noState = 0x7f0a0473;

  @IdRes
  public static final int none = 0x7f0a0474;

  @IdRes
  public static final int normal = 0x7f0a0475;

  @IdRes
  public static final int north = 0x7f0a0476;

  @IdRes
  public static final int note = 0x7f0a0477;

  @IdRes
  public static final int notificationItem = 0x7f0a047a;

  @IdRes
  public static final int notification_background = 0x7f0a047b;

  @IdRes
  public static final int notification_main_column = 0x7f0a047c;

  @IdRes
  public static final int notification_main_column_container = 0x7f0a047d;

  @IdRes
  public static final int nowrap = 0x7f0a047f;

  @IdRes
  public static final int number = 0x7f0a0480;

  @IdRes
  public static final int off = 0x7f0a0481;

  /**
   * offline_media_rv at 0x7f0a0487 follows off at 0x0481, so 0x0482 through 0x0486, five values,
   * are unassigned here.
   */
  @IdRes
  public static final int offline_media_rv = 0x7f0a0487;

  @IdRes
  public static final int on = 0x7f0a0488;

  @IdRes
  public static final int onInterceptTouchReturnSwipe = 0x7f0a0489;

  @IdRes
  public static final int ottPlayerComponent = 0x7f0a0491;

  @IdRes
  public static final int outline = 0x7f0a0492;

  @IdRes
  public static final int outward = 0x7f0a0493;

  @IdRes
  public static final int overshoot = 0x7f0a0494;

  @IdRes
  public static final int packed = 0x7f0a0495;

  @IdRes
  public static final int parallax = 0x7f0a0499;

  @IdRes
  public static final int parent = 0x7f0a049a;

  @IdRes
  public static final int parentPanel = 0x7f0a049b;

  @IdRes
  public static final int parentRelative = 0x7f0a049c;

  @IdRes
  public static final int parent_matrix = 0x7f0a049d;

  @IdRes
  public static final int password_toggle = 0x7f0a049e;

  @IdRes
  public static final int path = 0x7f0a049f;

  @IdRes
  public static final int pathRelative = 0x7f0a04a0;

  @IdRes
  public static final int percent = 0x7f0a04a2;

  @IdRes
  public static final int perex = 0x7f0a04a3;

  /**
   * persons_strip_rv takes 0x7f0a04a8 after perex at 0x04a3, and pin follows at 0x04ad, so 0x04a4
   * to 0x04a7 and 0x04a9 to 0x04ac, four values each, have no field.
   */
  @IdRes
  public static final int persons_strip_rv = 0x7f0a04a8;

  @IdRes
  public static final int pin = 0x7f0a04ad;

  @IdRes
  public static final int pinPasswordFragment = 0x7f0a04ae;

  @IdRes
  public static final int pin_icon = 0x7f0a04af;

  @IdRes
  public static final int pin_password_icon = 0x7f0a04b0;

  @IdRes
  public static final int pin_password_title = 0x7f0a04b1;

  @IdRes
  public static final int pinview = 0x7f0a04b2;

  @IdRes
  public static final int play_next_cancel = 0x7f0a04b5;

  @IdRes
  public static final int play_next_close = 0x7f0a04b6;

  @IdRes
  public static final int play_next_description = 0x7f0a04b7;

  @IdRes
  public static final int play_next_image = 0x7f0a04b8;

  @IdRes
  public static final int play_next_next = 0x7f0a04b9;

  @IdRes
  public static final int play_next_progress = 0x7f0a04ba;

  @IdRes
  public static final int player_container = 0x7f0a04bb;

  @IdRes
  public static final int player_gfx_surface_view = 0x7f0a04bc;

  /**
   * player_product_placement jumps to 0x7f0a04c0 from player_gfx_surface_view at 0x04bc, leaving
   * 0x04bd through 0x04bf unassigned, and 0x04c1 before player_subtitles is also empty.
   */
  @IdRes
  public static final int player_product_placement = 0x7f0a04c0;

  @IdRes
  public static final int player_subtitles = 0x7f0a04c2;

  @IdRes
  public static final int player_surface_view = 0x7f0a04c3;

  @IdRes
  public static final int player_texture_view = 0x7f0a04c4;

  @IdRes
  public static final int player_view = 0x7f0a04c5;

  @IdRes
  public static final int position = 0x7f0a04c7;

  @IdRes
  public static final int postLayout = 0x7f0a04c8;

  @IdRes
  public static final int preferences_detail = 0x7f0a04c9;

  @IdRes
  public static final int preferences_header = 0x7f0a04ca;

  @IdRes
  public static final int preferences_sliding_pane_layout = 0x7f0a04cb;

  /**
   * prepremiere_strip_btn takes 0x7f0a04d1 after preferences_sliding_pane_layout at 0x04cb, so
   * 0x04cc through 0x04d0, five values, are unassigned.
   */
  @IdRes
  public static final int prepremiere_strip_btn = 0x7f0a04d1;

  @IdRes
  public static final int prepremiere_strip_note = 0x7f0a04d2;

  @IdRes
  public static final int prepremiere_strip_rv = 0x7f0a04d3;

  @IdRes
  public static final int prepremiere_strip_title = 0x7f0a04d4;

  @IdRes
  public static final int pressed = 0x7f0a04d7;

  @IdRes
  public static final int primary = 0x7f0a04de;

  @IdRes
  public static final int problems = 0x7f0a04df;

  /**
   * proceed_to_nav_forgotten_password jumps to 0x7f0a04f1 from problems at 0x04df, leaving 0x04e0
   * through 0x04f0, 17 values, with no field in this class.
   */
  @IdRes
  public static final int proceed_to_nav_forgotten_password = 0x7f0a04f1;

  /**
   * progress at 0x7f0a050b follows proceed_to_nav_forgotten_password at 0x04f1, another gap of 25
   * values, 0x04f2 through 0x050a.
   */
  @IdRes
  public static final int progress = 0x7f0a050b;

  /**
   * progressBar 0x7f0a050c and progressbar 0x7f0a0510 differ only in the case of one letter; Java
   * names are case-sensitive, so they are separate fields, and picking the wrong one makes
   * findViewById return a different view or null.
   */
  @IdRes
  public static final int progressBar = 0x7f0a050c;

  @IdRes
  public static final int progress_circular = 0x7f0a050e;

  @IdRes
  public static final int progress_horizontal = 0x7f0a050f;

  /**
   * progressbar is filled in by the static block, not by a literal, and so cannot be used as a
   * switch case label; its value still fits the sorted order, between progress_horizontal at
   * 0x050f and promo_content at 0x0511.
   */
  @IdRes
  public static final int progressbar;

  @IdRes
  public static final int promo_content = 0x7f0a0511;

  @IdRes
  public static final int purpose_list_description = 0x7f0a0512;

  @IdRes
  public static final int purpose_privacy_policy_link = 0x7f0a0513;

  @IdRes
  public static final int radial = 0x7f0a0515;

  @IdRes
  public static final int radio = 0x7f0a0516;

  @IdRes
  public static final int rating = 0x7f0a0517;

  @IdRes
  public static final int ratio = 0x7f0a0519;

  @IdRes
  public static final int rectangles = 0x7f0a051a;

  @IdRes
  public static final int recycler_view = 0x7f0a051b;

  /**
   * report_drawn jumps to 0x7f0a0528 from recycler_view at 0x051b, so 0x051c through 0x0527,
   * twelve values, are unassigned here.
   */
  @IdRes
  public static final int report_drawn = 0x7f0a0528;

  @IdRes
  public static final int restart = 0x7f0a0529;

  @IdRes
  public static final int resume_playback_cover_image = 0x7f0a052a;

  @IdRes
  public static final int resume_playback_restart = 0x7f0a052b;

  @IdRes
  public static final int resume_playback_resume = 0x7f0a052c;

  @IdRes
  public static final int reverse = 0x7f0a052d;

  @IdRes
  public static final int reverseSawtooth = 0x7f0a052e;

  @IdRes
  public static final int right = 0x7f0a052f;

  /**
   * rightToLeft 0x7f0a0530 and right_to_left 0x0534 are separate ids; right_icon 0x0532 and
   * right_side 0x0533 sort between them because i and s come before t, and 0x0531 holds no field.
   */
  @IdRes
  public static final int rightToLeft = 0x7f0a0530;

  @IdRes
  public static final int right_icon = 0x7f0a0532;

  @IdRes
  public static final int right_side = 0x7f0a0533;

  @IdRes
  public static final int right_to_left = 0x7f0a0534;

  @IdRes
  public static final int root_container = 0x7f0a0535;

  @IdRes
  public static final int rounded = 0x7f0a0536;

  @IdRes
  public static final int row = 0x7f0a0537;

  @IdRes
  public static final int row_index_key = 0x7f0a0538;

  @IdRes
  public static final int row_reverse = 0x7f0a0539;

  @IdRes
  public static final int save_non_transition_alpha = 0x7f0a053c;

  @IdRes
  public static final int save_overlay_view = 0x7f0a053d;

  @IdRes
  public static final int save_purpose_detail = 0x7f0a053e;

  @IdRes
  public static final int save_purposes = 0x7f0a053f;

  @IdRes
  public static final int save_purposes_category = 0x7f0a0540;

  @IdRes
  public static final int save_spi = 0x7f0a0541;

  @IdRes
  public static final int save_spi_category = 0x7f0a0542;

  @IdRes
  public static final int sawtooth = 0x7f0a0543;

  @IdRes
  public static final int scale = 0x7f0a0544;

  @IdRes
  public static final int screen = 0x7f0a0545;

  @IdRes
  public static final int scrollIndicatorDown = 0x7f0a0548;

  @IdRes
  public static final int scrollIndicatorUp = 0x7f0a0549;

  @IdRes
  public static final int scrollView = 0x7f0a054a;

  @IdRes
  public static final int scroll_ctv_data_processing_detail = 0x7f0a054b;

  @IdRes
  public static final int scroll_ctv_device_storage_disclosure_detail = 0x7f0a054c;

  @IdRes
  public static final int scroll_notice = 0x7f0a054d;

  @IdRes
  public static final int scroll_purpose_detail = 0x7f0a054e;

  @IdRes
  public static final int scrollable = 0x7f0a054f;

  @IdRes
  public static final int search_badge = 0x7f0a0551;

  @IdRes
  public static final int search_bar = 0x7f0a0552;

  @IdRes
  public static final int search_bar_text_view = 0x7f0a0553;

  @IdRes
  public static final int search_button = 0x7f0a0554;

  @IdRes
  public static final int search_close_btn = 0x7f0a0556;

  @IdRes
  public static final int search_edit_frame = 0x7f0a0557;

  @IdRes
  public static final int search_empty_view = 0x7f0a0558;

  @IdRes
  public static final int search_go_btn = 0x7f0a0559;

  @IdRes
  public static final int search_mag_icon = 0x7f0a055d;

  @IdRes
  public static final int search_plate = 0x7f0a055e;

  @IdRes
  public static final int search_src_text = 0x7f0a0560;

  /**
   * search_suggestions_rv gets its value only when the static block runs; reading it through the
   * class name from static code of this class that runs before that assignment would give 0, the
   * default for int.
   */
  @IdRes
  public static final int search_suggestions_rv;

  @IdRes
  public static final int search_view_background = 0x7f0a0562;

  @IdRes
  public static final int search_view_clear_button = 0x7f0a0563;

  @IdRes
  public static final int search_view_content_container = 0x7f0a0564;

  @IdRes
  public static final int search_view_divider = 0x7f0a0565;

  @IdRes
  public static final int search_view_dummy_toolbar = 0x7f0a0566;

  @IdRes
  public static final int search_view_edit_text = 0x7f0a0567;

  @IdRes
  public static final int search_view_header_container = 0x7f0a0568;

  @IdRes
  public static final int search_view_root = 0x7f0a0569;

  @IdRes
  public static final int search_view_scrim = 0x7f0a056a;

  @IdRes
  public static final int search_view_search_prefix = 0x7f0a056b;

  @IdRes
  public static final int search_view_status_bar_spacer = 0x7f0a056c;

  @IdRes
  public static final int search_view_toolbar = 0x7f0a056d;

  @IdRes
  public static final int search_view_toolbar_container = 0x7f0a056e;

  @IdRes
  public static final int search_voice_btn = 0x7f0a056f;

  @IdRes
  public static final int secondary = 0x7f0a0570;

  /**
   * seek_bar at 0x7f0a0572 and seekbar at 0x0574 are distinct ids whose names differ only by an
   * underscore; seek_bar_indicators at 0x0573 sorts between them because an underscore comes
   * before b.
   */
  @IdRes
  public static final int seek_bar = 0x7f0a0572;

  @IdRes
  public static final int seek_bar_indicators = 0x7f0a0573;

  @IdRes
  public static final int seekbar = 0x7f0a0574;

  @IdRes
  public static final int seekbar_value = 0x7f0a0575;

  @IdRes
  public static final int select_dialog_listview = 0x7f0a0576;

  @IdRes
  public static final int selected = 0x7f0a0577;

  @IdRes
  public static final int selected_disclosure_container = 0x7f0a0578;

  /**
   * selection_type takes 0x7f0a057d after selected_disclosure_container at 0x0578, so 0x0579
   * through 0x057c, four values, are unassigned here.
   */
  @IdRes
  public static final int selection_type = 0x7f0a057d;

  @IdRes
  public static final int set_new_pin = 0x7f0a0581;

  @IdRes
  public static final int settings_cancel = 0x7f0a0582;

  @IdRes
  public static final int settings_languages_icon = 0x7f0a0584;

  @IdRes
  public static final int settings_languages_items = 0x7f0a0585;

  @IdRes
  public static final int settings_languages_title = 0x7f0a0586;

  @IdRes
  public static final int settings_resolutions_icon = 0x7f0a0587;

  @IdRes
  public static final int settings_resolutions_items = 0x7f0a0588;

  @IdRes
  public static final int settings_resolutions_title = 0x7f0a0589;

  @IdRes
  public static final int settings_scroll_container = 0x7f0a058a;

  @IdRes
  public static final int settings_subtitles_icon = 0x7f0a058b;

  @IdRes
  public static final int settings_subtitles_items = 0x7f0a058c;

  @IdRes
  public static final int settings_subtitles_title = 0x7f0a058d;

  /**
   * sharedValueSet at 0x7f0a058f and sharedValueUnset at 0x0590 are adjacent only because S sorts
   * before U; they are two independent ids, not a pair derived from each other.
   */
  @IdRes
  public static final int sharedValueSet = 0x7f0a058f;

  @IdRes
  public static final int sharedValueUnset = 0x7f0a0590;

  @IdRes
  public static final int shimmerCard = 0x7f0a0591;

  @IdRes
  public static final int shortcut = 0x7f0a0593;

  @IdRes
  public static final int showCustom = 0x7f0a0594;

  @IdRes
  public static final int showHome = 0x7f0a0596;

  @IdRes
  public static final int showTitle = 0x7f0a0597;

  @IdRes
  public static final int sin = 0x7f0a059b;

  @IdRes
  public static final int skipped = 0x7f0a059e;

  /**
   * slide jumps to 0x7f0a05ad from skipped at 0x059e, leaving 0x059f through 0x05ac, 14 values,
   * with no field in this class.
   */
  @IdRes
  public static final int slide = 0x7f0a05ad;

  @IdRes
  public static final int sliding_pane_detail_container = 0x7f0a05ae;

  @IdRes
  public static final int sliding_pane_layout = 0x7f0a05af;

  @IdRes
  public static final int small_strip_lock = 0x7f0a05b1;

  @IdRes
  public static final int small_strip_lock_prima = 0x7f0a05b2;

  @IdRes
  public static final int small_strip_play_button = 0x7f0a05b3;

  @IdRes
  public static final int small_strip_rv = 0x7f0a05b4;

  @IdRes
  public static final int small_strip_watch_progress = 0x7f0a05b5;

  @IdRes
  public static final int snackbar_action = 0x7f0a05b6;

  @IdRes
  public static final int snackbar_text = 0x7f0a05b7;

  @IdRes
  public static final int software = 0x7f0a05ba;

  @IdRes
  public static final int south = 0x7f0a05c0;

  @IdRes
  public static final int space_around = 0x7f0a05c1;

  @IdRes
  public static final int space_between = 0x7f0a05c2;

  @IdRes
  public static final int space_evenly = 0x7f0a05c3;

  @IdRes
  public static final int spacer = 0x7f0a05c4;

  @IdRes
  public static final int special_effects_controller_view_tag = 0x7f0a05c5;

  @IdRes
  public static final int spherical_gl_surface_view = 0x7f0a05c6;

  @IdRes
  public static final int spi_data_list_section_title = 0x7f0a05c7;

  @IdRes
  public static final int spi_list_description = 0x7f0a05c8;

  @IdRes
  public static final int spinner = 0x7f0a05c9;

  @IdRes
  public static final int spline = 0x7f0a05cb;

  @IdRes
  public static final int split_action_bar = 0x7f0a05cc;

  @IdRes
  public static final int spread = 0x7f0a05cd;

  @IdRes
  public static final int spread_inside = 0x7f0a05ce;

  @IdRes
  public static final int spring = 0x7f0a05cf;

  @IdRes
  public static final int square = 0x7f0a05d0;

  @IdRes
  public static final int square_image = 0x7f0a05d1;

  @IdRes
  public static final int src_atop = 0x7f0a05d2;

  @IdRes
  public static final int src_in = 0x7f0a05d3;

  @IdRes
  public static final int src_over = 0x7f0a05d4;

  @IdRes
  public static final int stairs = 0x7f0a05d5;

  @IdRes
  public static final int standard = 0x7f0a05d6;

  @IdRes
  public static final int start = 0x7f0a05d7;

  @IdRes
  public static final int startHorizontal = 0x7f0a05d8;

  @IdRes
  public static final int startToEnd = 0x7f0a05d9;

  @IdRes
  public static final int startVertical = 0x7f0a05da;

  @IdRes
  public static final int start_text = 0x7f0a05db;

  @IdRes
  public static final int start_text_container = 0x7f0a05dc;

  @IdRes
  public static final int staticLayout = 0x7f0a05dd;

  @IdRes
  public static final int staticPostLayout = 0x7f0a05de;

  @IdRes
  public static final int static_icon = 0x7f0a05df;

  @IdRes
  public static final int static_lock = 0x7f0a05e0;

  @IdRes
  public static final int status_bar_latest_event_content = 0x7f0a05e1;

  @IdRes
  public static final int status_text = 0x7f0a05e2;

  @IdRes
  public static final int stop = 0x7f0a05e3;

  @IdRes
  public static final int stretch = 0x7f0a05e4;

  @IdRes
  public static final int strip_background_gradient = 0x7f0a05e7;

  @IdRes
  public static final int strip_bottom_gradient = 0x7f0a05e8;

  @IdRes
  public static final int strip_btn = 0x7f0a05e9;

  @IdRes
  public static final int strip_description = 0x7f0a05ea;

  @IdRes
  public static final int strip_empty_layout = 0x7f0a05ec;

  @IdRes
  public static final int strip_image = 0x7f0a05ed;

  @IdRes
  public static final int strip_logo = 0x7f0a05ee;

  @IdRes
  public static final int strip_manage = 0x7f0a05ef;

  @IdRes
  public static final int strip_rv = 0x7f0a05f0;

  @IdRes
  public static final int strip_subtitle = 0x7f0a05f1;

  @IdRes
  public static final int strip_title = 0x7f0a05f2;

  @IdRes
  public static final int strip_top_gradient = 0x7f0a05f3;

  @IdRes
  public static final int stub_ctv_vendor_data = 0x7f0a05f5;

  /**
   * stub_notice_footer at 0x7f0a05f6 and stub_notice_footer_inflated at 0x05f7 are separate ids,
   * so a lookup with one of them never finds a view tagged only with the other.
   */
  @IdRes
  public static final int stub_notice_footer = 0x7f0a05f6;

  @IdRes
  public static final int stub_notice_footer_inflated = 0x7f0a05f7;

  @IdRes
  public static final int stub_notice_footer_sticky = 0x7f0a05f8;

  @IdRes
  public static final int stub_notice_footer_sticky_inflated = 0x7f0a05f9;

  @IdRes
  public static final int stub_notice_header = 0x7f0a05fa;

  @IdRes
  public static final int stub_notice_header_inflated = 0x7f0a05fb;

  @IdRes
  public static final int stub_notice_header_sticky = 0x7f0a05fc;

  @IdRes
  public static final int stub_notice_header_sticky_inflated = 0x7f0a05fd;

  /**
   * submenuarrow takes 0x7f0a0603 after stub_notice_header_sticky_inflated at 0x05fd, so 0x05fe
   * through 0x0602, five values, are unassigned; subtitle then skips 0x0605 through 0x060a to land
   * at 0x060b.
   */
  @IdRes
  public static final int submenuarrow = 0x7f0a0603;

  @IdRes
  public static final int submit_area = 0x7f0a0604;

  @IdRes
  public static final int subtitle = 0x7f0a060b;

  @IdRes
  public static final int subtitle_view = 0x7f0a060c;

  @IdRes
  public static final int supportScrollUp = 0x7f0a060e;

  @IdRes
  public static final int surface_view = 0x7f0a060f;

  /**
   * swipe_parent is the last of the four blank finals; a blank final must be assigned exactly once
   * before class initialization ends, so the static block at the end must keep its single
   * assignment to it or the class does not compile.
   */
  @IdRes
  public static final int swipe_parent;

  @IdRes
  public static final int switchWidget = 0x7f0a0611;

  @IdRes
  public static final int switch_ctv_purpose_bulk = 0x7f0a0612;

  @IdRes
  public static final int switch_ctv_purpose_item = 0x7f0a0613;

  @IdRes
  public static final int switch_ctv_vendor_bulk = 0x7f0a0614;

  @IdRes
  public static final int switch_ctv_vendor_detail_consent = 0x7f0a0615;

  @IdRes
  public static final int switch_ctv_vendor_item = 0x7f0a0616;

  @IdRes
  public static final int switch_holder_purpose_bulk = 0x7f0a0617;

  @IdRes
  public static final int switch_holder_purpose_item = 0x7f0a0618;

  @IdRes
  public static final int switch_holder_spi_item = 0x7f0a0619;

  @IdRes
  public static final int switch_purpose_choice = 0x7f0a061a;

  @IdRes
  public static final int switch_tv_item = 0x7f0a061b;

  @IdRes
  public static final int switcher_ctv_data_processing_detail_description = 0x7f0a061c;

  @IdRes
  public static final int switcher_ctv_data_processing_detail_subtitle = 0x7f0a061d;

  @IdRes
  public static final int switcher_ctv_device_storage_disclosure_detail_description_legal = 0x7f0a061e;

  @IdRes
  public static final int switcher_ctv_device_storage_disclosure_detail_subtitle = 0x7f0a061f;

  @IdRes
  public static final int tabMode = 0x7f0a0620;

  @IdRes
  public static final int tab_host = 0x7f0a0622;

  @IdRes
  public static final int tag_accessibility_actions = 0x7f0a0623;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 0x7f0a0624;

  @IdRes
  public static final int tag_accessibility_heading = 0x7f0a0625;

  @IdRes
  public static final int tag_accessibility_pane_title = 0x7f0a0626;

  @IdRes
  public static final int tag_on_apply_window_listener = 0x7f0a0627;

  @IdRes
  public static final int tag_on_receive_content_listener = 0x7f0a0628;

  @IdRes
  public static final int tag_on_receive_content_mime_types = 0x7f0a0629;

  @IdRes
  public static final int tag_screen_reader_focusable = 0x7f0a062a;

  @IdRes
  public static final int tag_state_description = 0x7f0a062b;

  @IdRes
  public static final int tag_transition_group = 0x7f0a062c;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 0x7f0a062d;

  @IdRes
  public static final int tag_unhandled_key_listeners = 0x7f0a062e;

  @IdRes
  public static final int tag_window_insets_animation_callback = 0x7f0a062f;

  /**
   * text at 0x7f0a0631 and text2 at 0x0632 are adjacent because the shorter name sorts first;
   * 0x0633 then holds no field before textSpacerNoButtons at 0x0634.
   */
  @IdRes
  public static final int text = 0x7f0a0631;

  @IdRes
  public static final int text2 = 0x7f0a0632;

  @IdRes
  public static final int textSpacerNoButtons = 0x7f0a0634;

  @IdRes
  public static final int textSpacerNoTitle = 0x7f0a0635;

  @IdRes
  public static final int textTitle = 0x7f0a0637;

  @IdRes
  public static final int text_checkbox_tv_item_subtitle = 0x7f0a0639;

  @IdRes
  public static final int text_checkbox_tv_item_title = 0x7f0a063a;

  @IdRes
  public static final int text_ctv_data_processing_detail_title = 0x7f0a063b;

  @IdRes
  public static final int text_ctv_device_storage_disclosure_detail_title = 0x7f0a063c;

  @IdRes
  public static final int text_ctv_notice_content = 0x7f0a063d;

  @IdRes
  public static final int text_ctv_purpose_additional_info_description = 0x7f0a063e;

  @IdRes
  public static final int text_ctv_purpose_additional_info_title = 0x7f0a063f;

  @IdRes
  public static final int text_ctv_purpose_additional_info_vendors_count_title = 0x7f0a0640;

  @IdRes
  public static final int text_ctv_purpose_bulk_status = 0x7f0a0641;

  @IdRes
  public static final int text_ctv_purpose_bulk_title = 0x7f0a0642;

  @IdRes
  public static final int text_ctv_purpose_data_processing_item = 0x7f0a0643;

  @IdRes
  public static final int text_ctv_purpose_detail_description = 0x7f0a0644;

  @IdRes
  public static final int text_ctv_purpose_detail_settings_title = 0x7f0a0645;

  @IdRes
  public static final int text_ctv_purpose_detail_title = 0x7f0a0646;

  @IdRes
  public static final int text_ctv_purpose_item_subtitle = 0x7f0a0647;

  @IdRes
  public static final int text_ctv_purpose_item_title = 0x7f0a0648;

  @IdRes
  public static final int text_ctv_purpose_sdk_storage_disclosure_item = 0x7f0a0649;

  @IdRes
  public static final int text_ctv_purpose_title = 0x7f0a064a;

  @IdRes
  public static final int text_ctv_purpose_vendors_count = 0x7f0a064b;

  @IdRes
  public static final int text_ctv_purpose_vendors_title = 0x7f0a064c;

  @IdRes
  public static final int text_ctv_purpose_vendors_type = 0x7f0a064d;

  @IdRes
  public static final int text_ctv_qr_code_subtitle = 0x7f0a064e;

  @IdRes
  public static final int text_ctv_qr_code_title = 0x7f0a064f;

  @IdRes
  public static final int text_ctv_sdk_storage_disclosure_description = 0x7f0a0650;

  @IdRes
  public static final int text_ctv_sdk_storage_disclosure_list = 0x7f0a0651;

  @IdRes
  public static final int text_ctv_sdk_storage_disclosure_title = 0x7f0a0652;

  @IdRes
  public static final int text_ctv_vendor_additional_info_description = 0x7f0a0653;

  @IdRes
  public static final int text_ctv_vendor_additional_info_iabtcf_tag = 0x7f0a0654;

  @IdRes
  public static final int text_ctv_vendor_additional_info_label = 0x7f0a0655;

  @IdRes
  public static final int text_ctv_vendor_additional_info_subtitle = 0x7f0a0656;

  @IdRes
  public static final int text_ctv_vendor_additional_info_title = 0x7f0a0657;

  @IdRes
  public static final int text_ctv_vendor_bulk_status = 0x7f0a0658;

  @IdRes
  public static final int text_ctv_vendor_bulk_title = 0x7f0a0659;

  @IdRes
  public static final int text_ctv_vendor_data_category_description = 0x7f0a065a;

  @IdRes
  public static final int text_ctv_vendor_data_category_subtitle = 0x7f0a065b;

  @IdRes
  public static final int text_ctv_vendor_data_category_title = 0x7f0a065c;

  @IdRes
  public static final int text_ctv_vendor_data_iabtcf_tag = 0x7f0a065d;

  @IdRes
  public static final int text_ctv_vendor_data_purposes = 0x7f0a065e;

  @IdRes
  public static final int text_ctv_vendor_data_subtitle = 0x7f0a065f;

  @IdRes
  public static final int text_ctv_vendor_data_title = 0x7f0a0660;

  @IdRes
  public static final int text_ctv_vendor_data_title_container = 0x7f0a0661;

  @IdRes
  public static final int text_ctv_vendor_detail_arrow_link = 0x7f0a0662;

  @IdRes
  public static final int text_ctv_vendor_detail_consent_status = 0x7f0a0663;

  @IdRes
  public static final int text_ctv_vendor_detail_consent_title = 0x7f0a0664;

  @IdRes
  public static final int text_ctv_vendor_detail_cookie = 0x7f0a0665;

  @IdRes
  public static final int text_ctv_vendor_detail_disclaimer_description = 0x7f0a0666;

  @IdRes
  public static final int text_ctv_vendor_detail_disclaimer_title = 0x7f0a0667;

  @IdRes
  public static final int text_ctv_vendor_detail_iabtcf_tag = 0x7f0a0668;

  @IdRes
  public static final int text_ctv_vendor_detail_legitimate_interest_status = 0x7f0a0669;

  @IdRes
  public static final int text_ctv_vendor_detail_legitimate_interest_title = 0x7f0a066a;

  @IdRes
  public static final int text_ctv_vendor_detail_section_title = 0x7f0a066b;

  @IdRes
  public static final int text_ctv_vendor_item_iabtcf_tag = 0x7f0a066c;

  @IdRes
  public static final int text_ctv_vendor_item_status = 0x7f0a066d;

  @IdRes
  public static final int text_ctv_vendor_item_title = 0x7f0a066e;

  @IdRes
  public static final int text_ctv_vendor_title = 0x7f0a066f;

  @IdRes
  public static final int text_data_category_description = 0x7f0a0670;

  @IdRes
  public static final int text_data_category_title = 0x7f0a0671;

  @IdRes
  public static final int text_data_processing_label = 0x7f0a0672;

  @IdRes
  public static final int text_data_processing_retention_time = 0x7f0a0673;

  @IdRes
  public static final int text_header_title = 0x7f0a0674;

  @IdRes
  public static final int text_holder_purpose_bulk_label = 0x7f0a0675;

  @IdRes
  public static final int text_holder_purpose_category_description = 0x7f0a0676;

  @IdRes
  public static final int text_holder_purpose_category_name = 0x7f0a0677;

  @IdRes
  public static final int text_holder_purpose_item_essential_title = 0x7f0a0678;

  @IdRes
  public static final int text_holder_purpose_item_title = 0x7f0a0679;

  @IdRes
  public static final int text_holder_spi_category_description = 0x7f0a067a;

  @IdRes
  public static final int text_holder_spi_category_name = 0x7f0a067b;

  @IdRes
  public static final int text_holder_spi_item_title = 0x7f0a067c;

  @IdRes
  public static final int text_iab_tag = 0x7f0a067d;

  @IdRes
  public static final int text_input_end_icon = 0x7f0a067e;

  @IdRes
  public static final int text_input_error_icon = 0x7f0a067f;

  @IdRes
  public static final int text_input_start_icon = 0x7f0a0680;

  @IdRes
  public static final int text_list_view = 0x7f0a0681;

  @IdRes
  public static final int text_notice_content = 0x7f0a0682;

  @IdRes
  public static final int text_notice_title = 0x7f0a0683;

  @IdRes
  public static final int text_purpose_choice = 0x7f0a0684;

  @IdRes
  public static final int text_purpose_detail_description = 0x7f0a0685;

  @IdRes
  public static final int text_purpose_detail_description_legal = 0x7f0a0686;

  @IdRes
  public static final int text_purpose_detail_title = 0x7f0a0687;

  @IdRes
  public static final int text_purpose_illustration_1 = 0x7f0a0688;

  @IdRes
  public static final int text_purpose_illustration_2 = 0x7f0a0689;

  @IdRes
  public static final int text_purpose_illustrations_header = 0x7f0a068a;

  @IdRes
  public static final int text_purpose_save_description = 0x7f0a068b;

  @IdRes
  public static final int text_purpose_vendor = 0x7f0a068c;

  @IdRes
  public static final int text_purpose_vendors_title = 0x7f0a068d;

  @IdRes
  public static final int text_purposes_scroll_indicator = 0x7f0a068e;

  @IdRes
  public static final int text_sdk_storage_description = 0x7f0a068f;

  @IdRes
  public static final int text_sdk_storage_item_bullet = 0x7f0a0690;

  @IdRes
  public static final int text_sdk_storage_item_duration = 0x7f0a0691;

  @IdRes
  public static final int text_sdk_storage_item_title = 0x7f0a0692;

  @IdRes
  public static final int text_sdk_storage_title = 0x7f0a0693;

  @IdRes
  public static final int text_switch_tv_item_subtitle = 0x7f0a0694;

  @IdRes
  public static final int text_switch_tv_item_title = 0x7f0a0695;

  @IdRes
  public static final int text_vendor_item = 0x7f0a0696;

  @IdRes
  public static final int text_vendors_bulk_action = 0x7f0a0697;

  @IdRes
  public static final int text_vendors_header_description = 0x7f0a0698;

  @IdRes
  public static final int text_vendors_header_title = 0x7f0a0699;

  @IdRes
  public static final int textinput_counter = 0x7f0a069a;

  @IdRes
  public static final int textinput_error = 0x7f0a069b;

  @IdRes
  public static final int textinput_helper_text = 0x7f0a069c;

  @IdRes
  public static final int textinput_placeholder = 0x7f0a069d;

  @IdRes
  public static final int textinput_prefix_text = 0x7f0a069e;

  @IdRes
  public static final int textinput_suffix_text = 0x7f0a069f;

  @IdRes
  public static final int texture_view = 0x7f0a06a1;

  @IdRes
  public static final int theme_channel_strip_rv = 0x7f0a06a2;

  @IdRes
  public static final int thumbnail_image = 0x7f0a06a3;

  @IdRes
  public static final int time = 0x7f0a06a4;

  @IdRes
  public static final int title = 0x7f0a06a5;

  @IdRes
  public static final int titleDividerNoCustom = 0x7f0a06a6;

  @IdRes
  public static final int title_template = 0x7f0a06a8;

  @IdRes
  public static final int title_view = 0x7f0a06a9;

  @IdRes
  public static final int toggle = 0x7f0a06ab;

  @IdRes
  public static final int toggle_vendor_item = 0x7f0a06ac;

  @IdRes
  public static final int toggle_vendors_bulk_action = 0x7f0a06ad;

  @IdRes
  public static final int toolbar = 0x7f0a06ae;

  @IdRes
  public static final int tooltip = 0x7f0a06b4;

  @IdRes
  public static final int tooltip_container = 0x7f0a06b5;

  @IdRes
  public static final int top = 0x7f0a06b6;

  @IdRes
  public static final int topPanel = 0x7f0a06b7;

  @IdRes
  public static final int top_action = 0x7f0a06b8;

  @IdRes
  public static final int top_to_bottom = 0x7f0a06bb;

  @IdRes
  public static final int touch_outside = 0x7f0a06bc;

  @IdRes
  public static final int transitionToEnd = 0x7f0a06bd;

  @IdRes
  public static final int transitionToStart = 0x7f0a06be;

  @IdRes
  public static final int transition_current_scene = 0x7f0a06bf;

  @IdRes
  public static final int transition_layout_save = 0x7f0a06c0;

  @IdRes
  public static final int transition_position = 0x7f0a06c1;

  @IdRes
  public static final int transition_scene_layoutid_cache = 0x7f0a06c2;

  @IdRes
  public static final int transition_transform = 0x7f0a06c3;

  @IdRes
  public static final int triangle = 0x7f0a06c4;

  /**
   * unchecked jumps to 0x7f0a06d0 from triangle at 0x06c4, leaving 0x06c5 through 0x06cf, eleven
   * values, unassigned here.
   */
  @IdRes
  public static final int unchecked = 0x7f0a06d0;

  @IdRes
  public static final int uniform = 0x7f0a06d1;

  @IdRes
  public static final int unknown = 0x7f0a06d2;

  @IdRes
  public static final int unlabeled = 0x7f0a06d3;

  @IdRes
  public static final int up = 0x7f0a06d4;

  /**
   * upsell_strip_btn takes 0x7f0a06dc after up at 0x06d4, so 0x06d5 through 0x06db, seven values,
   * have no field in this class.
   */
  @IdRes
  public static final int upsell_strip_btn = 0x7f0a06dc;

  @IdRes
  public static final int upsell_strip_note = 0x7f0a06dd;

  @IdRes
  public static final int upsell_strip_title = 0x7f0a06de;

  @IdRes
  public static final int useLogo = 0x7f0a06df;

  @IdRes
  public static final int user_info_content_button = 0x7f0a06e1;

  @IdRes
  public static final int user_info_content_text = 0x7f0a06e2;

  @IdRes
  public static final int user_info_copied_image = 0x7f0a06e3;

  @IdRes
  public static final int user_info_copied_text = 0x7f0a06e4;

  @IdRes
  public static final int user_info_header = 0x7f0a06e5;

  @IdRes
  public static final int user_info_scroll = 0x7f0a06e6;

  @IdRes
  public static final int user_info_title = 0x7f0a06e7;

  /**
   * vendor_additional_dataprocessing_list jumps to 0x7f0a06f0 from user_info_title at 0x06e7,
   * leaving 0x06e8 through 0x06ef, eight values, unassigned.
   */
  @IdRes
  public static final int vendor_additional_dataprocessing_list = 0x7f0a06f0;

  @IdRes
  public static final int vendor_additional_dataprocessing_separator = 0x7f0a06f1;

  @IdRes
  public static final int vendor_additional_dataprocessing_title = 0x7f0a06f2;

  @IdRes
  public static final int vendor_consent_dataprocessing_header = 0x7f0a06f3;

  @IdRes
  public static final int vendor_consent_dataprocessing_list = 0x7f0a06f4;

  @IdRes
  public static final int vendor_consent_dataprocessing_switch = 0x7f0a06f5;

  @IdRes
  public static final int vendor_consent_dataprocessing_title = 0x7f0a06f6;

  @IdRes
  public static final int vendor_consent_separator = 0x7f0a06f7;

  @IdRes
  public static final int vendor_cookies_section_disclaimer = 0x7f0a06f8;

  @IdRes
  public static final int vendor_cookies_section_title = 0x7f0a06f9;

  @IdRes
  public static final int vendor_data_categories_list = 0x7f0a06fa;

  @IdRes
  public static final int vendor_data_categories_separator = 0x7f0a06fb;

  @IdRes
  public static final int vendor_data_categories_title = 0x7f0a06fc;

  @IdRes
  public static final int vendor_detail_header = 0x7f0a06fd;

  @IdRes
  public static final int vendor_device_storage_disclosures_link = 0x7f0a06fe;

  @IdRes
  public static final int vendor_device_storage_disclosures_list = 0x7f0a06ff;

  @IdRes
  public static final int vendor_device_storage_disclosures_loader = 0x7f0a0700;

  @IdRes
  public static final int vendor_essential_purposes_list = 0x7f0a0701;

  @IdRes
  public static final int vendor_essential_purposes_separator = 0x7f0a0702;

  @IdRes
  public static final int vendor_essential_purposes_title = 0x7f0a0703;

  @IdRes
  public static final int vendor_iab_tcf_link = 0x7f0a0704;

  @IdRes
  public static final int vendor_leg_int_claim_link = 0x7f0a0705;

  @IdRes
  public static final int vendor_li_dataprocessing_header = 0x7f0a0706;

  @IdRes
  public static final int vendor_li_dataprocessing_list = 0x7f0a0707;

  @IdRes
  public static final int vendor_li_dataprocessing_switch = 0x7f0a0708;

  @IdRes
  public static final int vendor_li_dataprocessing_title = 0x7f0a0709;

  @IdRes
  public static final int vendor_li_separator = 0x7f0a070a;

  @IdRes
  public static final int vendor_logo_bottom_bar = 0x7f0a070b;

  @IdRes
  public static final int vendor_privacy_link = 0x7f0a070c;

  @IdRes
  public static final int vendor_privacy_policy_disclaimer = 0x7f0a070d;

  @IdRes
  public static final int vendor_scroll_view = 0x7f0a070e;

  @IdRes
  public static final int vendor_title = 0x7f0a070f;

  @IdRes
  public static final int vendors_footer = 0x7f0a0710;

  @IdRes
  public static final int vendors_header = 0x7f0a0711;

  @IdRes
  public static final int vendors_recycler_view = 0x7f0a0712;

  @IdRes
  public static final int vendors_subtext = 0x7f0a0713;

  @IdRes
  public static final int vertical = 0x7f0a0714;

  @IdRes
  public static final int vertical_only = 0x7f0a0715;

  @IdRes
  public static final int vertical_strip_rv = 0x7f0a0716;

  @IdRes
  public static final int video_decoder_gl_surface_view = 0x7f0a0719;

  /**
   * view_ctv_notice_background takes 0x7f0a0727 after video_decoder_gl_surface_view at 0x0719, so
   * 0x071a through 0x0726, thirteen values, are unassigned here.
   */
  @IdRes
  public static final int view_ctv_notice_background = 0x7f0a0727;

  @IdRes
  public static final int view_ctv_notice_divider = 0x7f0a0728;

  @IdRes
  public static final int view_ctv_notice_side_end = 0x7f0a0729;

  @IdRes
  public static final int view_ctv_notice_side_main = 0x7f0a072a;

  @IdRes
  public static final int view_ctv_notice_side_main_shadow = 0x7f0a072b;

  @IdRes
  public static final int view_ctv_preferences_background = 0x7f0a072c;

  @IdRes
  public static final int view_ctv_preferences_divider = 0x7f0a072d;

  @IdRes
  public static final int view_ctv_preferences_menu_background = 0x7f0a072e;

  @IdRes
  public static final int view_ctv_purpose_category = 0x7f0a072f;

  @IdRes
  public static final int view_ctv_purpose_detail_divider = 0x7f0a0730;

  @IdRes
  public static final int view_ctv_vendor_detail_section_title_divider = 0x7f0a0731;

  @IdRes
  public static final int view_disclosures_bottom_divider = 0x7f0a0732;

  @IdRes
  public static final int view_notice_content = 0x7f0a0733;

  @IdRes
  public static final int view_offset_helper = 0x7f0a0734;

  @IdRes
  public static final int view_purpose_category_bottom_divider = 0x7f0a0735;

  @IdRes
  public static final int view_purpose_choice_divider = 0x7f0a0736;

  @IdRes
  public static final int view_purpose_detail_bottom_divider = 0x7f0a0737;

  @IdRes
  public static final int view_purpose_detail_consent = 0x7f0a0738;

  @IdRes
  public static final int view_purpose_detail_illustrations = 0x7f0a0739;

  @IdRes
  public static final int view_purpose_detail_legitimate_interest = 0x7f0a073a;

  @IdRes
  public static final int view_purpose_illustrations_divider = 0x7f0a073b;

  @IdRes
  public static final int view_purposes_bottom_divider = 0x7f0a073c;

  @IdRes
  public static final int view_sdk_storage_list = 0x7f0a073d;

  @IdRes
  public static final int view_spi_bottom_divider = 0x7f0a073e;

  @IdRes
  public static final int view_spi_category_bottom_divider = 0x7f0a073f;

  @IdRes
  public static final int view_transition = 0x7f0a0740;

  @IdRes
  public static final int view_tree_lifecycle_owner = 0x7f0a0741;

  @IdRes
  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0742;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 0x7f0a0743;

  @IdRes
  public static final int view_tree_view_model_store_owner = 0x7f0a0744;

  @IdRes
  public static final int view_vendors_bottom_divider = 0x7f0a0745;

  @IdRes
  public static final int visible = 0x7f0a0746;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 0x7f0a0747;

  @IdRes
  public static final int volume_item_container = 0x7f0a0748;

  @IdRes
  public static final int webView = 0x7f0a0749;

  /**
   * weight400, weight600 and weight700 take the consecutive values 0x7f0a074c to 0x074e; the
   * digits in the names set only their order, not the numbers.
   */
  @IdRes
  public static final int weight400 = 0x7f0a074c;

  @IdRes
  public static final int weight600 = 0x7f0a074d;

  @IdRes
  public static final int weight700 = 0x7f0a074e;

  /**
   * west jumps to 0x7f0a0753 from weight700 at 0x074e, leaving 0x074f through 0x0752, four values,
   * with no field in this class.
   */
  @IdRes
  public static final int west = 0x7f0a0753;

  @IdRes
  public static final int when_playing = 0x7f0a0754;

  /**
   * why_this_ad_back_button takes 0x7f0a075c after when_playing at 0x0754, so 0x0755 through
   * 0x075b, seven values, are unassigned here.
   */
  @IdRes
  public static final int why_this_ad_back_button = 0x7f0a075c;

  @IdRes
  public static final int why_this_ad_base_layout = 0x7f0a075d;

  @IdRes
  public static final int why_this_ad_layout = 0x7f0a075e;

  @IdRes
  public static final int why_this_ad_vertical_guideline = 0x7f0a075f;

  @IdRes
  public static final int wide = 0x7f0a0760;

  @IdRes
  public static final int withText = 0x7f0a0761;

  @IdRes
  public static final int with_icon = 0x7f0a0763;

  @IdRes
  public static final int withinBounds = 0x7f0a0764;

  @IdRes
  public static final int wrap = 0x7f0a0765;

  @IdRes
  public static final int wrap_content = 0x7f0a0766;

  @IdRes
  public static final int wrap_content_constrained = 0x7f0a0767;

  @IdRes
  public static final int wrap_reverse = 0x7f0a0768;

  @IdRes
  public static final int wta_image_view = 0x7f0a0769;

  @IdRes
  public static final int x_left = 0x7f0a076a;

  @IdRes
  public static final int x_right = 0x7f0a076b;

  /**
   * zoom holds the highest value, 0x7f0a076c, so the fields span 0x7f0a0000 to 0x7f0a076c, with
   * the gaps noted above inside that span.
   */
  @IdRes
  public static final int zoom = 0x7f0a076c;

  // Assigned at class init, so these are not compile-time constants.
  static {
    // mine_rv takes 0x7f0a03d7, the one value between mineFragment at 0x03d6 and mini at 0x03d8,
    // so the ascending sequence stays unbroken. None of these four assignments reads another
    // field, so their order in this block does not matter.
    mine_rv = 0x7f0a03d7;
    // progressbar gets 0x7f0a0510, between progress_horizontal at 0x050f and promo_content at
    // 0x0511, and four above progressBar at 0x050c, whose name differs only in letter case.
    progressbar = 0x7f0a0510;
    // search_suggestions_rv gets 0x7f0a0561, between search_src_text at 0x0560 and
    // search_view_background at 0x0562, so this value too fits the sorted order of the literal
    // fields.
    search_suggestions_rv = 0x7f0a0561;
    // swipe_parent gets 0x7f0a0610, between surface_view at 0x060f and switchWidget at 0x0611,
    // which ends the block with all four blank finals assigned once each.
    swipe_parent = 0x7f0a0610;
  }
}
