package app.core

import app.core.ApiResult as LoadStatus
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel

/**
 * Načte stripy pro daný `layout`: vyprázdní `viewModel.stationState`, načte stripy z API
 * a v případě úspěchu jimi naplní `viewModel.stationState`.
 */
internal suspend fun loadStripsForPageLayout(
    viewModel: LiveBroadcastViewModel,
    layout: String,
) {
    // The list is cleared first, so old strips never remain. On failure the list stays empty.
    viewModel.stationState.value = emptyList()
    val result = viewModel.repository.loginViewModel.api.fetchStripsForLayout(layout)
    if (result.status is LoadStatus.Success) {
        // Success with null data still gives an empty list.
        viewModel.stationState.value = result.data ?: emptyList()
    }
}
