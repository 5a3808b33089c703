package app.core

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.GetStripByPageIdUseCase as LoginViewModel
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The Mine tab's state, as [HomepageViewModel] holds the homepage's: the strips of the "mine" page
 * layout (my list, continue watching, history, downloads), each strip's items, and the requests
 * the tab hands on to the home tab (a category, a section, the live screen) through the shared
 * tab state ([mainFilter]) and pending homepage request ([homepageStateManager]).
 */
class MineViewModel(
    private val configRepository: ConfigRepository,
    private val loginViewModel: LoginViewModel,
    private val authRepository: AuthRepository,
    private val analyticsTracker2: AnalyticsTracker3,
    private val settingsRepository: StateHolder2,
    val analyticsTracker: AnalyticsTracker2,
    private val playerRepository2: DownloadedMediaUseCase,
    val localStoreManager: LocalStoreManager,
    private val textLogger: TextLogger,
    private val stripContentLoader: StripContentLoader,
    private val stateHolder: SelectedStripListLive,
    private val navigationEvents: NavigationEvents,
    private val playerRepository: DeepLinkHandler,
) : ViewModelBase() {

    /** The strips of the page; published by [loadList], emptied by [LoadStripsCoroutine]. */
    val stripsLiveData = MutableStateFlow<List<Strip>>(emptyList())
    val items: StateFlow<List<Strip>> = stripsLiveData.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /** The list's vertical offset when the view went away; the next shown list scrolls back to it once. */
    var scrollOffset = 0

    /** The strips' own scroll positions, kept for the next adapter of the page. */
    var scrollState: MutableMap<Int, Parcelable?>? = null

    /** The profile source the page's profile is read from ([loadProfiles]). */
    val profileRepository: AuthRepository
        get() = authRepository

    /** The downloaded media's records the downloads strip lists ([createDownloadFlow]). */
    val fetcher: DownloadedMediaUseCase
        get() = playerRepository2

    /** The bottom-bar tab state: the tab the page asks for and the arguments it leaves there. */
    val mainFilter: AnalyticsTracker3
        get() = analyticsTracker2
    val filterEvents: AnalyticsTracker3
        get() = analyticsTracker2
    val filterTypeEvent: AnalyticsTracker3
        get() = analyticsTracker2
    val filterSelected: AnalyticsTracker3
        get() = analyticsTracker2

    /** The category the home tab opens with. */
    val selectedStripListLive: SelectedStripListLive
        get() = stateHolder
    val homepageFilterEvent: SelectedStripListLive
        get() = stateHolder
    val categorySelected: SelectedStripListLive
        get() = stateHolder

    /** Asks the home tab to clear its filters before it is shown. */
    val resetEvents: SelectedStripListLive
        get() = stateHolder

    /** The pending homepage request (a deeplink's), which the tab handles once and clears. */
    val homepageStateManager: StateHolder2
        get() = settingsRepository

    /** Opens the detail a link names and keeps the links the tab takes. */
    val deepLinksManager: DeepLinkHandler
        get() = playerRepository

    init {
        loadList()
    }

    /** Loads the "mine" page layout's strips; only a success replaces the shown strips. */
    fun loadList() {
        viewModelScope.launch(configRepository.io()) {
            _loading.value = true
            val result = loginViewModel.source.fetchStrips("mine")
            _loading.value = false
            if (result.status is ApiResult.Success) {
                stripsLiveData.value = result.data ?: emptyList()
            }
        }
    }

    /** A strip's items, loaded afresh each time (the lists on this page change as the user watches). */
    fun stripParams(params: StripContentLoader.Params): Flow<PagingData<StripItem>> =
        stripContentLoader.flowFor(params).cachedIn(viewModelScope)

    /** Fills the downloads strip with the fully downloaded media. */
    fun launchDownload(callback: StripSource?) {
        viewModelScope.launch(configRepository.io()) { createDownloadFlow(callback) }
    }

    /** A series or movie request: its detail by the slug. */
    fun loadTiledListWithAction(tiledlistAction: String, stripType: StripType) {
        deepLinksManager.openDetail(tiledlistAction, stripType)
    }

    /** A strip request by slug: the strip's detail. */
    fun openShelf(shelf: String) {
        navigate(NavigationEvents.Destination.StripDetail(null, null, null, stripSlug = shelf))
    }

    fun navigate(destination: NavigationEvents.Destination) {
        viewModelScope.launch(configRepository.main()) {
            navigationEvents.emitDestination(destination, null)
        }
    }
}

/** A strip's content load as the Mine page asks for it; [stripUpdated] strips are loaded afresh, which [MineViewModel.stripParams] always does. */
fun StripParams(strip: Strip, stripUpdated: Boolean) = StripContentLoader.Params(strip)
