package cz.obvano.dashboard.ui.homepageFragment

import androidx.recyclerview.widget.LinearLayoutManager
import cz.obvano.domain.model.LiveChannel
import kotlinx.coroutines.flow.FlowCollector

// lambda: live channel list update — submits new list to channelAdapter, scrolls to selected
class ChannelListCollector(private val fragment: HomepageFragment) : FlowCollector<List<LiveChannel>> {
    override suspend fun emit(value: List<LiveChannel>) {
        val channels = value
        // With no channelAdapter, the list is dropped and no scrolling is applied either.
        fragment.channelAdapter?.submitList(channels)
        val scrollTarget = fragment.binding.channelRv.layoutManager as? LinearLayoutManager
        // This scrolls to the first channel flagged selected, and only when the layout manager is
        // a LinearLayoutManager.
        scrollTarget?.scrollToPosition(channels.indexOfFirst { it.selected })
    }

}
