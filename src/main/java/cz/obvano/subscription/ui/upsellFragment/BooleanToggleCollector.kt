/*
 * When a true value arrives, switches the view model's toggle state off and clears the selected
 * product; false is ignored.
 */
package cz.obvano.subscription.ui.upsellFragment

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanToggleCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            fragment.viewModel.toggleState.set(false)
            fragment.viewModel.clearSelectedProduct()
        }
    }
}
