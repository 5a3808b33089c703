/*
 * Reports a failed rating change. A false emission shows a snackbar and an error-dialog alert with
 * the same message, and true is ignored.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.R_string
import app.core.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class RatingFailCollector(
    private val fragment: AbstractDetailFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!(value as Boolean)) {
            fragment.binding.root.showSnackbar(
                fragment.getString(R_string.content_detail_change_rating_fail),
            )
            fragment.viewModel.errorDialogs.showAlert(fragment.getString(R_string.content_detail_change_rating_fail))
        }
    }
}
