/*
 * Handles a billing error on the upsell screen. It closes the wait dialog, records the error in
 * analytics, resets the fragment's pending state and logs the upgrade or downgrade scenario for
 * the selected plan, then shows an error dialog. The value must be a
 * BillingBasedViewModel.ErrorMessage, or the cast fails. Its title and message are string resource
 * ids that getString resolves for the dialog, while the analytics bundle receives the message id
 * itself rather than the text.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.core.BillingBasedViewModel
import app.core.OverlayInfo
import app.core.PrimaryActionDialog
import cz.obvano.domain.model.Scenario
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentErrorCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val error = value as BillingBasedViewModel.ErrorMessage
        // The inclusive pop removes billingWaitDialog2 itself together with anything above it on
        // the back stack.
        fragment.findNavController().popBackStack(R.id.billingWaitDialog2, true)
        fragment.viewModel.analytics.trackUser(
            bundleOf(
                "method" to "paymentError",
                "message" to error.message,
                "time" to ZonedDateTime.now().toString()
            )
        )
        fragment.resetPendingState()
        // The scenario is DOWNGRADE when hasHigherLevel is true for the selected position,
        // otherwise UPGRADE.
        val scenario =
            if (fragment.viewModel.hasHigherLevel(fragment.selectedPosition)) Scenario.DOWNGRADE.analyticsId else Scenario.UPGRADE.analyticsId
        fragment.viewModel.logScenario(fragment.selectedPosition, scenario, fragment.viewModel.billingManager.transactionId)
        PrimaryActionDialog.DialogFactory
            .createWithDefaults(
                title = fragment.getString(error.title),
                message = fragment.getString(error.message),
                actionLabel = fragment.getString(R.string.btn_continue),
                navigationModel = UpsellNoOpAction,
                overlayInfo = OverlayInfo.BILLING_ERROR
            )
            .show(fragment.childFragmentManager, "payment error")
    }
}
