package app.core

import android.os.Bundle

/**
 * Global action to the profile detail with its settings.
 */
class ActionGlobalToSettings : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_settings

    override fun toBundle(): Bundle = Bundle()

    override fun equals(other: Any?): Boolean = other is ActionGlobalToSettings

    override fun hashCode(): Int = actionId
}
