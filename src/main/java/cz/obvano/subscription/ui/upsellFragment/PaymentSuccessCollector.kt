/*
 * Completes a successful payment on the upsell screen. It closes the wait dialog, reports
 * completion and time spent to analytics, and clears the pending state and selected product. It
 * then navigates to the plan-selected destination with the price, tier, item key, name and
 * transaction id of the plan at the fragment's selected position. The emitted value must be Unit
 * and carries no data.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.core.PlanSelectedAction
import app.core.SubscriptionTier
import app.core.navigateWithOptions
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.SubscriptionInfo
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentSuccessCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Unit
        // The inclusive pop also removes billingWaitDialog2 itself, not just the destinations
        // above it.
        fragment.findNavController().popBackStack(R.id.billingWaitDialog2, true)
        fragment.viewModel.analytics.trackUser(
            bundleOf(
                "method" to "paymentFinished",
                "time" to ZonedDateTime.now().toString()
            )
        )
        val scenario = if (fragment.viewModel.hasHigherLevel(fragment.selectedPosition)) Scenario.DOWNGRADE.analyticsId else Scenario.UPGRADE.analyticsId
        // The scenario is the one used for navigation below; a missing price is sent as -1.0,
        // and a missing name or key as an empty string.
        fragment.viewModel.analytics.trackTimeSpent(
            fragment.viewModel.levelPriceAt(fragment.selectedPosition) ?: -1.0,
            scenario,
            fragment.viewModel.levelNameAt(fragment.selectedPosition).orEmpty(),
            fragment.viewModel.levelKeyAt(fragment.selectedPosition).orEmpty(),
            null,
            null
        )
        // Pending state and the selected product are cleared before navigating, but
        // selectedPosition is still read afterwards to build the navigation arguments.
        fragment.resetPendingState()
        fragment.viewModel.clearSelectedProduct()

        // Tier levels are one-based here: selected position 0 maps to
        // SubscriptionTier.fromLevel(1), and position 2 to fromLevel(3). A missing price becomes
        // -1f, matching the -1.0 sent to analytics above.
        fragment.findNavController().navigateWithOptions(
            PlanSelectedAction(
                price = fragment.viewModel.levelPriceAt(fragment.selectedPosition)?.toFloat() ?: -1f,
                selectedPlan = SubscriptionInfo(SubscriptionTier.fromLevel(fragment.selectedPosition + 1), "", 0, null),
                scenario = scenario,
                itemId = fragment.viewModel.levelKeyAt(fragment.selectedPosition).orEmpty(),
                itemName = fragment.viewModel.levelNameAt(fragment.selectedPosition).orEmpty(),
                transactionId = fragment.viewModel.billingManager.transactionId
            ),
            null
        )
    }
}
