package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import app.screenName

// The programme sheet's calls under their names: its overlay analytics.

/** An interaction with a feature of the sheet ([featureName]) goes out as the overlay event's label. */
fun app.core.AnalyticsTracker2.trackOverlay(overlay: app.core.AnalyticsOverlayData?, eventType: app.core.OverlayEvent, featureName: String) =
    trackOverlay(overlay, eventType, label = featureName)

/** The sheet's overlay data, on the screen the sheet was opened from. */
fun androidx.fragment.app.Fragment.AnalyticsOverlayData(overlayId: Long, presentationStyle: app.core.PresentationStyle, overlayName: String) =
    app.core.AnalyticsOverlayData(screenName(), presentationStyle, overlayName, overlayId)
