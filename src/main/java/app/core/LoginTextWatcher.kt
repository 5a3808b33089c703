/*
 * Sends every edit to the login fragment's view model as a password change. The text is copied to
 * a String at once, then onPasswordChanged runs in a viewModelScope coroutine on the view model's
 * io dispatcher.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import cz.obvano.login.ui.loginFragment.LoginFragment
import kotlinx.coroutines.launch

private class LoginTextWatcher(private val loginFragment: LoginFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = loginFragment.viewModel
        val text = s.toString()
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.onPasswordChanged(text)
        }
    }
}
