package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_to_email_validation; the argument keys are the destination's argument names. */
data class ActionToEmailValidation(val email: String, val isFromRegistration: Boolean) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_to_email_validation

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putBoolean("isFromRegistration", isFromRegistration)
        }
}
