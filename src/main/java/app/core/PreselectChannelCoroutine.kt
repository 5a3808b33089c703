/*
 * Makes sure the view model has a selected channel, falling back to the first live channel, then
 * selects that channel's station.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PreselectChannelCoroutine(private val viewModel: HomepageViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.selectedChannelState.value == null) {
            viewModel.selectedChannelState.value = viewModel.liveChannels.value.firstOrNull()
        }
        // This is still null when nothing was selected and liveChannels is empty, and then no
        // station is selected.
        viewModel.selectedChannelState.value?.let { viewModel.selectStation(it) }
    }
}
