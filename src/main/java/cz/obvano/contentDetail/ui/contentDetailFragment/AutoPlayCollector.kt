/*
 * On a true value, clears the detail fragment's content only if the view model currently reports
 * the upsell as shown; a false value does nothing.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import kotlinx.coroutines.flow.FlowCollector

class AutoPlayCollector(private val detail: AbstractDetailFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (detail.viewModel.isUpsellShownState.value) {
                detail.onContentCleared()
            }
        }
    }
}
