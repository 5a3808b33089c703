/*
 * Switches the TV program view model to a new station, resetting its load state.
 */
package app.core

import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.LiveChannel.Companion.copyWithSelected
import kotlinx.coroutines.flow.update

internal suspend fun TvProgramViewModel.selectStation(station: LiveChannel) {
    firstLoad = true
    lastSyncedDay = null
    channelIdFlow.value = station.id
    // Every entry is copied, and only the one with the matching id is flagged selected.
    channelList.update { list ->
        list.map { it.copyWithSelected(it.id == station.id) }
    }
}
