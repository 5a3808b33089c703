/*
 * Lets a navigation action expose its argument bundle either as `NavDirections.arguments` or
 * through `toBundle()`. Each default returns the other member, so an implementation supplies at
 * least one of them.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

interface BundleConvertible : NavDirections {
    override val arguments: Bundle
        get() = toBundle()

    fun toBundle(): Bundle = arguments
}
