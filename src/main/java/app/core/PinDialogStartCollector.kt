/*
 * While the fragment's view is at least STARTED, collects pinRequestFlow and hands each request to
 * a BindingRefreshCollector, stopping when the view stops and restarting when it starts again.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.collect

class PinDialogStartCollector(private val fragment: Fragment, private val viewModel: PinDialog) {
    suspend
    fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.viewModel.pinRequestFlow.collect(BindingRefreshCollector(viewModel))
        }
    }
}
