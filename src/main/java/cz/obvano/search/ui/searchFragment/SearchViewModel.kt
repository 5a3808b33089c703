/*
 * Holds the search screen's state as flows: page strips, last-searched suggestions, the three
 * result groups, a loading flag and the current phase. Typed queries go into a channel and come
 * out debounced. performSearch runs a search, and the loader extension then sets the phase and may
 * reload the page layout. loadInitSearchPageLayout reads the phase after a short wait and builds
 * the page strips from it, locally for a kids profile and from the search page otherwise, then
 * emits that phase on phaseEvents. searchState merges the item, suggestion and result flows into
 * one stream for the screen.
 */
package cz.obvano.search.ui.searchFragment

import app.core.getPageStrips
import app.core.isKids
import app.core.saveNewSearchQuery
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker2
import app.core.ApiResult
import app.core.ConfigRepository
import app.core.DeeplinkBaseViewModel
import app.core.FilterType
import app.core.NavigationEvents
import app.core.PlayerRepository
import app.core.ResponsiveSizes
import app.core.SearchUseCases
import app.core.StateHolder2
import app.core.TextLogger
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val configRepository: ConfigRepository,
    internal val searchUseCases: SearchUseCases,
    private val playerRepository: PlayerRepository,
    internal val searchRepository: StateHolder2,
    private val searchAnalytics: ResponsiveSizes,
    initEventSource: NavigationEvents,
    private val stripRepository: FilterType,
    private val cacheStore: PlayerRepository,
    val statsTracker: AnalyticsTracker2,
    private val sessionManager: TextLogger,
    context: Context
) : DeeplinkBaseViewModel(configRepository, initEventSource) {

    /**
     * A rendezvous channel: each send suspends until the collector of the debounced flow takes the
     * value.
     */
    private val searchChannel: Channel<String> = Channel()

    /**
     * Only a query followed by a quiet period as long as the input_debounce_duration resource gets
     * through. With receiveAsFlow, each query goes to just one collector.
     */
    @OptIn(FlowPreview::class)
    private val debouncedQuery =
        searchChannel.receiveAsFlow().debounce(
            context.resources.getInteger(R.integer.input_debounce_duration).toLong()
        )

    internal var cachedResults = LinkedHashMap<String, kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<StripItem>>>()

    internal val itemsState = MutableStateFlow<List<Strip>>(emptyList())
    val itemsFlow = itemsState.asStateFlow()

    val lastSearchParamsState = MutableStateFlow<List<app.core.SearchAutocomplete>>(emptyList())
    val lastSearchParamsFlow = lastSearchParamsState.asStateFlow()

    internal val searchPhaseState = MutableStateFlow(SearchPhase.INIT_WITH_LAST_SEARCHED)
    val searchPhaseFlow = searchPhaseState.asStateFlow()

    /**
     * replay = 1 gives a new collector the last result group at once, including the empty ones the
     * refresh check emits. It also lets searchState's combine, which waits for all three groups,
     * start on late collection.
     */
    internal val episodesEvents = MutableSharedFlow<ItemsWithSearchParams>(replay = 1)
    val episodesFlow = episodesEvents.asSharedFlow()

    internal val moviesEvents = MutableSharedFlow<ItemsWithSearchParams>(replay = 1)
    val moviesFlow = moviesEvents.asSharedFlow()

    internal val seriesEvents = MutableSharedFlow<ItemsWithSearchParams>(replay = 1)
    val seriesFlow = seriesEvents.asSharedFlow()

    internal val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()
    /**
     * Emits the phase each time a layout load or a non-empty search finishes, so collectors learn
     * when the content for that phase is ready.
     */
    internal val phaseEvents = MutableSharedFlow<SearchPhase>(replay = 1)
    val phaseFlow = phaseEvents.asSharedFlow()

    // Set from the user profile on each layout load; used to detect a profile switch
    internal var isLoggedIn: Boolean = false;

    /**
     * count is the total over episodes, series and movies, not the size of items; query is the
     * text that was searched.
     */
    data class ItemsWithSearchParams(
        val items: List<StripItem>,
        val count: Int,
        val query: String
    )

    enum class SearchPhase {
        INIT_WITH_LAST_SEARCHED,
        SUGGESTIONS,
        SEARCH_CONTENT,
        SEARCH_CONTENT_EMPTY,
        LOADING
    }

    /** The typed query the fragment keeps across its views (read back into the input). */
    var scrollPosition: String? = null

    var savedViewStates: MutableMap<Int, Parcelable?>? = null

    var pendingQuery: String? = null

    var currentQuery: String? = null
    /**
     * Stays -1 until a search finishes, then holds the total number of hits; 0 makes the
     * SEARCH_CONTENT layout add its leading strip.
     */
    internal var resultCount = -1

    /**
     * Clears the items, shows loading, waits 500 ms, then fills itemsState for the phase current
     * at that moment. The launch returns at once, so currentQuery changes before the items do.
     */
    fun loadInitSearchPageLayout(query: String?) {
        currentQuery = query
        viewModelScope.launch(configRepository.ioDispatcher()) {
            val userProfile =
                searchUseCases.userProfile.fetch()

            itemsState.value = emptyList()
            loadingState.value = true
            delay(500)
            // A kids profile gets strips built here without a page request; a null or non-kids
            // profile takes the request path below.
            if (userProfile?.isKids() == true) {
                isLoggedIn = true
                // The phase is read after the delay, so a phase set while waiting decides which
                // strips are built.
                itemsState.value = when (searchPhaseFlow.value) {

                    SearchPhase.INIT_WITH_LAST_SEARCHED ->
                        emptyList<Strip>() + Strip(
                            "", "", "", null, 10, null, null, "", null, null, "",
                            null, null, null, null, null, null, false
                        )

                    SearchPhase.SUGGESTIONS -> emptyList()

                    SearchPhase.SEARCH_CONTENT_EMPTY ->
                        emptyList<Strip>() + Strip(
                            "adasd", "asdsa", "sadas", null, 9, null, null, "", null, null, "",
                            null, null, null, null, null, null, false
                        )

                    SearchPhase.SEARCH_CONTENT ->
                        emptyList<Strip>() + Strip(
                            "adasd", "asdsa", "sadas", null, 9, null, null, "", null, null, "",
                            null, null, null, null, null, null, false
                        )

                    SearchPhase.LOADING -> emptyList()
                }
                loadingState.value = false
                phaseEvents.emit(searchPhaseState.value)
                // Returning here keeps kids profiles from requesting the search page.
                return@launch
            }
            isLoggedIn = false

            val loginResult = searchUseCases.stripByPageId.pageRepository.getPageStrips("search")
            // Loading ends before the status check, so a failed request leaves itemsState empty
            // but still emits the phase below.
            loadingState.value = false
            if (loginResult.status is ApiResult.ApiResultSuccess) {
                itemsState.value = when (searchPhaseFlow.value) {

                    SearchPhase.INIT_WITH_LAST_SEARCHED ->
                        emptyList<Strip>() + Strip(
                            "", "", "", null, 10, null, null, "", null, null, "",
                            null, null, null, null, null, null, false
                        ) + (loginResult.data ?: emptyList())

                    // With resultCount 0 the leading strip goes before the page strips; with -1 or
                    // 3, only the page strips are shown.
                    SearchPhase.SEARCH_CONTENT -> {
                        if (resultCount == 0) {
                            emptyList<Strip>() + Strip(
                                "adasd", "asdsa", "sadas", null, 9, null, null, "", null, null, "",
                                null, null, null, null, null, null, false
                            ) + (loginResult.data ?: emptyList())
                        } else {
                            loginResult.data ?: emptyList()
                        }
                    }

                    SearchPhase.SEARCH_CONTENT_EMPTY ->
                        emptyList<Strip>() + Strip(
                            "adasd", "asdsa", "sadas", null, 9, null, null, "", null, null, "",
                            null, null, null, null, null, null, false
                        ) + (loginResult.data ?: emptyList())

                    SearchPhase.SUGGESTIONS -> emptyList()

                    SearchPhase.LOADING -> emptyList()
                }
            }
            phaseEvents.emit(searchPhaseState.value)
        }

    }

    /**
     * The write runs in a coroutine on the main dispatcher, so the value may still be the old one
     * when this returns.
     */
    fun setSearchPhase(phase: SearchPhase) {
        viewModelScope.launch(configRepository.mainDispatcher()) {
            searchPhaseState.value = phase
        }
    }

    // The members the search fragment and its helpers read, under their names.

    /** The fragment's last scroll offset of the result groups. */
    var savedScrollPosition: Int = 0

    /**
     * These getters return the same objects under other names. getSearchPhaseState and
     * getSearchChannel hand out the mutable state and the channel, so callers can write to them.
     */
    val getSearchPhaseState get() = searchPhaseState
    val getSearchItemsFlow get() = itemsFlow
    val getSearchChannel get() = searchChannel
    /** The typed queries after the debounce, for the suggestions. */
    val searchQueryFlow get() = debouncedQuery
    val responsiveSizes get() = searchAnalytics
    val analytics get() = statsTracker
    val useCases get() = searchUseCases
    val coroutineScopeProvider get() = configRepository
    val playbackFlags = common.PlaybackFlags()
    val selectedCategory = MutableStateFlow<cz.obvano.domain.model.HomepageFilterItem.Category?>(null)
    val filterType = MutableStateFlow<app.core.HomeFilter.Type?>(null)

    fun coroutineScope() = viewModelScope

    /** The profile and the suggestions (search.search.autocomplete) the typed query is looked up with. */
    val dependencies = app.core.SuggestionsSource.Dependencies(
        profileSource = searchUseCases.userProfile,
        suggestionsSource = app.core.SuggestionsSource { searchUseCases.searchAutocomplete.load(it.query) }
    )

    /** A request to leave search for the home tab: [SearchNavigation.events] marks it, the tab tracker switches. */
    val navigation = SearchNavigation()
    /**
     * Fetched from Koin on first access, not at construction.
     */
    val screenNavigator: app.core.AnalyticsTracker3 by lazy { org.koin.java.KoinJavaComponent.get(app.core.AnalyticsTracker3::class.java) }

    fun setPhase(phase: SearchPhase) = setSearchPhase(phase)

    /** A new query (null: none) reloads the page for the current phase. */
    fun setSearchQuery(query: String?) = loadInitSearchPageLayout(query)

    /** Runs the search for the query and keeps the query for the last-searched row. */
    fun performSearch(query: String) {
        // Blank queries are still searched but are never saved for the last-searched row.
        viewModelScope.launch(configRepository.ioDispatcher()) {
            if (query.isNotBlank()) saveNewSearchQuery(query)
            loadSearchedItems(query)
        }
    }

    /**
     * True only when the refresh check found a changed profile and reset the screen.
     */
    suspend fun checkRefreshNeeded(): Boolean {
        val refresh = kotlin.jvm.internal.Ref.BooleanRef()
        checkIfRefreshIsNeeded(refresh)
        return refresh.element
    }

    fun emitDestination(navDest: NavigationEvents.Destination) = navigateToGraph(navDest)

    /** What the screen shows, from the page items, the suggestions and the three result strips. */
    val searchState: kotlinx.coroutines.flow.Flow<SearchState> = kotlinx.coroutines.flow.merge(
        itemsFlow.map {
            // The phase is read when the items arrive, not when they were built, so a later phase
            // change decides which success type wraps them.
            if (searchPhaseState.value == SearchPhase.INIT_WITH_LAST_SEARCHED) SearchState.LoadLastSearchedSuccess(SearchState.PageContent(it))
            else SearchState.LoadSuccess(SearchState.PageContent(it))
        },
        lastSearchParamsFlow.map { SearchState.SuggestionsLoadSuccess(it) },
        kotlinx.coroutines.flow.combine(episodesFlow, seriesFlow, moviesFlow) { e, s, m ->
            SearchState.LoadStripsSuccess(e.items, s.items, m.items)
        }
    )
}
