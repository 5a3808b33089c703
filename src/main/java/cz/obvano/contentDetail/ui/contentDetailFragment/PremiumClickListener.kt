package cz.obvano.contentDetail.ui.contentDetailFragment

import android.view.View
import cz.obvano.domain.model.Scenario
import app.core.SubscriptionTier
import app.core.Placement
import app.core.NavigationEvents

/**
 * Handles taps on the premium button by tracking the tap and sending an upsell event for the
 * premium tier.
 */
class PremiumClickListener(
    private val fragment: AbstractDetailFragment,
    private val richUpsellScenariosServer: String?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tracked article name is the title text as it stands at click time.
        val analyticsName = fragment.binding.titleText.text.toString()
        // The remove-ads scenario applies only when no rich upsell scenario is set
        val scenarioServer = Scenario.REMOVE_ADS.analyticsId.takeIf { richUpsellScenariosServer == null }
        // If richUpsellScenariosServer is null, articleId becomes the REMOVE_ADS id; if it is set
        // to any string, the takeIf yields null and the UPSELL id is used instead.
        fragment.viewModel.analytics.trackTap(
            articleName = analyticsName,
            articleId = scenarioServer ?: Scenario.UPSELL.analyticsId,
            placement = Placement.BOTTOM_SHEET.value
        )
        // Navigation is emitted through the view model after tracking, with isFromPremium set to
        // true.
        fragment.viewModel.emitDestination(
            NavigationEvents.Destination.Upsell(
                plan = SubscriptionTier.PREMIUM.value,
                isFromPremium = true
            )
        )
    }
}
