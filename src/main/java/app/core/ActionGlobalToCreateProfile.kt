package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_global_to_create_profile; the destination's arguments keep their defaults. */
class ActionGlobalToCreateProfile : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_create_profile

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionGlobalToCreateProfile

    override fun hashCode(): Int = actionId
}
