package app.core

import android.os.Bundle

/**
 * Global action of nav_bottom_navigation and nav_pick_profile to profile creation.
 */
class ActionGlobalToCreateProfile : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_create_profile

    override fun toBundle(): Bundle = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionGlobalToCreateProfile

    override fun hashCode(): Int = actionId
}
