/*
 * Finishes a purchase on the upsell screen. It reports completion to analytics, clears the pending
 * state and selected product, and navigates to the plan-selected destination for the plan at the
 * selected position. Unlike PaymentSuccessCollector, it neither pops the wait dialog nor tracks
 * time spent.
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

internal class PurchaseSuccessCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The Boolean is only cast and never read, so true and false lead to the same navigation.
        value as Boolean
        fragment.viewModel.analytics.trackUser(
            bundleOf(
                "method" to "paymentFinished",
                "time" to ZonedDateTime.now().toString()
            )
        )

        fragment.resetPendingState()
        fragment.viewModel.clearSelectedProduct()
        // The tier uses selectedPosition + 1, so position 1 becomes level 2. A missing price is
        // sent as -1f, and a missing key or name as an empty string.
        fragment.findNavController().navigateWithOptions(
            PlanSelectedAction(
                price = fragment.viewModel.levelPriceAt(fragment.selectedPosition)?.toFloat() ?: -1f,
                selectedPlan = SubscriptionInfo(SubscriptionTier.fromLevel(fragment.selectedPosition + 1), "", 0, null),
                scenario = if (fragment.viewModel.hasHigherLevel(fragment.selectedPosition)) Scenario.DOWNGRADE.analyticsId else Scenario.UPGRADE.analyticsId,
                itemId = fragment.viewModel.levelKeyAt(fragment.selectedPosition).orEmpty(),
                itemName = fragment.viewModel.levelNameAt(fragment.selectedPosition).orEmpty(),
                transactionId = fragment.viewModel.billingManager.transactionId
            ),
            null
        )
    }
}
