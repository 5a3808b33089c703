/*
 * Loads live channels through the view model's fetcher, publishes them as LiveChannel entries and
 * settles a selected station unless the scope bundle carries argument1; a failed fetch instead
 * sends a signal on eventChannel.
 */
package app.core

import cz.obvano.domain.model.LiveChannel
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel

suspend fun ChannelListLambda(viewModel: LiveBroadcastViewModel) {
    val fetchResult = viewModel.repository.fetcher.fetch()
    if (fetchResult.status is ApiResult.ApiResultSuccess) {
        // Null data yields an empty list, and every entry starts unselected.
        val channelList = fetchResult.data?.map { stripItem ->
            LiveChannel(
                id = stripItem.itemId,
                name = stripItem.itemTitle,
                playId = stripItem.playId.orEmpty(),
                logo = stripItem.additionals?.logoColorPng.orEmpty(),
                logoWhite = stripItem.additionals?.logoWhitePng,
                selected = false
            )
        } ?: emptyList()

        viewModel.channelListState.value = channelList
        if (viewModel.scopeFactory.bundle?.getString("argument1") == null) {
            // An existing selection is kept; otherwise the first channel is taken, which is null
            // for an empty list, so selectStation is then skipped.
            if (viewModel.selectedChannelState.value == null) {
                viewModel.selectedChannelState.value = channelList.firstOrNull()
            }
            viewModel.selectedChannelState.value?.let { selectedChannelState ->
                viewModel.selectStation(selectedChannelState)
            }
        }
    } else {
        viewModel.eventChannel.send(Unit)
    }
}
