package app.core

import androidx.navigation.NavController

/** The screen views a tab reports when it opens. */
object TrackerDefaults {
    /** The opened [screen] with its path, title and section, through [tracker] from the screen's [navController]. */
    fun trackOpenEvent(tracker: AnalyticsTracker2, navController: NavController, screen: AppScreen, screenPath: String, screenTitle: String, section: String) =
        tracker.trackScreen(navController, screen, screenPath, screenTitle, section)

    /** An overlay event with every value given, as the Java-shaped callers pass it; [mask] marks the ones left out (null). */
    fun trackEvent(
        tracker: AnalyticsTracker2, overlay: AnalyticsOverlayData, action: AnalyticsAction, content: String?, secondsInPrevious: String?,
        hashedEmail: String?, featureName: String?, target: String?, featureType: String?, overlayContext: String?, eventCount: Long?,
        rating: Int?, itemTitle: String?, collectionUuid: String?, streamHashedEmail: String?, mask: Int,
    ) = tracker.trackOverlayEvent(
        overlay, action, content, secondsInPrevious, hashedEmail, featureName, target, featureType, overlayContext, eventCount,
        rating, itemTitle, collectionUuid, streamHashedEmail
    )
}
