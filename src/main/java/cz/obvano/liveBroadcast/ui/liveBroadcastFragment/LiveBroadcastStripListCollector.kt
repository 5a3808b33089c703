package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import cz.obvano.domain.model.Strip
import kotlinx.coroutines.flow.FlowCollector

/** The selected channel's strips go into the strip list below the programme. */
internal class LiveBroadcastStripListCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<List<Strip>> {
    override suspend fun emit(value: List<Strip>) {
        fragment.stripAdapter?.submitList(value)
    }
}
