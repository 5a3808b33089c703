package app.core

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cz.obvano.profile.R
import cz.obvano.profile.ui.changePassword.ChangePasswordFragment

/** Hands the typed current password to the change-password form. */
class CurrentPasswordTextWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.changePasswordCurrentPassword.error = null
        fragment.viewModel.setOldPassword(s?.toString().orEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Hands the typed new password to the change-password form. */
class NewPasswordTextWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.changePasswordNewPassword.error = null
        fragment.viewModel.setNewPassword(s?.toString().orEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Checks the new password when its field loses focus: a typed one shorter than six characters
 * gets the too-short error. position is the field's place on the form.
 */
class NewPasswordFocusListener(private val fragment: ChangePasswordFragment, val position: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val password = fragment.binding.changePasswordNewPassword.editText?.text?.toString().orEmpty()
        if (password.isNotEmpty() && password.length < MIN_PASSWORD_LENGTH) {
            fragment.binding.changePasswordNewPassword.error = fragment.getString(R.string.change_password_too_short)
        }
    }
}

/** Clears the current password's error when its field gets focus again. position is the field's place on the form. */
class CurrentPasswordFocusListener(private val fragment: ChangePasswordFragment, val position: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.binding.changePasswordCurrentPassword.error = null
    }
}

/** The backend refuses shorter passwords (as registration does). */
private const val MIN_PASSWORD_LENGTH = 6
