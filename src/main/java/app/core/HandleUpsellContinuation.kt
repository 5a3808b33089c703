/*
 * Suspending wrapper that calls the detail view model's upsell handling with a null argument.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel

class HandleUpsellContinuation(val viewModel: AbstractDetailViewModel) {
    suspend fun handleUpsell() = viewModel.handleUpsell(null)
}
