/*
 * Handles the Boolean result of adding content to a collection: it tells the user about a failure
 * and does nothing on success.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.StringRes
import app.core.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

class AddCollectionResultCollector(
    private val detailFragment: AbstractDetailFragment
) : FlowCollector<Boolean> {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override suspend fun emit(value: Boolean) {
        // Only false gives feedback, and it shows the same failure message twice, once as a
        // snackbar on the root view and once as an alert.
        if (!value) {
            detailFragment.binding.root.showSnackbar(detailFragment.getString(StringRes.content_detail_add_collection_fail))
            detailFragment.viewModel.errorDialogs.showAlert(detailFragment.getString(StringRes.content_detail_add_collection_fail))
        }
    }
}
