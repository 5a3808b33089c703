/*
 * Keeps the account settings phone in step with the input: only afterTextChanged acts, reading the
 * fragment's view model on each call, logging the text, copying it into uiState and then calling
 * updateHasChanges.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment
import kotlinx.coroutines.flow.update

/**
 * TextWatcher pro phone input v account settings. Aktualizuje
 * [AccountSettingsViewModel.uiState]`.phone` při každé změně textu a triggeruje
 * [AccountSettingsViewModel.updateHasChanges].
 */
class PhoneTextWatcher(
    val fragment: AccountSettingsFragment,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        // A null editable stores a null phone.
        val newPhone = editable?.toString()
        AppLogger.log("setPhone, phone: $newPhone")
        viewModel.uiState.update { curr -> curr.copy(phone = newPhone) }
        viewModel.updateHasChanges()
    }
}
