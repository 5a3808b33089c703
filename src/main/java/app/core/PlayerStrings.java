/*
 * Re-exposes string resource ids of R under identical field names, so the player and
 * download-service code can reach them through one holder; each field equals its R.string
 * counterpart.
 */
package app.core;

/** Strings of the player and its download service, read through R (every R package of the app holds the same numbers). */
public final class PlayerStrings {
    /**
     * Channel name and description for barrier notifications, then message and description pairs
     * for the low-storage and no-internet conditions.
     */
    public static final int barrier_notification_channel_description = R.string.barrier_notification_channel_description;
    public static final int barrier_notification_channel_name = R.string.barrier_notification_channel_name;
    public static final int barrier_notification_low_storage_description = R.string.barrier_notification_low_storage_description;
    public static final int barrier_notification_low_storage_message = R.string.barrier_notification_low_storage_message;
    public static final int barrier_notification_no_internet_connection_description = R.string.barrier_notification_no_internet_connection_description;
    public static final int barrier_notification_no_internet_connection_message = R.string.barrier_notification_no_internet_connection_message;
    /**
     * Labels for the cancel, pause and resume actions of a download notification, followed by that
     * channel's name and description.
     */
    public static final int download_notification_action_cancel = R.string.download_notification_action_cancel;
    public static final int download_notification_action_pause = R.string.download_notification_action_pause;
    public static final int download_notification_action_resume = R.string.download_notification_action_resume;
    public static final int download_notification_channel_description = R.string.download_notification_channel_description;
    public static final int download_notification_channel_name = R.string.download_notification_channel_name;
    /**
     * Error channel strings, then message and description pairs for an unknown error and a wrong
     * response code.
     */
    public static final int error_notification_channel_description = R.string.error_notification_channel_description;
    public static final int error_notification_channel_name = R.string.error_notification_channel_name;
    public static final int error_notification_unknown_description = R.string.error_notification_unknown_description;
    public static final int error_notification_unknown_message = R.string.error_notification_unknown_message;
    public static final int error_notification_wrong_response_code_description = R.string.error_notification_wrong_response_code_description;
    public static final int error_notification_wrong_response_code_message = R.string.error_notification_wrong_response_code_message;
    /**
     * A group name and its id, both kept as string resources.
     */
    public static final int player_general_group = R.string.player_general_group;
    public static final int player_general_group_id = R.string.player_general_group_id;
    /**
     * Text for a notification while a download is ongoing.
     */
    public static final int text_notification_ongoing_downloading = R.string.text_notification_ongoing_downloading;

    /**
     * The private constructor keeps the holder from being instantiated, so only its static fields
     * are used.
     */
    private PlayerStrings() {
    }
}
