package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment
import kotlinx.coroutines.flow.update

 class LastNameWatcher(
    val fragment: AccountSettingsFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // no-op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // no-op
    }

    /**
     * Only afterTextChanged acts. A null Editable stores a null lastName. The state is updated
     * before updateHasChanges so that it sees the new value.
     */
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val lastName = s?.toString()
        AppLogger.log("setLastName, lastName: $lastName")
        viewModel.uiState.update { it.copy(lastName = lastName) }
        viewModel.updateHasChanges()
    }
}
