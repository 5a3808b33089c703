/*
 * After every edit, copies the registration form's password text into the fragment view model's
 * passwordState; the callbacks before and during a change do nothing.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import cz.obvano.login.ui.registrationFragment.RegistrationFragment

class RegistrationTextWatcher2(val fragment: RegistrationFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel.passwordState.value = editable.toString()
    }
}
