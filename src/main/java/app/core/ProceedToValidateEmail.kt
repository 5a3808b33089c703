/*
 * Navigation action carrying the email to validate and whether the flow started at registration.
 */
package app.core

import android.os.Bundle

data class ProceedToValidateEmail(
    val email: String,
    val isFromRegistration: Boolean
) : BundleConvertible {

    override val actionId: Int = R.id.proceed_to_validate_email

    /**
     * Writes each property under its fixed key. The receiving screen must read the same keys.
     */
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(EMAIL, email)
        bundle.putBoolean(IS_FROM_REGISTRATION, isFromRegistration)
        return bundle
    }

    private companion object {
        private const val EMAIL = "email"
        private const val IS_FROM_REGISTRATION = "isFromRegistration"
    }
}
