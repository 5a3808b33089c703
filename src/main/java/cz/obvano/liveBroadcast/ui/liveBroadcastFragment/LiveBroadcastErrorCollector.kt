package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.showDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * A channel event from the view model: a channel whose programme could not be loaded. The
 * content is hidden until another channel loads.
 */
internal class LiveBroadcastErrorCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.binding.contentProgramCard.visibility = android.view.View.GONE
        fragment.playerViewModel.errorReporter.showDialog(19)
    }
}
