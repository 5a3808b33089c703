package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import app.core.GetStripByPageIdUseCase as LoginViewModel
import app.core.KidsModeController as NetworkMonitor
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannel.Companion.copyWithSelected
import cz.obvano.domain.model.Strip as AbstractTypeBase
import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.UserProfile
import cz.obvano.dashboard.ui.homepageFragment.HomepagePageLoader
import cz.obvano.dashboard.ui.homepageFragment.Status
import cz.obvano.domain.model.DashboardFilterData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds homepage state. The layout string chosen by the profile, a category or a section selects
 * what fetchStrips loads.
 */
class HomepageViewModel(
    val context: Context,
    private val homepageRepository: LoginViewModel,
    private val dispatchers: ConfigRepository,
    val profileRepository: AuthRepository,
    val channelRepository: StripItemFlow,
    val contentRepository: StripItemsFlow,
    private val userSessionRepository: UserRepository,
    private val analyticsTracker: NotificationTokenSyncTask,
    private val trackingManager: ThemeManager,
    private val liveChannelRepository: StripContentLoader,
    paymentRepository: PaymentRepository,
    getShowBySlugUseCase: GetShowBySlugUseCase,
    val connectivityChecker: CoroutineScopeHolder2,
    val settingsRepository: StateHolder2,
    private val kidsModeController: NetworkMonitor,
    val featureFlags: DownloadManager,
    val stationsRepository: PlayerRepository,
    val configProvider: AnalyticsTracker3,
    private val graphNavigator: NavigationEvents,
    val screenTracker: AnalyticsTracker2,
    private val searchStore: TextLogger,
    settingsStore: SettingsStore
) : ViewModelBase() {

    // --- Stripy ---
    private val _strips = MutableStateFlow<Pair2<List<AbstractTypeBase>, Boolean>>(Pair2(emptyList(), false))
    /**
     * The second value is true from the start of a load until a successful response replaces the
     * list.
     */
    val strips = _strips.asStateFlow()

    // --- Live kanály ---
    private val _liveChannels = MutableStateFlow<List<LiveChannel>>(emptyList())
    val liveChannels = _liveChannels.asStateFlow()

    // --- Aktuálně vybraný kanál ---
    private val _selectedChannel = MutableStateFlow<LiveChannel?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    // Stavy pro Loading a Profil
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _profile = MutableStateFlow<UserProfile?>(null)
    val profile = _profile.asStateFlow()

    private val _selectedCategory = MutableStateFlow<String?>(null)
    val selectedCategory = _selectedCategory.asStateFlow()

    private val _selectedFilterType = MutableStateFlow<HomepageFilterItem.Category.CategoryType?>(null)

    /**
     * This is the endpoint key passed to fetchStrips. It is read only when the load coroutine
     * runs.
     */
    private val _layout = MutableStateFlow("homepage")


    private val _pendingNav = MutableStateFlow<Pair2<String, Boolean>?>(null)
    val pendingNav = _pendingNav.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)

    val notificationCount: Flow<Int> = settingsStore.observe(Unit)

    /**
     * Cleared at the start of every strip load, so entries never outlive a layout change.
     */
    private val stripCache = mutableMapOf<Pair2<String, String>, List<AbstractTypeBase>>()

    // --- Read and written by the homepage fragment, its collectors and the filter setup ---

    /** The filter picked in the filter sheet or by a deeplink. */
    val filterHolder = HomepageFilterHolder()

    /** Sections and categories of the filter sheet; set by [DashboardFilterInitializer]. */
    val pendingNavState = MutableStateFlow<DashboardFilterData?>(null)
    val filterData: StateFlow<DashboardFilterData?> = pendingNavState.asStateFlow()

    /** An emission hides the filter header's labels ([FilterHeaderCollector]). */
    val homepageFilters = MutableSharedFlow<Unit>()

    val profileState: MutableStateFlow<UserProfile?>
        get() = _profile
    val liveChannelsState: MutableStateFlow<List<LiveChannel>>
        get() = _liveChannels
    val selectedChannelState: MutableStateFlow<LiveChannel?>
        get() = _selectedChannel
    val channelList: StateFlow<List<LiveChannel>>
        get() = liveChannels
    val progressState: StateFlow<Boolean>
        get() = loading

    /** The current profile's avatar URL, "" without one ([ProfileImageCoroutine]). */
    val profileImageState = MutableSharedFlow<String>(replay = 1)
    val avatarUpdates: SharedFlow<String> = profileImageState.asSharedFlow()

    /** The unread count for the strips that show it. */
    val badgeCount: Flow<Int>
        get() = notificationCount

    /** The genre picked last; strips of a genre category are filtered by it. */
    private val _selectedGenre = MutableStateFlow<String?>(null)
    val selectedGenre: StateFlow<String?> = _selectedGenre.asStateFlow()

    /** One-off events for the screen. */
    val uiEvents = MutableSharedFlow<Unit>()

    /** The notification refresh signal. */
    val refresher: CoroutineScopeHolder2
        get() = connectivityChecker

    /** Items for the shortcut strip, by the strip's title. */
    val shortcuts = HomepageShortcuts()

    /** The scope strip contents are loaded in. */
    val contentScope = MutableStateFlow<CoroutineScope?>(viewModelScope)

    /** The state of the page load: Loading until a load ends in Success or Error. */
    val pageLoader = HomepagePageLoader(viewModelScope) { loadStripsForPageLayout(false) }

    val analytics: AnalyticsTracker2
        get() = screenTracker

    // Before init: its first page load (on the IO dispatcher) clears it.
    private val stripFlows = java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<cz.obvano.domain.model.StripItem>>>()
    private var stripsJob: Job? = null
    init {
        // Passes true so the first layout comes from the profile: "kids" for a kids profile,
        // otherwise "homepage".
        loadStripsForPageLayout(useLayoutForEndpoint = true)

        viewModelScope.launch(dispatchers.io()) {
            DashboardFilterInitializer(this@HomepageViewModel).invokeSuspend()
        }

        viewModelScope.launch(dispatchers.main(), block = ProfileImageCoroutine(this))
    }

    fun loadDefaultChannel() {
        // Runs only while no channel is selected, so it never replaces the user's choice.
        if (_selectedChannel.value != null) return

        viewModelScope.launch(dispatchers.io(), block = PreselectChannelCoroutine(this))
    }

    fun loadNotificationCount() {
        viewModelScope.launch(dispatchers.main()) {
            userSessionRepository.fetch()
        }
    }

    /**
     * With true, the layout is reset from the profile, the category and filter are cleared, and
     * kids mode is turned off. With false, the layout and filter already set by selectCategory or
     * selectSection are kept.
     */
    fun loadStripsForPageLayout(useLayoutForEndpoint: Boolean) {
        stripsJob?.cancel()
        stripsJob = viewModelScope.launch(dispatchers.io()) {
            // The profile is fetched again on every load, before the layout is decided from it.
            _profile.value = profileRepository.fetch()
            if (useLayoutForEndpoint) {
                // Dětský profil dostane dětský layout
                val isKidsProfile = _profile.value?.isKids ?: false
                _layout.value = if (isKidsProfile) "kids" else "homepage"

                _selectedCategory.value = null
                _selectedFilterType.value = null

                kidsModeController.setEnabled(false)
            }
            stripCache.clear()
            stripFlows.clear()

            loadNotificationCount()

            // Emptied and flagged before the fetch so strips from the previous layout are not
            // shown during loading.
            _strips.value = Pair2(emptyList(), true)

            _loading.value = true

            val result = homepageRepository.source.fetchStrips(_layout.value)
            ensureActive()
            _loading.value = false
            // Only a success replaces the strips. A missing data list becomes an empty one.
            if (result.status is ApiResult.Success) {
                _strips.value = Pair2(result.data ?: emptyList(), false)
            }
            pageLoader.updateState(if (result.status is ApiResult.Success) Status.Success() else Status.Error())
        }
    }

    /**
     * Only TV_CHANNEL and GENRE are tracked. The path uses the name, for example name "Drama"
     * gives "/zanry/Drama". A null slug is logged as an empty string.
     */
    fun trackCategory(actionHandler: NavController, filterItem: HomepageFilterItem.Category) {
        when (filterItem.type) {
            HomepageFilterItem.Category.CategoryType.TV_CHANNEL -> {
                screenTracker.trackScreen(
                    actionHandler, AppScreen.SCREEN_CATEGORY,
                    "/kanaly/" + filterItem.name, filterItem.name, "channels"
                )
                this.searchStore.logError(filterItem.slug.orEmpty())
            }
            HomepageFilterItem.Category.CategoryType.GENRE -> {
                screenTracker.trackScreen(
                    actionHandler, AppScreen.SCREEN_CATEGORY,
                    "/zanry/" + filterItem.name, filterItem.name, "genres"

                )
                this.searchStore.logError(filterItem.slug.orEmpty())
            }
            else -> {}
        }
    }

    /**
     * Each section sends one screen event and maps to a search text that goes to logError.
     */
    fun trackSection(actionHandler: NavController, filterItem: HomepageFilterItem.Section) {
        val searchText = when (filterItem.type) {
            HomepageFilterItem.Section.HOMEPAGE -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.HOME,
                    "/",
                    "Vidora",
                    "hp_anonym"
                )
                "home"
            }
            HomepageFilterItem.Section.TVPRIMA -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.SCREEN_CATEGORY,
                    "/filmy",
                    "Filmy",
                    "category_movies"
                )
                "movie"
            }
            HomepageFilterItem.Section.TVORIGINAL -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.SCREEN_CATEGORY,
                    "/serialy",
                    "Seriály",
                    "category_series"
                )
                "series"
            }
            HomepageFilterItem.Section.NOVINKY -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.HOME,
                    "/Novinky",
                    "Novinky",
                    "news"
                )
                "releases"
            }
            HomepageFilterItem.Section.NEJSLEDOVANEJSI -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.HOME,
                    "/",
                    "Vidora",
                    "hp_anonym",
                )
                // NEJSLEDOVANEJSI tracks like the homepage but logs no search text.
                null
            }
            HomepageFilterItem.Section.DETI -> {
                screenTracker.trackScreen(
                    actionHandler,
                    AppScreen.SCREEN_CATEGORY,
                    "/deti",
                    "Děti",
                    "category_kids"
                )
                "kids"
            }
            else -> null
        }
        searchText?.let {
            this.searchStore.logError(it)
        }
    }

    fun navigateToGraph(
        navGraph: NavigationEvents.Destination
    ) {
        viewModelScope.launch(dispatchers.main()) {
            graphNavigator.emitDestination(navGraph, null)
        }
    }

    // Výběr live stanice
    fun selectStation(channel: LiveChannel?) {
        // Marks only channels whose id equals the chosen one. With null, no channel with a
        // non-null id stays marked.
        viewModelScope.launch(dispatchers.io()) {
            _selectedChannel.value = channel
            // Update isSelected ve všech channels
            _liveChannels.update {
                oldList -> oldList.map {
                    ch -> ch.copyWithSelected(ch.id == channel?.id)
                }
            }
        }
    }

    fun selectStationById(id: String) {
        // An unknown id does nothing.
        liveChannels.value.find { it.id == id }?.let { selectStation(it) }
    }

    fun selectCategory(category: HomepageFilterItem.Category) {
        _layout.value =
            when (category.type) {
                HomepageFilterItem.Category.CategoryType.TV_CHANNEL -> "catchup"
                HomepageFilterItem.Category.CategoryType.GENRE -> "genres"
                else -> "homepage"  // Fallback homepage
            }
        _selectedCategory.value = when (category.type) {
            // Channels filter by id, genres by name.
            HomepageFilterItem.Category.CategoryType.TV_CHANNEL -> category.id  // Channel ID pro filter
            HomepageFilterItem.Category.CategoryType.GENRE -> category.name  // Genre slug/name
            else -> null
        }
        _selectedFilterType.value = category.type
        // Passes false so the layout set above is not overwritten by the profile-based one.
        loadStripsForPageLayout(false)  // Force reload s filterem
    }

    fun selectSection(
        actionHandler: NavController,
        section: HomepageFilterItem.Section
    ) {
        _selectedCategory.value = null  // Clear category pro switch sekce
        _selectedFilterType.value = null

        // This when has no else, so a new Section value needs a branch here.
        _layout.value = when (section.type) {
            HomepageFilterItem.Section.HOMEPAGE -> "homepage"  // Section default endpoint
            HomepageFilterItem.Section.TVPRIMA -> "categoryMovie"
            HomepageFilterItem.Section.TVORIGINAL -> "categorySeries"
            HomepageFilterItem.Section.NOVINKY -> "categoryNewReleases"
            HomepageFilterItem.Section.NEJSLEDOVANEJSI -> "genres"
            HomepageFilterItem.Section.DETI -> "kids"
            // The six constants cover every section type; the compiler cannot see that.
            else -> "homepage"
        }
        // The reload with false does not touch kids mode, so the setEnabled call below decides it.
        loadStripsForPageLayout(false)  // Force reload section endpoint
        trackSection(actionHandler, section)
        // Kids mode flag: Enable pro DETI
        kidsModeController.setEnabled(section.type == HomepageFilterItem.Section.DETI)
    }

    /** A category picked in the header, the sheet or a deeplink: tracked, then loaded. */
    fun openCategory(actionHandler: NavController, category: HomepageFilterItem.Category) {
        trackCategory(actionHandler, category)
        selectCategory(category)
    }

    /** Remembers a genre category's name for the strips filtered by genre. */
    fun updateCategory(category: HomepageFilterItem.Category) {
        if (category.type == HomepageFilterItem.Category.CategoryType.GENRE) {
            _selectedGenre.value = category.name
        }
    }

    /** Loads the filter sheet's categories and the live channels again. */
    fun refreshChannels() {
        viewModelScope.launch(dispatchers.io()) {
            DashboardFilterInitializer(this@HomepageViewModel).invokeSuspend()
        }
    }

    /** The TV channel category [id] marks its live channel as selected. */
    fun selectChannelCategory(id: String) {
        selectStationById(id)
    }

    /**
     * Loads a strip's items into its row adapter (the page adapter's request for data): one item
     * flow per strip, kept for the view model's life so rebinding a row does not load it again.
     */
    fun loadStrip(strip: AbstractTypeBase, adapter: RecyclerView.Adapter<*>) {
        // The picked category filters the items: a TV channel by its id, a genre by its name.
        val category = _selectedCategory.value
        val type = _selectedFilterType.value
        val flow = stripFlows.getOrPut(strip.id + "|" + category) {
            liveChannelRepository.flowFor(
                StripContentLoader.Params(
                    strip,
                    channelId = category.takeIf { type == HomepageFilterItem.Category.CategoryType.TV_CHANNEL },
                    genreId = category.takeIf { type == HomepageFilterItem.Category.CategoryType.GENRE },
                    isBanner = strip.layoutType == 1
                )
            ).cachedIn(viewModelScope)
        }
        (adapter as? StripSource)?.loadStrips(flow)
    }

    /** The strips' item flows of the page shown; a page load (a filter, a pull to refresh) starts them anew. */

    fun navigate(destination: NavigationEvents.Destination) {
        navigateToGraph(destination)
    }
}
