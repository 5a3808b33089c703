/*
 * Reacts to a Unit emission by closing the wait dialog, logging the upgrade or downgrade scenario
 * for the selected plan with the current transaction id, and clearing the pending state and
 * selected product.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.navigation.fragment.findNavController
import cz.obvano.domain.model.Scenario
import kotlinx.coroutines.flow.FlowCollector

internal class PlanSelectionCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Unit
        fragment.findNavController().popBackStack(R.id.billingWaitDialog2, true)
        // When the scenario flag is set, it is cleared and selectedPosition is reloaded from the
        // plan selector, so the logged scenario uses the selector's current choice.
        if (fragment.scenarioChanged) {
            fragment.scenarioChanged = false
            fragment.selectedPosition = fragment.binding.planSelector.selection
        }
        fragment.viewModel.logScenario(
            fragment.selectedPosition,
            if (fragment.viewModel.hasHigherLevel(fragment.selectedPosition)) Scenario.DOWNGRADE.analyticsId else Scenario.UPGRADE.analyticsId,
            fragment.viewModel.billingManager.transactionId
        )

        fragment.resetPendingState()
        fragment.viewModel.clearSelectedProduct()
    }
}
