package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.screenName

// The programme sheet's calls under their names: BottomSheetBehavior's short names, its overlay analytics.

/** Whether the sheet skips its collapsed state (it opens and closes from fully expanded). */
var <V : View> BottomSheetBehavior<V>.J: Boolean
    get() = skipCollapsed
    set(value) {
        skipCollapsed = value
    }

/** The sheet's peek height. */
fun <V : View> BottomSheetBehavior<V>.C(peekHeight: Int) = setPeekHeight(peekHeight)

fun <V : View> BottomSheetBehavior<V>.s(callback: BottomSheetBehavior.BottomSheetCallback) = addBottomSheetCallback(callback)

/** An interaction with a feature of the sheet ([featureName]) goes out as the overlay event's label. */
fun app.core.AnalyticsTracker2.trackOverlay(overlay: app.core.AnalyticsOverlayData?, eventType: app.core.OverlayEvent, featureName: String) =
    trackOverlay(overlay, eventType, label = featureName)

/** The sheet's overlay data, on the screen the sheet was opened from. */
fun androidx.fragment.app.Fragment.AnalyticsOverlayData(overlayId: Long, presentationStyle: app.core.PresentationStyle, overlayName: String) =
    app.core.AnalyticsOverlayData(screenName(), presentationStyle, overlayName, overlayId)
