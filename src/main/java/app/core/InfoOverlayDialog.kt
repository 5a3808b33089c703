package app.core

import androidx.fragment.app.DialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * An information overlay. Its close button (ViewClickListener kind 2) marks [closedByButton], tracks the hide with
 * the overlay's feature values, dismisses the dialog and runs [onClose] when one is set.
 */
class InfoOverlayDialog : DialogFragment(), KoinComponent {
    @JvmField
    var closedByButton = false

    @JvmField
    val analytics: Lazy<AnalyticsTracker2> = inject()

    lateinit var analyticsOverlayData: AnalyticsOverlayData

    @JvmField
    var overlayFeatureName: String? = null

    @JvmField
    var overlayDetail: String? = null

    @JvmField
    var overlayContext: String? = null

    @JvmField
    var onClose: NoArgCallback<EmptyResult>? = null
}
