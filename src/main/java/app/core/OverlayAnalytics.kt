package app.core

/**
 * Overlay tracking's Java face: the click dispatcher (ViewClickListener) reads FeatureType and sends through
 * AnalyticsTracker2.trackOverlayEvent (FBAnalytics'). Every AnalyticsTracker2 is one; Defaults.trackOverlay hands on to it.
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
