package app.core

/** The overlays (dialogs) the app shows, as the dialogs and their tracking name them. */
enum class OverlayInfo {
    ADULT_CONTENT,
    BANNED_CELLULAR,
    BILLING_ERROR,
    BROKEN_PLAYER,
    CANNOT_VALIDATE_DRM,
    DELETE_OFFLINE_CONTENT,
    DOWNGRADE_DIALOG,
    FORCE_UPDATE,
    FORGOTTEN_PASSWORD_RESEND,
    GOOGLE_OUT_OF_ORDER,
    INAPPROPRIATE_CONTENT,
    INVALID_PAIR_CODE,
    LOGOUT,
    MISSING_SLOT,
    OLD_DEVICE_DIALOG,
    PAIR_CODE_EXPIRED,
    PLAYER_INVALID_ACCESS_TOKEN,
    RESTRICTED_TO_WEB,
    SESSION_EXPIRED,
    SUBSCRIPTION_LEVEL_TOO_LOW,
    TOO_MANY_CHANGES,
    TOO_MANY_DEVICES,
    TV_PAIR_SUCCESS,
    TV_PAIR_UNKNOWN_ERROR,
    WRONG_PROVIDER;

    /** The name the overlay is tracked under: its constant's name in lower case. */
    val overlayName: String
        get() = name.lowercase()
}
