/*
 * Drives a live broadcast screen by turning the selected channel into its current and next
 * programs. Selecting a channel sets selectedChannelState, which is combined with a refresh
 * counter. Two flows fetch the current and next program for that channel. The current program
 * becomes CurrentScreenContent in a replayed shared flow, and fullData pairs it with the media
 * provider. The next program becomes NextScreenContent, and a timer reselects the channel and
 * bumps the counter when that program starts. The fetches and the timer run only while someone
 * collects currentProgram and nextProgram, and loading changes only while uiState is collected.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.evnorix.ottplayer.MediaProvider
import app.core.AnalyticsTracker2
import app.core.AnalyticsTracker3
import app.core.AppPreferences
import app.core.ConfigRepository
import app.core.ConnectionStateManager
import app.core.ContentDetailUseCases
import app.core.ContentType
import app.core.DispatcherProvider
import core.DownloadController
import app.core.DownloadedMediaDao
import app.core.ErrorDialogs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import core.LabelType
import app.core.LiveProgramItem as LiveProgram
import app.core.NavigationEvents
import app.core.PlayerBasedViewModel
import app.core.PlayerRepository
import app.core.PlaybackRepository as ProviderFactory
import app.core.StateHolder2
import app.core.TextLogger
import app.core.Tracker
import cz.obvano.domain.model.Additionals
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import java.time.Duration
import java.time.ZonedDateTime
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most constructor arguments go straight to PlayerBasedViewModel. Only dispatchers3, repository,
 * scopeFactory, eventTracker and navigationEvents are kept as properties of this class.
 */
class LiveBroadcastViewModel(
    private val dispatchers3: DispatcherProvider,
    val repository: ContentDetailUseCases,
    val scopeFactory: AnalyticsTracker3,
    private val eventTracker: PlayerRepository,
    preferences: StateHolder2,
    private val navigationEvents: NavigationEvents,
    dispatchers: ConfigRepository,
    connectionStateManager: ConnectionStateManager,
    appPreferences: AppPreferences,
    downloadController: DownloadController,
    errorDialogs: ErrorDialogs,
    providerFactory: ProviderFactory,
    tracker: Tracker,
    downloadedMediaDao: DownloadedMediaDao,
    featureFlagsHolder: FirebaseRemoteConfig,
    analytics: AnalyticsTracker2,
    application: Application,
    logger: TextLogger
) : PlayerBasedViewModel(
    application,
    repository,
    downloadController,
    providerFactory,
    downloadedMediaDao,
    connectionStateManager,
    navigationEvents,
    errorDialogs,
    dispatchers,
    analytics,
    featureFlagsHolder,
    appPreferences,
    tracker,
    logger
) {

    /**
     * Mutable backing for the read-only stations view, starting as an empty list.
     */
    val stationState = MutableStateFlow<List<Strip>>(emptyList())
    public val stations: StateFlow<List<Strip>> = stationState.asStateFlow()

    /**
     * Stays null until selectStation runs, and while it is null both program flows emit nothing at
     * all. Because LiveChannel is a data class, setting an equal channel again does not emit.
     */
    val selectedChannelState = MutableStateFlow<LiveChannel?>(null)

    /**
     * selectStation rewrites every entry so that entries whose id equals the chosen channel's id
     * have selected = true and all others false.
     */
    val channelListState = MutableStateFlow<List<LiveChannel>>(emptyList())
    public val channelList: StateFlow<List<LiveChannel>> = channelListState.asStateFlow()

    /**
     * A rendezvous channel, so a send suspends until a collector receives it. receiveAsFlow hands
     * each event to just one collector.
     */
    val eventChannel = Channel<Unit>()
    public val events: Flow<Unit> = eventChannel.receiveAsFlow()

    /**
     * Written only inside the uiState combine, so it stays stale while nothing collects uiState.
     */
    private val loadingState = MutableStateFlow(false)
    public val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Each flag is raised before its program fetch and cleared after that program has been emitted
     * downstream.
     */
    private val currentLoadingState = MutableStateFlow(false)
    private val nextLoadingState = MutableStateFlow(false)

    /**
     * With replay = 1, a late subscriber such as fullData still gets the latest content.
     */
    private val currentContentFlow = MutableSharedFlow<CurrentScreenContent>(replay = 1)
    private val nextContentFlow = MutableSharedFlow<NextScreenContent>(replay = 1)
    public val nextContent: SharedFlow<NextScreenContent> = nextContentFlow.asSharedFlow()

    /**
     * Set by start, so the channel list is requested at most once per view model.
     */
    private var initialized = false
    private var channelCache: LinkedHashMap<String, LiveChannel> = linkedMapOf()
    /**
     * The pending timer for the next program's start, replaced every time nextProgram sees a new
     * start time.
     */
    private var detailJob: Job? = null
    /**
     * Only the increments matter, not the number itself. Each increment makes channelRefreshes
     * re-emit the same channel, which an equal value in selectedChannelState could not do.
     */
    private val refreshTrigger = MutableStateFlow(0)

    /** The selected channel, again each time the refresh timer fires for the same channel. */
    private val channelRefreshes = combine(selectedChannelState, refreshTrigger) { c, _ -> c }

    /**
     * combine waits for both sources, so this stays null until the first CurrentScreenContent
     * arrives. Lazily starts sharing on the first subscriber and keeps sharing afterwards.
     */
    val fullData: StateFlow<Pair<CurrentScreenContent, MediaProvider?>?> = combine(
        currentContentFlow.asSharedFlow(),
        mediaProviderState.asStateFlow()
    ) { content, provider ->
        Pair(content, provider)
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * flatMapLatest cancels the inner flow of the previous channel or refresh when a new one comes
     * in.
     */
    val currentProgram: Flow<LiveProgram?> = channelRefreshes.flatMapLatest { channel ->
        if (channel == null) {
            flowOf<LiveProgram?>()
        } else {
            // The flag is raised synchronously in the transform, before the inner flow is
            // collected.
            currentLoadingState.value = true
            // The fetch result's value is read once, when the transform runs. The inner flow below
            // works from that snapshot.
            val program = repository.currentProgramUseCase.repository.fetchChannelPrograms(channel.id).value
            flow<LiveProgram?> {
                // When there is no program, flags is empty, so st and ad are both false.
                val flags = program?.flags ?: emptyList<Flag>()
                val currentContent = CurrentScreenContent(
                    id = program?.id,
                    playId = program?.playId,
                    drupalId = program?.drupalId,
                    title = program?.title ?: "",
                    seasonNumber = program?.seasonNumber,
                    episodeNumber = program?.episodeNumber,
                    originalEpisodeTitle = program?.originalEpisodeTitle,
                    description = program?.description,
                    seriesName = program?.series?.title,
                    seriesImage = program?.series?.image?.url,
                    showId = program?.series?.id,
                    videoDetail = program?.let {
                        // videoDetail is null when there is no program. Durations are whole
                        // seconds by integer division, so 90500 ms gives 90 and a missing duration
                        // gives 0.
                        VideoDetail(
                            it.id ?: "",
                            it.drupalId ?: 0,
                            false,
                            it.image ?: Image(null, null, null),
                            false,
                            it.title,
                            it.type ?: StripType.EPISODE,
                            Additionals(
                                null,
                                null,
                                it.genres,
                                it.tags,
                                it.viewCount,
                                emptyList(),
                                ((it.durationMs ?: 0) / 1000).toLong(),
                                null,
                                it.series?.title,
                                null,
                                null,
                                null,
                                it.episodeNumber,
                                it.seasonNumber,
                                null,
                                it.playId,
                                it.flags,
                                null,
                                LabelType.DATE,
                                null,
                                it.series?.image,
                                null,
                                null,
                                null,
                                it.series?.slug,
                                it.series?.id,
                                it.series?.drupalId?.toIntOrNull(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            ),
                            null,
                            it.playId ?: "",
                            null,
                            it.flags,
                            null,
                            (it.durationMs ?: 0) / 1000,
                            it.episodeNumber,
                            it.seasonNumber,
                            "",
                            it.description ?: "",
                            false,
                            false,
                            0,
                            emptyList(),
                            emptyList(),
                            emptyList()
                        )
                    },
                    type = when (program?.type) {
                        // Only these three strip types map to a ContentType; any other type, or no
                        // program, gives null.
                        StripType.SERIES -> ContentType.SERIES
                        StripType.EPISODE -> ContentType.EPISODE
                        StripType.MOVIE -> ContentType.MOVIE
                        else -> null
                    },
                    startTime = program?.timeFrom,
                    st = flags.any { it.type == 2 },
                    ad = flags.any { it.type == 1 }
                )
                // The content is emitted before the program itself, so fullData can see it before
                // collectors of currentProgram do.
                currentContentFlow.emit(currentContent)
                emit(program)
                // Cleared only after emit(program) returns, that is, once the downstream collector
                // has taken the program.
                currentLoadingState.value = false
            }
        }
    }

    /**
     * Same pattern as currentProgram, but for the following program. It also arms the refresh
     * timer.
     */
    val nextProgram: Flow<LiveProgram?> = channelRefreshes.flatMapLatest { channel ->
        if (channel == null) {
            flowOf<LiveProgram?>()
        } else {
            // Raised synchronously, before the inner flow starts.
            nextLoadingState.value = true
            val program = repository.nextProgramUseCase.repository.fetchNextPrograms(channel.id).value
            flow<LiveProgram?> {
                val nextContent: NextScreenContent = NextScreenContent(
                    id = program?.id,
                    nextTitle = program?.title ?: "",
                    nextTimeFrom = program?.timeFrom,
                    nextTimeTo = program?.timeTo,
                    nextSeriesNumber = program?.seasonNumber,
                    nextEpisodeNumber = program?.episodeNumber,
                    originalEpisodeTitle = program?.originalEpisodeTitle
                )
                // nextTitle falls back to an empty string when no program is returned.
                nextContentFlow.emit(nextContent)
                nextLoadingState.value = false
                val timeFrom = program?.timeFrom
                if (timeFrom != null) {
                    // Cancelling first means only the latest known start time can fire.
                    detailJob?.cancel()
                    // Refresh the station once the next program starts
                    detailJob = viewModelScope.launch(dispatchers3.io()) {
                        // If the next program starts at 20:30 and it is now 20:10, the delay is
                        // 1,200,000 ms. A start time already in the past gives a negative
                        // duration, and delay then returns at once.
                        delay(Duration.between(ZonedDateTime.now(), timeFrom).toMillis())
                        // Uses whichever channel is selected when the timer fires, not the one
                        // that armed it.
                        selectedChannelState.value?.let {
                            // Reselecting reloads playback for the channel. The counter bump that
                            // follows forces both program flows to fetch again, even though the
                            // channel is unchanged.
                            selectStation(it)
                            refreshTrigger.update { n -> n + 1 }
                        }
                    }
                }
                // Emitted after the timer is armed, so a collector receives the program only once
                // its refresh is scheduled.
                emit(program)
            }
        }
    }

    // The third loading source is never raised by this view model
    val uiState: Flow<Unit> = combine(
        currentLoadingState.asStateFlow(),
        nextLoadingState.asStateFlow(),
        MutableStateFlow(false).asStateFlow()
    ) { s1, s2, s3 ->
        loadingState.value = s1 || s2 || s3
    }

    /**
     * Requires both that the network monitor reports online and that this is not the first launch.
     * Both come from the base view model.
     */
    fun canPlay(): Boolean = networkMonitor.isOnline() && !launchState.isFirstLaunch()

    /** Loads the channel list once; the tab asks on every view it makes. */
    fun start() {
        // The flag is set before the launch, so a second call made while the list is still loading
        // also returns early.
        if (initialized) return
        initialized = true
        // Hands this view model to app.core.ChannelListLambda on the io dispatcher.
        viewModelScope.launch(dispatchers3.io()) { app.core.ChannelListLambda(this@LiveBroadcastViewModel) }
    }

    /**
     * Runs on the main dispatcher in this order: set the selection so the program flows refetch,
     * load playback by playId, then update the list flags. For a list A, B, C, selecting B leaves
     * only B selected.
     */
    fun selectStation(channel: LiveChannel) {
        viewModelScope.launch(dispatchers3.main()) {
            selectedChannelState.value = channel
            loadOnlineData(channel.playId, true)
            channelListState.update { list -> list.map { it.copy(selected = it.id == channel.id) } }
        }
    }

    /**
     * The "next up" content shown on screen. Every field except nextTitle is null when the fetch
     * returned no program.
     */
    data class NextScreenContent(
        val id: String? = null,
        val nextTitle: String,
        val nextTimeFrom: java.time.ZonedDateTime? = null,
        val nextTimeTo: java.time.ZonedDateTime? = null,
        val nextSeriesNumber: Int? = null,
        val nextEpisodeNumber: Int? = null,
        val originalEpisodeTitle: String? = null
    )

    /**
     * The current program's content as shown on screen. st is true when any flag has type 2, and
     * ad is true when any flag has type 1.
     */
    data class CurrentScreenContent(
        val id: String? = null,
        val playId: String? = null,
        val drupalId: Int? = null,
        val title: String,
        val seasonNumber: Int? = null,
        val episodeNumber: Int? = null,
        val originalEpisodeTitle: String? = null,
        val description: String? = null,
        val seriesName: String? = null,
        val seriesImage: String? = null,
        val showId: String? = null,
        val videoDetail: VideoDetail? = null,
        val type: ContentType? = null,
        val startTime: java.time.ZonedDateTime? = null,
        val st: Boolean = false,
        val ad: Boolean = false
    )
}
