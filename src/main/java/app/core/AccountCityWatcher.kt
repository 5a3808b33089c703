/*
 * Mirrors a text field into the account settings view model: each finished edit's text, or null
 * when none is given, is logged and written to uiState.city.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment
import kotlinx.coroutines.flow.update

internal class AccountCityWatcher(private val fragment: AccountSettingsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val city = s?.toString()
        AppLogger.log("setCity, city: $city")
        viewModel.uiState.update { it.copy(city = city) }
        // Called only after the new city is stored in uiState.
        viewModel.updateHasChanges()
    }

    /**
     * Only afterTextChanged acts on edits; this callback and onTextChanged stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
