package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * After the PIN is confirmed, on to profile creation (a kid profile or not).
 */
data class PinDialogDirections(val kidProfile: Boolean) : NavDirections, BundleConvertible {
    override val actionId: Int = R.id.proceed_to_create_profile

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("kidProfile", kidProfile)
        }

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments
}
