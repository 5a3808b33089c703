/*
 * Ignores the content of each emitted value and reports a load failure twice with the same text:
 * first as a snackbar on the fragment's root view, then as an alert through the view model's error
 * dialogs.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.StringRes
import app.core.ValueEmitter
import app.core.showSnackbar

class CannotLoadDataEmitter<T>(private val fragment: AbstractDetailFragment) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        fragment.binding.root.showSnackbar(
            fragment.getString(StringRes.content_detail_cannot_load_data),
        )
        fragment.viewModel.errorDialogs.showAlert(
            fragment.getString(StringRes.content_detail_cannot_load_data)
        )
    }
}
