package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_global_to_settings; the destination's arguments keep their defaults. */
class ActionGlobalToSettings : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_settings

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionGlobalToSettings

    override fun hashCode(): Int = actionId
}
