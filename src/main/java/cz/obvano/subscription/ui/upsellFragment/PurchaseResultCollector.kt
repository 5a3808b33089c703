/*
 * Starts the billing flow from a purchase result using the fragment's activity; a result without
 * product details launches nothing.
 */
package cz.obvano.subscription.ui.upsellFragment

import app.core.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseResultCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as PurchaseResult
        result.productDetails?.let { details ->
            fragment.viewModel.launchBillingFlow(details, result.purchases, fragment.requireActivity())
        }
    }
}
