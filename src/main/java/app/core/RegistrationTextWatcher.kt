package app.core

import android.text.Editable
import android.text.TextWatcher

import cz.obvano.login.ui.registrationFragment.RegistrationFragment

/**
 * TextWatcher for registration form fields
 * Used for tracking changes in registration form input fields
 */
class RegistrationTextWatcher(private val registrationFragment: RegistrationFragment) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text change
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed during text change
    }
    
    override fun afterTextChanged(s: Editable?) {
        // Pass the new text to the registration view model
        val text = s.toString()
        // Each edit overwrites nameState with the whole current text. A null Editable becomes the
        // string "null" through toString.
        registrationFragment.getViewModel().nameState.value = text
    }
}
