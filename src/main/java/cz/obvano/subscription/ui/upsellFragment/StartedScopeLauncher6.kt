/*
 * Collects the billing manager's toggle flow with a BooleanToggleCollector while the view is
 * started. Collection restarts on each return to STARTED, and the call suspends until the view
 * lifecycle is destroyed.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun startedScopeLauncher6(
    fragment: Fragment,
    upsellFragment: UpsellFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        upsellFragment.viewModel.billingManager.toggleFlow.collect(BooleanToggleCollector(upsellFragment))
    }
}
