/*
 * When a notification removal reports failure with false, shows the same localized message both as
 * a snackbar on the fragment's root view and through the view model's alert handler; true is
 * ignored.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.showSnackbar
import cz.obvano.contentDetail.R
import kotlinx.coroutines.flow.FlowCollector

class RemoveNotificationFailCollector(private val detail: AbstractDetailFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            val resId = R.string.content_detail_remove_notification_fail
            detail.binding.root.showSnackbar(detail.getString(resId))
            detail.viewModel.alertHandler.showAlert(detail.getString(resId))
        }
    }
}
