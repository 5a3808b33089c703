package app.core

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import cz.obvano.domain.model.Strip
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class StripDetailViewModel4(
    private val strip: Strip,
    private val trackingRepository: TrackingRepository,
    private val progressRepository: AuthRepository,
    private val stripPagesUseCase: StripContentLoader,
    private val dispatcher: CoroutineDispatcher,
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
            StripContentLoader.StripParams(
                strip = strip,
                isBanner = strip.layoutType == 1,
                applyRecombeeFilter = true
            )
        ).cachedIn(viewModelScope)
}
