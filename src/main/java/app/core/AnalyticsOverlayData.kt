package app.core

data class AnalyticsOverlayData(
    val navController: NavController2,
    val overlayType: PresentationStyle,
    val overlayName: String,
    val overlayId: Long
) {
    /**
     * Without an explicit id, the current wall-clock millis become overlayId.
     */
    constructor(navController: NavController2, overlayType: PresentationStyle, overlayName: String)
        : this(navController, overlayType, overlayName, System.currentTimeMillis())
}
