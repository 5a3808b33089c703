package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment
import kotlinx.coroutines.flow.update

class StreetTextWatcher(private val fragment: AccountSettingsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs on every edit, and a null Editable stores a null street. The change check runs after
     * the update so it sees the new street.
     */
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val street = s?.toString()
        AppLog.log("setStreet, street: $street")
        viewModel.uiState.update { it.copy(street = street) }
        viewModel.updateHasChanges()
    }
}
