/*
 * Records an analytics tap for the detail's action button, labelled with the button's current
 * text, then leaves collection state and makes the upsell visible.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.view.View
import app.core.AnalyticsTracker2

/**
 * Click listener for the detail's action button.
 */
class ActionClickListener(
    private val fragment: AbstractDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The button's text is read at click time, so the tracked name matches whatever label the
        // button shows at that moment.
        fragment.viewModel.analytics.trackContentTap(
            trackingElement = AnalyticsTracker2.TrackingElement.BUTTON,
            artName = fragment.binding.actionButton.text.toString(),
            detail = fragment.contentDetail,
        )
        // Collection state is cleared before the upsell flag is set.
        fragment.setCollectionState(false)
        fragment.upsellVisible = true
    }
}
