/*
 * Holds a fixed table of named int identifiers as public static fields of one final class, listed
 * in alphabetical order by name with values that rise down the file. Most fields are compile-time
 * constants, which the Java compiler copies into every class that reads them, so a changed value
 * here reaches other classes only after those classes are recompiled. Five fields have no
 * initializer and get their values in the static initializer at the end. Reading one of those five
 * forces this class to initialize, and none of them can be a switch case label or an annotation
 * value. The class has no methods or mutable state; callers just read fields off it.
 */
package app.core;

/**
 * Declared final so it cannot be subclassed, and every declared field is static, so callers use it
 * as DrawableIds.name rather than through an instance. The shown values are all distinct and
 * strictly increasing, so a value identifies exactly one field here. A lookup from value back to
 * name would need its own table, because nothing in this class maps that way.
 */
public final class DrawableIds {
    /**
     * 2131230762 is the lowest value in the class and 2131231746 the highest, so the difference
     * between any two fields is at most 984. Comparing two of them by subtraction therefore cannot
     * overflow int, even though each value sits close to Integer.MAX_VALUE.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;

    /**
     * The abc_ run is contiguous from 2131230762 to 2131230840, one step per field in name order.
     * Inserting a name in the middle without renumbering the rest would either duplicate a
     * neighbour's value or break the ascending order that the rest of the file keeps.
     */
    public static final int abc_action_bar_item_background_material = 2131230763;

    public static final int abc_btn_borderless_material = 2131230764;

    public static final int abc_btn_check_material = 2131230765;

    /**
     * The _anim variant is a separate value, 2131230766, one above abc_btn_check_material at
     * 2131230765. Code that picks between the static and animated form must reference the field it
     * wants, because the two cannot be derived from each other by name.
     */
    public static final int abc_btn_check_material_anim = 2131230766;

    /**
     * The numeric suffixes are not offsets. _000 is 2131230767 and _015 is 2131230768, one apart
     * even though the suffixes differ by 15. Use each frame's field by name and do not compute one
     * value from another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;

    public static final int abc_btn_colored_material = 2131230769;

    public static final int abc_btn_default_mtrl_shape = 2131230770;

    /**
     * The radio group repeats the check group's layout four steps later: abc_btn_radio_material is
     * 2131230771, against 2131230765 for abc_btn_check_material. That spacing comes only from
     * alphabetical placement, so it changes if a name is added between the two.
     */
    public static final int abc_btn_radio_material = 2131230771;

    public static final int abc_btn_radio_material_anim = 2131230772;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;

    /**
     * Same rule as the check and radio frames: _00001 is 2131230775 and _00012 is 2131230776. The
     * gap of 11 in the suffix maps to a gap of 1 in the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;

    public static final int abc_cab_background_internal_bg = 2131230777;

    public static final int abc_cab_background_top_material = 2131230778;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230779;

    public static final int abc_control_background_material = 2131230780;

    public static final int abc_dialog_material_background = 2131230781;

    public static final int abc_edit_text_material = 2131230782;

    public static final int abc_ic_ab_back_material = 2131230783;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;

    public static final int abc_ic_clear_material = 2131230785;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;

    public static final int abc_ic_go_search_api_material = 2131230787;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;

    public static final int abc_ic_menu_overflow_material = 2131230790;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;

    public static final int abc_ic_search_api_material = 2131230794;

    public static final int abc_ic_voice_search_api_material = 2131230795;

    public static final int abc_item_background_holo_dark = 2131230796;

    public static final int abc_item_background_holo_light = 2131230797;

    public static final int abc_list_divider_material = 2131230798;

    public static final int abc_list_divider_mtrl_alpha = 2131230799;

    public static final int abc_list_focused_holo = 2131230800;

    public static final int abc_list_longpressed_holo = 2131230801;

    public static final int abc_list_pressed_holo_dark = 2131230802;

    public static final int abc_list_pressed_holo_light = 2131230803;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230804;

    public static final int abc_list_selector_background_transition_holo_light = 2131230805;

    public static final int abc_list_selector_disabled_holo_dark = 2131230806;

    public static final int abc_list_selector_disabled_holo_light = 2131230807;

    public static final int abc_list_selector_holo_dark = 2131230808;

    public static final int abc_list_selector_holo_light = 2131230809;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;

    public static final int abc_popup_background_mtrl_mult = 2131230811;

    public static final int abc_ratingbar_indicator_material = 2131230812;

    public static final int abc_ratingbar_material = 2131230813;

    public static final int abc_ratingbar_small_material = 2131230814;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;

    /**
     * The scrubber frames _000 and _005 are 2131230816 and 2131230817. Here too the suffix carries
     * no arithmetic meaning for the value.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230819;

    public static final int abc_seekbar_thumb_material = 2131230820;

    public static final int abc_seekbar_tick_mark_material = 2131230821;

    public static final int abc_seekbar_track_material = 2131230822;

    public static final int abc_spinner_mtrl_am_alpha = 2131230823;

    public static final int abc_spinner_textfield_background_material = 2131230824;

    public static final int abc_star_black_48dp = 2131230825;

    public static final int abc_star_half_black_48dp = 2131230826;

    public static final int abc_switch_thumb_material = 2131230827;

    public static final int abc_switch_track_mtrl_alpha = 2131230828;

    public static final int abc_tab_indicator_material = 2131230829;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;

    public static final int abc_text_cursor_material = 2131230831;

    public static final int abc_text_select_handle_left_mtrl = 2131230832;

    public static final int abc_text_select_handle_middle_mtrl = 2131230833;

    public static final int abc_text_select_handle_right_mtrl = 2131230834;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230835;

    public static final int abc_textfield_default_mtrl_alpha = 2131230836;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;

    public static final int abc_textfield_search_material = 2131230839;

    /**
     * The abc_ run ends here at 2131230840. The next field,
     * admob_close_button_black_circle_white_cross, continues directly at 2131230841.
     */
    public static final int abc_vector_test = 2131230840;

    /**
     * Its sibling just below gets 2131230842 from the static initializer, which keeps the run
     * unbroken, but only this one of the pair is a compile-time constant.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230841;

    /**
     * Blank final: Java requires exactly one assignment of it in a static initializer, and
     * removing or duplicating that assignment is a compile error. Since it has no constant
     * initializer, other classes read it at run time instead of inlining it, and the first such
     * read runs this class's initialization.
     */
    public static final int admob_close_button_white_circle_black_cross;

    /**
     * The value jumps from 2131230842 to 2131230902, leaving the 59 values 2131230843 through
     * 2131230901 unused in this class. A new field cannot assume that the next free value is the
     * previous field plus one, or that a gap is free for use elsewhere.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230902;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;

    public static final int btn_checkbox_unchecked_mtrl = 2131230904;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;

    /**
     * The radio-state fields run from 2131230906 to 2131230909 in name order: off, off_to_on, on,
     * on_to_off. The static state and its outgoing animation are adjacent, but that follows from
     * the names sorting together, not from any rule the code enforces.
     */
    public static final int btn_radio_off_mtrl = 2131230906;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230907;

    public static final int btn_radio_on_mtrl = 2131230908;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230909;

    /**
     * The cast_ run starts at 2131230911, one past the last btn_ value 2131230909, so 2131230910
     * is unused here. cast_abc_scrubber_control_off_mtrl_alpha shares most of its name with
     * abc_scrubber_control_off_mtrl_alpha at 2131230815, but the two are distinct values, so using
     * one in place of the other selects a different entry.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230911;

    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230912;

    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230913;

    public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230914;

    public static final int cast_album_art_placeholder = 2131230915;

    public static final int cast_album_art_placeholder_large = 2131230916;

    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230917;

    public static final int cast_expanded_controller_bg_gradient_light = 2131230918;

    public static final int cast_expanded_controller_live_indicator_drawable = 2131230919;

    /**
     * The seekbar thumb and track sit side by side at 2131230920 and 2131230921, separate from
     * abc_seekbar_thumb_material at 2131230820 and abc_seekbar_track_material at 2131230822.
     */
    public static final int cast_expanded_controller_seekbar_thumb = 2131230920;

    public static final int cast_expanded_controller_seekbar_track = 2131230921;

    public static final int cast_ic_expanded_controller_closed_caption = 2131230922;

    public static final int cast_ic_expanded_controller_forward30 = 2131230923;

    public static final int cast_ic_expanded_controller_mute = 2131230924;

    public static final int cast_ic_expanded_controller_pause = 2131230925;

    public static final int cast_ic_expanded_controller_play = 2131230926;

    public static final int cast_ic_expanded_controller_rewind30 = 2131230927;

    public static final int cast_ic_expanded_controller_skip_next = 2131230928;

    public static final int cast_ic_expanded_controller_skip_previous = 2131230929;

    public static final int cast_ic_expanded_controller_stop = 2131230930;

    /**
     * The mini_controller set mirrors the expanded_controller set above it. For example,
     * cast_ic_expanded_controller_pause is 2131230925 and cast_ic_mini_controller_pause is
     * 2131230934. The mini set also has _large entries that the expanded set lacks, so the two
     * sets are not a fixed distance apart.
     */
    public static final int cast_ic_mini_controller_closed_caption = 2131230931;

    public static final int cast_ic_mini_controller_forward30 = 2131230932;

    public static final int cast_ic_mini_controller_mute = 2131230933;

    public static final int cast_ic_mini_controller_pause = 2131230934;

    public static final int cast_ic_mini_controller_pause_large = 2131230935;

    public static final int cast_ic_mini_controller_play = 2131230936;

    public static final int cast_ic_mini_controller_play_large = 2131230937;

    public static final int cast_ic_mini_controller_rewind30 = 2131230938;

    public static final int cast_ic_mini_controller_skip_next = 2131230939;

    public static final int cast_ic_mini_controller_skip_prev = 2131230940;

    public static final int cast_ic_mini_controller_stop = 2131230941;

    public static final int cast_ic_mini_controller_stop_large = 2131230942;

    /**
     * Blank final, assigned 2131230943 in the static initializer, which fills the hole between
     * 2131230942 above and 2131230944 below. It therefore sits in sequence with _1 and _2
     * (2131230944, 2131230945), yet a switch can use _1 and _2 as case labels and not _0.
     */
    public static final int cast_ic_notification_0;

    public static final int cast_ic_notification_1 = 2131230944;

    public static final int cast_ic_notification_2 = 2131230945;

    public static final int cast_ic_notification_connecting = 2131230946;

    public static final int cast_ic_notification_disconnect = 2131230947;

    public static final int cast_ic_notification_forward = 2131230948;

    public static final int cast_ic_notification_forward10 = 2131230949;

    public static final int cast_ic_notification_forward30 = 2131230950;

    public static final int cast_ic_notification_on = 2131230951;

    public static final int cast_ic_notification_pause = 2131230952;

    public static final int cast_ic_notification_play = 2131230953;

    public static final int cast_ic_notification_rewind = 2131230954;

    public static final int cast_ic_notification_rewind10 = 2131230955;

    public static final int cast_ic_notification_rewind30 = 2131230956;

    public static final int cast_ic_notification_skip_next = 2131230957;

    public static final int cast_ic_notification_skip_prev = 2131230958;

    public static final int cast_ic_notification_small_icon = 2131230959;

    public static final int cast_ic_notification_stop_live_stream = 2131230960;

    public static final int cast_ic_stop_circle_filled_grey600 = 2131230961;

    public static final int cast_ic_stop_circle_filled_white = 2131230962;

    public static final int cast_mini_controller_gradient_light = 2131230963;

    public static final int cast_mini_controller_progress_drawable = 2131230964;

    /**
     * The cast_ run ends at 2131230966 with cast_tooltip_background, and the common_ run below
     * starts at 2131230995, so the 28 values in between are unused in this class.
     */
    public static final int cast_skip_ad_label_border = 2131230965;

    public static final int cast_tooltip_background = 2131230966;

    /**
     * The common_ run is contiguous from 2131230995 to 2131231013. Each signin variant has dark,
     * focused, normal and normal_background forms, plus a separate disabled value.
     */
    public static final int common_full_open_on_phone = 2131230995;

    public static final int common_google_signin_btn_icon_dark = 2131230996;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230997;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230998;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230999;

    public static final int common_google_signin_btn_icon_disabled = 2131231000;

    public static final int common_google_signin_btn_icon_light = 2131231001;

    public static final int common_google_signin_btn_icon_light_focused = 2131231002;

    public static final int common_google_signin_btn_icon_light_normal = 2131231003;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231004;

    /**
     * The text family follows the icon family in the same internal order: _icon_dark is 2131230996
     * and _text_dark is 2131231005, a step of 9. This holds only because the two families list the
     * same suffixes in the same sorted order.
     */
    public static final int common_google_signin_btn_text_dark = 2131231005;

    public static final int common_google_signin_btn_text_dark_focused = 2131231006;

    public static final int common_google_signin_btn_text_dark_normal = 2131231007;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231008;

    public static final int common_google_signin_btn_text_disabled = 2131231009;

    public static final int common_google_signin_btn_text_light = 2131231010;

    public static final int common_google_signin_btn_text_light_focused = 2131231011;

    public static final int common_google_signin_btn_text_light_normal = 2131231012;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231013;

    /**
     * The three cra_ fields are blank finals set to 2131231017, 2131231018 and 2131231019 by the
     * static initializer. Those values lie between 2131231013 above and 2131231059 below, which
     * leaves the ranges 2131231014 to 2131231016 and 2131231020 to 2131231058 unused here.
     */
    public static final int cra_ic_pause;

    public static final int cra_ic_play;

    public static final int cra_ic_stop;

    /**
     * error_message_icon is 2131231059. From here the exo_ run follows without a gap.
     */
    public static final int error_message_icon = 2131231059;

    /**
     * The exo_ run is contiguous from 2131231060 to 2131231138, which is 79 fields with no unused
     * values, across the ic, icon, legacy_controls, notification and styled_controls families.
     */
    public static final int exo_edit_mode_logo = 2131231060;

    public static final int exo_ic_audiotrack = 2131231061;

    public static final int exo_ic_check = 2131231062;

    public static final int exo_ic_chevron_left = 2131231063;

    public static final int exo_ic_chevron_right = 2131231064;

    public static final int exo_ic_default_album_image = 2131231065;

    public static final int exo_ic_forward = 2131231066;

    public static final int exo_ic_fullscreen_enter = 2131231067;

    public static final int exo_ic_fullscreen_exit = 2131231068;

    public static final int exo_ic_pause_circle_filled = 2131231069;

    public static final int exo_ic_play_circle_filled = 2131231070;

    public static final int exo_ic_rewind = 2131231071;

    public static final int exo_ic_settings = 2131231072;

    public static final int exo_ic_skip_next = 2131231073;

    public static final int exo_ic_skip_previous = 2131231074;

    public static final int exo_ic_speed = 2131231075;

    public static final int exo_ic_subtitle_off = 2131231076;

    public static final int exo_ic_subtitle_on = 2131231077;

    public static final int exo_icon_circular_play = 2131231078;

    public static final int exo_icon_fastforward = 2131231079;

    public static final int exo_icon_fullscreen_enter = 2131231080;

    public static final int exo_icon_fullscreen_exit = 2131231081;

    public static final int exo_icon_next = 2131231082;

    public static final int exo_icon_pause = 2131231083;

    /**
     * Several families name the same action with different values: exo_icon_play is 2131231084,
     * exo_legacy_controls_play is 2131231099 and exo_styled_controls_play is 2131231126. Switching
     * a caller from one family to another changes the identifier it passes, not just the field
     * name.
     */
    public static final int exo_icon_play = 2131231084;

    public static final int exo_icon_previous = 2131231085;

    public static final int exo_icon_repeat_all = 2131231086;

    public static final int exo_icon_repeat_off = 2131231087;

    public static final int exo_icon_repeat_one = 2131231088;

    public static final int exo_icon_rewind = 2131231089;

    public static final int exo_icon_shuffle_off = 2131231090;

    public static final int exo_icon_shuffle_on = 2131231091;

    public static final int exo_icon_stop = 2131231092;

    public static final int exo_icon_vr = 2131231093;

    public static final int exo_legacy_controls_fastforward = 2131231094;

    public static final int exo_legacy_controls_fullscreen_enter = 2131231095;

    public static final int exo_legacy_controls_fullscreen_exit = 2131231096;

    public static final int exo_legacy_controls_next = 2131231097;

    public static final int exo_legacy_controls_pause = 2131231098;

    public static final int exo_legacy_controls_play = 2131231099;

    public static final int exo_legacy_controls_previous = 2131231100;

    public static final int exo_legacy_controls_repeat_all = 2131231101;

    public static final int exo_legacy_controls_repeat_off = 2131231102;

    public static final int exo_legacy_controls_repeat_one = 2131231103;

    public static final int exo_legacy_controls_rewind = 2131231104;

    public static final int exo_legacy_controls_shuffle_off = 2131231105;

    public static final int exo_legacy_controls_shuffle_on = 2131231106;

    public static final int exo_legacy_controls_vr = 2131231107;

    /**
     * The notification subset, 2131231108 to 2131231115, has no shuffle, repeat or vr entries,
     * unlike the legacy and styled families. A caller that maps every control to a notification
     * field cannot assume each one has a counterpart.
     */
    public static final int exo_notification_fastforward = 2131231108;

    public static final int exo_notification_next = 2131231109;

    public static final int exo_notification_pause = 2131231110;

    public static final int exo_notification_play = 2131231111;

    public static final int exo_notification_previous = 2131231112;

    public static final int exo_notification_rewind = 2131231113;

    public static final int exo_notification_small_icon = 2131231114;

    public static final int exo_notification_stop = 2131231115;

    public static final int exo_rounded_rectangle = 2131231116;

    public static final int exo_styled_controls_audiotrack = 2131231117;

    public static final int exo_styled_controls_check = 2131231118;

    public static final int exo_styled_controls_fastforward = 2131231119;

    public static final int exo_styled_controls_fullscreen_enter = 2131231120;

    public static final int exo_styled_controls_fullscreen_exit = 2131231121;

    public static final int exo_styled_controls_next = 2131231122;

    public static final int exo_styled_controls_overflow_hide = 2131231123;

    public static final int exo_styled_controls_overflow_show = 2131231124;

    public static final int exo_styled_controls_pause = 2131231125;

    public static final int exo_styled_controls_play = 2131231126;

    public static final int exo_styled_controls_previous = 2131231127;

    public static final int exo_styled_controls_repeat_all = 2131231128;

    public static final int exo_styled_controls_repeat_off = 2131231129;

    public static final int exo_styled_controls_repeat_one = 2131231130;

    public static final int exo_styled_controls_rewind = 2131231131;

    public static final int exo_styled_controls_settings = 2131231132;

    public static final int exo_styled_controls_shuffle_off = 2131231133;

    public static final int exo_styled_controls_shuffle_on = 2131231134;

    public static final int exo_styled_controls_speed = 2131231135;

    public static final int exo_styled_controls_subtitle_off = 2131231136;

    public static final int exo_styled_controls_subtitle_on = 2131231137;

    public static final int exo_styled_controls_vr = 2131231138;

    /**
     * The two googleg_ fields are 2131231139 and 2131231140. Between them and ic_arrow_down_24dp
     * at 2131231157 lie 16 unused values.
     */
    public static final int googleg_disabled_color_18 = 2131231139;

    public static final int googleg_standard_color_18 = 2131231140;

    /**
     * The ic_ section is not contiguous: 2131231157, then 2131231162, then 2131231188.
     * Neighbouring ic_ fields cannot be reached by adding a fixed step.
     */
    public static final int ic_arrow_down_24dp = 2131231157;

    public static final int ic_audiotrack_dark = 2131231162;

    public static final int ic_audiotrack_light = 2131231163;

    public static final int ic_checked_checkbox = 2131231188;

    public static final int ic_dialog_close_dark = 2131231210;

    public static final int ic_dialog_close_light = 2131231211;

    /**
     * The collapse frames are contiguous, so ic_group_collapse_k equals 2131231231 + k for k from
     * 0 to 15. Expand frames start right after collapse_15, so expand_k equals collapse_k + 16;
     * for example, collapse_03 is 2131231234 and expand_03 is 2131231250. This arithmetic holds
     * only while both sets keep 16 frames with the values written here.
     */
    public static final int ic_group_collapse_00 = 2131231231;

    public static final int ic_group_collapse_01 = 2131231232;

    public static final int ic_group_collapse_02 = 2131231233;

    public static final int ic_group_collapse_03 = 2131231234;

    public static final int ic_group_collapse_04 = 2131231235;

    public static final int ic_group_collapse_05 = 2131231236;

    public static final int ic_group_collapse_06 = 2131231237;

    public static final int ic_group_collapse_07 = 2131231238;

    public static final int ic_group_collapse_08 = 2131231239;

    public static final int ic_group_collapse_09 = 2131231240;

    public static final int ic_group_collapse_10 = 2131231241;

    public static final int ic_group_collapse_11 = 2131231242;

    public static final int ic_group_collapse_12 = 2131231243;

    public static final int ic_group_collapse_13 = 2131231244;

    public static final int ic_group_collapse_14 = 2131231245;

    public static final int ic_group_collapse_15 = 2131231246;

    /**
     * ic_group_expand_k equals 2131231247 + k, from 2131231247 for _00 to 2131231262 for _15.
     */
    public static final int ic_group_expand_00 = 2131231247;

    public static final int ic_group_expand_01 = 2131231248;

    public static final int ic_group_expand_02 = 2131231249;

    public static final int ic_group_expand_03 = 2131231250;

    public static final int ic_group_expand_04 = 2131231251;

    public static final int ic_group_expand_05 = 2131231252;

    public static final int ic_group_expand_06 = 2131231253;

    public static final int ic_group_expand_07 = 2131231254;

    public static final int ic_group_expand_08 = 2131231255;

    public static final int ic_group_expand_09 = 2131231256;

    public static final int ic_group_expand_10 = 2131231257;

    public static final int ic_group_expand_11 = 2131231258;

    public static final int ic_group_expand_12 = 2131231259;

    public static final int ic_group_expand_13 = 2131231260;

    public static final int ic_group_expand_14 = 2131231261;

    public static final int ic_group_expand_15 = 2131231262;

    /**
     * The media control fields come in dark and light pairs one apart: pause 2131231298 and
     * 2131231299, play 2131231300 and 2131231301, stop 2131231302 and 2131231303.
     */
    public static final int ic_media_pause_dark = 2131231298;

    public static final int ic_media_pause_light = 2131231299;

    public static final int ic_media_play_dark = 2131231300;

    public static final int ic_media_play_light = 2131231301;

    public static final int ic_media_stop_dark = 2131231302;

    public static final int ic_media_stop_light = 2131231303;

    /**
     * Dark and light frames interleave, so for k from 0 to 30, connected_k_dark equals 2131231307
     * + 2k and connected_k_light is one more. For k = 30 that gives 2131231367 and 2131231368,
     * matching the last pair below.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231307;

    public static final int ic_mr_button_connected_00_light = 2131231308;

    public static final int ic_mr_button_connected_01_dark = 2131231309;

    public static final int ic_mr_button_connected_01_light = 2131231310;

    public static final int ic_mr_button_connected_02_dark = 2131231311;

    public static final int ic_mr_button_connected_02_light = 2131231312;

    public static final int ic_mr_button_connected_03_dark = 2131231313;

    public static final int ic_mr_button_connected_03_light = 2131231314;

    public static final int ic_mr_button_connected_04_dark = 2131231315;

    public static final int ic_mr_button_connected_04_light = 2131231316;

    public static final int ic_mr_button_connected_05_dark = 2131231317;

    public static final int ic_mr_button_connected_05_light = 2131231318;

    public static final int ic_mr_button_connected_06_dark = 2131231319;

    public static final int ic_mr_button_connected_06_light = 2131231320;

    public static final int ic_mr_button_connected_07_dark = 2131231321;

    public static final int ic_mr_button_connected_07_light = 2131231322;

    public static final int ic_mr_button_connected_08_dark = 2131231323;

    public static final int ic_mr_button_connected_08_light = 2131231324;

    public static final int ic_mr_button_connected_09_dark = 2131231325;

    public static final int ic_mr_button_connected_09_light = 2131231326;

    public static final int ic_mr_button_connected_10_dark = 2131231327;

    public static final int ic_mr_button_connected_10_light = 2131231328;

    public static final int ic_mr_button_connected_11_dark = 2131231329;

    public static final int ic_mr_button_connected_11_light = 2131231330;

    public static final int ic_mr_button_connected_12_dark = 2131231331;

    public static final int ic_mr_button_connected_12_light = 2131231332;

    public static final int ic_mr_button_connected_13_dark = 2131231333;

    public static final int ic_mr_button_connected_13_light = 2131231334;

    public static final int ic_mr_button_connected_14_dark = 2131231335;

    public static final int ic_mr_button_connected_14_light = 2131231336;

    public static final int ic_mr_button_connected_15_dark = 2131231337;

    public static final int ic_mr_button_connected_15_light = 2131231338;

    public static final int ic_mr_button_connected_16_dark = 2131231339;

    public static final int ic_mr_button_connected_16_light = 2131231340;

    public static final int ic_mr_button_connected_17_dark = 2131231341;

    public static final int ic_mr_button_connected_17_light = 2131231342;

    public static final int ic_mr_button_connected_18_dark = 2131231343;

    public static final int ic_mr_button_connected_18_light = 2131231344;

    public static final int ic_mr_button_connected_19_dark = 2131231345;

    public static final int ic_mr_button_connected_19_light = 2131231346;

    public static final int ic_mr_button_connected_20_dark = 2131231347;

    public static final int ic_mr_button_connected_20_light = 2131231348;

    public static final int ic_mr_button_connected_21_dark = 2131231349;

    public static final int ic_mr_button_connected_21_light = 2131231350;

    public static final int ic_mr_button_connected_22_dark = 2131231351;

    public static final int ic_mr_button_connected_22_light = 2131231352;

    public static final int ic_mr_button_connected_23_dark = 2131231353;

    public static final int ic_mr_button_connected_23_light = 2131231354;

    public static final int ic_mr_button_connected_24_dark = 2131231355;

    public static final int ic_mr_button_connected_24_light = 2131231356;

    public static final int ic_mr_button_connected_25_dark = 2131231357;

    public static final int ic_mr_button_connected_25_light = 2131231358;

    public static final int ic_mr_button_connected_26_dark = 2131231359;

    public static final int ic_mr_button_connected_26_light = 2131231360;

    public static final int ic_mr_button_connected_27_dark = 2131231361;

    public static final int ic_mr_button_connected_27_light = 2131231362;

    public static final int ic_mr_button_connected_28_dark = 2131231363;

    public static final int ic_mr_button_connected_28_light = 2131231364;

    public static final int ic_mr_button_connected_29_dark = 2131231365;

    public static final int ic_mr_button_connected_29_light = 2131231366;

    public static final int ic_mr_button_connected_30_dark = 2131231367;

    public static final int ic_mr_button_connected_30_light = 2131231368;

    /**
     * The connecting frames continue directly after connected_30_light. connecting_k_dark equals
     * 2131231369 + 2k, which is the matching connected_k_dark plus 62; for k = 0 that is
     * 2131231307 + 62 = 2131231369.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231369;

    public static final int ic_mr_button_connecting_00_light = 2131231370;

    public static final int ic_mr_button_connecting_01_dark = 2131231371;

    public static final int ic_mr_button_connecting_01_light = 2131231372;

    public static final int ic_mr_button_connecting_02_dark = 2131231373;

    public static final int ic_mr_button_connecting_02_light = 2131231374;

    public static final int ic_mr_button_connecting_03_dark = 2131231375;

    public static final int ic_mr_button_connecting_03_light = 2131231376;

    public static final int ic_mr_button_connecting_04_dark = 2131231377;

    public static final int ic_mr_button_connecting_04_light = 2131231378;

    public static final int ic_mr_button_connecting_05_dark = 2131231379;

    public static final int ic_mr_button_connecting_05_light = 2131231380;

    public static final int ic_mr_button_connecting_06_dark = 2131231381;

    public static final int ic_mr_button_connecting_06_light = 2131231382;

    public static final int ic_mr_button_connecting_07_dark = 2131231383;

    public static final int ic_mr_button_connecting_07_light = 2131231384;

    public static final int ic_mr_button_connecting_08_dark = 2131231385;

    public static final int ic_mr_button_connecting_08_light = 2131231386;

    public static final int ic_mr_button_connecting_09_dark = 2131231387;

    public static final int ic_mr_button_connecting_09_light = 2131231388;

    public static final int ic_mr_button_connecting_10_dark = 2131231389;

    public static final int ic_mr_button_connecting_10_light = 2131231390;

    public static final int ic_mr_button_connecting_11_dark = 2131231391;

    public static final int ic_mr_button_connecting_11_light = 2131231392;

    public static final int ic_mr_button_connecting_12_dark = 2131231393;

    public static final int ic_mr_button_connecting_12_light = 2131231394;

    public static final int ic_mr_button_connecting_13_dark = 2131231395;

    public static final int ic_mr_button_connecting_13_light = 2131231396;

    public static final int ic_mr_button_connecting_14_dark = 2131231397;

    public static final int ic_mr_button_connecting_14_light = 2131231398;

    public static final int ic_mr_button_connecting_15_dark = 2131231399;

    public static final int ic_mr_button_connecting_15_light = 2131231400;

    public static final int ic_mr_button_connecting_16_dark = 2131231401;

    public static final int ic_mr_button_connecting_16_light = 2131231402;

    public static final int ic_mr_button_connecting_17_dark = 2131231403;

    public static final int ic_mr_button_connecting_17_light = 2131231404;

    public static final int ic_mr_button_connecting_18_dark = 2131231405;

    public static final int ic_mr_button_connecting_18_light = 2131231406;

    public static final int ic_mr_button_connecting_19_dark = 2131231407;

    public static final int ic_mr_button_connecting_19_light = 2131231408;

    public static final int ic_mr_button_connecting_20_dark = 2131231409;

    public static final int ic_mr_button_connecting_20_light = 2131231410;

    public static final int ic_mr_button_connecting_21_dark = 2131231411;

    public static final int ic_mr_button_connecting_21_light = 2131231412;

    public static final int ic_mr_button_connecting_22_dark = 2131231413;

    public static final int ic_mr_button_connecting_22_light = 2131231414;

    public static final int ic_mr_button_connecting_23_dark = 2131231415;

    public static final int ic_mr_button_connecting_23_light = 2131231416;

    public static final int ic_mr_button_connecting_24_dark = 2131231417;

    public static final int ic_mr_button_connecting_24_light = 2131231418;

    public static final int ic_mr_button_connecting_25_dark = 2131231419;

    public static final int ic_mr_button_connecting_25_light = 2131231420;

    public static final int ic_mr_button_connecting_26_dark = 2131231421;

    public static final int ic_mr_button_connecting_26_light = 2131231422;

    public static final int ic_mr_button_connecting_27_dark = 2131231423;

    public static final int ic_mr_button_connecting_27_light = 2131231424;

    public static final int ic_mr_button_connecting_28_dark = 2131231425;

    public static final int ic_mr_button_connecting_28_light = 2131231426;

    public static final int ic_mr_button_connecting_29_dark = 2131231427;

    public static final int ic_mr_button_connecting_29_light = 2131231428;

    public static final int ic_mr_button_connecting_30_dark = 2131231429;

    public static final int ic_mr_button_connecting_30_light = 2131231430;

    /**
     * After the 124 animated frames come disabled, disconnected and grey at 2131231431 to
     * 2131231435, one value each with no frame index.
     */
    public static final int ic_mr_button_disabled_dark = 2131231431;

    public static final int ic_mr_button_disabled_light = 2131231432;

    public static final int ic_mr_button_disconnected_dark = 2131231433;

    public static final int ic_mr_button_disconnected_light = 2131231434;

    public static final int ic_mr_button_grey = 2131231435;

    /**
     * ic_unchecked_checkbox is 2131231498 and ic_checked_checkbox is 2131231188, 310 apart. Code
     * that toggles between them must hold both fields; it cannot flip one value into the other by
     * a fixed step.
     */
    public static final int ic_unchecked_checkbox = 2131231498;

    /**
     * The volume fields span 2131231507 to 2131231514. Mute and unmute sit at the two ends because
     * of sort order, with the speaker and tv pairs between them.
     */
    public static final int ic_vol_mute = 2131231507;

    public static final int ic_vol_type_speaker_dark = 2131231508;

    public static final int ic_vol_type_speaker_group_dark = 2131231509;

    public static final int ic_vol_type_speaker_group_light = 2131231510;

    public static final int ic_vol_type_speaker_light = 2131231511;

    public static final int ic_vol_type_tv_dark = 2131231512;

    public static final int ic_vol_type_tv_light = 2131231513;

    public static final int ic_vol_unmute = 2131231514;

    /**
     * long_button and long_button_text_color are adjacent at 2131231529 and 2131231530. They are
     * separate identifiers, not one value used twice.
     */
    public static final int long_button = 2131231529;

    public static final int long_button_text_color = 2131231530;

    /**
     * The mr_ run is contiguous from 2131231561 to 2131231588. mr_button_connected_dark at
     * 2131231561 differs from every ic_mr_button_connected frame, such as _00_dark at 2131231307,
     * so the two prefixes are not interchangeable.
     */
    public static final int mr_button_connected_dark = 2131231561;

    public static final int mr_button_connected_light = 2131231562;

    public static final int mr_button_connecting_dark = 2131231563;

    public static final int mr_button_connecting_light = 2131231564;

    public static final int mr_button_dark = 2131231565;

    public static final int mr_button_dark_static = 2131231566;

    public static final int mr_button_light = 2131231567;

    public static final int mr_button_light_static = 2131231568;

    public static final int mr_cast_checkbox = 2131231569;

    public static final int mr_cast_group_seekbar_track = 2131231570;

    public static final int mr_cast_mute_button = 2131231571;

    public static final int mr_cast_route_seekbar_track = 2131231572;

    public static final int mr_cast_stop = 2131231573;

    public static final int mr_cast_thumb = 2131231574;

    public static final int mr_dialog_close_dark = 2131231575;

    public static final int mr_dialog_close_light = 2131231576;

    public static final int mr_dialog_material_background_dark = 2131231577;

    public static final int mr_dialog_material_background_light = 2131231578;

    /**
     * mr_group_collapse and mr_group_expand are single values, 2131231579 and 2131231580, distinct
     * from the 16-frame ic_group_collapse and ic_group_expand sets.
     */
    public static final int mr_group_collapse = 2131231579;

    public static final int mr_group_expand = 2131231580;

    public static final int mr_media_pause_dark = 2131231581;

    public static final int mr_media_pause_light = 2131231582;

    public static final int mr_media_play_dark = 2131231583;

    public static final int mr_media_play_light = 2131231584;

    public static final int mr_media_stop_dark = 2131231585;

    public static final int mr_media_stop_light = 2131231586;

    public static final int mr_vol_type_audiotrack_dark = 2131231587;

    public static final int mr_vol_type_audiotrack_light = 2131231588;

    /**
     * The notification fields run from 2131231629 to 2131231636 and resume at 2131231638.
     * 2131231637 is unused here, so the set is not one contiguous block.
     */
    public static final int notification_action_background = 2131231629;

    public static final int notification_bg = 2131231630;

    public static final int notification_bg_low = 2131231631;

    public static final int notification_bg_low_normal = 2131231632;

    public static final int notification_bg_low_pressed = 2131231633;

    public static final int notification_bg_normal = 2131231634;

    public static final int notification_bg_normal_pressed = 2131231635;

    public static final int notification_icon_background = 2131231636;

    public static final int notification_template_icon_bg = 2131231638;

    public static final int notification_template_icon_low_bg = 2131231639;

    public static final int notification_tile_bg = 2131231640;

    public static final int notify_panel_notification_icon_bg = 2131231641;

    /**
     * preference_list_divider_material is 2131231644, and the quantum_ run below starts at
     * 2131231690, leaving 45 unused values between them.
     */
    public static final int preference_list_divider_material = 2131231644;

    /**
     * The quantum_ run is contiguous from 2131231690 to 2131231730. Colour and size variants of
     * one icon are separate values, such as pause_grey600_36 at 2131231704, pause_grey600_48 at
     * 2131231705 and pause_white_24 at 2131231706, so choosing a size or colour means choosing a
     * different field.
     */
    public static final int quantum_ic_art_track_grey600_48 = 2131231690;

    public static final int quantum_ic_bigtop_updates_white_24 = 2131231691;

    public static final int quantum_ic_cast_connected_white_24 = 2131231692;

    public static final int quantum_ic_cast_white_36 = 2131231693;

    public static final int quantum_ic_clear_white_24 = 2131231694;

    public static final int quantum_ic_closed_caption_grey600_36 = 2131231695;

    public static final int quantum_ic_closed_caption_white_36 = 2131231696;

    public static final int quantum_ic_forward_10_white_24 = 2131231697;

    public static final int quantum_ic_forward_30_grey600_36 = 2131231698;

    public static final int quantum_ic_forward_30_white_24 = 2131231699;

    public static final int quantum_ic_forward_30_white_36 = 2131231700;

    public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231701;

    public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231702;

    public static final int quantum_ic_pause_circle_filled_white_36 = 2131231703;

    public static final int quantum_ic_pause_grey600_36 = 2131231704;

    public static final int quantum_ic_pause_grey600_48 = 2131231705;

    public static final int quantum_ic_pause_white_24 = 2131231706;

    public static final int quantum_ic_play_arrow_grey600_36 = 2131231707;

    public static final int quantum_ic_play_arrow_grey600_48 = 2131231708;

    public static final int quantum_ic_play_arrow_white_24 = 2131231709;

    public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231710;

    public static final int quantum_ic_play_circle_filled_white_36 = 2131231711;

    public static final int quantum_ic_refresh_white_24 = 2131231712;

    public static final int quantum_ic_replay_10_white_24 = 2131231713;

    public static final int quantum_ic_replay_30_grey600_36 = 2131231714;

    public static final int quantum_ic_replay_30_white_24 = 2131231715;

    public static final int quantum_ic_replay_30_white_36 = 2131231716;

    public static final int quantum_ic_replay_white_24 = 2131231717;

    public static final int quantum_ic_skip_next_grey600_36 = 2131231718;

    public static final int quantum_ic_skip_next_white_24 = 2131231719;

    public static final int quantum_ic_skip_next_white_36 = 2131231720;

    public static final int quantum_ic_skip_previous_grey600_36 = 2131231721;

    public static final int quantum_ic_skip_previous_white_24 = 2131231722;

    public static final int quantum_ic_skip_previous_white_36 = 2131231723;

    public static final int quantum_ic_stop_grey600_36 = 2131231724;

    public static final int quantum_ic_stop_grey600_48 = 2131231725;

    public static final int quantum_ic_stop_white_24 = 2131231726;

    public static final int quantum_ic_volume_off_grey600_36 = 2131231727;

    public static final int quantum_ic_volume_off_white_36 = 2131231728;

    public static final int quantum_ic_volume_up_grey600_36 = 2131231729;

    public static final int quantum_ic_volume_up_white_36 = 2131231730;

    /**
     * test_level_drawable is 2131231744, after 13 unused values following the quantum_ run.
     */
    public static final int test_level_drawable = 2131231744;

    public static final int tooltip_frame_dark = 2131231745;

    /**
     * 2131231746 is the highest value in the class, still 16251901 below Integer.MAX_VALUE, so
     * every value here is a positive int.
     */
    public static final int tooltip_frame_light = 2131231746;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment uses an int literal, so their order within the block does not affect the
        // results. The block runs once, when the class initializes, and any read of these five
        // fields from outside returns only after it has finished. Reading one of the compile-time
        // constants above does not trigger this block.
        admob_close_button_white_circle_black_cross = 2131230842;
        // 2131230943 completes the run 2131230942, 2131230943, 2131230944 around
        // cast_ic_notification_0's neighbours.
        cast_ic_notification_0 = 2131230943;
        // These three cra_ values are consecutive, 2131231017 through 2131231019, in the same
        // order as their declarations: pause, play, stop.
        cra_ic_pause = 2131231017;
        cra_ic_play = 2131231018;
        cra_ic_stop = 2131231019;
    }
}
