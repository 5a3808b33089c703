/*
 * While the view lifecycle is at least STARTED, passes each value from the view model's error flow
 * to a PaymentErrorCollector, and restarts collection after each stop.
 */
package cz.obvano.subscription.ui.upsellFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun startedScopeLauncher7(
    fragment: Fragment,
    upsellFragment: UpsellFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        upsellFragment.viewModel.errorFlow.collect(PaymentErrorCollector(upsellFragment))
    }
}
