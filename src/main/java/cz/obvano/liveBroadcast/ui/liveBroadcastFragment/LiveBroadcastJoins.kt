package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.AppPreferences
import app.core.ConnectionState
import app.core.ConnectionStateManager
import app.core.ContentDetailUseCases
import app.core.LiveProgramItem
import app.core.LiveProgramParent
import app.core.StripRepositoryImpl.Companion.mapRpc
import cz.obvano.domain.model.Image
import cz.obvano.network.api.response.LiveProgramItemResponse
import app.core.toLiveProgramItem
import com.evnorix.ottplayer.MediaProvider
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

// The names the live tab's view model and collectors read, joined to what the app has.

/** A live channel's programmes: the one on now and the next (epg.program.current / .next). */
class LiveProgramRepository(private val remote: app.core.ContentApi2) {
    /** The programme on now; the flow holds it as loaded (null when it did not load). */
    suspend fun fetchChannelPrograms(channelId: String): StateFlow<LiveProgramItem?> =
        MutableStateFlow(load(channelId, next = false))

    /** The programme after the one on now. */
    suspend fun fetchNextPrograms(channelId: String): StateFlow<LiveProgramItem?> =
        MutableStateFlow(load(channelId, next = true))

    private suspend fun load(channelId: String, next: Boolean): LiveProgramItem? {
        val raw = if (next) remote.fetchNotifications(channelId) else remote.fetchProfile(channelId)
        return raw.mapRpc<LiveProgramItemResponse, LiveProgramItem> { it.toLiveProgramItem() }.data
    }
}

/** The use case that hands the programme repository on. */
class LiveProgramUseCase(val repository: LiveProgramRepository)

private fun liveProgramUseCase() = LiveProgramUseCase(LiveProgramRepository(GlobalContext.get().get()))

val ContentDetailUseCases.currentProgramUseCase: LiveProgramUseCase get() = liveProgramUseCase()
val ContentDetailUseCases.nextProgramUseCase: LiveProgramUseCase get() = liveProgramUseCase()


// The programme's fields under the view model's names.
val LiveProgramItem.id: String? get() = vdmId
val LiveProgramItem.image: Image? get() = images
val LiveProgramItem.series: LiveProgramParent? get() = parent
val LiveProgramItem.tags: List<String> get() = countries
val LiveProgramItem.viewCount: Int? get() = year
val LiveProgramItem.durationMs: Int? get() = duration?.let { it * 1000 }
val LiveProgramItem.timeFrom: ZonedDateTime? get() = programStartTime
val LiveProgramItem.timeTo: ZonedDateTime? get() = programEndTime

val LiveProgramParent.id: String? get() = parentVdmId
val LiveProgramParent.title: String? get() = parentTitle
val LiveProgramParent.image: Image? get() = parentImages
val LiveProgramParent.slug: String? get() = parentSlug
val LiveProgramParent.drupalId: String? get() = parentDrupalId

/** The picture of a programme's show, as the live tab shows it. */
val Image.url: String? get() = landscape ?: square ?: portrait

/** The flag's kind: 1 ads, 2 subtitles (the live tab's `ad` and `st`). */
val cz.obvano.domain.model.Flag.type: Int get() = key

/** Collects with one of the app's value emitters (the no-op one keeps a flow running for its side effects). */
suspend fun <T> Flow<T>.collect(emitter: app.core.ValueEmitter<in T>) = collect { emitter.emit(it) }

fun ConnectionStateManager.isOnline(): Boolean = connectionStateFlow.value is ConnectionState.Connected

fun AppPreferences.isFirstLaunch(): Boolean = isFirstLaunch

// The flows the fragment's collectors read.
/** Collected for its side effect: the programme loading folds into [LiveBroadcastViewModel.loading]. */
val LiveBroadcastViewModel.sideEffectFlow: Flow<Unit> get() = uiState

/** The programme on now with the player's provider. */
class ScreenSource(val flow: StateFlow<Pair<LiveBroadcastViewModel.CurrentScreenContent, MediaProvider?>?>)

val LiveBroadcastViewModel.source: ScreenSource get() = ScreenSource(fullData)

/** The channel row. */
val LiveBroadcastViewModel.stateFlow: Flow<List<cz.obvano.domain.model.LiveChannel>> get() = channelList

/** A channel list that did not load. */
val LiveBroadcastViewModel.eventFlow: Flow<Unit> get() = events

/** The strips below the programme. */
val LiveBroadcastViewModel.updatesFlow: StateFlow<List<cz.obvano.domain.model.Strip>> get() = stations
