package app.core

import kotlinx.coroutines.CoroutineScope as r51

class PreselectChannelCoroutine(private val viewModel: HomepageViewModel): suspend (r51) -> Unit {

    override suspend fun invoke(scope: r51) {
        // An existing choice is kept; with no live channels it stays null and nothing is selected.
        if (viewModel.selectedChannelState.value == null) {
            viewModel.selectedChannelState.value = viewModel.liveChannels.value.firstOrNull()
        }
        viewModel.selectedChannelState.value?.let { viewModel.selectStation(it) }
    }
}
