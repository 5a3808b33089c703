/*
 * Supplies named int constants marked @IdRes that other code passes wherever an Android id
 * resource int is expected. Most fields get their number in their own declaration, which makes
 * them compile-time constants that javac copies into each caller's class file. A second set is
 * declared without a value and filled in by the static block at the end. The first read of any
 * field in that set runs the static block, so callers see the assigned number rather than the
 * default 0. The class has no methods, and every field is a final int, so nothing here changes
 * after initialization.
 */
package app.core;

import androidx.annotation.IdRes;

/**
 * Holds only static final ints, so it carries no instance state and its fields are read as
 * ViewIds.NAME. Names keep mixed styles such as ALT, appBarLayout and action_bar, and must be
 * written with exact spelling and case. Declarations are sorted by the character codes of the
 * names, and the numbers climb along that order. A number's size therefore reflects only where its
 * name sorts, not any grouping by meaning.
 */
public final class ViewIds {

    /**
     * ALT holds 2131361792, the smallest number here, and zoom holds the largest, 2131363692, a
     * span of 1900. A table indexed by id minus ALT therefore needs 1901 entries. Some entries
     * would match no field, because the numbers skip in places such as the jump of 23 into
     * action0.
     */
    @IdRes
    public static final int ALT = 2131361792;

    /**
     * BOTTOM_END (2131361793) comes just before BOTTOM_START (2131361794) only because 'E' sorts
     * before 'S'. Which member of such a pair is larger says nothing about how the two are used,
     * so comparing ids with < or > carries no meaning.
     */
    @IdRes
    public static final int BOTTOM_END = 2131361793;

    @IdRes
    public static final int BOTTOM_START = 2131361794;

    @IdRes
    public static final int CTRL = 2131361795;

    @IdRes
    public static final int FUNCTION = 2131361796;

    @IdRes
    public static final int META = 2131361797;

    @IdRes
    public static final int NO_DEBUG = 2131361798;

    @IdRes
    public static final int SHIFT = 2131361799;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361800, 2131361801 and 2131361802. A range
     * test from SHOW_ALL to SHOW_PROGRESS matches exactly these three only while no other name
     * sorts between them. Comparing against each constant tests membership without relying on
     * that.
     */
    @IdRes
    public static final int SHOW_ALL = 2131361800;

    @IdRes
    public static final int SHOW_PATH = 2131361801;

    @IdRes
    public static final int SHOW_PROGRESS = 2131361802;

    @IdRes
    public static final int SYM = 2131361803;

    @IdRes
    public static final int TOP_END = 2131361804;

    /**
     * TOP_START (2131361805) ends the run of fourteen upper-case names that begins at ALT, with no
     * gap in between. The next number, 2131361806, goes to accelerate, because every upper-case
     * letter sorts before every lower-case one.
     */
    @IdRes
    public static final int TOP_START = 2131361805;

    /**
     * accelerate opens the lower-case names at 2131361806. Like every field given its number in
     * its own declaration, it is a compile-time constant, so javac copies 2131361806 into each
     * class that reads it. A changed number here reaches such a class only when that class is
     * recompiled.
     */
    @IdRes
    public static final int accelerate = 2131361806;

    @IdRes
    public static final int accent = 2131361807;

    /**
     * The 32 accessibility_custom_action_ names, with suffixes 0 through 31, take 2131361809 to
     * 2131361840. They follow the string order of the whole name, not the numeric order of the
     * suffix: _0 is 2131361809 and _1 is 2131361810, then _10 is 2131361811 and _11 is 2131361812.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 2131361808;

    @IdRes
    public static final int accessibility_custom_action_0 = 2131361809;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131361810;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131361811;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361812;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361813;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361814;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361815;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361816;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361817;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361818;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361819;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361820;

    /**
     * accessibility_custom_action_2 is 2131361821, right after _19 at 2131361820, because '1'
     * sorts before '2' whatever follows. Computing the id for suffix n as _0 plus n gives a wrong
     * id for every suffix from 2 to 31. For example, 2131361809 + 2 = 2131361811, which is _10.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361821;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131361822;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361823;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361824;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361825;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361826;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361827;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361828;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361829;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361830;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361831;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131361832;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361834;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361837;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361838;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361839;

    /**
     * accessibility_custom_action_9 closes the run at 2131361840. Since 2131361840 minus
     * 2131361809 is 31, the 32 suffixes fill the range with no gap, but only in the string order
     * traced above. Mapping a suffix to its id needs an explicit table or a switch over these
     * constants; a switch works because each of them is a compile-time constant.
     */
    @IdRes
    public static final int accessibility_custom_action_9 = 2131361840;

    /**
     * action0 at 2131361863 comes after a jump of 23 from 2131361840, so the numbers do not form
     * one unbroken sequence. Adding or subtracting one across such a break does not reach a
     * neighbouring field. The digit '0' (48) sorts before the 'D' of actionDown, which is why
     * action0 comes first.
     */
    @IdRes
    public static final int action0 = 2131361863;

    /**
     * actionDown (2131361864), actionDownUp (2131361865) and actionUp (2131361866) come before
     * action_bar (2131361867). The upper-case letters 'D' (68) and 'U' (85) sort before the
     * underscore (95).
     */
    @IdRes
    public static final int actionDown = 2131361864;

    @IdRes
    public static final int actionDownUp = 2131361865;

    @IdRes
    public static final int actionUp = 2131361866;

    /**
     * action_bar through action_bar_title take 2131361867 to 2131361873, seven numbers in a row. A
     * name sorts before every longer name it is a prefix of, so action_bar precedes
     * action_bar_activity_content. That name in turn precedes action_bar_container, because 'a'
     * sorts before 'c'.
     */
    @IdRes
    public static final int action_bar = 2131361867;

    @IdRes
    public static final int action_bar_activity_content = 2131361868;

    @IdRes
    public static final int action_bar_container = 2131361869;

    @IdRes
    public static final int action_bar_root = 2131361870;

    @IdRes
    public static final int action_bar_spinner = 2131361871;

    @IdRes
    public static final int action_bar_subtitle = 2131361872;

    @IdRes
    public static final int action_bar_title = 2131361873;

    @IdRes
    public static final int action_container = 2131361874;

    @IdRes
    public static final int action_context_bar = 2131361875;

    /**
     * action_divider ends a consecutive run at 2131361876, and the next field, action_image, is
     * 2131361901, 25 higher. A test of id >= action_bar && id <= action_divider covers exactly the
     * ten fields from action_bar to action_divider. Raising the upper bound to action_image would
     * also accept 24 numbers that match no field here.
     */
    @IdRes
    public static final int action_divider = 2131361876;

    @IdRes
    public static final int action_image = 2131361901;

    @IdRes
    public static final int action_menu_divider = 2131361902;

    @IdRes
    public static final int action_menu_presenter = 2131361903;

    @IdRes
    public static final int action_mode_bar = 2131361904;

    @IdRes
    public static final int action_mode_bar_stub = 2131361905;

    @IdRes
    public static final int action_mode_close_button = 2131361906;

    @IdRes
    public static final int action_text = 2131361907;

    /**
     * actions (2131361909) sorts after every action_ name, because the underscore (95) comes
     * before 's' (115). The number 2131361908, between it and action_text (2131361907), belongs to
     * no field here.
     */
    @IdRes
    public static final int actions = 2131361909;

    @IdRes
    public static final int activity_chooser_view_content = 2131361916;

    @IdRes
    public static final int ad_background_image_view = 2131361918;

    @IdRes
    public static final int ad_container = 2131361919;

    @IdRes
    public static final int ad_image_view = 2131361920;

    @IdRes
    public static final int ad_in_progress_label = 2131361921;

    @IdRes
    public static final int ad_label = 2131361922;

    @IdRes
    public static final int ad_skip_button = 2131361923;

    @IdRes
    public static final int ad_skip_text = 2131361924;

    /**
     * add at 2131361925 follows the ad_ names, which end with ad_skip_text at 2131361924, because
     * '_' (95) sorts before 'd' (100). The ads_ names start at 2131361932, after the two
     * additional_data_processing_ names and the two adjust_ names.
     */
    @IdRes
    public static final int add = 2131361925;

    @IdRes
    public static final int additional_data_processing_container = 2131361928;

    @IdRes
    public static final int additional_data_processing_section_description = 2131361929;

    @IdRes
    public static final int adjust_height = 2131361930;

    @IdRes
    public static final int adjust_width = 2131361931;

    @IdRes
    public static final int ads_container = 2131361932;

    @IdRes
    public static final int ads_label = 2131361933;

    @IdRes
    public static final int ads_progress = 2131361934;

    @IdRes
    public static final int ads_skip = 2131361935;

    @IdRes
    public static final int ads_skip_progress = 2131361936;

    @IdRes
    public static final int ads_skip_progress_icon = 2131361937;

    @IdRes
    public static final int ads_visit = 2131361938;

    @IdRes
    public static final int age_ratings = 2131361939;

    @IdRes
    public static final int alertTitle = 2131361940;

    @IdRes
    public static final int aligned = 2131361941;

    @IdRes
    public static final int allStates = 2131361943;

    @IdRes
    public static final int always = 2131361944;

    @IdRes
    public static final int animateToEnd = 2131361946;

    @IdRes
    public static final int animateToStart = 2131361947;

    /**
     * antiClockwise (2131361949) comes before anticipate (2131361950). The two names first differ
     * at their fifth character, 'C' (67) against 'c' (99), so a capital letter moves a name ahead
     * of a lower-case neighbour and gives it the lower number.
     */
    @IdRes
    public static final int antiClockwise = 2131361949;

    @IdRes
    public static final int anticipate = 2131361950;

    /**
     * appBarLayout has no initializer and receives 2131361951 in the static block, which places it
     * between anticipate (2131361950) and arc (2131361953). It is not a constant expression, so a
     * switch label such as case ViewIds.appBarLayout does not compile, and callers that branch on
     * it need if/else comparisons.
     */
    @IdRes
    public static final int appBarLayout;

    /**
     * appbar (2131361952) and appBarLayout (2131361951) are separate fields with different
     * numbers. Java names are case-sensitive, so writing one where the other was meant still
     * compiles and silently refers to the other id.
     */
    @IdRes
    public static final int appbar;

    @IdRes
    public static final int arc = 2131361953;

    @IdRes
    public static final int asConfigured = 2131361956;

    @IdRes
    public static final int async = 2131361957;

    @IdRes
    public static final int audio_list_view = 2131361958;

    /**
     * auto (2131361959), autoComplete (2131361960), autoCompleteToEnd (2131361961),
     * autoCompleteToStart (2131361962) and automatic (2131361963) run without a break.
     * autoComplete precedes automatic because 'C' sorts before 'm'.
     */
    @IdRes
    public static final int auto = 2131361959;

    @IdRes
    public static final int autoComplete = 2131361960;

    @IdRes
    public static final int autoCompleteToEnd = 2131361961;

    @IdRes
    public static final int autoCompleteToStart = 2131361962;

    @IdRes
    public static final int automatic = 2131361963;

    /**
     * background starts at 2131361968, five above automatic at 2131361963, so 2131361964 to
     * 2131361967 match no field here. Code that walks through ids one number at a time has to
     * tolerate numbers that have no field.
     */
    @IdRes
    public static final int background = 2131361968;

    @IdRes
    public static final int background_image_view = 2131361969;

    @IdRes
    public static final int background_part = 2131361970;

    @IdRes
    public static final int background_place_holder_image_view = 2131361971;

    @IdRes
    public static final int banner_strip_rv = 2131361972;

    @IdRes
    public static final int barrier = 2131361973;

    @IdRes
    public static final int baseline = 2131361974;

    @IdRes
    public static final int beginOnFirstDraw = 2131361975;

    @IdRes
    public static final int beginning = 2131361976;

    @IdRes
    public static final int bestChoice = 2131361977;

    @IdRes
    public static final int blocking = 2131361980;

    @IdRes
    public static final int blurred_background_image_view = 2131361981;

    @IdRes
    public static final int bonusDetailFragment = 2131361982;

    @IdRes
    public static final int bottom = 2131361983;

    @IdRes
    public static final int bottom_action = 2131361984;

    /**
     * bottom_content is filled in by the static block with 2131361985, one above bottom_action
     * (2131361984). As a blank final it is read from ViewIds at run time instead of being copied
     * into the caller. That read runs the static block first if it has not run yet.
     */
    @IdRes
    public static final int bottom_content;

    /**
     * bottom_part_progress gets 2131361987 from the static block, skipping 2131361986, and is
     * followed by the constant bottom_to_top (2131361988). Constant and blank fields interleave
     * purely by name order, so whether a name can serve as a switch label has to be checked field
     * by field.
     */
    @IdRes
    public static final int bottom_part_progress;

    @IdRes
    public static final int bottom_to_top = 2131361988;

    @IdRes
    public static final int bounce = 2131361989;

    @IdRes
    public static final int bounceBoth = 2131361990;

    @IdRes
    public static final int bounceEnd = 2131361991;

    @IdRes
    public static final int bounceStart = 2131361992;

    @IdRes
    public static final int browser_actions_header_text = 2131361994;

    @IdRes
    public static final int browser_actions_menu_item_icon = 2131361995;

    @IdRes
    public static final int browser_actions_menu_item_text = 2131361996;

    @IdRes
    public static final int browser_actions_menu_items = 2131361997;

    @IdRes
    public static final int browser_actions_menu_view = 2131361998;

    @IdRes
    public static final int bubble = 2131361999;

    /**
     * button (2131362000) and buttonPanel (2131362001) come before button_0 (2131362002), because
     * 'P' (80) sorts before the underscore. Where camel-case names share a prefix, a name that
     * extends another does not necessarily sit right after it.
     */
    @IdRes
    public static final int button = 2131362000;

    @IdRes
    public static final int buttonPanel = 2131362001;

    /**
     * button_0 to button_3 take 2131362002 to 2131362005, so here id = 2131362002 + n holds for n
     * from 0 to 3. This works only because every suffix is a single digit, unlike the
     * accessibility_custom_action_ run.
     */
    @IdRes
    public static final int button_0 = 2131362002;

    @IdRes
    public static final int button_1 = 2131362003;

    @IdRes
    public static final int button_2 = 2131362004;

    @IdRes
    public static final int button_3 = 2131362005;

    @IdRes
    public static final int button_accept = 2131362006;

    @IdRes
    public static final int button_cancel = 2131362007;

    /**
     * The button_ctv_notice_ and button_ctv_preferences_ names take consecutive numbers from
     * 2131362008 to 2131362018. Within each group the suffixes agree, disagree, learn_more and so
     * on are in alphabetical order, and that order is the only meaning their relative numbers
     * carry.
     */
    @IdRes
    public static final int button_ctv_notice_agree = 2131362008;

    @IdRes
    public static final int button_ctv_notice_disagree = 2131362009;

    @IdRes
    public static final int button_ctv_notice_learn_more = 2131362010;

    @IdRes
    public static final int button_ctv_notice_partners = 2131362011;

    @IdRes
    public static final int button_ctv_notice_privacy = 2131362012;

    @IdRes
    public static final int button_ctv_notice_select = 2131362013;

    @IdRes
    public static final int button_ctv_preferences_agree = 2131362014;

    @IdRes
    public static final int button_ctv_preferences_disagree = 2131362015;

    @IdRes
    public static final int button_ctv_preferences_save = 2131362016;

    @IdRes
    public static final int button_ctv_preferences_tab_purpose = 2131362017;

    @IdRes
    public static final int button_ctv_preferences_tab_vendor = 2131362018;

    @IdRes
    public static final int button_ctv_purpose_additional_info_vendors_count = 2131362019;

    @IdRes
    public static final int button_ctv_purpose_detail_read_more = 2131362020;

    @IdRes
    public static final int button_ctv_vendor_data_read_more = 2131362021;

    @IdRes
    public static final int button_disclosure_header_close = 2131362022;

    @IdRes
    public static final int button_forgot = 2131362023;

    @IdRes
    public static final int button_notice_footer_agree = 2131362024;

    @IdRes
    public static final int button_notice_footer_disagree = 2131362025;

    @IdRes
    public static final int button_notice_footer_learn_more = 2131362026;

    @IdRes
    public static final int button_notice_footer_manage_spi_choices = 2131362027;

    @IdRes
    public static final int button_notice_header_disagree_cross = 2131362028;

    @IdRes
    public static final int button_notice_header_disagree_link = 2131362029;

    @IdRes
    public static final int button_notice_vendor_link = 2131362030;

    @IdRes
    public static final int button_play_pause_toggle = 2131362031;

    @IdRes
    public static final int button_purpose_bottom_bar_agree = 2131362032;

    @IdRes
    public static final int button_purpose_bottom_bar_disagree = 2131362033;

    @IdRes
    public static final int button_purpose_choice_vendors_count = 2131362034;

    @IdRes
    public static final int button_purpose_detail_close = 2131362035;

    @IdRes
    public static final int button_purpose_save = 2131362036;

    @IdRes
    public static final int button_purpose_vendors_close = 2131362037;

    @IdRes
    public static final int button_purpose_vendors_iab_count = 2131362038;

    @IdRes
    public static final int button_purpose_vendors_non_iab_count = 2131362039;

    @IdRes
    public static final int button_purposes_category_close = 2131362040;

    @IdRes
    public static final int button_purposes_close = 2131362041;

    @IdRes
    public static final int button_save = 2131362042;

    @IdRes
    public static final int button_sdk_storage_header_close = 2131362043;

    @IdRes
    public static final int button_spi_category_close = 2131362044;

    @IdRes
    public static final int button_spi_close = 2131362045;

    @IdRes
    public static final int button_user_info_header_close = 2131362046;

    @IdRes
    public static final int button_vendor_detail_header_close = 2131362047;

    @IdRes
    public static final int button_vendors_header_close = 2131362048;

    /**
     * cache_measures at 2131362050 comes after button_vendors_header_close at 2131362048, leaving
     * 2131362049 without a field here. The button_ family before it, from button (2131362000) to
     * button_vendors_header_close, fills 49 numbers without a gap.
     */
    @IdRes
    public static final int cache_measures = 2131362050;

    @IdRes
    public static final int callMeasure = 2131362051;

    @IdRes
    public static final int cancel_action = 2131362052;

    @IdRes
    public static final int cancel_btn = 2131362053;

    @IdRes
    public static final int cancel_button = 2131362054;

    @IdRes
    public static final int card = 2131362057;

    @IdRes
    public static final int carryVelocity = 2131362059;

    /**
     * cast_button_type_closed_caption through cast_button_type_skip_previous hold 2131362060 to
     * 2131362068. The 30 in the forward_30_seconds and rewind_30_seconds names plays no part in
     * their numbers, which are 2131362063 and 2131362066.
     */
    @IdRes
    public static final int cast_button_type_closed_caption = 2131362060;

    @IdRes
    public static final int cast_button_type_custom = 2131362061;

    @IdRes
    public static final int cast_button_type_empty = 2131362062;

    @IdRes
    public static final int cast_button_type_forward_30_seconds = 2131362063;

    @IdRes
    public static final int cast_button_type_mute_toggle = 2131362064;

    @IdRes
    public static final int cast_button_type_play_pause_toggle = 2131362065;

    @IdRes
    public static final int cast_button_type_rewind_30_seconds = 2131362066;

    @IdRes
    public static final int cast_button_type_skip_next = 2131362067;

    @IdRes
    public static final int cast_button_type_skip_previous = 2131362068;

    @IdRes
    public static final int cast_device_chooser_learn_more = 2131362069;

    @IdRes
    public static final int cast_device_chooser_list = 2131362070;

    @IdRes
    public static final int cast_device_chooser_progress_bar = 2131362071;

    @IdRes
    public static final int cast_device_chooser_search_status = 2131362072;

    @IdRes
    public static final int cast_device_chooser_searching = 2131362073;

    @IdRes
    public static final int cast_device_chooser_title = 2131362074;

    @IdRes
    public static final int cast_device_chooser_wifi_warning = 2131362075;

    @IdRes
    public static final int cast_device_chooser_wifi_warning_description = 2131362076;

    @IdRes
    public static final int cast_device_chooser_zero_devices = 2131362077;

    @IdRes
    public static final int cast_device_chooser_zero_devices_status = 2131362078;

    @IdRes
    public static final int cast_featurehighlight_help_text_body_view = 2131362079;

    @IdRes
    public static final int cast_featurehighlight_help_text_header_view = 2131362080;

    @IdRes
    public static final int cast_featurehighlight_view = 2131362081;

    @IdRes
    public static final int cast_notification_id = 2131362082;

    @IdRes
    public static final int cast_seek_bar = 2131362083;

    @IdRes
    public static final int catchup_logo = 2131362084;

    @IdRes
    public static final int catchup_strip_header = 2131362085;

    @IdRes
    public static final int catchup_strip_rv = 2131362086;

    /**
     * center (2131362089), centerCrop (2131362090) and centerInside (2131362091) precede
     * center_vertical (2131362093), and 2131362092 is skipped. The camel-case continuations sort
     * ahead of the underscore one.
     */
    @IdRes
    public static final int center = 2131362089;

    @IdRes
    public static final int centerCrop = 2131362090;

    @IdRes
    public static final int centerInside = 2131362091;

    @IdRes
    public static final int center_vertical = 2131362093;

    /**
     * chain (2131362094), chain2 (2131362095) and chains (2131362096) are consecutive. chain2
     * precedes chains because the digit '2' (50) sorts before 's' (115).
     */
    @IdRes
    public static final int chain = 2131362094;

    @IdRes
    public static final int chain2 = 2131362095;

    @IdRes
    public static final int chains = 2131362096;

    /**
     * channel_strip_btn is 2131362114, 18 above chains at 2131362096, so the seventeen numbers in
     * between match no field here.
     */
    @IdRes
    public static final int channel_strip_btn = 2131362114;

    @IdRes
    public static final int channels_strip_rv = 2131362115;

    @IdRes
    public static final int check = 2131362116;

    @IdRes
    public static final int checkbox = 2131362118;

    @IdRes
    public static final int checkbox_ctv_vendor_detail_legitimate_interest = 2131362119;

    @IdRes
    public static final int checkbox_tv_item = 2131362120;

    @IdRes
    public static final int checked = 2131362121;

    @IdRes
    public static final int chevron = 2131362122;

    @IdRes
    public static final int chronometer = 2131362123;

    @IdRes
    public static final int circle_center = 2131362124;

    @IdRes
    public static final int clear_text = 2131362125;

    @IdRes
    public static final int clockwise = 2131362128;

    /**
     * close is a blank final set to 2131362129 in the static block, between the constants
     * clockwise (2131362128) and closest (2131362130). Annotation element values must also be
     * constant expressions, so close cannot be used as an annotation argument, while its two
     * neighbours can.
     */
    @IdRes
    public static final int close;

    @IdRes
    public static final int closest = 2131362130;

    @IdRes
    public static final int coil_request_manager = 2131362131;

    @IdRes
    public static final int collapseActionView = 2131362132;

    /**
     * column (2131362133) and column_reverse (2131362134) are followed by compress at 2131362146,
     * twelve higher.
     */
    @IdRes
    public static final int column = 2131362133;

    @IdRes
    public static final int column_reverse = 2131362134;

    @IdRes
    public static final int compress = 2131362146;

    @IdRes
    public static final int confirm_button = 2131362147;

    @IdRes
    public static final int constraint = 2131362149;

    @IdRes
    public static final int constraint_layout = 2131362150;

    @IdRes
    public static final int container = 2131362151;

    @IdRes
    public static final int container_all = 2131362152;

    @IdRes
    public static final int container_ctv_notice_primary = 2131362153;

    @IdRes
    public static final int container_ctv_notice_secondary = 2131362154;

    @IdRes
    public static final int container_ctv_preferences_primary = 2131362155;

    @IdRes
    public static final int container_ctv_preferences_secondary = 2131362156;

    @IdRes
    public static final int container_current = 2131362157;

    @IdRes
    public static final int container_toggle = 2131362158;

    /**
     * content, a blank final, receives 2131362159 in the static block and sits right after
     * container_toggle (2131362158). Comparisons such as v == ViewIds.content work as usual,
     * because at run time a blank final int reads like any other int field.
     */
    @IdRes
    public static final int content;

    /**
     * contentMetadataBottomSheet (2131362160) and contentPanel (2131362161) fall between content
     * and content_actions (2131362162). The upper-case 'M' and 'P' sort before the underscore, so
     * these camel-case names take their numbers before the whole content_ family.
     */
    @IdRes
    public static final int contentMetadataBottomSheet = 2131362160;

    @IdRes
    public static final int contentPanel = 2131362161;

    /**
     * content_actions opens a run from 2131362162 to 2131362197. Every field in it except
     * content_shadow is a blank final filled in by the static block, so the content_ prefix alone
     * does not tell which of these fields can appear in constant expressions.
     */
    @IdRes
    public static final int content_actions;

    @IdRes
    public static final int content_actions2;

    @IdRes
    public static final int content_collection;

    @IdRes
    public static final int content_collection2;

    @IdRes
    public static final int content_description;

    @IdRes
    public static final int content_description2;

    @IdRes
    public static final int content_disability_ad;

    @IdRes
    public static final int content_disability_parent;

    @IdRes
    public static final int content_disability_pp;

    @IdRes
    public static final int content_disability_st;

    @IdRes
    public static final int content_download;

    @IdRes
    public static final int content_download_icon;

    @IdRes
    public static final int content_download_parent;

    @IdRes
    public static final int content_info;

    @IdRes
    public static final int content_info2;

    @IdRes
    public static final int content_notification;

    @IdRes
    public static final int content_notification2;

    /**
     * content_play2 takes 2131362181 after content_notification2 at 2131362178, so 2131362179 and
     * 2131362180 belong to no field here. content_play_episode follows at 2131362182, since '2'
     * sorts before '_'.
     */
    @IdRes
    public static final int content_play2;

    @IdRes
    public static final int content_play_episode;

    @IdRes
    public static final int content_prepremiere;

    @IdRes
    public static final int content_presentation_image;

    @IdRes
    public static final int content_presentation_placeholder;

    @IdRes
    public static final int content_program_card;

    @IdRes
    public static final int content_rate;

    @IdRes
    public static final int content_rate2;

    /**
     * content_shadow, at 2131362190 between content_rate2 (2131362189) and content_share
     * (2131362191), is the one constant in its run. Its number is copied into callers when they
     * compile, while its blank neighbours are read from ViewIds each time.
     */
    @IdRes
    public static final int content_shadow = 2131362190;

    @IdRes
    public static final int content_share;

    @IdRes
    public static final int content_share2;

    @IdRes
    public static final int content_show_more;

    @IdRes
    public static final int content_tab_bar;

    @IdRes
    public static final int content_title;

    @IdRes
    public static final int content_title2;

    /**
     * contiguous (2131362199) skips 2131362198 after content_title2 (2131362197). Every content
     * name comes first because 'conte' sorts before 'conti' ('e' before 'i').
     */
    @IdRes
    public static final int contiguous = 2131362199;

    @IdRes
    public static final int continuousVelocity = 2131362201;

    @IdRes
    public static final int controller = 2131362202;

    @IdRes
    public static final int controllers = 2131362203;

    /**
     * coordinator gets 2131362204 in the static block, between controllers (2131362203) and cos
     * (2131362205). The static block assigns only literal numbers and reads no other class, so the
     * first access to coordinator from anywhere sees 2131362204, not 0.
     */
    @IdRes
    public static final int coordinator;

    @IdRes
    public static final int cos = 2131362205;

    @IdRes
    public static final int counterclockwise = 2131362206;

    @IdRes
    public static final int cover_duration = 2131362207;

    @IdRes
    public static final int cover_image = 2131362208;

    @IdRes
    public static final int cover_live = 2131362209;

    @IdRes
    public static final int cover_play = 2131362210;

    /**
     * coveredWebviewFragment (2131362211) comes after the cover_ names, which end with cover_play
     * at 2131362210, because '_' (95) sorts before 'e' (101).
     */
    @IdRes
    public static final int coveredWebviewFragment = 2131362211;

    @IdRes
    public static final int cradle = 2131362212;

    @IdRes
    public static final int createPinFragment = 2131362213;

    /**
     * create_profile_continue_btn (2131362220) follows createPinFragment (2131362213), with the
     * camel-case 'P' again sorting first. The six numbers 2131362214 to 2131362219 lie between
     * them with no field here.
     */
    @IdRes
    public static final int create_profile_continue_btn = 2131362220;

    /**
     * ctl receives 2131362229 in the static block, and currentState (2131362230) comes next, since
     * 't' sorts before 'u'.
     */
    @IdRes
    public static final int ctl;

    @IdRes
    public static final int currentState = 2131362230;

    @IdRes
    public static final int custom = 2131362233;

    @IdRes
    public static final int customPanel = 2131362234;

    @IdRes
    public static final int cut = 2131362235;

    @IdRes
    public static final int dark = 2131362236;

    /**
     * The dashboard_live_ names hold 2131362238 to 2131362246, the dashboard_trailer_ names
     * 2131362247 to 2131362261, and the dashboard_vod_ names 2131362262 to 2131362274. These are
     * three back-to-back runs, and each boundary falls where the middle word changes in
     * alphabetical order.
     */
    @IdRes
    public static final int dashboard_live_cast = 2131362238;

    @IdRes
    public static final int dashboard_live_close = 2131362239;

    @IdRes
    public static final int dashboard_live_content_position = 2131362240;

    @IdRes
    public static final int dashboard_live_fullscreen = 2131362241;

    @IdRes
    public static final int dashboard_live_live_button = 2131362242;

    @IdRes
    public static final int dashboard_live_loading = 2131362243;

    @IdRes
    public static final int dashboard_live_play = 2131362244;

    @IdRes
    public static final int dashboard_live_settings = 2131362245;

    @IdRes
    public static final int dashboard_live_title = 2131362246;

    @IdRes
    public static final int dashboard_trailer_close = 2131362247;

    @IdRes
    public static final int dashboard_trailer_content_duration = 2131362248;

    @IdRes
    public static final int dashboard_trailer_content_position = 2131362249;

    @IdRes
    public static final int dashboard_trailer_controls = 2131362250;

    @IdRes
    public static final int dashboard_trailer_cover = 2131362251;

    @IdRes
    public static final int dashboard_trailer_fast_forward = 2131362252;

    @IdRes
    public static final int dashboard_trailer_fullscreen = 2131362253;

    @IdRes
    public static final int dashboard_trailer_label = 2131362254;

    @IdRes
    public static final int dashboard_trailer_loading = 2131362255;

    @IdRes
    public static final int dashboard_trailer_mute = 2131362256;

    @IdRes
    public static final int dashboard_trailer_play = 2131362257;

    @IdRes
    public static final int dashboard_trailer_progress = 2131362258;

    @IdRes
    public static final int dashboard_trailer_rewind = 2131362259;

    @IdRes
    public static final int dashboard_trailer_time_bar = 2131362260;

    @IdRes
    public static final int dashboard_trailer_title = 2131362261;

    @IdRes
    public static final int dashboard_vod_cast = 2131362262;

    @IdRes
    public static final int dashboard_vod_close = 2131362263;

    @IdRes
    public static final int dashboard_vod_content_duration = 2131362264;

    @IdRes
    public static final int dashboard_vod_content_position = 2131362265;

    @IdRes
    public static final int dashboard_vod_fast_forward = 2131362266;

    @IdRes
    public static final int dashboard_vod_fullscreen = 2131362267;

    @IdRes
    public static final int dashboard_vod_loading = 2131362268;

    @IdRes
    public static final int dashboard_vod_next = 2131362269;

    @IdRes
    public static final int dashboard_vod_play = 2131362270;

    @IdRes
    public static final int dashboard_vod_rewind = 2131362271;

    @IdRes
    public static final int dashboard_vod_settings = 2131362272;

    @IdRes
    public static final int dashboard_vod_time_bar = 2131362273;

    @IdRes
    public static final int dashboard_vod_title = 2131362274;

    @IdRes
    public static final int date_picker_actions = 2131362276;

    @IdRes
    public static final int deactivate_pin = 2131362277;

    @IdRes
    public static final int decelerate = 2131362278;

    @IdRes
    public static final int decelerateAndComplete = 2131362279;

    @IdRes
    public static final int decor_content_parent = 2131362280;

    @IdRes
    public static final int default_activity_button = 2131362281;

    @IdRes
    public static final int delete_all = 2131362284;

    @IdRes
    public static final int deltaRelative = 2131362285;

    @IdRes
    public static final int dependency_ordering = 2131362286;

    /**
     * description is a blank final at 2131362287, between dependency_ordering (2131362286) and
     * design_bottom_sheet (2131362288). 'desc' sorts before 'desi' because 'c' precedes 'i'.
     */
    @IdRes
    public static final int description;

    @IdRes
    public static final int design_bottom_sheet = 2131362288;

    @IdRes
    public static final int design_menu_item_action_area = 2131362289;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362290;

    @IdRes
    public static final int design_menu_item_text = 2131362291;

    @IdRes
    public static final int design_navigation_view = 2131362292;

    /**
     * dialog_action (2131362303) and dialog_action_bottom (2131362304) are followed by
     * dialog_action_left at 2131362307, a two-number gap inside the dialog_action_ run. The names
     * message, middle, right, title and top then run on to 2131362312.
     */
    @IdRes
    public static final int dialog_action = 2131362303;

    @IdRes
    public static final int dialog_action_bottom = 2131362304;

    @IdRes
    public static final int dialog_action_left = 2131362307;

    @IdRes
    public static final int dialog_action_message = 2131362308;

    @IdRes
    public static final int dialog_action_middle = 2131362309;

    @IdRes
    public static final int dialog_action_right = 2131362310;

    @IdRes
    public static final int dialog_action_title = 2131362311;

    @IdRes
    public static final int dialog_action_top = 2131362312;

    @IdRes
    public static final int dialog_button = 2131362313;

    @IdRes
    public static final int dimensions = 2131362316;

    @IdRes
    public static final int direct = 2131362317;

    @IdRes
    public static final int disableHome = 2131362318;

    @IdRes
    public static final int disableIntraAutoTransition = 2131362319;

    @IdRes
    public static final int disablePostScroll = 2131362320;

    @IdRes
    public static final int disableScroll = 2131362321;

    @IdRes
    public static final int disabled = 2131362322;

    /**
     * disclosure_container through disclosure_type_title fill 2131362323 to 2131362340, eighteen
     * fields with no gap. Each _title companion sits right after its base name, for example
     * disclosure_domain (2131362324) and disclosure_domain_title (2131362325), because a prefix
     * sorts before its extensions.
     */
    @IdRes
    public static final int disclosure_container = 2131362323;

    @IdRes
    public static final int disclosure_domain = 2131362324;

    @IdRes
    public static final int disclosure_domain_title = 2131362325;

    @IdRes
    public static final int disclosure_expiration = 2131362326;

    @IdRes
    public static final int disclosure_expiration_title = 2131362327;

    @IdRes
    public static final int disclosure_header = 2131362328;

    @IdRes
    public static final int disclosure_item_description = 2131362329;

    @IdRes
    public static final int disclosure_item_detail_indicator = 2131362330;

    @IdRes
    public static final int disclosure_item_title = 2131362331;

    @IdRes
    public static final int disclosure_name = 2131362332;

    @IdRes
    public static final int disclosure_name_title = 2131362333;

    @IdRes
    public static final int disclosure_next = 2131362334;

    @IdRes
    public static final int disclosure_previous = 2131362335;

    @IdRes
    public static final int disclosure_purposes = 2131362336;

    @IdRes
    public static final int disclosure_purposes_title = 2131362337;

    @IdRes
    public static final int disclosure_title = 2131362338;

    @IdRes
    public static final int disclosure_type = 2131362339;

    @IdRes
    public static final int disclosure_type_title = 2131362340;

    @IdRes
    public static final int disjoint = 2131362342;

    /**
     * divider is set to 2131362344 by the static block, while the constant divider_ctv_vendor_data
     * is 2131362349. The two are declared next to each other but are five numbers apart.
     */
    @IdRes
    public static final int divider;

    @IdRes
    public static final int divider_ctv_vendor_data = 2131362349;

    @IdRes
    public static final int done_button = 2131362350;

    @IdRes
    public static final int dot = 2131362351;

    /**
     * dragAnticlockwise (2131362354) through dragUp (2131362361) run in a row. They are ordered by
     * the letter after 'drag': A, C, D, E, L, R, S, U.
     */
    @IdRes
    public static final int dragAnticlockwise = 2131362354;

    @IdRes
    public static final int dragClockwise = 2131362355;

    @IdRes
    public static final int dragDown = 2131362356;

    @IdRes
    public static final int dragEnd = 2131362357;

    @IdRes
    public static final int dragLeft = 2131362358;

    @IdRes
    public static final int dragRight = 2131362359;

    @IdRes
    public static final int dragStart = 2131362360;

    @IdRes
    public static final int dragUp = 2131362361;

    @IdRes
    public static final int dropdown_menu = 2131362362;

    @IdRes
    public static final int easeIn = 2131362365;

    @IdRes
    public static final int easeInOut = 2131362366;

    @IdRes
    public static final int easeOut = 2131362367;

    @IdRes
    public static final int east = 2131362368;

    /**
     * edit_query is 2131362381, thirteen above east at 2131362368.
     */
    @IdRes
    public static final int edit_query = 2131362381;

    @IdRes
    public static final int edit_text_id = 2131362382;

    @IdRes
    public static final int elastic = 2131362383;

    @IdRes
    public static final int embed = 2131362385;

    @IdRes
    public static final int empty_layout = 2131362386;

    @IdRes
    public static final int enabled = 2131362387;

    @IdRes
    public static final int end = 2131362388;

    @IdRes
    public static final int endToStart = 2131362389;

    @IdRes
    public static final int end_padder = 2131362390;

    @IdRes
    public static final int end_text = 2131362391;

    @IdRes
    public static final int end_text_container = 2131362392;

    /**
     * episode_first_line starts an episode_ run that mixes blank finals and constants.
     * episode_first_line, episode_icon, episode_image and episode_label get 2131362395 to
     * 2131362398 from the static block, and episode_progress gets 2131362401. The next fields are
     * constants.
     */
    @IdRes
    public static final int episode_first_line;

    @IdRes
    public static final int episode_icon;

    @IdRes
    public static final int episode_image;

    @IdRes
    public static final int episode_label;

    @IdRes
    public static final int episode_progress;

    /**
     * episode_rv, a constant at 2131362402, sits one above the blank episode_progress
     * (2131362401). A switch over episode_ ids can list episode_rv, episode_season_actv,
     * episode_season_til and episode_sort as case labels, but has to test the blank ones with if
     * statements.
     */
    @IdRes
    public static final int episode_rv = 2131362402;

    @IdRes
    public static final int episode_season_actv = 2131362403;

    @IdRes
    public static final int episode_season_til = 2131362404;

    /**
     * episode_second_line, a blank final set to 2131362405, falls between episode_season_til
     * (2131362404) and episode_sort (2131362406). 'sec' sorts after 'sea' because 'c' follows 'a'.
     */
    @IdRes
    public static final int episode_second_line;

    @IdRes
    public static final int episode_sort = 2131362406;

    @IdRes
    public static final int error_cancel = 2131362409;

    @IdRes
    public static final int error_message_back_button = 2131362410;

    @IdRes
    public static final int error_message_base_layout = 2131362411;

    @IdRes
    public static final int error_message_description_view = 2131362412;

    @IdRes
    public static final int error_message_icon = 2131362413;

    @IdRes
    public static final int error_message_layout = 2131362414;

    @IdRes
    public static final int error_message_title_view = 2131362415;

    @IdRes
    public static final int error_message_vertical_guideline = 2131362416;

    @IdRes
    public static final int error_subtitle = 2131362417;

    @IdRes
    public static final int error_title = 2131362418;

    @IdRes
    public static final int error_try_again = 2131362419;

    /**
     * The exo_ names take 49 consecutive numbers, from 2131362422 for exo_ad_overlay through
     * 2131362470 for exo_vr. There is no gap and no blank final among them.
     */
    @IdRes
    public static final int exo_ad_overlay = 2131362422;

    @IdRes
    public static final int exo_artwork = 2131362423;

    @IdRes
    public static final int exo_audio_track = 2131362424;

    @IdRes
    public static final int exo_basic_controls = 2131362425;

    @IdRes
    public static final int exo_bottom_bar = 2131362426;

    @IdRes
    public static final int exo_buffering = 2131362427;

    @IdRes
    public static final int exo_center_controls = 2131362428;

    @IdRes
    public static final int exo_check = 2131362429;

    @IdRes
    public static final int exo_content_frame = 2131362430;

    @IdRes
    public static final int exo_controller = 2131362431;

    @IdRes
    public static final int exo_controller_placeholder = 2131362432;

    @IdRes
    public static final int exo_controls_background = 2131362433;

    @IdRes
    public static final int exo_duration = 2131362434;

    @IdRes
    public static final int exo_error_message = 2131362435;

    @IdRes
    public static final int exo_extra_controls = 2131362436;

    @IdRes
    public static final int exo_extra_controls_scroll_view = 2131362437;

    @IdRes
    public static final int exo_ffwd = 2131362438;

    @IdRes
    public static final int exo_ffwd_with_amount = 2131362439;

    @IdRes
    public static final int exo_fullscreen = 2131362440;

    @IdRes
    public static final int exo_icon = 2131362441;

    @IdRes
    public static final int exo_main_text = 2131362442;

    @IdRes
    public static final int exo_minimal_controls = 2131362443;

    @IdRes
    public static final int exo_minimal_fullscreen = 2131362444;

    @IdRes
    public static final int exo_next = 2131362445;

    @IdRes
    public static final int exo_overflow_hide = 2131362446;

    @IdRes
    public static final int exo_overflow_show = 2131362447;

    @IdRes
    public static final int exo_overlay = 2131362448;

    @IdRes
    public static final int exo_pause = 2131362449;

    @IdRes
    public static final int exo_play = 2131362450;

    @IdRes
    public static final int exo_play_pause = 2131362451;

    @IdRes
    public static final int exo_playback_speed = 2131362452;

    @IdRes
    public static final int exo_position = 2131362453;

    @IdRes
    public static final int exo_prev = 2131362454;

    @IdRes
    public static final int exo_progress = 2131362455;

    @IdRes
    public static final int exo_progress_placeholder = 2131362456;

    @IdRes
    public static final int exo_repeat_toggle = 2131362457;

    @IdRes
    public static final int exo_rew = 2131362458;

    @IdRes
    public static final int exo_rew_with_amount = 2131362459;

    @IdRes
    public static final int exo_settings = 2131362460;

    @IdRes
    public static final int exo_settings_listview = 2131362461;

    @IdRes
    public static final int exo_shuffle = 2131362462;

    @IdRes
    public static final int exo_shutter = 2131362463;

    @IdRes
    public static final int exo_sub_text = 2131362464;

    @IdRes
    public static final int exo_subtitle = 2131362465;

    @IdRes
    public static final int exo_subtitles = 2131362466;

    @IdRes
    public static final int exo_text = 2131362467;

    @IdRes
    public static final int exo_time = 2131362468;

    @IdRes
    public static final int exo_track_selection_view = 2131362469;

    @IdRes
    public static final int exo_vr = 2131362470;

    @IdRes
    public static final int expand = 2131362471;

    @IdRes
    public static final int expand_activities_button = 2131362472;

    @IdRes
    public static final int expanded_controller_layout = 2131362473;

    @IdRes
    public static final int expanded_menu = 2131362474;

    @IdRes
    public static final int fade = 2131362475;

    @IdRes
    public static final int fill = 2131362476;

    @IdRes
    public static final int filled = 2131362482;

    @IdRes
    public static final int filter_only = 2131362483;

    @IdRes
    public static final int filter_only_text = 2131362484;

    @IdRes
    public static final int fit = 2131362485;

    @IdRes
    public static final int fitCenter = 2131362486;

    @IdRes
    public static final int fitEnd = 2131362487;

    @IdRes
    public static final int fitStart = 2131362488;

    /**
     * fitXY is 2131362490 while fitStart is 2131362488, and 2131362489 has no field here. fitXY
     * sorts last among the fit names because 'X' (88) comes after 'S' (83).
     */
    @IdRes
    public static final int fitXY = 2131362490;

    @IdRes
    public static final int fixed = 2131362491;

    @IdRes
    public static final int fixed_height = 2131362492;

    @IdRes
    public static final int fixed_width = 2131362493;

    @IdRes
    public static final int flex_end = 2131362494;

    @IdRes
    public static final int flex_start = 2131362495;

    @IdRes
    public static final int flip = 2131362496;

    @IdRes
    public static final int floating = 2131362497;

    @IdRes
    public static final int flow_notice_footer = 2131362498;

    @IdRes
    public static final int flow_purpose_bottom_bar = 2131362499;

    @IdRes
    public static final int footer = 2131362500;

    @IdRes
    public static final int forever = 2131362501;

    @IdRes
    public static final int forgottenPasswordFragment = 2131362502;

    @IdRes
    public static final int forgotten_password_continue_btn = 2131362503;

    @IdRes
    public static final int forgotten_password_email = 2131362504;

    @IdRes
    public static final int forgotten_password_email_ed = 2131362505;

    @IdRes
    public static final int forgotten_password_subtitle = 2131362506;

    @IdRes
    public static final int fragment_container_view_tag = 2131362507;

    @IdRes
    public static final int frost = 2131362508;

    @IdRes
    public static final int fullscreen_header = 2131362509;

    @IdRes
    public static final int fullscreen_player = 2131362511;

    @IdRes
    public static final int general_list_icon = 2131362512;

    @IdRes
    public static final int general_list_subtitle = 2131362513;

    @IdRes
    public static final int general_list_title = 2131362514;

    @IdRes
    public static final int genres_strip_name = 2131362515;

    @IdRes
    public static final int genres_strip_rv = 2131362516;

    /**
     * geo_id_text, a blank final, gets 2131362517 between genres_strip_rv (2131362516) and
     * ghost_view (2131362518). 'geo' sorts after 'gen' because 'o' follows 'n'.
     */
    @IdRes
    public static final int geo_id_text;

    @IdRes
    public static final int ghost_view = 2131362518;

    @IdRes
    public static final int ghost_view_holder = 2131362519;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131362520;

    @IdRes
    public static final int gone = 2131362522;

    @IdRes
    public static final int gradient = 2131362523;

    @IdRes
    public static final int gradient2 = 2131362524;

    @IdRes
    public static final int gradient_composite_color = 2131362526;

    @IdRes
    public static final int gradient_part = 2131362527;

    @IdRes
    public static final int graph = 2131362528;

    @IdRes
    public static final int graph_wrap = 2131362529;

    @IdRes
    public static final int group_divider = 2131362531;

    @IdRes
    public static final int grouping = 2131362535;

    @IdRes
    public static final int groups = 2131362536;

    /**
     * guide_middle is set to 2131362537 in the static block, one below the constant guideline
     * (2131362538). It comes first because '_' (95) sorts before 'l' (108), even though guideline
     * is the shorter name.
     */
    @IdRes
    public static final int guide_middle;

    @IdRes
    public static final int guideline = 2131362538;

    @IdRes
    public static final int hardware = 2131362539;

    /**
     * header (2131362540) and header_layout (2131362542), both blank finals, bracket 2131362541,
     * which no field here holds. The constant header_purpose_detail follows at 2131362544.
     */
    @IdRes
    public static final int header;

    @IdRes
    public static final int header_layout;

    @IdRes
    public static final int header_purpose_detail = 2131362544;

    @IdRes
    public static final int header_purposes = 2131362545;

    @IdRes
    public static final int header_purposes_category = 2131362546;

    @IdRes
    public static final int header_sdk_storage = 2131362547;

    @IdRes
    public static final int header_spi = 2131362548;

    @IdRes
    public static final int header_spi_category = 2131362549;

    @IdRes
    public static final int header_title = 2131362550;

    @IdRes
    public static final int hide_ime_id = 2131362551;

    @IdRes
    public static final int home = 2131362554;

    @IdRes
    public static final int homeAsUp = 2131362555;

    @IdRes
    public static final int honorRequest = 2131362562;

    @IdRes
    public static final int horizontal = 2131362563;

    @IdRes
    public static final int horizontal_only = 2131362564;

    @IdRes
    public static final int icon;

    @IdRes
    public static final int icon_delete = 2131362568;

    @IdRes
    public static final int icon_frame = 2131362569;

    @IdRes
    public static final int icon_group = 2131362570;

    @IdRes
    public static final int icon_only = 2131362571;

    @IdRes
    public static final int icon_view = 2131362572;

    @IdRes
    public static final int ifRoom = 2131362573;

    @IdRes
    public static final int ignore = 2131362574;

    @IdRes
    public static final int ignoreRequest = 2131362575;

    /**
     * image (2131362576), imageView (2131362577) and image_button_vendors_header_user_info
     * (2131362578) are consecutive. The capital 'V' sorts before '_', so imageView takes its
     * number before every image_ name.
     */
    @IdRes
    public static final int image = 2131362576;

    @IdRes
    public static final int imageView = 2131362577;

    @IdRes
    public static final int image_button_vendors_header_user_info = 2131362578;

    @IdRes
    public static final int image_ctv_data_processing_detail_left_arrow_image = 2131362579;

    @IdRes
    public static final int image_ctv_data_processing_detail_right_arrow_image = 2131362580;

    @IdRes
    public static final int image_ctv_device_storage_disclosure_detail_left_arrow_image = 2131362581;

    @IdRes
    public static final int image_ctv_device_storage_disclosure_detail_right_arrow_image = 2131362582;

    @IdRes
    public static final int image_ctv_notice_logo = 2131362583;

    @IdRes
    public static final int image_ctv_preferences_logo = 2131362584;

    @IdRes
    public static final int image_ctv_purpose_data_processing_item = 2131362585;

    @IdRes
    public static final int image_ctv_purpose_sdk_storage_disclosure_item = 2131362586;

    @IdRes
    public static final int image_ctv_qr_code = 2131362587;

    @IdRes
    public static final int image_ctv_switch_background = 2131362588;

    @IdRes
    public static final int image_ctv_switch_button = 2131362589;

    @IdRes
    public static final int image_ctv_vendor_additional_info = 2131362590;

    @IdRes
    public static final int image_ctv_vendor_detail_consent = 2131362591;

    @IdRes
    public static final int image_ctv_vendor_detail_legitimate_interest = 2131362592;

    @IdRes
    public static final int image_ctv_vendor_item = 2131362593;

    @IdRes
    public static final int image_data_processing = 2131362594;

    @IdRes
    public static final int image_header_logo = 2131362595;

    @IdRes
    public static final int image_holder_purpose_item_arrow = 2131362596;

    @IdRes
    public static final int image_holder_spi_item_arrow = 2131362597;

    @IdRes
    public static final int image_notice_logo = 2131362598;

    @IdRes
    public static final int image_placeholder = 2131362599;

    @IdRes
    public static final int image_purpose_bottom_bar_logo = 2131362600;

    @IdRes
    public static final int image_purpose_save_logo = 2131362601;

    @IdRes
    public static final int image_purpose_vendor = 2131362602;

    @IdRes
    public static final int image_toggle_background = 2131362603;

    @IdRes
    public static final int image_toggle_button = 2131362604;

    @IdRes
    public static final int image_vendor_item = 2131362605;

    @IdRes
    public static final int image_view = 2131362606;

    @IdRes
    public static final int immediateStop = 2131362607;

    @IdRes
    public static final int include_ctv_preferences_menu = 2131362608;

    @IdRes
    public static final int include_ctv_purpose_detail_consent = 2131362609;

    @IdRes
    public static final int include_ctv_purpose_detail_legitimate_interest = 2131362610;

    @IdRes
    public static final int included = 2131362611;

    @IdRes
    public static final int indeterminate = 2131362613;

    @IdRes
    public static final int info = 2131362614;

    @IdRes
    public static final int input = 2131362616;

    @IdRes
    public static final int input_ed = 2131362617;

    @IdRes
    public static final int invisible = 2131362618;

    @IdRes
    public static final int inward = 2131362619;

    @IdRes
    public static final int italic = 2131362621;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131362626;

    @IdRes
    public static final int jumpToEnd = 2131362627;

    @IdRes
    public static final int jumpToStart = 2131362628;

    @IdRes
    public static final int labeled = 2131362630;

    @IdRes
    public static final int labels_parent = 2131362631;

    @IdRes
    public static final int landscape_image = 2131362632;

    @IdRes
    public static final int large_strip_rv = 2131362634;

    @IdRes
    public static final int last_searched_delete = 2131362635;

    @IdRes
    public static final int last_searched_strip_delete_all = 2131362636;

    @IdRes
    public static final int last_searched_strip_parent = 2131362637;

    @IdRes
    public static final int last_searched_strip_title = 2131362638;

    @IdRes
    public static final int last_searched_text = 2131362639;

    @IdRes
    public static final int layout = 2131362640;

    @IdRes
    public static final int layout_ctv_data_processing_detail_container = 2131362641;

    @IdRes
    public static final int layout_ctv_device_storage_disclosure_detail_container = 2131362642;

    @IdRes
    public static final int layout_ctv_purpose_category_container = 2131362643;

    @IdRes
    public static final int layout_ctv_purpose_detail_container = 2131362644;

    @IdRes
    public static final int layout_ctv_purpose_item = 2131362645;

    @IdRes
    public static final int layout_ctv_purpose_sdk_storage_disclosure_item = 2131362646;

    @IdRes
    public static final int layout_ctv_qr_code = 2131362647;

    @IdRes
    public static final int layout_ctv_sdk_storage_disclosure = 2131362648;

    @IdRes
    public static final int layout_ctv_vendor_data = 2131362649;

    @IdRes
    public static final int layout_ctv_vendor_item = 2131362650;

    @IdRes
    public static final int layout_purposes_agree_disagree = 2131362651;

    @IdRes
    public static final int layout_purposes_bottom_bars = 2131362652;

    /**
     * left (2131362653), leftToRight (2131362654) and left_to_right (2131362656) are three
     * distinct ids, and 2131362655 has no field here. The two spellings of the same words are 2
     * apart and cannot stand in for each other.
     */
    @IdRes
    public static final int left = 2131362653;

    @IdRes
    public static final int leftToRight = 2131362654;

    @IdRes
    public static final int left_to_right = 2131362656;

    @IdRes
    public static final int legacy = 2131362657;

    @IdRes
    public static final int light = 2131362661;

    @IdRes
    public static final int line = 2131362662;

    /**
     * line1 is 2131362663 and line3 is 2131362664, consecutive even though the suffixes skip 2.
     * Digits in a name say nothing about its number.
     */
    @IdRes
    public static final int line1 = 2131362663;

    @IdRes
    public static final int line3 = 2131362664;

    @IdRes
    public static final int linear = 2131362665;

    /**
     * list is 2131362680, fifteen above linear at 2131362665. listMode (2131362681) precedes
     * list_ctv_purpose (2131362682) because 'M' sorts before '_'.
     */
    @IdRes
    public static final int list = 2131362680;

    @IdRes
    public static final int listMode = 2131362681;

    @IdRes
    public static final int list_ctv_purpose = 2131362682;

    @IdRes
    public static final int list_ctv_purpose_additional_info = 2131362683;

    @IdRes
    public static final int list_ctv_purpose_category = 2131362684;

    @IdRes
    public static final int list_ctv_purpose_vendors = 2131362685;

    @IdRes
    public static final int list_ctv_vendor = 2131362686;

    @IdRes
    public static final int list_ctv_vendor_additional_info = 2131362687;

    @IdRes
    public static final int list_ctv_vendor_detail = 2131362688;

    @IdRes
    public static final int list_item = 2131362689;

    @IdRes
    public static final int list_purpose_vendors = 2131362690;

    @IdRes
    public static final int list_purposes = 2131362691;

    @IdRes
    public static final int list_purposes_category = 2131362692;

    @IdRes
    public static final int list_spi = 2131362693;

    @IdRes
    public static final int list_spi_category = 2131362694;

    @IdRes
    public static final int live_indicator_dot = 2131362701;

    @IdRes
    public static final int live_indicator_text = 2131362702;

    @IdRes
    public static final int live_indicators = 2131362703;

    @IdRes
    public static final int loading_indicator = 2131362713;

    @IdRes
    public static final int loading_note = 2131362714;

    @IdRes
    public static final int login_password = 2131362722;

    @IdRes
    public static final int login_password_ed = 2131362723;

    @IdRes
    public static final int logo = 2131362724;

    @IdRes
    public static final int lottie_layer_name = 2131362725;

    @IdRes
    public static final int m3_side_sheet = 2131362727;

    @IdRes
    public static final int main_content = 2131362728;

    @IdRes
    public static final int main_loading = 2131362730;

    /**
     * main_parent is a blank final at 2131362731, just above the constant main_loading
     * (2131362730). marquee follows at 2131362735, leaving 2131362732 to 2131362734 without a
     * field here.
     */
    @IdRes
    public static final int main_parent;

    @IdRes
    public static final int marquee = 2131362735;

    @IdRes
    public static final int masked = 2131362737;

    @IdRes
    public static final int match_constraint = 2131362738;

    @IdRes
    public static final int match_parent = 2131362739;

    @IdRes
    public static final int material_clock_display = 2131362740;

    @IdRes
    public static final int material_clock_display_and_toggle = 2131362741;

    @IdRes
    public static final int material_clock_face = 2131362742;

    @IdRes
    public static final int material_clock_hand = 2131362743;

    @IdRes
    public static final int material_clock_level = 2131362744;

    @IdRes
    public static final int material_clock_period_am_button = 2131362745;

    @IdRes
    public static final int material_clock_period_pm_button = 2131362746;

    @IdRes
    public static final int material_clock_period_toggle = 2131362747;

    @IdRes
    public static final int material_hour_text_input = 2131362748;

    @IdRes
    public static final int material_hour_tv = 2131362749;

    @IdRes
    public static final int material_label = 2131362750;

    @IdRes
    public static final int material_minute_text_input = 2131362751;

    @IdRes
    public static final int material_minute_tv = 2131362752;

    @IdRes
    public static final int material_textinput_timepicker = 2131362753;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131362754;

    @IdRes
    public static final int material_timepicker_container = 2131362755;

    @IdRes
    public static final int material_timepicker_mode_button = 2131362756;

    @IdRes
    public static final int material_timepicker_ok_button = 2131362757;

    @IdRes
    public static final int material_timepicker_view = 2131362758;

    @IdRes
    public static final int material_value_index = 2131362759;

    @IdRes
    public static final int matrix = 2131362760;

    @IdRes
    public static final int media_actions = 2131362761;

    @IdRes
    public static final int media_controller_compat_view_tag = 2131362762;

    @IdRes
    public static final int message = 2131362763;

    @IdRes
    public static final int metadata_audio_desc = 2131362765;

    /**
     * metadata_cancel (2131362766) is part of an alternation. metadata_audio_desc (2131362765),
     * metadata_content (2131362767), metadata_pp_desc (2131362769) and metadata_text_desc
     * (2131362771) are constants. metadata_cancel, metadata_parent (2131362768),
     * metadata_sheet_title (2131362770) and metadata_title (2131362772) are blank finals set in
     * the static block.
     */
    @IdRes
    public static final int metadata_cancel;

    @IdRes
    public static final int metadata_content = 2131362767;

    @IdRes
    public static final int metadata_parent;

    @IdRes
    public static final int metadata_pp_desc = 2131362769;

    @IdRes
    public static final int metadata_sheet_title;

    @IdRes
    public static final int metadata_text_desc = 2131362771;

    @IdRes
    public static final int metadata_title;

    @IdRes
    public static final int middle = 2131362773;

    @IdRes
    public static final int mini = 2131362776;

    @IdRes
    public static final int month_grid = 2131362779;

    @IdRes
    public static final int month_navigation_bar = 2131362780;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131362781;

    @IdRes
    public static final int month_navigation_next = 2131362782;

    @IdRes
    public static final int month_navigation_previous = 2131362783;

    @IdRes
    public static final int month_title = 2131362784;

    /**
     * more_about2 gets 2131362785 from the static block. The constant motion_base follows at
     * 2131362787, and 2131362786 is held by no field here.
     */
    @IdRes
    public static final int more_about2;

    @IdRes
    public static final int motion_base = 2131362787;

    /**
     * The mr_ names fill 53 consecutive numbers, from mr_art at 2131362790 through
     * mr_volume_slider at 2131362842. The mtrl_ names continue straight on from 2131362843.
     */
    @IdRes
    public static final int mr_art = 2131362790;

    @IdRes
    public static final int mr_cast_checkbox = 2131362791;

    @IdRes
    public static final int mr_cast_close_button = 2131362792;

    @IdRes
    public static final int mr_cast_divider = 2131362793;

    @IdRes
    public static final int mr_cast_group_icon = 2131362794;

    @IdRes
    public static final int mr_cast_group_name = 2131362795;

    @IdRes
    public static final int mr_cast_group_progress_bar = 2131362796;

    @IdRes
    public static final int mr_cast_header_name = 2131362797;

    @IdRes
    public static final int mr_cast_list = 2131362798;

    @IdRes
    public static final int mr_cast_meta_art = 2131362799;

    @IdRes
    public static final int mr_cast_meta_background = 2131362800;

    @IdRes
    public static final int mr_cast_meta_black_scrim = 2131362801;

    @IdRes
    public static final int mr_cast_meta_subtitle = 2131362802;

    @IdRes
    public static final int mr_cast_meta_title = 2131362803;

    @IdRes
    public static final int mr_cast_mute_button = 2131362804;

    @IdRes
    public static final int mr_cast_route_icon = 2131362805;

    @IdRes
    public static final int mr_cast_route_name = 2131362806;

    @IdRes
    public static final int mr_cast_route_progress_bar = 2131362807;

    @IdRes
    public static final int mr_cast_stop_button = 2131362808;

    @IdRes
    public static final int mr_cast_volume_layout = 2131362809;

    @IdRes
    public static final int mr_cast_volume_slider = 2131362810;

    @IdRes
    public static final int mr_chooser_list = 2131362811;

    @IdRes
    public static final int mr_chooser_route_desc = 2131362812;

    @IdRes
    public static final int mr_chooser_route_icon = 2131362813;

    @IdRes
    public static final int mr_chooser_route_name = 2131362814;

    @IdRes
    public static final int mr_chooser_route_progress_bar = 2131362815;

    @IdRes
    public static final int mr_chooser_title = 2131362816;

    @IdRes
    public static final int mr_close = 2131362817;

    @IdRes
    public static final int mr_control_divider = 2131362818;

    @IdRes
    public static final int mr_control_playback_ctrl = 2131362819;

    @IdRes
    public static final int mr_control_subtitle = 2131362820;

    @IdRes
    public static final int mr_control_title = 2131362821;

    @IdRes
    public static final int mr_control_title_container = 2131362822;

    @IdRes
    public static final int mr_custom_control = 2131362823;

    @IdRes
    public static final int mr_default_control = 2131362824;

    @IdRes
    public static final int mr_dialog_area = 2131362825;

    @IdRes
    public static final int mr_expandable_area = 2131362826;

    @IdRes
    public static final int mr_group_expand_collapse = 2131362827;

    @IdRes
    public static final int mr_group_volume_route_name = 2131362828;

    @IdRes
    public static final int mr_media_main_control = 2131362829;

    @IdRes
    public static final int mr_name = 2131362830;

    @IdRes
    public static final int mr_picker_close_button = 2131362831;

    @IdRes
    public static final int mr_picker_header_name = 2131362832;

    @IdRes
    public static final int mr_picker_list = 2131362833;

    @IdRes
    public static final int mr_picker_route_icon = 2131362834;

    @IdRes
    public static final int mr_picker_route_name = 2131362835;

    @IdRes
    public static final int mr_picker_route_progress_bar = 2131362836;

    @IdRes
    public static final int mr_playback_control = 2131362837;

    @IdRes
    public static final int mr_title_bar = 2131362838;

    @IdRes
    public static final int mr_volume_control = 2131362839;

    @IdRes
    public static final int mr_volume_group_list = 2131362840;

    @IdRes
    public static final int mr_volume_item_icon = 2131362841;

    @IdRes
    public static final int mr_volume_slider = 2131362842;

    /**
     * mtrl_anchor_parent through mtrl_view_tag_bottom_padding cover 2131362843 to 2131362865, 23
     * fields without a gap. multiply then takes 2131362866.
     */
    @IdRes
    public static final int mtrl_anchor_parent = 2131362843;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131362844;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131362845;

    @IdRes
    public static final int mtrl_calendar_frame = 2131362846;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131362847;

    @IdRes
    public static final int mtrl_calendar_months = 2131362848;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131362849;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131362850;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131362851;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131362852;

    @IdRes
    public static final int mtrl_child_content_container = 2131362853;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131362854;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131362855;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131362856;

    @IdRes
    public static final int mtrl_picker_header = 2131362857;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131362858;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131362859;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131362860;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131362861;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131362862;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131362863;

    @IdRes
    public static final int mtrl_picker_title_text = 2131362864;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131362865;

    @IdRes
    public static final int multiply = 2131362866;

    /**
     * navHostFragment (2131362869) sorts before nav_bonus_detail (2131362871) because 'H' precedes
     * '_'. The nav_ names then skip 2131362872, and 2131362876 to 2131362879, before
     * nav_forgotten_password at 2131362880.
     */
    @IdRes
    public static final int navHostFragment = 2131362869;

    @IdRes
    public static final int nav_bonus_detail = 2131362871;

    @IdRes
    public static final int nav_controller_view_tag = 2131362873;

    @IdRes
    public static final int nav_covered_webview = 2131362874;

    @IdRes
    public static final int nav_create_pin = 2131362875;

    @IdRes
    public static final int nav_forgotten_password = 2131362880;

    @IdRes
    public static final int nav_host_fragment_container = 2131362881;

    @IdRes
    public static final int nav_metadata = 2131362885;

    @IdRes
    public static final int nav_offline_video = 2131362895;

    /**
     * nav_person_detail, nav_show_detail and nav_video_detail are the blank finals among the nav_
     * names, at 2131362896, 2131362901 and 2131362909. The constant nav_pin_password (2131362898)
     * sits between the first two.
     */
    @IdRes
    public static final int nav_person_detail;

    @IdRes
    public static final int nav_pin_password = 2131362898;

    @IdRes
    public static final int nav_show_detail;

    /**
     * nav_video_detail, at 2131362909, is the last nav_ field.
     * navigation_bar_item_active_indicator_view follows at 2131362911, since 'nav_' sorts before
     * 'navi' ('_' before 'i').
     */
    @IdRes
    public static final int nav_video_detail;

    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 2131362911;

    @IdRes
    public static final int navigation_bar_item_icon_container = 2131362912;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131362913;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131362914;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131362915;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131362916;

    @IdRes
    public static final int navigation_header_container = 2131362917;

    /**
     * nested gets 2131362918 from the static block, and the constant never is 2131362921. 'nes'
     * sorts before 'nev' because 's' precedes 'v'.
     */
    @IdRes
    public static final int nested;

    @IdRes
    public static final int never = 2131362921;

    @IdRes
    public static final int neverCompleteToEnd = 2131362922;

    @IdRes
    public static final int neverCompleteToStart = 2131362923;

    @IdRes
    public static final int noState = 2131362931;

    @IdRes
    public static final int none = 2131362932;

    @IdRes
    public static final int normal = 2131362933;

    @IdRes
    public static final int north = 2131362934;

    @IdRes
    public static final int note = 2131362935;

    @IdRes
    public static final int notificationItem = 2131362938;

    @IdRes
    public static final int notification_background = 2131362939;

    @IdRes
    public static final int notification_main_column = 2131362940;

    @IdRes
    public static final int notification_main_column_container = 2131362941;

    @IdRes
    public static final int nowrap = 2131362943;

    @IdRes
    public static final int number = 2131362944;

    @IdRes
    public static final int off = 2131362945;

    @IdRes
    public static final int offlineVideoFragment = 2131362948;

    @IdRes
    public static final int offline_media_rv = 2131362951;

    @IdRes
    public static final int on = 2131362952;

    @IdRes
    public static final int onInterceptTouchReturnSwipe = 2131362953;

    /**
     * other2 is a blank final at 2131362960, right before ottPlayerComponent (2131362961). 'oth'
     * sorts before 'ott' because 'h' comes before 't'.
     */
    @IdRes
    public static final int other2;

    @IdRes
    public static final int ottPlayerComponent = 2131362961;

    @IdRes
    public static final int outline = 2131362962;

    @IdRes
    public static final int outward = 2131362963;

    @IdRes
    public static final int overshoot = 2131362964;

    @IdRes
    public static final int packed = 2131362965;

    @IdRes
    public static final int parallax = 2131362969;

    @IdRes
    public static final int parent = 2131362970;

    @IdRes
    public static final int parentPanel = 2131362971;

    @IdRes
    public static final int parentRelative = 2131362972;

    @IdRes
    public static final int parent_matrix = 2131362973;

    @IdRes
    public static final int password_toggle = 2131362974;

    @IdRes
    public static final int path = 2131362975;

    @IdRes
    public static final int pathRelative = 2131362976;

    @IdRes
    public static final int percent = 2131362978;

    @IdRes
    public static final int perex = 2131362979;

    @IdRes
    public static final int personDetailFragment = 2131362981;

    @IdRes
    public static final int personMetadataBottomSheet = 2131362982;

    /**
     * person_rv, a blank final at 2131362983, precedes persons_strip_rv (2131362984), since '_'
     * sorts before 's'. Mixing up the two names compiles and yields the neighbouring number.
     */
    @IdRes
    public static final int person_rv;

    @IdRes
    public static final int persons_strip_rv = 2131362984;

    @IdRes
    public static final int pin = 2131362989;

    @IdRes
    public static final int pinPasswordFragment = 2131362990;

    @IdRes
    public static final int pin_icon = 2131362991;

    @IdRes
    public static final int pin_password_icon = 2131362992;

    @IdRes
    public static final int pin_password_title = 2131362993;

    @IdRes
    public static final int pinview = 2131362994;

    /**
     * play_content is set to 2131362996 in the static block. The play_next_ constants follow, from
     * 2131362997 to 2131363002.
     */
    @IdRes
    public static final int play_content;

    @IdRes
    public static final int play_next_cancel = 2131362997;

    @IdRes
    public static final int play_next_close = 2131362998;

    @IdRes
    public static final int play_next_description = 2131362999;

    @IdRes
    public static final int play_next_image = 2131363000;

    @IdRes
    public static final int play_next_next = 2131363001;

    @IdRes
    public static final int play_next_progress = 2131363002;

    @IdRes
    public static final int player_container = 2131363003;

    @IdRes
    public static final int player_gfx_surface_view = 2131363004;

    /**
     * player_placeholder2 (2131363005), player_placeholder_gradient (2131363006) and
     * player_preview (2131363007) are blank finals. player_product_placement (2131363008) is a
     * constant, and player_spacer (2131363009) is blank again. player_placeholder2 comes before
     * player_placeholder_gradient because '2' sorts before '_'.
     */
    @IdRes
    public static final int player_placeholder2;

    @IdRes
    public static final int player_placeholder_gradient;

    @IdRes
    public static final int player_preview;

    @IdRes
    public static final int player_product_placement = 2131363008;

    @IdRes
    public static final int player_spacer;

    @IdRes
    public static final int player_subtitles = 2131363010;

    @IdRes
    public static final int player_surface_view = 2131363011;

    @IdRes
    public static final int player_texture_view = 2131363012;

    @IdRes
    public static final int player_view = 2131363013;

    @IdRes
    public static final int position = 2131363015;

    @IdRes
    public static final int postLayout = 2131363016;

    @IdRes
    public static final int preferences_detail = 2131363017;

    @IdRes
    public static final int preferences_header = 2131363018;

    @IdRes
    public static final int preferences_sliding_pane_layout = 2131363019;

    @IdRes
    public static final int prepremiere_strip_btn = 2131363025;

    @IdRes
    public static final int prepremiere_strip_note = 2131363026;

    @IdRes
    public static final int prepremiere_strip_rv = 2131363027;

    @IdRes
    public static final int prepremiere_strip_title = 2131363028;

    @IdRes
    public static final int pressed = 2131363031;

    @IdRes
    public static final int primary = 2131363038;

    @IdRes
    public static final int problems = 2131363039;

    /**
     * proceed_to_metadata (2131363055) is a blank final. It is followed by the constants
     * proceed_to_nav_forgotten_password (2131363057) and proceed_to_pick_avatar (2131363062), then
     * the blank proceed_to_sort_by_time (2131363067) and proceed_to_upsell (2131363071). Between
     * each pair lie numbers that no field here holds.
     */
    @IdRes
    public static final int proceed_to_metadata;

    @IdRes
    public static final int proceed_to_nav_forgotten_password = 2131363057;

    @IdRes
    public static final int proceed_to_pick_avatar = 2131363062;

    @IdRes
    public static final int proceed_to_sort_by_time;

    @IdRes
    public static final int proceed_to_upsell;

    /**
     * progress at 2131363083 is twelve above proceed_to_upsell (2131363071). progressBar
     * (2131363084) then precedes progress_circular (2131363086), because 'B' sorts before '_'.
     */
    @IdRes
    public static final int progress = 2131363083;

    @IdRes
    public static final int progressBar = 2131363084;

    @IdRes
    public static final int progress_circular = 2131363086;

    @IdRes
    public static final int progress_horizontal = 2131363087;

    /**
     * promo_content, a blank final, is 2131363089. It follows progress_horizontal (2131363087),
     * since 'prom' sorts after 'prog', and comes before purpose_list_description (2131363090).
     */
    @IdRes
    public static final int promo_content;

    @IdRes
    public static final int purpose_list_description = 2131363090;

    @IdRes
    public static final int purpose_privacy_policy_link = 2131363091;

    @IdRes
    public static final int radial = 2131363093;

    @IdRes
    public static final int radio = 2131363094;

    @IdRes
    public static final int rating = 2131363095;

    /**
     * rating_parent gets 2131363096 in the static block, between the constants rating (2131363095)
     * and ratio (2131363097).
     */
    @IdRes
    public static final int rating_parent;

    @IdRes
    public static final int ratio = 2131363097;

    @IdRes
    public static final int rectangles = 2131363098;

    @IdRes
    public static final int recycler_view = 2131363099;

    @IdRes
    public static final int report_drawn = 2131363112;

    @IdRes
    public static final int restart = 2131363113;

    @IdRes
    public static final int resume_playback_cover_image = 2131363114;

    @IdRes
    public static final int resume_playback_restart = 2131363115;

    @IdRes
    public static final int resume_playback_resume = 2131363116;

    @IdRes
    public static final int reverse = 2131363117;

    @IdRes
    public static final int reverseSawtooth = 2131363118;

    @IdRes
    public static final int right = 2131363119;

    @IdRes
    public static final int rightToLeft = 2131363120;

    @IdRes
    public static final int right_icon = 2131363122;

    @IdRes
    public static final int right_side = 2131363123;

    @IdRes
    public static final int right_to_left = 2131363124;

    @IdRes
    public static final int root_container = 2131363125;

    @IdRes
    public static final int rounded = 2131363126;

    @IdRes
    public static final int row = 2131363127;

    @IdRes
    public static final int row_index_key = 2131363128;

    @IdRes
    public static final int row_reverse = 2131363129;

    @IdRes
    public static final int save_non_transition_alpha = 2131363132;

    @IdRes
    public static final int save_overlay_view = 2131363133;

    @IdRes
    public static final int save_purpose_detail = 2131363134;

    @IdRes
    public static final int save_purposes = 2131363135;

    @IdRes
    public static final int save_purposes_category = 2131363136;

    @IdRes
    public static final int save_spi = 2131363137;

    @IdRes
    public static final int save_spi_category = 2131363138;

    @IdRes
    public static final int sawtooth = 2131363139;

    @IdRes
    public static final int scale = 2131363140;

    @IdRes
    public static final int screen = 2131363141;

    @IdRes
    public static final int scrollIndicatorDown = 2131363144;

    @IdRes
    public static final int scrollIndicatorUp = 2131363145;

    @IdRes
    public static final int scrollView = 2131363146;

    @IdRes
    public static final int scroll_ctv_data_processing_detail = 2131363147;

    @IdRes
    public static final int scroll_ctv_device_storage_disclosure_detail = 2131363148;

    @IdRes
    public static final int scroll_notice = 2131363149;

    @IdRes
    public static final int scroll_purpose_detail = 2131363150;

    @IdRes
    public static final int scrollable = 2131363151;

    @IdRes
    public static final int search_badge = 2131363153;

    @IdRes
    public static final int search_bar = 2131363154;

    @IdRes
    public static final int search_bar_text_view = 2131363155;

    @IdRes
    public static final int search_button = 2131363156;

    @IdRes
    public static final int search_close_btn = 2131363158;

    @IdRes
    public static final int search_edit_frame = 2131363159;

    @IdRes
    public static final int search_empty_view = 2131363160;

    @IdRes
    public static final int search_go_btn = 2131363161;

    @IdRes
    public static final int search_mag_icon = 2131363165;

    @IdRes
    public static final int search_plate = 2131363166;

    @IdRes
    public static final int search_src_text = 2131363168;

    @IdRes
    public static final int search_view_background = 2131363170;

    @IdRes
    public static final int search_view_clear_button = 2131363171;

    @IdRes
    public static final int search_view_content_container = 2131363172;

    @IdRes
    public static final int search_view_divider = 2131363173;

    @IdRes
    public static final int search_view_dummy_toolbar = 2131363174;

    @IdRes
    public static final int search_view_edit_text = 2131363175;

    @IdRes
    public static final int search_view_header_container = 2131363176;

    @IdRes
    public static final int search_view_root = 2131363177;

    @IdRes
    public static final int search_view_scrim = 2131363178;

    @IdRes
    public static final int search_view_search_prefix = 2131363179;

    @IdRes
    public static final int search_view_status_bar_spacer = 2131363180;

    @IdRes
    public static final int search_view_toolbar = 2131363181;

    @IdRes
    public static final int search_view_toolbar_container = 2131363182;

    @IdRes
    public static final int search_voice_btn = 2131363183;

    @IdRes
    public static final int secondary = 2131363184;

    @IdRes
    public static final int seek_bar = 2131363186;

    @IdRes
    public static final int seek_bar_indicators = 2131363187;

    @IdRes
    public static final int seekbar = 2131363188;

    @IdRes
    public static final int seekbar_value = 2131363189;

    @IdRes
    public static final int select_dialog_listview = 2131363190;

    @IdRes
    public static final int selected = 2131363191;

    @IdRes
    public static final int selected_disclosure_container = 2131363192;

    @IdRes
    public static final int selection_type = 2131363197;

    @IdRes
    public static final int set_new_pin = 2131363201;

    @IdRes
    public static final int settings_cancel = 2131363202;

    @IdRes
    public static final int settings_languages_icon = 2131363204;

    @IdRes
    public static final int settings_languages_items = 2131363205;

    @IdRes
    public static final int settings_languages_title = 2131363206;

    @IdRes
    public static final int settings_resolutions_icon = 2131363207;

    @IdRes
    public static final int settings_resolutions_items = 2131363208;

    @IdRes
    public static final int settings_resolutions_title = 2131363209;

    @IdRes
    public static final int settings_scroll_container = 2131363210;

    @IdRes
    public static final int settings_subtitles_icon = 2131363211;

    @IdRes
    public static final int settings_subtitles_items = 2131363212;

    @IdRes
    public static final int settings_subtitles_title = 2131363213;

    @IdRes
    public static final int sharedValueSet = 2131363215;

    @IdRes
    public static final int sharedValueUnset = 2131363216;

    @IdRes
    public static final int shimmerCard = 2131363217;

    @IdRes
    public static final int shortcut = 2131363219;

    @IdRes
    public static final int showCustom = 2131363220;

    @IdRes
    public static final int showDetailFragment = 2131363221;

    @IdRes
    public static final int showHome = 2131363222;

    @IdRes
    public static final int showTitle = 2131363223;

    /**
     * show_image (2131363224) and show_name (2131363226) are blank finals. showCustom through
     * showTitle (2131363220 to 2131363223) come first, because their capital letters sort before
     * '_'.
     */
    @IdRes
    public static final int show_image;

    @IdRes
    public static final int show_name;

    @IdRes
    public static final int sin = 2131363227;

    @IdRes
    public static final int skipped = 2131363230;

    @IdRes
    public static final int slide = 2131363245;

    @IdRes
    public static final int sliding_pane_detail_container = 2131363246;

    @IdRes
    public static final int sliding_pane_layout = 2131363247;

    @IdRes
    public static final int small_strip_lock = 2131363249;

    @IdRes
    public static final int small_strip_lock_prima = 2131363250;

    @IdRes
    public static final int small_strip_play_button = 2131363251;

    @IdRes
    public static final int small_strip_rv = 2131363252;

    @IdRes
    public static final int small_strip_watch_progress = 2131363253;

    @IdRes
    public static final int snackbar_action = 2131363254;

    @IdRes
    public static final int snackbar_text = 2131363255;

    @IdRes
    public static final int software = 2131363258;

    @IdRes
    public static final int sortByTimeBottomSheet = 2131363260;

    /**
     * sort_by_time_cancel, sort_by_time_rv and sort_by_time_title take 2131363261, 2131363262 and
     * 2131363263 from the static block. The constant sortByTimeBottomSheet precedes them at
     * 2131363260, because 'B' sorts before '_'.
     */
    @IdRes
    public static final int sort_by_time_cancel;

    @IdRes
    public static final int sort_by_time_rv;

    @IdRes
    public static final int sort_by_time_title;

    @IdRes
    public static final int south = 2131363264;

    @IdRes
    public static final int space_around = 2131363265;

    @IdRes
    public static final int space_between = 2131363266;

    @IdRes
    public static final int space_evenly = 2131363267;

    @IdRes
    public static final int spacer = 2131363268;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131363269;

    @IdRes
    public static final int spherical_gl_surface_view = 2131363270;

    @IdRes
    public static final int spi_data_list_section_title = 2131363271;

    @IdRes
    public static final int spi_list_description = 2131363272;

    @IdRes
    public static final int spinner = 2131363273;

    @IdRes
    public static final int spline = 2131363275;

    @IdRes
    public static final int split_action_bar = 2131363276;

    @IdRes
    public static final int spread = 2131363277;

    @IdRes
    public static final int spread_inside = 2131363278;

    @IdRes
    public static final int spring = 2131363279;

    @IdRes
    public static final int square = 2131363280;

    @IdRes
    public static final int square_image = 2131363281;

    @IdRes
    public static final int src_atop = 2131363282;

    @IdRes
    public static final int src_in = 2131363283;

    @IdRes
    public static final int src_over = 2131363284;

    @IdRes
    public static final int stairs = 2131363285;

    @IdRes
    public static final int standard = 2131363286;

    @IdRes
    public static final int start = 2131363287;

    @IdRes
    public static final int startHorizontal = 2131363288;

    @IdRes
    public static final int startToEnd = 2131363289;

    @IdRes
    public static final int startVertical = 2131363290;

    @IdRes
    public static final int start_text = 2131363291;

    @IdRes
    public static final int start_text_container = 2131363292;

    @IdRes
    public static final int staticLayout = 2131363293;

    @IdRes
    public static final int staticPostLayout = 2131363294;

    @IdRes
    public static final int static_icon = 2131363295;

    @IdRes
    public static final int static_lock = 2131363296;

    @IdRes
    public static final int status_bar_latest_event_content = 2131363297;

    @IdRes
    public static final int status_text = 2131363298;

    @IdRes
    public static final int stop = 2131363299;

    @IdRes
    public static final int stretch = 2131363300;

    @IdRes
    public static final int strip_background_gradient = 2131363303;

    @IdRes
    public static final int strip_bottom_gradient = 2131363304;

    @IdRes
    public static final int strip_btn = 2131363305;

    @IdRes
    public static final int strip_description = 2131363306;

    @IdRes
    public static final int strip_empty_layout = 2131363308;

    @IdRes
    public static final int strip_image = 2131363309;

    @IdRes
    public static final int strip_logo = 2131363310;

    @IdRes
    public static final int strip_manage = 2131363311;

    @IdRes
    public static final int strip_rv = 2131363312;

    @IdRes
    public static final int strip_subtitle = 2131363313;

    @IdRes
    public static final int strip_title = 2131363314;

    @IdRes
    public static final int strip_top_gradient = 2131363315;

    @IdRes
    public static final int stub_ctv_vendor_data = 2131363317;

    @IdRes
    public static final int stub_notice_footer = 2131363318;

    @IdRes
    public static final int stub_notice_footer_inflated = 2131363319;

    @IdRes
    public static final int stub_notice_footer_sticky = 2131363320;

    @IdRes
    public static final int stub_notice_footer_sticky_inflated = 2131363321;

    @IdRes
    public static final int stub_notice_header = 2131363322;

    @IdRes
    public static final int stub_notice_header_inflated = 2131363323;

    @IdRes
    public static final int stub_notice_header_sticky = 2131363324;

    @IdRes
    public static final int stub_notice_header_sticky_inflated = 2131363325;

    /**
     * sub gets 2131363326 in the static block. The constant submenuarrow follows at 2131363331, so
     * 2131363327 to 2131363330 are held by no field here.
     */
    @IdRes
    public static final int sub;

    @IdRes
    public static final int submenuarrow = 2131363331;

    @IdRes
    public static final int submit_area = 2131363332;

    @IdRes
    public static final int subtitle = 2131363339;

    @IdRes
    public static final int subtitle_view = 2131363340;

    @IdRes
    public static final int supportScrollUp = 2131363342;

    @IdRes
    public static final int surface_view = 2131363343;

    @IdRes
    public static final int switchWidget = 2131363345;

    @IdRes
    public static final int switch_ctv_purpose_bulk = 2131363346;

    @IdRes
    public static final int switch_ctv_purpose_item = 2131363347;

    @IdRes
    public static final int switch_ctv_vendor_bulk = 2131363348;

    @IdRes
    public static final int switch_ctv_vendor_detail_consent = 2131363349;

    @IdRes
    public static final int switch_ctv_vendor_item = 2131363350;

    @IdRes
    public static final int switch_holder_purpose_bulk = 2131363351;

    @IdRes
    public static final int switch_holder_purpose_item = 2131363352;

    @IdRes
    public static final int switch_holder_spi_item = 2131363353;

    @IdRes
    public static final int switch_purpose_choice = 2131363354;

    @IdRes
    public static final int switch_tv_item = 2131363355;

    @IdRes
    public static final int switcher_ctv_data_processing_detail_description = 2131363356;

    @IdRes
    public static final int switcher_ctv_data_processing_detail_subtitle = 2131363357;

    @IdRes
    public static final int switcher_ctv_device_storage_disclosure_detail_description_legal = 2131363358;

    @IdRes
    public static final int switcher_ctv_device_storage_disclosure_detail_subtitle = 2131363359;

    @IdRes
    public static final int tabMode = 2131363360;

    /**
     * tab_bar_divider is a blank final at 2131363361, between tabMode (2131363360) and tab_host
     * (2131363362). tabMode sorts first because 'M' comes before '_'.
     */
    @IdRes
    public static final int tab_bar_divider;

    @IdRes
    public static final int tab_host = 2131363362;

    @IdRes
    public static final int tag_accessibility_actions = 2131363363;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131363364;

    @IdRes
    public static final int tag_accessibility_heading = 2131363365;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131363366;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131363367;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131363368;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131363369;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131363370;

    @IdRes
    public static final int tag_state_description = 2131363371;

    @IdRes
    public static final int tag_transition_group = 2131363372;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131363373;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131363374;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131363375;

    /**
     * test receives 2131363376 from the static block, directly below the constant text
     * (2131363377). The two names differ in one letter, so a slip between them compiles and picks
     * the adjacent number.
     */
    @IdRes
    public static final int test;

    @IdRes
    public static final int text = 2131363377;

    @IdRes
    public static final int text2 = 2131363378;

    @IdRes
    public static final int textSpacerNoButtons = 2131363380;

    @IdRes
    public static final int textSpacerNoTitle = 2131363381;

    @IdRes
    public static final int textTitle = 2131363383;

    @IdRes
    public static final int text_checkbox_tv_item_subtitle = 2131363385;

    @IdRes
    public static final int text_checkbox_tv_item_title = 2131363386;

    @IdRes
    public static final int text_ctv_data_processing_detail_title = 2131363387;

    @IdRes
    public static final int text_ctv_device_storage_disclosure_detail_title = 2131363388;

    @IdRes
    public static final int text_ctv_notice_content = 2131363389;

    @IdRes
    public static final int text_ctv_purpose_additional_info_description = 2131363390;

    @IdRes
    public static final int text_ctv_purpose_additional_info_title = 2131363391;

    @IdRes
    public static final int text_ctv_purpose_additional_info_vendors_count_title = 2131363392;

    @IdRes
    public static final int text_ctv_purpose_bulk_status = 2131363393;

    @IdRes
    public static final int text_ctv_purpose_bulk_title = 2131363394;

    @IdRes
    public static final int text_ctv_purpose_data_processing_item = 2131363395;

    @IdRes
    public static final int text_ctv_purpose_detail_description = 2131363396;

    @IdRes
    public static final int text_ctv_purpose_detail_settings_title = 2131363397;

    @IdRes
    public static final int text_ctv_purpose_detail_title = 2131363398;

    @IdRes
    public static final int text_ctv_purpose_item_subtitle = 2131363399;

    @IdRes
    public static final int text_ctv_purpose_item_title = 2131363400;

    @IdRes
    public static final int text_ctv_purpose_sdk_storage_disclosure_item = 2131363401;

    @IdRes
    public static final int text_ctv_purpose_title = 2131363402;

    @IdRes
    public static final int text_ctv_purpose_vendors_count = 2131363403;

    @IdRes
    public static final int text_ctv_purpose_vendors_title = 2131363404;

    @IdRes
    public static final int text_ctv_purpose_vendors_type = 2131363405;

    @IdRes
    public static final int text_ctv_qr_code_subtitle = 2131363406;

    @IdRes
    public static final int text_ctv_qr_code_title = 2131363407;

    @IdRes
    public static final int text_ctv_sdk_storage_disclosure_description = 2131363408;

    @IdRes
    public static final int text_ctv_sdk_storage_disclosure_list = 2131363409;

    @IdRes
    public static final int text_ctv_sdk_storage_disclosure_title = 2131363410;

    @IdRes
    public static final int text_ctv_vendor_additional_info_description = 2131363411;

    @IdRes
    public static final int text_ctv_vendor_additional_info_iabtcf_tag = 2131363412;

    @IdRes
    public static final int text_ctv_vendor_additional_info_label = 2131363413;

    @IdRes
    public static final int text_ctv_vendor_additional_info_subtitle = 2131363414;

    @IdRes
    public static final int text_ctv_vendor_additional_info_title = 2131363415;

    @IdRes
    public static final int text_ctv_vendor_bulk_status = 2131363416;

    @IdRes
    public static final int text_ctv_vendor_bulk_title = 2131363417;

    @IdRes
    public static final int text_ctv_vendor_data_category_description = 2131363418;

    @IdRes
    public static final int text_ctv_vendor_data_category_subtitle = 2131363419;

    @IdRes
    public static final int text_ctv_vendor_data_category_title = 2131363420;

    @IdRes
    public static final int text_ctv_vendor_data_iabtcf_tag = 2131363421;

    @IdRes
    public static final int text_ctv_vendor_data_purposes = 2131363422;

    @IdRes
    public static final int text_ctv_vendor_data_subtitle = 2131363423;

    @IdRes
    public static final int text_ctv_vendor_data_title = 2131363424;

    @IdRes
    public static final int text_ctv_vendor_data_title_container = 2131363425;

    @IdRes
    public static final int text_ctv_vendor_detail_arrow_link = 2131363426;

    @IdRes
    public static final int text_ctv_vendor_detail_consent_status = 2131363427;

    @IdRes
    public static final int text_ctv_vendor_detail_consent_title = 2131363428;

    @IdRes
    public static final int text_ctv_vendor_detail_cookie = 2131363429;

    @IdRes
    public static final int text_ctv_vendor_detail_disclaimer_description = 2131363430;

    @IdRes
    public static final int text_ctv_vendor_detail_disclaimer_title = 2131363431;

    @IdRes
    public static final int text_ctv_vendor_detail_iabtcf_tag = 2131363432;

    @IdRes
    public static final int text_ctv_vendor_detail_legitimate_interest_status = 2131363433;

    @IdRes
    public static final int text_ctv_vendor_detail_legitimate_interest_title = 2131363434;

    @IdRes
    public static final int text_ctv_vendor_detail_section_title = 2131363435;

    @IdRes
    public static final int text_ctv_vendor_item_iabtcf_tag = 2131363436;

    @IdRes
    public static final int text_ctv_vendor_item_status = 2131363437;

    @IdRes
    public static final int text_ctv_vendor_item_title = 2131363438;

    @IdRes
    public static final int text_ctv_vendor_title = 2131363439;

    @IdRes
    public static final int text_data_category_description = 2131363440;

    @IdRes
    public static final int text_data_category_title = 2131363441;

    @IdRes
    public static final int text_data_processing_label = 2131363442;

    @IdRes
    public static final int text_data_processing_retention_time = 2131363443;

    @IdRes
    public static final int text_header_title = 2131363444;

    @IdRes
    public static final int text_holder_purpose_bulk_label = 2131363445;

    @IdRes
    public static final int text_holder_purpose_category_description = 2131363446;

    @IdRes
    public static final int text_holder_purpose_category_name = 2131363447;

    @IdRes
    public static final int text_holder_purpose_item_essential_title = 2131363448;

    @IdRes
    public static final int text_holder_purpose_item_title = 2131363449;

    @IdRes
    public static final int text_holder_spi_category_description = 2131363450;

    @IdRes
    public static final int text_holder_spi_category_name = 2131363451;

    @IdRes
    public static final int text_holder_spi_item_title = 2131363452;

    @IdRes
    public static final int text_iab_tag = 2131363453;

    @IdRes
    public static final int text_input_end_icon = 2131363454;

    @IdRes
    public static final int text_input_error_icon = 2131363455;

    @IdRes
    public static final int text_input_start_icon = 2131363456;

    @IdRes
    public static final int text_list_view = 2131363457;

    @IdRes
    public static final int text_notice_content = 2131363458;

    @IdRes
    public static final int text_notice_title = 2131363459;

    @IdRes
    public static final int text_purpose_choice = 2131363460;

    @IdRes
    public static final int text_purpose_detail_description = 2131363461;

    @IdRes
    public static final int text_purpose_detail_description_legal = 2131363462;

    @IdRes
    public static final int text_purpose_detail_title = 2131363463;

    @IdRes
    public static final int text_purpose_illustration_1 = 2131363464;

    @IdRes
    public static final int text_purpose_illustration_2 = 2131363465;

    @IdRes
    public static final int text_purpose_illustrations_header = 2131363466;

    @IdRes
    public static final int text_purpose_save_description = 2131363467;

    @IdRes
    public static final int text_purpose_vendor = 2131363468;

    @IdRes
    public static final int text_purpose_vendors_title = 2131363469;

    @IdRes
    public static final int text_purposes_scroll_indicator = 2131363470;

    @IdRes
    public static final int text_sdk_storage_description = 2131363471;

    @IdRes
    public static final int text_sdk_storage_item_bullet = 2131363472;

    @IdRes
    public static final int text_sdk_storage_item_duration = 2131363473;

    @IdRes
    public static final int text_sdk_storage_item_title = 2131363474;

    @IdRes
    public static final int text_sdk_storage_title = 2131363475;

    @IdRes
    public static final int text_switch_tv_item_subtitle = 2131363476;

    @IdRes
    public static final int text_switch_tv_item_title = 2131363477;

    @IdRes
    public static final int text_vendor_item = 2131363478;

    @IdRes
    public static final int text_vendors_bulk_action = 2131363479;

    @IdRes
    public static final int text_vendors_header_description = 2131363480;

    @IdRes
    public static final int text_vendors_header_title = 2131363481;

    @IdRes
    public static final int textinput_counter = 2131363482;

    @IdRes
    public static final int textinput_error = 2131363483;

    @IdRes
    public static final int textinput_helper_text = 2131363484;

    @IdRes
    public static final int textinput_placeholder = 2131363485;

    @IdRes
    public static final int textinput_prefix_text = 2131363486;

    @IdRes
    public static final int textinput_suffix_text = 2131363487;

    @IdRes
    public static final int texture_view = 2131363489;

    @IdRes
    public static final int theme_channel_strip_rv = 2131363490;

    @IdRes
    public static final int thumbnail_image = 2131363491;

    @IdRes
    public static final int time = 2131363492;

    @IdRes
    public static final int title = 2131363493;

    @IdRes
    public static final int titleDividerNoCustom = 2131363494;

    @IdRes
    public static final int title_template = 2131363496;

    @IdRes
    public static final int title_view = 2131363497;

    @IdRes
    public static final int toggle = 2131363499;

    @IdRes
    public static final int toggle_vendor_item = 2131363500;

    @IdRes
    public static final int toggle_vendors_bulk_action = 2131363501;

    /**
     * toolbar (2131363502) and toolbar_locked (2131363504) are blank finals, as is the next
     * toolbar_ field at 2131363506. The constant tooltip follows at 2131363508. The even numbers
     * from 2131363502 to 2131363508 land on fields here, and the odd numbers between them do not.
     */
    @IdRes
    public static final int toolbar;

    @IdRes
    public static final int toolbar_locked;

    @IdRes
    public static final int toolbar_prima_originals;

    @IdRes
    public static final int tooltip = 2131363508;

    @IdRes
    public static final int tooltip_container = 2131363509;

    @IdRes
    public static final int top = 2131363510;

    @IdRes
    public static final int topPanel = 2131363511;

    @IdRes
    public static final int top_action = 2131363512;

    /**
     * top_screen_group gets 2131363514 in the static block, between the constants top_action
     * (2131363512) and top_to_bottom (2131363515). 'top_s' sorts before 'top_t'.
     */
    @IdRes
    public static final int top_screen_group;

    @IdRes
    public static final int top_to_bottom = 2131363515;

    @IdRes
    public static final int touch_outside = 2131363516;

    @IdRes
    public static final int transitionToEnd = 2131363517;

    @IdRes
    public static final int transitionToStart = 2131363518;

    @IdRes
    public static final int transition_current_scene = 2131363519;

    @IdRes
    public static final int transition_layout_save = 2131363520;

    @IdRes
    public static final int transition_position = 2131363521;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131363522;

    @IdRes
    public static final int transition_transform = 2131363523;

    @IdRes
    public static final int triangle = 2131363524;

    @IdRes
    public static final int unchecked = 2131363536;

    @IdRes
    public static final int uniform = 2131363537;

    @IdRes
    public static final int unknown = 2131363538;

    @IdRes
    public static final int unlabeled = 2131363539;

    @IdRes
    public static final int up = 2131363540;

    @IdRes
    public static final int upsellWithListBottomSheet = 2131363542;

    /**
     * upsell_btn, upsell_content, upsell_later, upsell_parent and upsell_rv are blank finals
     * holding 2131363543 to 2131363547, in that order. upsellWithListBottomSheet (2131363542)
     * precedes them because 'W' sorts before '_'.
     */
    @IdRes
    public static final int upsell_btn;

    @IdRes
    public static final int upsell_content;

    @IdRes
    public static final int upsell_later;

    @IdRes
    public static final int upsell_parent;

    @IdRes
    public static final int upsell_rv;

    /**
     * upsell_strip_btn, a constant at 2131363548, directly follows the blank upsell_rv
     * (2131363547), since 's' sorts after 'r'.
     */
    @IdRes
    public static final int upsell_strip_btn = 2131363548;

    @IdRes
    public static final int upsell_strip_note = 2131363549;

    @IdRes
    public static final int upsell_strip_title = 2131363550;

    @IdRes
    public static final int useLogo = 2131363551;

    @IdRes
    public static final int user_info_content_button = 2131363553;

    @IdRes
    public static final int user_info_content_text = 2131363554;

    @IdRes
    public static final int user_info_copied_image = 2131363555;

    @IdRes
    public static final int user_info_copied_text = 2131363556;

    @IdRes
    public static final int user_info_header = 2131363557;

    @IdRes
    public static final int user_info_scroll = 2131363558;

    @IdRes
    public static final int user_info_title = 2131363559;

    @IdRes
    public static final int vendor_additional_dataprocessing_list = 2131363568;

    @IdRes
    public static final int vendor_additional_dataprocessing_separator = 2131363569;

    @IdRes
    public static final int vendor_additional_dataprocessing_title = 2131363570;

    @IdRes
    public static final int vendor_consent_dataprocessing_header = 2131363571;

    @IdRes
    public static final int vendor_consent_dataprocessing_list = 2131363572;

    @IdRes
    public static final int vendor_consent_dataprocessing_switch = 2131363573;

    @IdRes
    public static final int vendor_consent_dataprocessing_title = 2131363574;

    @IdRes
    public static final int vendor_consent_separator = 2131363575;

    @IdRes
    public static final int vendor_cookies_section_disclaimer = 2131363576;

    @IdRes
    public static final int vendor_cookies_section_title = 2131363577;

    @IdRes
    public static final int vendor_data_categories_list = 2131363578;

    @IdRes
    public static final int vendor_data_categories_separator = 2131363579;

    @IdRes
    public static final int vendor_data_categories_title = 2131363580;

    @IdRes
    public static final int vendor_detail_header = 2131363581;

    @IdRes
    public static final int vendor_device_storage_disclosures_link = 2131363582;

    @IdRes
    public static final int vendor_device_storage_disclosures_list = 2131363583;

    @IdRes
    public static final int vendor_device_storage_disclosures_loader = 2131363584;

    @IdRes
    public static final int vendor_essential_purposes_list = 2131363585;

    @IdRes
    public static final int vendor_essential_purposes_separator = 2131363586;

    @IdRes
    public static final int vendor_essential_purposes_title = 2131363587;

    @IdRes
    public static final int vendor_iab_tcf_link = 2131363588;

    @IdRes
    public static final int vendor_leg_int_claim_link = 2131363589;

    @IdRes
    public static final int vendor_li_dataprocessing_header = 2131363590;

    @IdRes
    public static final int vendor_li_dataprocessing_list = 2131363591;

    @IdRes
    public static final int vendor_li_dataprocessing_switch = 2131363592;

    @IdRes
    public static final int vendor_li_dataprocessing_title = 2131363593;

    @IdRes
    public static final int vendor_li_separator = 2131363594;

    @IdRes
    public static final int vendor_logo_bottom_bar = 2131363595;

    @IdRes
    public static final int vendor_privacy_link = 2131363596;

    @IdRes
    public static final int vendor_privacy_policy_disclaimer = 2131363597;

    @IdRes
    public static final int vendor_scroll_view = 2131363598;

    @IdRes
    public static final int vendor_title = 2131363599;

    @IdRes
    public static final int vendors_footer = 2131363600;

    @IdRes
    public static final int vendors_header = 2131363601;

    @IdRes
    public static final int vendors_recycler_view = 2131363602;

    @IdRes
    public static final int vendors_subtext = 2131363603;

    @IdRes
    public static final int vertical = 2131363604;

    @IdRes
    public static final int vertical_only = 2131363605;

    @IdRes
    public static final int vertical_strip_rv = 2131363606;

    @IdRes
    public static final int videoDetailFragment = 2131363607;

    @IdRes
    public static final int video_decoder_gl_surface_view = 2131363609;

    @IdRes
    public static final int view_ctv_notice_background = 2131363623;

    @IdRes
    public static final int view_ctv_notice_divider = 2131363624;

    @IdRes
    public static final int view_ctv_notice_side_end = 2131363625;

    @IdRes
    public static final int view_ctv_notice_side_main = 2131363626;

    @IdRes
    public static final int view_ctv_notice_side_main_shadow = 2131363627;

    @IdRes
    public static final int view_ctv_preferences_background = 2131363628;

    @IdRes
    public static final int view_ctv_preferences_divider = 2131363629;

    @IdRes
    public static final int view_ctv_preferences_menu_background = 2131363630;

    @IdRes
    public static final int view_ctv_purpose_category = 2131363631;

    @IdRes
    public static final int view_ctv_purpose_detail_divider = 2131363632;

    @IdRes
    public static final int view_ctv_vendor_detail_section_title_divider = 2131363633;

    @IdRes
    public static final int view_disclosures_bottom_divider = 2131363634;

    @IdRes
    public static final int view_notice_content = 2131363635;

    @IdRes
    public static final int view_offset_helper = 2131363636;

    @IdRes
    public static final int view_purpose_category_bottom_divider = 2131363637;

    @IdRes
    public static final int view_purpose_choice_divider = 2131363638;

    @IdRes
    public static final int view_purpose_detail_bottom_divider = 2131363639;

    @IdRes
    public static final int view_purpose_detail_consent = 2131363640;

    @IdRes
    public static final int view_purpose_detail_illustrations = 2131363641;

    @IdRes
    public static final int view_purpose_detail_legitimate_interest = 2131363642;

    @IdRes
    public static final int view_purpose_illustrations_divider = 2131363643;

    @IdRes
    public static final int view_purposes_bottom_divider = 2131363644;

    @IdRes
    public static final int view_sdk_storage_list = 2131363645;

    @IdRes
    public static final int view_spi_bottom_divider = 2131363646;

    @IdRes
    public static final int view_spi_category_bottom_divider = 2131363647;

    @IdRes
    public static final int view_transition = 2131363648;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2131363649;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363650;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131363651;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131363652;

    @IdRes
    public static final int view_vendors_bottom_divider = 2131363653;

    @IdRes
    public static final int visible = 2131363654;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131363655;

    @IdRes
    public static final int volume_item_container = 2131363656;

    @IdRes
    public static final int webView = 2131363657;

    /**
     * weight400, weight600 and weight700 hold 2131363660, 2131363661 and 2131363662. The numbers
     * in the names do not scale with the values, which step by one.
     */
    @IdRes
    public static final int weight400 = 2131363660;

    @IdRes
    public static final int weight600 = 2131363661;

    @IdRes
    public static final int weight700 = 2131363662;

    /**
     * west at 2131363667 is five above weight700 (2131363662), so 2131363663 to 2131363666 are
     * held by no field here.
     */
    @IdRes
    public static final int west = 2131363667;

    @IdRes
    public static final int when_playing = 2131363668;

    @IdRes
    public static final int why_this_ad_back_button = 2131363676;

    @IdRes
    public static final int why_this_ad_base_layout = 2131363677;

    @IdRes
    public static final int why_this_ad_layout = 2131363678;

    @IdRes
    public static final int why_this_ad_vertical_guideline = 2131363679;

    @IdRes
    public static final int wide = 2131363680;

    @IdRes
    public static final int withText = 2131363681;

    @IdRes
    public static final int with_icon = 2131363683;

    @IdRes
    public static final int withinBounds = 2131363684;

    @IdRes
    public static final int wrap = 2131363685;

    @IdRes
    public static final int wrap_content = 2131363686;

    @IdRes
    public static final int wrap_content_constrained = 2131363687;

    @IdRes
    public static final int wrap_reverse = 2131363688;

    @IdRes
    public static final int wta_image_view = 2131363689;

    @IdRes
    public static final int x_left = 2131363690;

    @IdRes
    public static final int x_right = 2131363691;

    /**
     * zoom, at 2131363692, is the last name in character order and holds the top of the range that
     * starts at ALT's 2131361792.
     */
    @IdRes
    public static final int zoom = 2131363692;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final must be definitely assigned exactly once before class initialization
        // ends. javac therefore rejects the class if a line here is dropped or a field is assigned
        // twice. The assignments follow declaration order, although Java does not require that.
        appBarLayout = 2131361951;
        appbar = 2131361952;
        bottom_content = 2131361985;
        bottom_part_progress = 2131361987;
        // close = 2131362129 fits between clockwise (2131362128) and closest (2131362130), so the
        // ascending order that runs through the constants carries on through the blank finals.
        close = 2131362129;
        content = 2131362159;
        content_actions = 2131362162;
        content_actions2 = 2131362163;
        content_collection = 2131362164;
        content_collection2 = 2131362165;
        content_description = 2131362166;
        content_description2 = 2131362167;
        content_disability_ad = 2131362168;
        content_disability_parent = 2131362169;
        content_disability_pp = 2131362170;
        content_disability_st = 2131362171;
        content_download = 2131362172;
        content_download_icon = 2131362173;
        content_download_parent = 2131362174;
        content_info = 2131362175;
        content_info2 = 2131362176;
        content_notification = 2131362177;
        content_notification2 = 2131362178;
        content_play2 = 2131362181;
        content_play_episode = 2131362182;
        content_prepremiere = 2131362183;
        content_presentation_image = 2131362184;
        content_presentation_placeholder = 2131362185;
        // content_program_card (2131362186) and content_rate (2131362188) skip 2131362187. Further
        // on, content_rate2 (2131362189) and content_share (2131362191) surround 2131362190, which
        // is held by the constant content_shadow.
        content_program_card = 2131362186;
        content_rate = 2131362188;
        content_rate2 = 2131362189;
        content_share = 2131362191;
        content_share2 = 2131362192;
        content_show_more = 2131362193;
        content_tab_bar = 2131362195;
        content_title = 2131362196;
        content_title2 = 2131362197;
        // coordinator and ctl, 2131362204 and 2131362229, are far apart. The constants from cos
        // (2131362205) to create_profile_continue_btn (2131362220) lie between them, and
        // 2131362221 to 2131362228 match no field here.
        coordinator = 2131362204;
        ctl = 2131362229;
        description = 2131362287;
        divider = 2131362344;
        episode_first_line = 2131362395;
        episode_icon = 2131362396;
        episode_image = 2131362397;
        episode_label = 2131362398;
        episode_progress = 2131362401;
        episode_second_line = 2131362405;
        geo_id_text = 2131362517;
        guide_middle = 2131362537;
        header = 2131362540;
        header_layout = 2131362542;
        icon = 2131362567;
        main_parent = 2131362731;
        metadata_cancel = 2131362766;
        metadata_parent = 2131362768;
        metadata_sheet_title = 2131362770;
        metadata_title = 2131362772;
        more_about2 = 2131362785;
        nav_person_detail = 2131362896;
        nav_show_detail = 2131362901;
        nav_video_detail = 2131362909;
        nested = 2131362918;
        other2 = 2131362960;
        person_rv = 2131362983;
        play_content = 2131362996;
        player_placeholder2 = 2131363005;
        player_placeholder_gradient = 2131363006;
        player_preview = 2131363007;
        player_spacer = 2131363009;
        proceed_to_metadata = 2131363055;
        proceed_to_sort_by_time = 2131363067;
        proceed_to_upsell = 2131363071;
        promo_content = 2131363089;
        rating_parent = 2131363096;
        show_image = 2131363224;
        show_name = 2131363226;
        sort_by_time_cancel = 2131363261;
        sort_by_time_rv = 2131363262;
        sort_by_time_title = 2131363263;
        sub = 2131363326;
        tab_bar_divider = 2131363361;
        test = 2131363376;
        toolbar = 2131363502;
        toolbar_locked = 2131363504;
        toolbar_prima_originals = 2131363506;
        top_screen_group = 2131363514;
        upsell_btn = 2131363543;
        upsell_content = 2131363544;
        upsell_later = 2131363545;
        upsell_parent = 2131363546;
        // upsell_rv, at 2131363547, is the last assignment and the highest number given to a blank
        // final. Once this line runs, class initialization completes and every blank final holds
        // its number.
        upsell_rv = 2131363547;
    }
}
