package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * An action without arguments, given by its id.
 */
data class ActionOnlyDirections(override val actionId: Int) : NavDirections, BundleConvertible {
    override val arguments: Bundle
        get() = Bundle()

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments
}
