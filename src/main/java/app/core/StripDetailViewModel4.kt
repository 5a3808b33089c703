package app.core

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** The watch history list's view model (the Mine tab's "History"). */
typealias HistoryViewModel = StripDetailViewModel4

class StripDetailViewModel4(
    private val strip: Strip,
    val trackingRepository: TrackingRepository,
    val progressRepository: AuthRepository,
    private val stripPagesUseCase: StripContentLoader,
    val dispatcher: ConfigRepository,
    private val coroutineScope: TextLogger
) : ViewModelBase() {

    /**
     * With a rendezvous channel, each send suspends until a collector receives. receiveAsFlow
     * hands each element to only one collector.
     */
    val pageChannel: Channel<Any?> = Channel(Channel.RENDEZVOUS)
    val pageFlow = pageChannel.receiveAsFlow()

    /**
     * cachedIn shares loaded pages among collectors for the life of viewModelScope. layoutType 1
     * marks the strip as a banner.
     */
    fun loadPages() =
        stripPagesUseCase.flowFor(
            StripContentLoader.Params(
                strip = strip,
                isBanner = strip.layoutType == 1,
                applyRecombeeFilter = true
            )
        ).cachedIn(viewModelScope)

    /** A signal for each removal that went through: the list reloads its pages. */
    val refreshEvents
        get() = pageFlow

    /** Removes the item from the watch history. */
    suspend fun remove(item: StripItem) = DeleteHistoryItemJob(this, item)()

    /** Removes each of the list's items (placeholders are skipped) from the watch history. */
    suspend fun removeAll(items: List<Any?>) {
        items.filterIsInstance<StripItem>().forEach { remove(it) }
    }
}
