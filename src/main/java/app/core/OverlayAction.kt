package app.core

/** An overlay event as the click dispatcher names it; [action] is the tracker's. */
enum class OverlayAction(val action: AnalyticsAction) {
    SHOW(AnalyticsAction.SHOW),
    HIDE(AnalyticsAction.HIDE),
    INTERACTION(AnalyticsAction.INTERACTION),
}
