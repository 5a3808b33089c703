package app.core

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StripDetailViewModel2(
    val strip: Strip,
    val videoDetailUseCase: VideoDetailUseCase2,
    val authRepository: AuthRepository,
    val stripDetailDependency: StripDetailDependency,
    val stripContentLoader: StripContentLoader,
    val configRepository: ConfigRepository,
    val didomiHelper: DidomiHelper,
    val textLogger: TextLogger
) : ViewModelBase() {
    val flowChannel: Channel<Any?> = ChannelFactory.create(0, null, 7)
    val sharedFlow: Flow<Any?> = AwaitHelper.receiveAsStream(flowChannel)

    fun loadStripItems(): Flow<PagingData<StripItem>> {
        val loader = stripContentLoader
        val params = StripContentLoader.Params(
            strip = strip,
            applyRecombeeFilter = true,
            isBanner = strip.layoutType == 1
        )
        // Each call builds a new stream, and its cache is tied to this view model's scope.
        return PagedDataCaching.cacheIn(loader.flowFor(params), ByteEscaper.scopeOf(this))
    }

    /** A signal for each removal that went through: the list reloads its items. */
    val refreshEvents: Flow<Any?>
        get() = sharedFlow

    /** The id of the strip the list shows. */
    val currentStripId = AtomicReference<String?>(null)

    /** The dispatchers the list's removals run on. */
    val dispatcher: ConfigRepository
        get() = configRepository

    // The parts the removal (DeleteItemCoroutine) goes through.
    val profileSource: AuthRepository
        get() = authRepository
    val myListSource: VideoDetailUseCase2
        get() = videoDetailUseCase
    val configSource: DidomiHelper
        get() = didomiHelper
    val listSource: StripDetailDependency
        get() = stripDetailDependency

    /** Takes the item off the profile's list. */
    suspend fun remove(item: StripItem) = DeleteItemCoroutine(this, item)

    /** Takes every title off the profile's list, then the list reloads. */
    fun deleteAllItems() {
        viewModelScope.launch(configRepository.io()) {
            val profileId = authRepository.fetch()?.userId ?: return@launch
            val ids = videoDetailUseCase.repository.getWatchlist(profileId).data ?: return@launch
            ids.forEach { videoDetailUseCase.repository.deleteItem(it, profileId) }
            flowChannel.send(Unit)
        }
    }
}
