/*
 * A text watcher for the account settings form. Only afterTextChanged does anything: it copies the
 * field text into the view model's uiState as postalCode, then asks the view model to recompute
 * its changed flag.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment

class PostalCodeWatcher(val fragment: AccountSettingsFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        // A null Editable stores a null postal code, not an empty string.
        val storeId = editable?.toString()

        AppLogger.BundleWriter.log("setPostalCode, postalCode: $storeId")
        val formState = viewModel.uiState
        // The compare-and-set retry keeps concurrent changes to other form fields. updateHasChanges
        // runs only after the new state is stored.
        while (true) {
            val current = formState.value
            val updated = current.copy(postalCode = storeId)
            if (formState.compareAndSet(current, updated)) break
        }
        viewModel.updateHasChanges()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
