package app.core

import android.os.Bundle

/**
 * An action without arguments, given by its id.
 */
data class ActionOnlyDirections(override val actionId: Int) : BundleConvertible {
    override fun toBundle(): Bundle = Bundle()
}
