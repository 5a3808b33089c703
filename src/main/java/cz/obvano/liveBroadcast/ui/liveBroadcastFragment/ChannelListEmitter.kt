/*
 * Reacts to each emitted channel list by revealing the content and player and handing the list to
 * the adapter. The first non-empty list also selects the channel whose id came in the arguments.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import android.view.View
import cz.obvano.domain.model.LiveChannel
import kotlinx.coroutines.flow.FlowCollector
import app.core.fadeIn

/**
 * Shows the content and player once channels arrive and selects the
 * channel passed in the arguments, if any.
 */
internal class ChannelListEmitter(
    private val liveBroadcastFragment: LiveBroadcastFragment,
) : FlowCollector<List<LiveChannel>> {
    override suspend fun emit(value: List<LiveChannel>) {
        val channels: List<LiveChannel> = value
        // An empty list changes nothing, and any pending argument stays for a later non-empty
        // list.
        if (channels.isEmpty()) return
        with(liveBroadcastFragment) {
            binding.mainContentParent.fadeIn()
            findPlayerFragment()?.view?.setVisibility(View.VISIBLE)
            channelAdapter?.submitList(channels)
            val viewModel = viewModel
            val arg1 = viewModel.scopeFactory.arguments?.getString("argument1", null)
            if (arg1 != null) {
                // Clearing the arguments first means only one list runs this selection; later
                // lists skip it.
                viewModel.scopeFactory.arguments = null
                // The lookup uses the view model's list, not the emitted value. With no id match,
                // the last channel is chosen, so id x, absent from [A, B], selects B.
                val match = viewModel.channelList.value.find { it.id == arg1 }
                if (match != null) viewModel.selectStation(match)
                else viewModel.channelList.value.lastOrNull()?.let { viewModel.selectStation(it) }
            }
        }
    }
}
