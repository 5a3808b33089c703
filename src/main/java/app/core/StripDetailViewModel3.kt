/*
 * View model for one strip's list. It builds a paged flow of that strip's items with the filter
 * applied, and exposes a Unit event channel as a flow.
 */
package app.core

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import cz.obvano.domain.model.Strip
import androidx.paging.cachedIn
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** The continue-watching list's view model (the Mine tab's "Continue watching"). */
typealias ContinueWatchingViewModel = StripDetailViewModel3

class StripDetailViewModel3(
    val strip: Strip,
    val sessionRepository: ConfigRepository,
    val historyRepository: AuthRepository,
    val userRepository: AuthRepository,
    val errorReporter: ErrorReporter,
    private val stripUseCase: StripContentLoader,
    val dispatchers: TextLogger,
) : ViewModelBase() {
    /**
     * A default Channel is rendezvous, so a send suspends until a collector of eventFlow takes the
     * event. Each event reaches only one collector.
     */
    val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each call builds a new paged flow. cachedIn shares its loaded pages across collectors until
     * viewModelScope is cancelled.
     */
    fun createStripState(): Flow<PagingData<StripItem>> =
        stripUseCase
            .flowFor(params = StripContentLoader.Params(strip = strip, applyRecombeeFilter = true, isBanner = strip.layoutType == 1))
            .cachedIn(viewModelScope)

    /** The dispatchers the list's removals run on. */
    val dispatcherProvider: ConfigRepository
        get() = sessionRepository
}
