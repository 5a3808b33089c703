/*
 * Shows or hides the upsell content for each boolean and records the same value in the view
 * model's flags; GONE is used so that hidden content takes up no layout space.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class UpsellVisibilityCollector(private val detail: AbstractDetailFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        detail.binding.upsellContent.apply {
            visibility = if (value) View.VISIBLE else View.GONE
        }
        detail.viewModel.updateFlags(isUpsellShown = value)
    }
}
