/*
 * Pairs a nav controller with an overlay's style, name and id; the shorter constructor uses the
 * current epoch time in milliseconds as the id.
 */
package app.core

import androidx.navigation.NavController

data class AnalyticsOverlayData(
    val navController: NavController,
    val overlayType: PresentationStyle,
    val overlayName: String,
    val overlayId: Long
) {
    constructor(navController: NavController, overlayType: PresentationStyle, overlayName: String)
        : this(navController, overlayType, overlayName, System.currentTimeMillis())
}
