package app.core

import android.os.Bundle

/**
 * After the PIN is confirmed, on to profile creation (a kid profile or not).
 */
data class PinDialogDirections(val kidProfile: Boolean) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_create_profile

    override fun toBundle(): Bundle = Bundle().apply {
        putBoolean("kidProfile", kidProfile)
    }
}
