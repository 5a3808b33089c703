package app.core

/** What happened to an overlay (dialog, bottom sheet) in an analytics event; value is the name sent. */
enum class AnalyticsAction(val value: String) {
    SHOW("show"),
    HIDE("hide"),
    INTERACTION("interaction"),
}
