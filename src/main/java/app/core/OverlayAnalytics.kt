package app.core

/**
 * Overlay tracking under the names the click dispatcher (ViewClickListener) reaches it by from Java. Every
 * AnalyticsTracker2 is one; Defaults.trackOverlay hands on to AnalyticsTracker2.trackOverlayEvent.
 */
interface OverlayAnalytics {

    /** The kind of element an overlay event came from, by its analytics key. */
    enum class FeatureType(private val element: AnalyticsTracker2.TrackingElement) {
        BUTTON(AnalyticsTracker2.TrackingElement.BUTTON),
        ICON(AnalyticsTracker2.TrackingElement.ICON);

        fun key(): String = element.analyticsId
    }

    object Defaults {
        /** trackOverlayEvent with every value given; [mask] marks the ones the caller left out (passed as null). */
        @JvmStatic
        fun trackOverlay(
            analytics: OverlayAnalytics,
            overlay: AnalyticsOverlayData,
            action: OverlayAction,
            content: String?,
            secondsInPrevious: String?,
            hashedEmail: String?,
            featureName: String?,
            target: String?,
            featureType: String?,
            overlayContext: String?,
            eventCount: Long?,
            rating: Int?,
            itemTitle: String?,
            collectionUuid: String?,
            streamHashedEmail: String?,
            mask: Int,
        ) = (analytics as AnalyticsTracker2).trackOverlayEvent(
            overlay, action.action, content, secondsInPrevious, hashedEmail, featureName, target, featureType,
            overlayContext, eventCount, rating, itemTitle, collectionUuid, streamHashedEmail
        )
    }
}
