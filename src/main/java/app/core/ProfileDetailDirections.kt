package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * From the profile detail to the account detail.
 */
class ProfileDetailDirections : NavDirections, BundleConvertible {
    override val actionId: Int = R.id.proceed_to_account_detail

    override val arguments: Bundle
        get() = Bundle()

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments

    override fun equals(other: Any?): Boolean = other is ProfileDetailDirections

    override fun hashCode(): Int = actionId
}
