/*
 * Pushes each edit of the surname field into the account settings view model: after every change
 * it logs the value, replaces the surname in the ui state, then asks the view model to recompute
 * whether the form has changes.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment

class SurnameTextWatcher(
    private val fragment: AccountSettingsFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        // A null Editable sets the surname to null, not an empty string.
        val surname = editable?.toString()
        DebugLog.instance.debug("setSurname, surname: $surname")
        // Swap in a copy of the form state with the new surname until no concurrent update interferes.
        val state = viewModel.uiState
        do {
            val current = state.value
            val updated = current.copy(surname = surname)
        } while (!state.compareAndSet(current, updated))
        // Runs after the state swap, so the change check sees the new surname.
        viewModel.updateHasChanges()
    }
}
