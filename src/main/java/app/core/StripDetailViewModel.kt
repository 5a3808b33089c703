package app.core

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.GetStripByPageIdUseCase as HomepageInteractor
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
// The strip list's screen tracker: the app's analytics tracker (SessionRefresher.kt is the session use case).
import app.core.AnalyticsTracker2
import app.core.AnalyticsTracker2 as SessionRefresher

class StripDetailViewModel(
    val router: ConfigRepository,
    val homepageInteractor: HomepageInteractor,
    val dispatcher: PendingQueue,
    val stripUseCase: BooleanStateHolder,
    val analyticsTracker: SessionRefresher, 
    val adsLoader: AnalyticsTracker2,
    val sessionStore: VerifyUrlBuilder,
    val configProvider: SubscriptionRepository,
    val userSettings: NavigationEvents,
    errorDialogs: ErrorDialogs,
    val stripContentLoader: StripContentLoader,
    val deviceInfo: DeviceInfo,
    val pageWatchTracker: TextLogger
) : DeeplinkBaseViewModel(router, userSettings) {
    /**
     * A replay of 1 means a late subscriber still receives the most recent refresh signal.
     */
    val refreshEvents = MutableSharedFlow<Unit>(1)
    val refreshState = refreshEvents.asSharedFlow()
    init { MutableStateFlow(false).asStateFlow() }
    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * value to only one collector.
     */
    val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    private val stripTitleData = MutableStateFlow<Pair<Strip, Flow<PagingData<StripItem>>>?>(null)

    /** The strip loaded by its slug with its items; null until it has loaded. */
    val stripTitleDataFlow: StateFlow<Pair<Strip, Flow<PagingData<StripItem>>>?> = stripTitleData.asStateFlow()

    /**
     * The strip's items page by page, kept for the view model's life. A layoutType of 1 marks the
     * strip as a banner.
     */
    fun getStripItems(strip: Strip): Flow<PagingData<StripItem>> =
        stripContentLoader.flowFor(
            StripContentLoader.Params(strip = strip, applyRecombeeFilter = true, isBanner = strip.layoutType == 1)
        ).cachedIn(viewModelScope)

    /** Loads the strip by its slug; once it is found, it reaches stripTitleDataFlow with its items. */
    fun loadStripBySlug(slug: String) {
        viewModelScope.launch {
            val (_, strip) = homepageInteractor.source.getStrip(null, slug)
            if (strip != null) stripTitleData.value = strip to getStripItems(strip)
        }
    }

    /** The app's navigation events the list's destinations go to. */
    val navigationEvents: NavigationEvents
        get() = userSettings

    /** Opens the destination (a clicked item's detail). */
    fun startDestinationFlow(destination: NavigationEvents.Destination) = navigateToGraph(destination)
}
