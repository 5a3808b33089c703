/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package cz.obvano.subscription.ui.upsellFragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
