/*
 * Runs startedScopeCollectorE for the upsell fragment each time the view lifecycle reaches STARTED
 * and cancels it when the lifecycle drops below STARTED.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun startedScopeLauncher5(
    fragment: Fragment,
    upsellFragment: UpsellFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startedScopeCollectorE(upsellFragment)
    }
}
