/*
 * Each channel list the view model emits replaces the contents of the channel row, and the row
 * then scrolls to the first channel flagged selected.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import androidx.recyclerview.widget.LinearLayoutManager
import cz.obvano.domain.model.LiveChannel
import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the channel row and keeps the selected channel in view. */
internal class LiveBroadcastChannelCollector(
    private val fragment: LiveBroadcastFragment
) : FlowCollector<List<LiveChannel>> {
    override suspend fun emit(value: List<LiveChannel>) {
        fragment.channelAdapter?.submitList(value)
        val selected = value.indexOfFirst { it.selected }
        // indexOfFirst gives -1 when no channel is selected, so the scroll position is left alone.
        if (selected >= 0) {
            (fragment.binding.channelRv.layoutManager as? LinearLayoutManager)?.scrollToPosition(selected)
        }
    }
}
