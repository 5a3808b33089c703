/*
 * Gives string resource ids under one class. Each field copies the matching R.string value, so
 * code holding these names resolves to the same text as code reading R directly. It holds only
 * constants and cannot be instantiated.
 */
package app.core;

/** String resources, read through R (every R package of the app holds the same numbers). */
public final class R_string {
    public static final int activate_notification_denied = R.string.activate_notification_denied;
    public static final int btn_accept = R.string.btn_accept;
    public static final int btn_cancel = R.string.btn_cancel;
    public static final int content_detail_add_notification_fail = R.string.content_detail_add_notification_fail;
    public static final int content_detail_change_rating_fail = R.string.content_detail_change_rating_fail;
    public static final int delete_dialog_delete = R.string.delete_dialog_delete;
    public static final int delete_dialog_message = R.string.delete_dialog_message;
    public static final int delete_dialog_title = R.string.delete_dialog_title;
    public static final int delete_profile_dialog_btn_right = R.string.delete_profile_dialog_btn_right;
    public static final int delete_profile_dialog_subtitle = R.string.delete_profile_dialog_subtitle;
    public static final int delete_profile_dialog_title = R.string.delete_profile_dialog_title;
    public static final int pair_new_tv_open_settings = R.string.pair_new_tv_open_settings;
    public static final int search_results_episodes = R.string.search_results_episodes;
    public static final int search_results_series = R.string.search_results_series;

    /**
     * The private constructor prevents instances, since the class only carries static id fields.
     */
    private R_string() {
    }
}
