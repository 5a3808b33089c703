package app.core

import android.os.Bundle

/**
 * From sign-in or registration to the e-mail validation screen.
 */
data class ActionToEmailValidation(val email: String, val isFromRegistration: Boolean) : BundleConvertible {
    override val actionId: Int = R.id.action_to_email_validation

    override fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putBoolean("isFromRegistration", isFromRegistration)
    }
}
