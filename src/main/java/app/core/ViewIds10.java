/*
 * Holds a flat table of named int ids as public static final fields of a final class, with no
 * methods and no mutable state. Most fields have an inline initializer, which makes them constant
 * variables whose values the Java compiler copies into every class that reads them. The rest are
 * blank finals assigned once in the static block at the end, so readers fetch those values from
 * this class at run time, and the first such read runs the class's initialization. Both forms
 * share one rising numeric sequence, and neighbouring names usually carry neighbouring values.
 */
package app.core;

/**
 * Provides a generated reference to all project view id/IDs.
 */
public final class ViewIds10 {
    /**
     * ALT is a constant variable, so a class compiled against it holds the literal 2131361792 and
     * no link to this field. Changing the number here reaches such callers only after they are
     * recompiled. Inline fields like this one can serve as switch case labels and annotation
     * element values, which the blank finals further down cannot. Reading only such fields from
     * elsewhere never triggers initialization of this class.
     */
    public static final int ALT = 2131361792;

    /**
     * BOTTOM_END is 2131361793, one above ALT, and the uppercase names climb in steps of one up to
     * TOP_START at 2131361805. They sit ahead of the lowercase names because uppercase letters
     * have lower character codes.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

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

    public static final int TOP_START = 2131361805;

    /**
     * accelerate is 2131361806, while the next field starts at 2131361808, so the sequence skips
     * 2131361807 here.
     */
    public static final int accelerate = 2131361806;

    public static final int accessibility_action_clickable_span = 2131361808;

    public static final int accessibility_custom_action_0 = 2131361809;

    public static final int accessibility_custom_action_1 = 2131361810;

    /**
     * Names sort by character code, not by numeric suffix, so _10 through _19 come straight after
     * _1 and take 2131361811 through 2131361820.
     */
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
     * accessibility_custom_action_2 is 2131361821, between _19 at 2131361820 and _20 at
     * 2131361822. Adding a suffix to _0's 2131361809 does not give the value: that sum would give
     * 2131361811 for _2, which is the value of _10.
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
     * accessibility_custom_action_9 at 2131361840 closes a gapless run that starts at 2131361809,
     * covering 32 fields for the suffixes 0 through 31.
     */
    public static final int accessibility_custom_action_9 = 2131361840;

    /**
     * action0 jumps to 2131361863, 23 above accessibility_custom_action_9, so the values are not a
     * dense count of the fields declared here.
     */
    public static final int action0 = 2131361863;

    public static final int actionDown = 2131361864;

    public static final int actionDownUp = 2131361865;

    /**
     * actionUp sorts before action_bar because 'U' (code 85) is below '_' (code 95), and its value
     * 2131361866 is correspondingly one below action_bar's 2131361867.
     */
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
     * action_image is 2131361901, 25 above action_divider's 2131361876, another gap in the
     * sequence.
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

    /**
     * The seven ad_ names hold the gapless run 2131361918 through 2131361924. 2131361917 is
     * skipped after activity_chooser_view_content at 2131361916.
     */
    public static final int ad_background_image_view = 2131361918;

    public static final int ad_container = 2131361919;

    public static final int ad_image_view = 2131361920;

    public static final int ad_in_progress_label = 2131361921;

    public static final int ad_label = 2131361922;

    public static final int ad_skip_button = 2131361923;

    public static final int ad_skip_text = 2131361924;

    public static final int add = 2131361925;

    public static final int adjust_height = 2131361930;

    public static final int adjust_width = 2131361931;

    public static final int ads_container = 2131361932;

    /**
     * ads_label has no initializer, so it is a blank final and not a constant variable; the static
     * block assigns it 2131361933. Code elsewhere that reads it compiles to a field read, which
     * first runs this class's initialization, and a changed value takes effect without recompiling
     * readers. It cannot be a switch case label or annotation value, so callers compare it with if
     * tests instead.
     */
    public static final int ads_label;

    public static final int ads_progress;

    public static final int ads_skip;

    /**
     * Java requires each blank static final to be assigned exactly once in a static initializer.
     * Deleting this field's assignment line fails to compile as possibly unassigned, and a second
     * assignment fails as reassigning a final variable.
     */
    public static final int ads_skip_progress;

    /**
     * ads_skip_progress_icon is inline at 2131361937, between the blank finals ads_skip_progress
     * at 2131361936 and ads_visit at 2131361938. The two initialization forms interleave inside
     * one value run. Which form a field takes must therefore be checked field by field, not by
     * name prefix.
     */
    public static final int ads_skip_progress_icon = 2131361937;

    /**
     * ads_visit receives 2131361938 in the static block, closing the run from ads_container at
     * 2131361932 with no gap.
     */
    public static final int ads_visit;

    public static final int alertTitle = 2131361940;

    public static final int aligned = 2131361941;

    public static final int allStates = 2131361943;

    public static final int always = 2131361944;

    public static final int animateToEnd = 2131361946;

    public static final int animateToStart = 2131361947;

    public static final int antiClockwise = 2131361949;

    public static final int anticipate = 2131361950;

    public static final int arc = 2131361953;

    public static final int asConfigured = 2131361956;

    public static final int async = 2131361957;

    public static final int audio_list_view = 2131361958;

    public static final int auto = 2131361959;

    public static final int autoComplete = 2131361960;

    public static final int autoCompleteToEnd = 2131361961;

    public static final int autoCompleteToStart = 2131361962;

    public static final int automatic = 2131361963;

    public static final int background_image_view = 2131361969;

    public static final int background_place_holder_image_view = 2131361971;

    public static final int barrier = 2131361973;

    public static final int baseline = 2131361974;

    public static final int beginOnFirstDraw = 2131361975;

    public static final int beginning = 2131361976;

    public static final int bestChoice = 2131361977;

    public static final int blocking = 2131361980;

    public static final int blurred_background_image_view = 2131361981;

    public static final int bottom = 2131361983;

    public static final int bounce = 2131361989;

    public static final int bounceBoth = 2131361990;

    public static final int bounceEnd = 2131361991;

    public static final int bounceStart = 2131361992;

    public static final int browser_actions_header_text = 2131361994;

    public static final int browser_actions_menu_item_icon = 2131361995;

    public static final int browser_actions_menu_item_text = 2131361996;

    public static final int browser_actions_menu_items = 2131361997;

    public static final int browser_actions_menu_view = 2131361998;

    public static final int button = 2131362000;

    public static final int buttonPanel = 2131362001;

    /**
     * button_0 through button_3 take the consecutive values 2131362002 through 2131362005, one
     * above buttonPanel's 2131362001.
     */
    public static final int button_0 = 2131362002;

    public static final int button_1 = 2131362003;

    public static final int button_2 = 2131362004;

    public static final int button_3 = 2131362005;

    /**
     * button_play_pause_toggle is 2131362031, 26 above button_3, so nothing in this run fills the
     * values between them.
     */
    public static final int button_play_pause_toggle = 2131362031;

    public static final int cache_measures = 2131362050;

    public static final int callMeasure = 2131362051;

    public static final int cancel_action = 2131362052;

    public static final int cancel_button = 2131362054;

    public static final int carryVelocity = 2131362059;

    /**
     * The cast_ names from here to cast_seek_bar form a gapless run of 24 values, 2131362060
     * through 2131362083. The nine cast_button_type_ names cover 2131362060 through 2131362068.
     */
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

    /**
     * center resumes at 2131362089, six above cast_seek_bar's 2131362083.
     */
    public static final int center = 2131362089;

    public static final int centerCrop = 2131362090;

    public static final int centerInside = 2131362091;

    public static final int center_vertical = 2131362093;

    public static final int chain = 2131362094;

    public static final int chain2 = 2131362095;

    public static final int chains = 2131362096;

    /**
     * checkbox is 2131362118, 22 above chains at 2131362096.
     */
    public static final int checkbox = 2131362118;

    public static final int checked = 2131362121;

    public static final int chronometer = 2131362123;

    public static final int circle_center = 2131362124;

    public static final int clear_text = 2131362125;

    public static final int clockwise = 2131362128;

    public static final int closest = 2131362130;

    public static final int collapseActionView = 2131362132;

    public static final int compress = 2131362146;

    public static final int confirm_button = 2131362147;

    public static final int constraint = 2131362149;

    public static final int container = 2131362151;

    public static final int container_all = 2131362152;

    public static final int container_current = 2131362157;

    public static final int content = 2131362159;

    public static final int contentPanel = 2131362161;

    public static final int contiguous = 2131362199;

    public static final int continuousVelocity = 2131362201;

    public static final int controller = 2131362202;

    public static final int controllers = 2131362203;

    public static final int coordinator = 2131362204;

    public static final int cos = 2131362205;

    public static final int counterclockwise = 2131362206;

    /**
     * The four cover_ fields are blank finals assigned 2131362207 through 2131362210 in the static
     * block. They fall between counterclockwise at 2131362206 and cradle at 2131362212, and
     * 2131362211 is skipped.
     */
    public static final int cover_duration;

    public static final int cover_image;

    public static final int cover_live;

    public static final int cover_play;

    public static final int cradle = 2131362212;

    public static final int currentState = 2131362230;

    public static final int custom = 2131362233;

    public static final int customPanel = 2131362234;

    public static final int cut = 2131362235;

    public static final int dark = 2131362236;

    /**
     * The nine dashboard_live_ fields are all blank finals. The static block gives them the
     * consecutive values 2131362238 through 2131362246, after dark's 2131362236, skipping
     * 2131362237.
     */
    public static final int dashboard_live_cast;

    public static final int dashboard_live_close;

    public static final int dashboard_live_content_position;

    public static final int dashboard_live_fullscreen;

    public static final int dashboard_live_live_button;

    public static final int dashboard_live_loading;

    public static final int dashboard_live_play;

    public static final int dashboard_live_settings;

    public static final int dashboard_live_title;

    /**
     * The dashboard_trailer_ group has 15 names covering 2131362247 through 2131362261 without a
     * gap. Thirteen are blank finals, while dashboard_trailer_cover and dashboard_trailer_label
     * are inline.
     */
    public static final int dashboard_trailer_close;

    public static final int dashboard_trailer_content_duration;

    public static final int dashboard_trailer_content_position;

    public static final int dashboard_trailer_controls;

    /**
     * dashboard_trailer_cover is inline at 2131362251, between controls at 2131362250 and
     * fast_forward at 2131362252. To move it to the static block, drop this initializer and add
     * exactly one assignment there. Once it is blank, any switch case that uses it stops
     * compiling, and already compiled readers keep 2131362251 until recompiled.
     */
    public static final int dashboard_trailer_cover = 2131362251;

    public static final int dashboard_trailer_fast_forward;

    public static final int dashboard_trailer_fullscreen;

    /**
     * dashboard_trailer_label is inline at 2131362254, between the blank finals
     * dashboard_trailer_fullscreen at 2131362253 and dashboard_trailer_loading at 2131362255.
     */
    public static final int dashboard_trailer_label = 2131362254;

    public static final int dashboard_trailer_loading;

    public static final int dashboard_trailer_mute;

    public static final int dashboard_trailer_play;

    public static final int dashboard_trailer_progress;

    public static final int dashboard_trailer_rewind;

    public static final int dashboard_trailer_time_bar;

    public static final int dashboard_trailer_title;

    /**
     * The thirteen dashboard_vod_ fields are blank finals assigned the consecutive values
     * 2131362262 through 2131362274, directly after dashboard_trailer_title's 2131362261.
     */
    public static final int dashboard_vod_cast;

    public static final int dashboard_vod_close;

    public static final int dashboard_vod_content_duration;

    public static final int dashboard_vod_content_position;

    public static final int dashboard_vod_fast_forward;

    public static final int dashboard_vod_fullscreen;

    public static final int dashboard_vod_loading;

    public static final int dashboard_vod_next;

    public static final int dashboard_vod_play;

    public static final int dashboard_vod_rewind;

    public static final int dashboard_vod_settings;

    public static final int dashboard_vod_time_bar;

    public static final int dashboard_vod_title;

    /**
     * date_picker_actions is 2131362276, so 2131362275 is skipped after dashboard_vod_title at
     * 2131362274.
     */
    public static final int date_picker_actions = 2131362276;

    public static final int decelerate = 2131362278;

    public static final int decelerateAndComplete = 2131362279;

    public static final int decor_content_parent = 2131362280;

    public static final int default_activity_button = 2131362281;

    public static final int deltaRelative = 2131362285;

    public static final int dependency_ordering = 2131362286;

    /**
     * design_bottom_sheet is a lone blank final inside a run of inline design_ ids. Its static
     * value 2131362288 sits between dependency_ordering at 2131362286 and
     * design_menu_item_action_area at 2131362289.
     */
    public static final int design_bottom_sheet;

    public static final int design_menu_item_action_area = 2131362289;

    public static final int design_menu_item_action_area_stub = 2131362290;

    public static final int design_menu_item_text = 2131362291;

    public static final int design_navigation_view = 2131362292;

    public static final int dialog_button = 2131362313;

    public static final int dimensions = 2131362316;

    public static final int direct = 2131362317;

    public static final int disableHome = 2131362318;

    public static final int disableIntraAutoTransition = 2131362319;

    public static final int disablePostScroll = 2131362320;

    public static final int disableScroll = 2131362321;

    public static final int disjoint = 2131362342;

    public static final int done_button = 2131362350;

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

    public static final int elastic = 2131362383;

    public static final int embed = 2131362385;

    public static final int end = 2131362388;

    public static final int endToStart = 2131362389;

    public static final int end_padder = 2131362390;

    public static final int end_text = 2131362391;

    public static final int end_text_container = 2131362392;

    /**
     * The error_ names cover the gapless run 2131362409 through 2131362419 across both forms.
     * error_cancel and the last three are blank finals, and the seven error_message_ ids between
     * them are inline.
     */
    public static final int error_cancel;

    public static final int error_message_back_button = 2131362410;

    public static final int error_message_base_layout = 2131362411;

    public static final int error_message_description_view = 2131362412;

    public static final int error_message_icon = 2131362413;

    public static final int error_message_layout = 2131362414;

    public static final int error_message_title_view = 2131362415;

    public static final int error_message_vertical_guideline = 2131362416;

    /**
     * error_subtitle, error_title and error_try_again get 2131362417, 2131362418 and 2131362419 in
     * the static block, directly after the inline error_message_vertical_guideline at 2131362416.
     */
    public static final int error_subtitle;

    public static final int error_title;

    public static final int error_try_again;

    /**
     * The exo_ names from here through exo_vr form a gapless run of 49 values, 2131362422 through
     * 2131362470. For example, exo_play, 28 fields in, is 2131362422 + 28 = 2131362450.
     */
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

    /**
     * expand_activities_button is 2131362472, so 2131362471 is skipped after exo_vr.
     */
    public static final int expand_activities_button = 2131362472;

    public static final int expanded_controller_layout = 2131362473;

    public static final int expanded_menu = 2131362474;

    public static final int fade = 2131362475;

    public static final int fill = 2131362476;

    public static final int filled = 2131362482;

    public static final int fit = 2131362485;

    public static final int fitCenter = 2131362486;

    public static final int fitEnd = 2131362487;

    public static final int fitStart = 2131362488;

    public static final int fitXY = 2131362490;

    public static final int fixed = 2131362491;

    public static final int fixed_height = 2131362492;

    public static final int fixed_width = 2131362493;

    public static final int flip = 2131362496;

    public static final int floating = 2131362497;

    public static final int footer = 2131362500;

    public static final int forever = 2131362501;

    public static final int fragment_container_view_tag = 2131362507;

    public static final int frost = 2131362508;

    public static final int fullscreen_header = 2131362509;

    public static final int fullscreen_player = 2131362511;

    public static final int ghost_view = 2131362518;

    public static final int ghost_view_holder = 2131362519;

    public static final int glide_custom_view_target_tag = 2131362520;

    public static final int gone = 2131362522;

    public static final int graph = 2131362528;

    public static final int graph_wrap = 2131362529;

    public static final int group_divider = 2131362531;

    public static final int grouping = 2131362535;

    public static final int groups = 2131362536;

    public static final int hardware = 2131362539;

    public static final int header_title = 2131362550;

    public static final int home = 2131362554;

    public static final int homeAsUp = 2131362555;

    public static final int honorRequest = 2131362562;

    public static final int horizontal = 2131362563;

    public static final int horizontal_only = 2131362564;

    public static final int icon = 2131362567;

    public static final int icon_frame = 2131362569;

    public static final int icon_group = 2131362570;

    public static final int icon_only = 2131362571;

    public static final int icon_view = 2131362572;

    public static final int ifRoom = 2131362573;

    public static final int ignore = 2131362574;

    public static final int ignoreRequest = 2131362575;

    public static final int image = 2131362576;

    public static final int immediateStop = 2131362607;

    public static final int included = 2131362611;

    public static final int indeterminate = 2131362613;

    public static final int info = 2131362614;

    public static final int invisible = 2131362618;

    public static final int inward = 2131362619;

    public static final int italic = 2131362621;

    public static final int item_touch_helper_previous_elevation = 2131362626;

    public static final int jumpToEnd = 2131362627;

    public static final int jumpToStart = 2131362628;

    public static final int labeled = 2131362630;

    public static final int layout = 2131362640;

    public static final int left = 2131362653;

    public static final int leftToRight = 2131362654;

    public static final int legacy = 2131362657;

    public static final int light = 2131362661;

    /**
     * line1, line3 and linear hold 2131362663, 2131362664 and 2131362665. The values are adjacent
     * although the digit suffix jumps from 1 to 3, and digits sort before letters, so linear comes
     * last.
     */
    public static final int line1 = 2131362663;

    public static final int line3 = 2131362664;

    public static final int linear = 2131362665;

    public static final int listMode = 2131362681;

    public static final int list_item = 2131362689;

    public static final int live_indicator_dot = 2131362701;

    public static final int live_indicator_text = 2131362702;

    public static final int live_indicators = 2131362703;

    public static final int loading_indicator = 2131362713;

    public static final int lottie_layer_name = 2131362725;

    public static final int m3_side_sheet = 2131362727;

    /**
     * main_content and main_loading are blank finals assigned 2131362728 and 2131362730, skipping
     * 2131362729. They sit between the inline m3_side_sheet at 2131362727 and marquee at
     * 2131362735.
     */
    public static final int main_content;

    public static final int main_loading;

    public static final int marquee = 2131362735;

    public static final int masked = 2131362737;

    public static final int match_constraint = 2131362738;

    public static final int match_parent = 2131362739;

    /**
     * From masked at 2131362737 through message at 2131362763, 27 fields hold 27 consecutive
     * values. The material_ names within that stretch take 2131362740 through 2131362759.
     */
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

    public static final int middle = 2131362773;

    public static final int mini = 2131362776;

    public static final int month_grid = 2131362779;

    public static final int month_navigation_bar = 2131362780;

    public static final int month_navigation_fragment_toggle = 2131362781;

    public static final int month_navigation_next = 2131362782;

    public static final int month_navigation_previous = 2131362783;

    public static final int month_title = 2131362784;

    public static final int motion_base = 2131362787;

    /**
     * From mr_art at 2131362790 through multiply at 2131362866, 77 fields hold 77 consecutive
     * values. That span covers every mr_ and mtrl_ name declared here.
     */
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

    /**
     * mtrl_anchor_parent at 2131362843 follows mr_volume_slider at 2131362842 with no gap, because
     * 'r' sorts before 't'.
     */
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
     * The seven navigation_ names from here through navigation_header_container take 2131362911
     * through 2131362917, 45 above multiply's 2131362866.
     */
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

    public static final int notification_background = 2131362939;

    public static final int notification_main_column = 2131362940;

    public static final int notification_main_column_container = 2131362941;

    public static final int off = 2131362945;

    public static final int on = 2131362952;

    public static final int onInterceptTouchReturnSwipe = 2131362953;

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

    public static final int pin = 2131362989;

    /**
     * The six play_next_ fields are blank finals assigned 2131362997 through 2131363002. The
     * inline player_container continues at 2131363003, so this run crosses from one form to the
     * other.
     */
    public static final int play_next_cancel;

    public static final int play_next_close;

    public static final int play_next_description;

    public static final int play_next_image;

    public static final int play_next_next;

    public static final int play_next_progress;

    /**
     * The player_ values are not consecutive: 2131363003, 2131363004, 2131363008, 2131363010,
     * 2131363011, 2131363012 and 2131363013.
     */
    public static final int player_container = 2131363003;

    public static final int player_gfx_surface_view = 2131363004;

    public static final int player_product_placement = 2131363008;

    public static final int player_subtitles = 2131363010;

    public static final int player_surface_view = 2131363011;

    public static final int player_texture_view = 2131363012;

    public static final int player_view = 2131363013;

    public static final int position = 2131363015;

    public static final int postLayout = 2131363016;

    public static final int pressed = 2131363031;

    /**
     * progressBar is 2131363084, 53 above pressed at 2131363031.
     */
    public static final int progressBar = 2131363084;

    public static final int progress_circular = 2131363086;

    public static final int progress_horizontal = 2131363087;

    public static final int radio = 2131363094;

    public static final int ratio = 2131363097;

    public static final int rectangles = 2131363098;

    public static final int recycler_view = 2131363099;

    public static final int report_drawn = 2131363112;

    public static final int restart = 2131363113;

    /**
     * The three resume_playback_ fields are blank finals assigned 2131363114 through 2131363116,
     * between the inline restart at 2131363113 and reverse at 2131363117.
     */
    public static final int resume_playback_cover_image;

    public static final int resume_playback_restart;

    public static final int resume_playback_resume;

    public static final int reverse = 2131363117;

    public static final int reverseSawtooth = 2131363118;

    public static final int right = 2131363119;

    public static final int rightToLeft = 2131363120;

    public static final int right_icon = 2131363122;

    public static final int right_side = 2131363123;

    public static final int root_container = 2131363125;

    public static final int rounded = 2131363126;

    public static final int row_index_key = 2131363128;

    public static final int save_non_transition_alpha = 2131363132;

    public static final int save_overlay_view = 2131363133;

    public static final int sawtooth = 2131363139;

    public static final int scale = 2131363140;

    public static final int screen = 2131363141;

    public static final int scrollIndicatorDown = 2131363144;

    public static final int scrollIndicatorUp = 2131363145;

    public static final int scrollView = 2131363146;

    public static final int scrollable = 2131363151;

    public static final int search_badge = 2131363153;

    public static final int search_bar = 2131363154;

    public static final int search_bar_text_view = 2131363155;

    public static final int search_button = 2131363156;

    public static final int search_close_btn = 2131363158;

    public static final int search_edit_frame = 2131363159;

    public static final int search_go_btn = 2131363161;

    public static final int search_mag_icon = 2131363165;

    public static final int search_plate = 2131363166;

    public static final int search_src_text = 2131363168;

    /**
     * The thirteen search_view_ names take the consecutive values 2131363170 through 2131363182,
     * and search_voice_btn follows at 2131363183. The search_ names before them have gaps.
     */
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

    public static final int seek_bar = 2131363186;

    public static final int seek_bar_indicators = 2131363187;

    public static final int seekbar = 2131363188;

    public static final int seekbar_value = 2131363189;

    public static final int select_dialog_listview = 2131363190;

    public static final int selected = 2131363191;

    public static final int selection_type = 2131363197;

    /**
     * settings_cancel is a blank final assigned 2131363202. The next settings_ field,
     * settings_languages_icon, is inline at 2131363204, so 2131363203 is skipped.
     */
    public static final int settings_cancel;

    public static final int settings_languages_icon = 2131363204;

    /**
     * settings_languages_items is a blank final at 2131363205 between two inline neighbours,
     * settings_languages_icon at 2131363204 and settings_languages_title at 2131363206.
     */
    public static final int settings_languages_items;

    public static final int settings_languages_title = 2131363206;

    /**
     * The settings_resolutions_, settings_scroll_container and settings_subtitles_ fields are all
     * blank finals. They get the consecutive values 2131363207 through 2131363213.
     */
    public static final int settings_resolutions_icon;

    public static final int settings_resolutions_items;

    public static final int settings_resolutions_title;

    public static final int settings_scroll_container;

    public static final int settings_subtitles_icon;

    public static final int settings_subtitles_items;

    public static final int settings_subtitles_title;

    /**
     * sharedValueSet is 2131363215, so 2131363214 is skipped after settings_subtitles_title.
     */
    public static final int sharedValueSet = 2131363215;

    public static final int sharedValueUnset = 2131363216;

    public static final int shortcut = 2131363219;

    public static final int showCustom = 2131363220;

    public static final int showHome = 2131363222;

    public static final int showTitle = 2131363223;

    public static final int sin = 2131363227;

    public static final int skipped = 2131363230;

    public static final int slide = 2131363245;

    public static final int snackbar_action = 2131363254;

    public static final int snackbar_text = 2131363255;

    public static final int software = 2131363258;

    public static final int south = 2131363264;

    public static final int spacer = 2131363268;

    public static final int special_effects_controller_view_tag = 2131363269;

    public static final int spherical_gl_surface_view = 2131363270;

    public static final int spinner = 2131363273;

    public static final int spline = 2131363275;

    public static final int split_action_bar = 2131363276;

    public static final int spread = 2131363277;

    public static final int spread_inside = 2131363278;

    public static final int spring = 2131363279;

    public static final int square = 2131363280;

    public static final int src_atop = 2131363282;

    public static final int src_in = 2131363283;

    public static final int src_over = 2131363284;

    public static final int standard = 2131363286;

    public static final int start = 2131363287;

    public static final int startHorizontal = 2131363288;

    public static final int startToEnd = 2131363289;

    public static final int startVertical = 2131363290;

    public static final int start_text = 2131363291;

    public static final int start_text_container = 2131363292;

    public static final int staticLayout = 2131363293;

    public static final int staticPostLayout = 2131363294;

    public static final int status_bar_latest_event_content = 2131363297;

    public static final int status_text = 2131363298;

    public static final int stop = 2131363299;

    public static final int stretch = 2131363300;

    public static final int submenuarrow = 2131363331;

    public static final int submit_area = 2131363332;

    public static final int subtitle_view = 2131363340;

    public static final int supportScrollUp = 2131363342;

    public static final int surface_view = 2131363343;

    public static final int switchWidget = 2131363345;

    public static final int tabMode = 2131363360;

    public static final int tab_host = 2131363362;

    /**
     * The thirteen tag_ names hold the gapless run 2131363363 through 2131363375.
     */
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

    public static final int text2 = 2131363378;

    public static final int textSpacerNoButtons = 2131363380;

    public static final int textSpacerNoTitle = 2131363381;

    public static final int textTitle = 2131363383;

    /**
     * text_input_ and text_list_view sort before textinput_ because '_' (code 95) is below 'i'
     * (code 105). They take 2131363454 through 2131363457, and the textinput_ names take
     * 2131363482 through 2131363487.
     */
    public static final int text_input_end_icon = 2131363454;

    public static final int text_input_error_icon = 2131363455;

    public static final int text_input_start_icon = 2131363456;

    public static final int text_list_view = 2131363457;

    public static final int textinput_counter = 2131363482;

    public static final int textinput_error = 2131363483;

    public static final int textinput_helper_text = 2131363484;

    public static final int textinput_placeholder = 2131363485;

    public static final int textinput_prefix_text = 2131363486;

    public static final int textinput_suffix_text = 2131363487;

    public static final int texture_view = 2131363489;

    /**
     * thumbnail_image is a blank final assigned 2131363491, between the inline texture_view at
     * 2131363489 and time at 2131363492.
     */
    public static final int thumbnail_image;

    public static final int time = 2131363492;

    public static final int title = 2131363493;

    public static final int titleDividerNoCustom = 2131363494;

    public static final int title_template = 2131363496;

    public static final int title_view = 2131363497;

    public static final int toggle = 2131363499;

    public static final int toolbar = 2131363502;

    public static final int tooltip = 2131363508;

    public static final int tooltip_container = 2131363509;

    public static final int top = 2131363510;

    public static final int topPanel = 2131363511;

    public static final int touch_outside = 2131363516;

    public static final int transitionToEnd = 2131363517;

    public static final int transitionToStart = 2131363518;

    public static final int transition_current_scene = 2131363519;

    public static final int transition_layout_save = 2131363520;

    public static final int transition_position = 2131363521;

    public static final int transition_scene_layoutid_cache = 2131363522;

    public static final int transition_transform = 2131363523;

    public static final int triangle = 2131363524;

    public static final int unchecked = 2131363536;

    public static final int uniform = 2131363537;

    public static final int unlabeled = 2131363539;

    public static final int up = 2131363540;

    public static final int useLogo = 2131363551;

    public static final int vertical = 2131363604;

    public static final int vertical_only = 2131363605;

    /**
     * video_decoder_gl_surface_view is 2131363609, four above vertical_only at 2131363605.
     */
    public static final int video_decoder_gl_surface_view = 2131363609;

    public static final int view_offset_helper = 2131363636;

    public static final int view_transition = 2131363648;

    /**
     * The four view_tree_ names take 2131363649 through 2131363652.
     */
    public static final int view_tree_lifecycle_owner = 2131363649;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363650;

    public static final int view_tree_saved_state_registry_owner = 2131363651;

    public static final int view_tree_view_model_store_owner = 2131363652;

    public static final int visible = 2131363654;

    public static final int visible_removing_fragment_view_tag = 2131363655;

    public static final int volume_item_container = 2131363656;

    public static final int west = 2131363667;

    public static final int when_playing = 2131363668;

    public static final int why_this_ad_back_button = 2131363676;

    public static final int why_this_ad_base_layout = 2131363677;

    public static final int why_this_ad_layout = 2131363678;

    public static final int why_this_ad_vertical_guideline = 2131363679;

    public static final int wide = 2131363680;

    public static final int withText = 2131363681;

    /**
     * with_icon is 2131363683, two above withText's 2131363681, because 'T' (code 84) sorts before
     * '_' (code 95). withinBounds follows at 2131363684.
     */
    public static final int with_icon = 2131363683;

    public static final int withinBounds = 2131363684;

    public static final int wrap = 2131363685;

    public static final int wrap_content = 2131363686;

    public static final int wrap_content_constrained = 2131363687;

    public static final int wta_image_view = 2131363689;

    public static final int x_left = 2131363690;

    public static final int x_right = 2131363691;

    /**
     * zoom closes the table at 2131363692, 1900 above ALT. That leaves 16119955 below
     * Integer.MAX_VALUE, and a literal beyond 2147483647 would not compile as an int.
     */
    public static final int zoom = 2131363692;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // The JVM runs this block once, during class initialization, which happens on the first
        // read of any blank final here. That initialization is synchronized, so every thread that
        // reads these fields afterwards sees the assigned values. Reads of inline constants alone
        // never start it.
        ads_label = 2131361933;
        ads_progress = 2131361934;
        ads_skip = 2131361935;
        ads_skip_progress = 2131361936;
        ads_visit = 2131361938;
        // The cover_ assignments run 2131362207 through 2131362210 in the same order as their
        // declarations.
        cover_duration = 2131362207;
        cover_image = 2131362208;
        cover_live = 2131362209;
        cover_play = 2131362210;
        // The dashboard_live_ assignments climb by one from 2131362238 to 2131362246, matching
        // their declaration order.
        dashboard_live_cast = 2131362238;
        dashboard_live_close = 2131362239;
        dashboard_live_content_position = 2131362240;
        dashboard_live_fullscreen = 2131362241;
        dashboard_live_live_button = 2131362242;
        dashboard_live_loading = 2131362243;
        dashboard_live_play = 2131362244;
        dashboard_live_settings = 2131362245;
        dashboard_live_title = 2131362246;
        // The dashboard_trailer_ assignments skip 2131362251 and 2131362254, which belong to the
        // inline dashboard_trailer_cover and dashboard_trailer_label. Adding a second assignment
        // for either of those inline fields would not compile.
        dashboard_trailer_close = 2131362247;
        dashboard_trailer_content_duration = 2131362248;
        dashboard_trailer_content_position = 2131362249;
        dashboard_trailer_controls = 2131362250;
        dashboard_trailer_fast_forward = 2131362252;
        dashboard_trailer_fullscreen = 2131362253;
        dashboard_trailer_loading = 2131362255;
        dashboard_trailer_mute = 2131362256;
        dashboard_trailer_play = 2131362257;
        dashboard_trailer_progress = 2131362258;
        dashboard_trailer_rewind = 2131362259;
        dashboard_trailer_time_bar = 2131362260;
        dashboard_trailer_title = 2131362261;
        // The dashboard_vod_ assignments continue directly from 2131362262 to 2131362274.
        dashboard_vod_cast = 2131362262;
        dashboard_vod_close = 2131362263;
        dashboard_vod_content_duration = 2131362264;
        dashboard_vod_content_position = 2131362265;
        dashboard_vod_fast_forward = 2131362266;
        dashboard_vod_fullscreen = 2131362267;
        dashboard_vod_loading = 2131362268;
        dashboard_vod_next = 2131362269;
        dashboard_vod_play = 2131362270;
        dashboard_vod_rewind = 2131362271;
        dashboard_vod_settings = 2131362272;
        dashboard_vod_time_bar = 2131362273;
        dashboard_vod_title = 2131362274;
        // The assignment for design_bottom_sheet, 2131362288, sits between the inline
        // dependency_ordering at 2131362286 and design_menu_item_action_area at 2131362289.
        design_bottom_sheet = 2131362288;
        // error_cancel takes 2131362409, one below the inline error_message_back_button, and the
        // other three error_ assignments resume at 2131362417.
        error_cancel = 2131362409;
        error_subtitle = 2131362417;
        error_title = 2131362418;
        error_try_again = 2131362419;
        main_content = 2131362728;
        main_loading = 2131362730;
        // The play_next_ assignments run 2131362997 through 2131363002, ending one below the
        // inline player_container.
        play_next_cancel = 2131362997;
        play_next_close = 2131362998;
        play_next_description = 2131362999;
        play_next_image = 2131363000;
        play_next_next = 2131363001;
        play_next_progress = 2131363002;
        // The resume_playback_ assignments fill 2131363114 through 2131363116, between the inline
        // restart and reverse.
        resume_playback_cover_image = 2131363114;
        resume_playback_restart = 2131363115;
        resume_playback_resume = 2131363116;
        // The settings_ assignments skip 2131363204 and 2131363206, the values held inline by
        // settings_languages_icon and settings_languages_title.
        settings_cancel = 2131363202;
        settings_languages_items = 2131363205;
        settings_resolutions_icon = 2131363207;
        settings_resolutions_items = 2131363208;
        settings_resolutions_title = 2131363209;
        settings_scroll_container = 2131363210;
        settings_subtitles_icon = 2131363211;
        settings_subtitles_items = 2131363212;
        settings_subtitles_title = 2131363213;
        // thumbnail_image is the last assignment, at 2131363491. Each blank final declared above
        // has exactly one assignment in this block, which Java requires for the class to compile.
        thumbnail_image = 2131363491;
    }
}
