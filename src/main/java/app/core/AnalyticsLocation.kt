package app.core

/**
 * analyticsId is the string that gets reported. PUSH_NOTIFICATION uses a space, not a hyphen.
 */
enum class AnalyticsLocation(val analyticsId: String) {
    MESSAGE_BOX(analyticsId = "message-box"),
    PAGE(analyticsId = "page"),
    PUSH_NOTIFICATION(analyticsId = "push notification");

    /** The reported string under the name the push service reads it by. */
    val value: String
        get() = analyticsId
}
