package app.core

import android.os.Bundle

/**
 * From the profile detail to the account detail.
 */
class ProfileDetailDirections : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_account_detail

    override fun toBundle(): Bundle = Bundle()

    override fun equals(other: Any?): Boolean = other is ProfileDetailDirections

    override fun hashCode(): Int = actionId
}
