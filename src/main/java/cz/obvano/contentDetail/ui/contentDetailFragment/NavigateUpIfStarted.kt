/*
 * Pops the navigation back stack, but only while the fragment is at least STARTED.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import app.core.ByteEscaper

class NavigateUpIfStarted(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        // Below STARTED the call does nothing.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ByteEscaper.findNavController(fragment).popBackStack()
        }
    }
}
