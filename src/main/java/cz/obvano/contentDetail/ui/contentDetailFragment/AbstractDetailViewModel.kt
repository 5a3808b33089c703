package cz.obvano.contentDetail.ui.contentDetailFragment

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker
import app.core.ApiResponse
import app.core.ApiResult
import app.core.CastSessionHandler
import app.core.ArtworkLoader
import app.core.BookmarkRepository
import app.core.ConfigurationRepository
import app.core.ContentDetailRepository
import app.core.ContentRepository
import app.core.DetailHistory
import app.core.DeviceInfoProvider
import app.core.DispatcherProvider
import app.core.DownloadRepository
import app.core.ErrorDialogs
import app.core.showDialog
import com.evnorix.ottplayer.MediaProvider
import app.core.FavoritesRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.FeatureToggles
import app.core.GetBonusByIdUseCase
import app.core.GetShowBySlugUseCase
import app.core.LoginRepository
import app.core.NavigationEvents
import app.core.Navigator
import app.core.PaymentRepository
import app.core.PlaybackRepository
import app.core.PlayerBasedViewModel
import app.core.ProfileRepository
import app.core.SubscriptionRepository
import app.core.TextLogger
import app.core.Tracker
import app.core.UserRepository
import app.core.WatchHistoryRepository
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evnorix.ottplayer.offline.DownloadTracker
import com.evnorix.ottplayer.offline.download
import org.koin.core.context.GlobalContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view model of a content detail (video, show or bonus). Koin builds it from the five strings
 * the screen passes (id, season id, slug, type, sub) and the services of
 * ContentDetailViewModelInitializer; the player's parts the initializer does not pass (navigation
 * events, error dialogs, the dialog tracker, the text logger) come from the container.
 */
open class AbstractDetailViewModel(
    val id: String?,
    val seasonId: String?,
    val slug: String?,
    val type: String?,
    val sub: String?,
    val contentDetailRepository: ContentDetailRepository,
    val userRepository: UserRepository,
    val contentRepository: ContentRepository,
    val profileRepository: ProfileRepository,
    val watchHistoryRepository: WatchHistoryRepository,
    val secondNavigator: Navigator,
    val deviceInfoProvider: DeviceInfoProvider,
    val dispatcherProvider: DispatcherProvider,
    val configurationRepository: ConfigurationRepository,
    val favoritesRepository: FavoritesRepository,
    playbackRepository: PlaybackRepository,
    navigator: Navigator,
    val loginRepository: LoginRepository,
    val subscriptionRepository: SubscriptionRepository,
    val analyticsTracker: AnalyticsTracker,
    val artworkLoader: ArtworkLoader,
    val bookmarkRepository: BookmarkRepository,
    val downloadRepository: DownloadRepository,
    application: Application,
    val featureFlags: FirebaseRemoteConfig,
) : PlayerBasedViewModel(
    application,
    contentDetailRepository,
    watchHistoryRepository,
    playbackRepository,
    downloadRepository,
    deviceInfoProvider,
    GlobalContext.get().get<NavigationEvents>(),
    GlobalContext.get().get<ErrorDialogs>(),
    configurationRepository,
    analyticsTracker,
    featureFlags,
    loginRepository,
    GlobalContext.get().get<Tracker>(),
    GlobalContext.get().get<TextLogger>(),
) {

    enum class PlayAction { EMPTY, PLAY_EPISODE, PLAY_MOVIE, PLAY_TRAILER, PLAY_BONUS }

    /** What the tab bar shows: episodes (by season), bonuses, similar titles and people. */
    data class TabsData(
        val seasons: List<Season>,
        val celebrities: List<StripItem>,
        val type: StripType,
        val hasBonuses: Boolean,
        val similarFirst: Boolean,
    )

    /** The share button's content: the detail, its image url, title and web url. */
    data class ShareData(val detail: IContentDetail, val url: String?, val title: String, val webUrl: String)

    /** The details opened one from another (a similar title, a show from its episode); current is the top. */
    class ContentStack {
        data class Item(val content: DetailHistory.Entry)

        private val items = ArrayDeque<Item>()
        val current = MutableStateFlow<Item?>(null)

        fun push(item: Item) {
            items.addLast(item)
            current.value = item
        }

        fun clear() {
            items.clear()
            current.value = null
        }
    }

    /** Heights of the detail's strips, from the app's dimensions. */
    class StripDimensions(private val application: Application) {
        fun similarHeight(): Int = application.resources.getDimensionPixelSize(cz.obvano.contentDetail.R.dimen.strip_small_height)
    }

    /** The detail's dialogs by their ErrorDialogs code, with a confirming and a dismissing action. */
    class DialogManager(private val errorDialogs: ErrorDialogs) {
        // The confirm goes in both slots: a dialog runs the one its case reads (the download cancel's is the secondary action).
        fun showDialog(code: Int, confirmAction: (() -> Unit)? = null, dismissAction: (() -> Unit)? = null) =
            errorDialogs.showDialog(app.core.ErrorType.values()[code], confirmAction, confirmAction, dismissAction)
    }

    /** Tracks a tap on the my-list button with the state it asks for (before the toggle runs). */
    inner class DetailTracker {
        fun track(detail: IContentDetail) = analyticsTracker.trackToggle(!isFavoriteState.value, detail)
    }

    /** Download progress by content id (0..1), as the offline store reports it. */
    class DownloadProgress(val progress: StateFlow<Map<String, Float>>) {
        val progressFlow: StateFlow<Map<String, Float>> get() = progress
    }

    // The account, the analytics and the ad title: the player's parts, read by the detail screens.
    val accountInfo: LoginRepository get() = loginRepository
    val userSession: LoginRepository get() = loginRepository
    val playerSettings: LoginRepository get() = loginRepository
    val adConfig: TextLogger = GlobalContext.get().get()
    val errorDialogs: ErrorDialogs get() = errorReporter
    val dialogManager = DialogManager(errorReporter)
    val alertHandler: ErrorDialogs get() = errorReporter
    val featureToggles: FeatureToggles = GlobalContext.get().get()
    /** The titles this screen has shown (a show detail adds its title each time it binds). */
    val contentHistory: MutableList<String> = mutableListOf()
    val navigation: NavigationEvents = GlobalContext.get().get()
    /** Opens a destination from a click (the premium button's upsell): the base's navigateToGraph. */
    fun emitDestination(destination: NavigationEvents.Destination) = navigateToGraph(destination)
    /** The bonus's parent title, kept for the bonus detail (the app's single CachedBonusStore). */
    val contentStateHolder: app.core.CachedBonusStore = GlobalContext.get().get()

    val contentStack = ContentStack()
    val stripDimensions = StripDimensions(application)
    val tabsData = MutableStateFlow<TabsData?>(null)
    val shareData = MutableStateFlow<ShareData?>(null)
    val disabilityFlags = MutableStateFlow<List<Flag>>(emptyList())
    val ratingState = MutableStateFlow(0)
    // The media the player had when the screen paused, handed back to it on resume.
    var playerMedia: MediaProvider? = null

    val downloadManager = DownloadProgress(watchHistoryRepository.downloadProgressFlow)
    val downloadState: DownloadProgress get() = downloadManager
    var downloadId: String? = id
    var pendingDownloadId: String? = null
    var offlineContentId: String? = null

    var contentUrl: String? = slug
    var currentUrl: String? = null
    var autoPlay: Boolean? = null
    var autoPlayActivated = false
    var isAutoPlayPending = false
    var upsellVisible = false
    var hasSubtitles = false
    var errorState: Any? = null
    var subscriptionJob: Job? = null

    val screenActive = AtomicBoolean(false)
    val playerInFocus = AtomicBoolean(false)
    val disableUserActionsWithProgress = AtomicBoolean(false)

    val contentDetail = MutableStateFlow<IContentDetail?>(null)
    val videoDetail = MutableStateFlow<VideoDetail?>(null)
    val showDetail = MutableStateFlow<ShowDetail?>(null)
    val bonusDetail = MutableStateFlow<BonusDetail?>(null)
    // The media of the bonus playing now (the detail's media collectors set and clear it).
    val currentBonusMutable = MutableStateFlow<MediaProvider?>(null)
    val seasons = MutableStateFlow<List<Season>>(emptyList())
    val episodes = MutableStateFlow<List<StripItem>>(emptyList())
    val celebrities = MutableStateFlow<List<StripItem>>(emptyList())
    val similarItems = MutableStateFlow<List<StripItem>>(emptyList())
    val playItem = MutableStateFlow<StripItem?>(null)
    val alternatePlayItem = MutableStateFlow<StripItem?>(null)
    val selectedSeasonIndex = MutableSharedFlow<Int>(replay = 1)
    val episodeOrderings = MutableStateFlow<List<EpisodeOrdering>>(emptyList())
    val episodeOrdering = MutableSharedFlow<EpisodeOrdering?>(replay = 1)
    val episodeOrderingState: MutableSharedFlow<EpisodeOrdering?> get() = episodeOrdering
    val episodeOrderingFlow: MutableSharedFlow<EpisodeOrdering?> get() = episodeOrdering

    val loading = MutableStateFlow(false)
    val collected = MutableStateFlow(false)
    val playerReady = MutableStateFlow(false)
    val playbackStarted = MutableStateFlow(false)
    val playRequested = MutableStateFlow(false)
    val upsellRequested = MutableStateFlow(false)
    val isFavoriteState = MutableStateFlow(false)
    // My-list results: true when the title was added (bonusSelectFlow) or taken off (actionFlow).
    val bonusSelectFlow = MutableSharedFlow<Boolean>()
    val detailTracker = DetailTracker()
    val actionFlow = MutableSharedFlow<Boolean>()
    val isFavourite: StateFlow<Boolean> get() = isFavoriteState
    val isUpsellShownState = MutableStateFlow(false)
    val isUpsellEnabledState = MutableStateFlow(false)
    val isUpsellRequired = MutableSharedFlow<Boolean>(replay = 1)
    val isTrailerAvailableState = MutableStateFlow(false)
    val isPlaying = MutableSharedFlow<Boolean>(replay = 1)
    val orientation = MutableStateFlow(0)
    val errorMessage = MutableStateFlow<String?>(null)
    val reminderConfirmation = MutableStateFlow<String?>(null)
    val collectionConfirmation = MutableStateFlow<String?>(null)
    val shareLink = MutableSharedFlow<String?>()
    val upsellMargin = MutableSharedFlow<Pair<Int, Int>>()
    // Which of the header's extras show (upsell button, prepremiere badge, programme card).
    val uiViewsVisibility = MutableSharedFlow<AbstractDetailFragment.UiViewsVisibility?>(replay = 1)
    val videoLoadingFlow: MutableSharedFlow<AbstractDetailFragment.UiViewsVisibility?> get() = uiViewsVisibility
    val playAction = MutableStateFlow(PlayAction.EMPTY)
    val mediaProviderFlow get() = mediaProvider

    // Flags of the detail's header, set by the screens as the content binds.
    val flags = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    fun updateFlags(
        statePrepremiere: Boolean? = null,
        flagIsForKids: Boolean? = null,
        isUpsellShown: Boolean? = null,
        geoDisabled2: Boolean? = null,
        payedFailed2: Boolean? = null,
        upcoming2: Boolean? = null,
        showCard2: Boolean? = null,
    ) {
        val set = mapOf(
            "prepremiere" to statePrepremiere, "forKids" to flagIsForKids, "upsellShown" to isUpsellShown,
            "geoDisabled" to geoDisabled2, "payedFailed" to payedFailed2, "upcoming" to upcoming2, "showCard" to showCard2,
        ).filterValues { it != null }.mapValues { it.value!! }
        flags.value = flags.value + set
        isUpsellShown?.let { isUpsellShownState.value = it }
    }

    /**
     * Loads the content at url: a show by its slug, a bonus by its id, else a video by its id, as
     * the screen's type says. force reloads content already shown.
     */
    fun loadContent(url: String?, force: Boolean) {
        if (url == null) return
        if (!force && url == contentUrl && contentDetail.value != null) return
        contentUrl = url
        viewModelScope.launch(dispatcherProvider.io()) {
            loading.value = true
            val profileId = contentDetailRepository.currentProfile.fetch()?.id.orEmpty()
            when (type?.let { runCatching { StripType.valueOf(it.uppercase()) }.getOrNull() }) {
                StripType.SERIES -> {
                    val show = contentDetailRepository.showBySlug.execute(GetShowBySlugUseCase.Params(url, profileId)).payload
                    showDetail.value = show
                    contentDetail.value = show
                    if (show != null) showSeasons(show)
                }
                StripType.BONUS -> {
                    val bonus = contentDetailRepository.bonusById.execute(GetBonusByIdUseCase.Params(url)).payload
                    bonusDetail.value = bonus
                    contentDetail.value = bonus
                }
                else -> {
                    val video = contentDetailRepository.videoBySlug.execute(PaymentRepository.Params(url, profileId)).payload
                    // The offline store keys a download by its play id (the download button's progress and cancel).
                    video?.let { downloadId = it.playId }
                    // After contentDetail, on the main thread: the video screen's own binding (its play-button rule) then runs last.
                    withContext(dispatcherProvider.main()) {
                        contentDetail.value = video
                        videoDetail.value = video
                    }
                    isFavoriteState.value = video?.inMyList == true
                }
            }
            if (contentDetail.value == null) {
                errorMessage.value = application.getString(cz.obvano.contentDetail.R.string.content_detail_cannot_load_data)
                errorFlow.emit(Unit)
            }
            loading.value = false
        }
    }

    /**
     * A show's seasons and the picker's start: the first season, the orderings the sort sheet offers
     * with the first (oldest first) chosen, and its first episode for the play button.
     */
    private suspend fun showSeasons(show: ShowDetail) {
        seasons.value = show.seasons
        episodeOrderings.value = contentDetailRepository.episodeSortTypes.loadEpisodeOrderings().payload.orEmpty()
        if (selectedSeasonIndex.replayCache.isEmpty()) selectedSeasonIndex.emit(0)
        if (episodeOrdering.replayCache.firstOrNull() == null) episodeOrdering.emit(episodeOrderings.value.firstOrNull())
        alternatePlayItem.value = show.seasons.firstOrNull()?.episodes?.firstOrNull()
    }

    init {
        // The episodes list: the selected season's episodes, newest first when the sort sheet asks so.
        viewModelScope.launch {
            combine(seasons, selectedSeasonIndex, episodeOrdering) { all, index, ordering ->
                val list = all.getOrNull(index)?.episodes.orEmpty()
                if (ordering?.order == app.core.SortOrder.DESC) list.reversed() else list
            }.collect { episodes.value = it }
        }
    }

    /** The show's play button shows while nothing plays (the video detail reads isPlaying). */
    val playContentHidden: kotlinx.coroutines.flow.SharedFlow<Boolean> get() = isPlaying

    /** Playback is restricted for this title when its distribution does not let it play (see Distribution.isLocked). */
    inner class PlaybackRestrictions {
        fun isActive(): Boolean = contentDetail.value?.distribution?.isLocked == false
    }

    val playbackRestrictions = PlaybackRestrictions()

    fun isPlaybackAllowed(): Boolean = loginRepository.isLoggedIn

    fun isPlaybackEnabled(): Boolean = isPlaybackAllowed()

    fun isOfflinePlayback(): Boolean = offlineContentId != null

    fun launchPlayItem(item: StripItem) {
        playItem.value = item
        playRequested.value = true
    }

    fun onScreenResumed() {
        screenActive.set(true)
    }

    fun setSeasonId(id: String?) {
        viewModelScope.launch { selectedSeasonIndex.emit(seasons.value.indexOfFirst { it.id == id }.coerceAtLeast(0)) }
    }

    /**
     * Binds what the loaded content offers: its share data, and for a video its tabs (seasons of its
     * show, people, bonuses; a film lists similar titles first). properties are the screen's
     * tracking properties, recorded with the detail view.
     */
    fun setupData(detail: IContentDetail, properties: HashMap<String, String>?) {
        val video = detail as? VideoDetail
        shareData.value = ShareData(detail, detail.image.square, detail.title, video?.webUrl ?: detail.slug.orEmpty())
        if (video != null) {
            celebrities.value = video.celebrities
            tabsData.value = TabsData(seasons.value, video.celebrities, video.type, video.bonuses.isNotEmpty(), video.type == StripType.MOVIE)
        }
        contentStack.push(ContentStack.Item(DetailHistory.Entry(video?.type?.ordinal ?: 0, contentUrl)))
        properties?.let { analyticsTracker.trackScreen(detail.title) }
    }

    fun updatePlayerPosition(media: MediaProvider?) {
        playerMedia = media
    }

    fun isDownloaded(id: String): Boolean = downloadManager.progress.value[id] == 1f

    /**
     * The title's share link, asked of the backend (vdm.frontend.deepLink.generate) for the profile;
     * null when it gives none. The link also goes to [shareLink] (the screen resumes its player) and
     * the screen's actions are enabled again.
     */
    suspend fun generateShareUrl(contentId: String): String? {
        val profileId = contentDetailRepository.currentProfile.fetch()?.id.orEmpty()
        val link = contentDetailRepository.generateDeepLink.execute(app.core.GenerateDeepLinkUseCase.Params(contentId, profileId)).payload
        disableUserActionsWithProgress.set(false)
        shareLink.emit(link)
        return link
    }

    /** The share button's request: the screen runs the share (ShareContentCoroutine) for it. */
    val shareRequests = MutableSharedFlow<ShareData>(extraBufferCapacity = 1)

    suspend fun createShareLink(webUrl: String, title: String, detail: IContentDetail) {
        shareRequests.emit(ShareData(detail, null, title, webUrl))
    }

    /** Puts the title on the profile's list (user.user.profile.watchlist.add). */
    suspend fun addToFavorites(detail: IContentDetail) {
        val profileId = contentDetailRepository.currentProfile.fetch()?.id
        val response = contentDetailRepository.addToCollection.execute(CastSessionHandler.Params(detail.id, profileId)) as? ApiResponse<*>
        val added = response?.result is ApiResult.Success
        if (added) isFavoriteState.value = true
        bonusSelectFlow.emit(added)
    }

    /** Takes the title off the profile's list (user.user.profile.watchlist.remove). */
    suspend fun removeFromFavorites(detail: IContentDetail) {
        val profileId = contentDetailRepository.currentProfile.fetch()?.id.orEmpty()
        val removed = contentDetailRepository.removeFromCollection.repository.deleteItem(detail.id, profileId).result is ApiResult.Success
        if (removed) isFavoriteState.value = false
        actionFlow.emit(removed)
    }

    /**
     * The bell: turns the title's new-episode notification on (the show's drupal id, the profile);
     * a confirmation or the failure shows on the screen. Turning it off waits for
     * UnsubscribeFromEpisodesUseCase, which has no request yet.
     */
    suspend fun toggleReminder(detail: IContentDetail) {
        val drupalId = (detail as? VideoDetail)?.let { it.showDrupalId ?: it.drupalId } ?: (detail as? ShowDetail)?.drupalId ?: return
        val profileId = contentDetailRepository.currentProfile.fetch()?.id
        val response = contentDetailRepository.subscribeToEpisodes.execute(
            app.core.SubscribeToEpisodesUseCase.Params(detail.slug ?: detail.id, profileId, drupalId)
        )
        val subscribed = response.status is ApiResult.ApiResultSuccess
        refreshFlow.emit(subscribed)
        reminderConfirmation.value = application.getString(
            if (subscribed) cz.obvano.contentDetail.R.string.content_detail_action_notification_added
            else cz.obvano.contentDetail.R.string.content_detail_add_notification_fail
        )
    }

    /** The Similar tab: the titles like this one, as the strip's one page. */
    fun loadSimilar(type: StripType, adapter: cz.obvano.core.adapters.StripAdapter?) {
        viewModelScope.launch {
            adapter?.let { app.core.ResolveSimilarStripIdTask(this@AbstractDetailViewModel, type, it).resolve() }
            similarItems.emit(similarItems.value)
        }
    }

    /** The detail's download button: hands a title to the offline store (LocalStoreManager), its media to the download tracker. */
    inner class Downloader(private val store: WatchHistoryRepository) {
        fun download(
            downloadUrl: String,
            id: String,
            uuid: String,
            name: String,
            publishDate: java.time.ZonedDateTime?,
            formattedDate: String?,
            videoType: StripType,
            displayTitle: String,
            subtitle: String?,
            seasonNumber: Int?,
            episodeNumber: Int?,
            year: Int?,
            ageRating: String?,
            duration: Long?,
            position: Long?,
            premiereDate: java.time.ZonedDateTime?,
            publishedAt: java.time.ZonedDateTime?,
            genre: String?,
            title: String,
            showTitle: String?,
            onDone: () -> Unit,
        ) {
            // The record's play id is the title's play id (downloadUrl), as the offline store keys the media.
            store.downloadMedia(
                id, downloadUrl, null, null, null, null, videoType, displayTitle, subtitle, null, null, null, null,
                seasonNumber, episodeNumber, premiereDate, duration, genre, title, showTitle, onDone,
            )
            // The media: the title's stream, fetched as the viewer's play, through the app's download tracker; a
            // refused or failed download resets the button (onDone).
            viewModelScope.launch {
                runCatching {
                    val provider = withContext(dispatcherProvider.io()) { playbackRepository.fetchPlayback(downloadUrl, false, null, true) }
                    DownloadTracker.instance!!.download(provider as MediaProvider)
                }.onFailure { app.core.AppLogger.log(it); onDone() }
            }
        }
    }

    /** The detail kept for a download asked while the offline store was not ready (onResume enqueues it). */
    class OfflineStore {
        var stored: IContentDetail? = null
            private set

        fun store(detail: IContentDetail) {
            stored = detail
        }
    }

    val downloader = Downloader(watchHistoryRepository)
    val offlineStore = OfflineStore()

    /**
     * Likes or dislikes the title for the profile (user.user.profile.rating.add); the button shows
     * the new state once the stub has it.
     */
    suspend fun rate(detail: IContentDetail, liked: Boolean) {
        val profileId = contentDetailRepository.currentProfile.fetch()?.id
        val response = GlobalContext.get().get<app.core.StripRepository>().load(profileId, detail.slug ?: detail.id, liked)
        seasonSelectFlow.emit(response.status is ApiResult.ApiResultSuccess)
        if (response.status is ApiResult.ApiResultSuccess) {
            analyticsTracker.trackToggle(liked, detail)
            ratingState.value = if (liked) app.core.RatingState.POSITIVE.state else app.core.RatingState.NEGATIVE.state
        }
    }

    // The request results the detail's collectors read (false = failed): rating (seasonSelectFlow),
    // notification on (refreshFlow) and off (trailerFlow: UnsubscribeFromEpisodesUseCase has no
    // request yet, so nothing emits it); errorFlow = the content could not load.
    val seasonSelectFlow = MutableSharedFlow<Boolean>()
    val refreshFlow = MutableSharedFlow<Boolean>()
    val trailerFlow = MutableSharedFlow<Boolean>()
    val errorFlow = MutableSharedFlow<Unit>()
    /** The season picker's index under SelectedSeasonIndexEmitter's name. */
    val seasonCountFlow: MutableSharedFlow<Int> get() = selectedSeasonIndex
    /** The shown title's rating as a UserRating (from ratingState; null for a value it does not know). */
    val currentEpisode: kotlinx.coroutines.flow.Flow<app.core.UserRating?>
        get() = ratingState.map { value -> app.core.UserRating.entries.firstOrNull { it.rating == value } }
}
