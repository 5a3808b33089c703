/*
 * Drives the search screen: it renders states from the view model into a page list, a suggestion
 * list and three result strips for episodes, series and movies. Typing goes through a text watcher
 * that sets the view model's phase and sends the text to its search channel. Confirming a query in
 * performSearch switches to the loading phase and starts the layout load and the search. Adapters
 * live in fragment fields and are built only while null, so a recreated view reuses them. The
 * input text, adapter view states and scroll position are handed to the view model in onStop and
 * onDestroy.
 */
package cz.obvano.search.ui.searchFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.card.MaterialCardView
import com.google.android.material.transition.MaterialElevationScale
import common.AppBarHelper
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.CategoryFilterLambda
import common.DrawableDividerDecoration
import app.core.FilteredStripsCreator
import app.core.NavigationEvents
import common.PlaybackFlags
import common.SearchEditorActionListener
import app.core.SearchHomeAction
import common.SearchOffsetListener
import app.core.SearchQueryHandler
import app.core.SearchQueryListener
import common.SearchScrollListener
import app.core.StripAdapter
import app.core.SuggestionAdapter
import common.SuggestionClickHandler
import app.core.applyWindowInsetsListener
import app.core.attachScrollTracker
import app.core.dpToPx
import app.core.hideKeyboard
import app.core.isStarted
import common.screenOwner
import app.core.viewBinding as viewBindings
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.search.R
import cz.obvano.search.databinding.FragmentSearchBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment :
    BaseProfileFragment(R.layout.fragment_search) {


    val binding by viewBindings(FragmentSearchBinding::bind)
    val viewModel by viewModel<SearchViewModel>()

    override val keepsState: Boolean = true

    /**
     * Built once in onViewCreated and kept across view recreation, with the view states saved in
     * onStop as its initial states.
     */
    var searchAdapter: PageLayoutAdapter? = null

    var resultsAdapter: SuggestionAdapter? = null
    var episodesAdapter: StripAdapter? = null
    var seriesAdapter: StripAdapter? = null
    var moviesAdapter: StripAdapter? = null

    /**
     * Copied into the view model in onDestroy; this file assigns it nowhere else.
     */
    var savedScrollPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed, so a new view gets a fresh collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.searchState.collect {
                    when (it) {
                        is SearchState.LoadError -> {
                            // On a load error, the page list and the suggestions are both emptied.
                            // A full rebind follows each page-list submit, which is why the method
                            // suppresses the NotifyDataSetChanged lint.
                            searchAdapter?.submitList(listOf())
                            searchAdapter?.notifyDataSetChanged()
                            resultsAdapter?.submitList(listOf())
                        }
                        is SearchState.LoadSuccess -> {
                            // Both the search result and the last-searched page replace the whole
                            // page list with their items.
                            searchAdapter?.submitList(it.pageContent.items)
                            searchAdapter?.notifyDataSetChanged()
                        }
                        is SearchState.LoadLastSearchedSuccess -> {
                            searchAdapter?.submitList(it.pageContent.items)
                            searchAdapter?.notifyDataSetChanged()
                        }

                        is SearchState.SuggestionsLoadSuccess -> {
                            resultsAdapter?.submitList(it.list)
                        }
                        is SearchState.SuggestionsLoadError -> {
                        }

                        is SearchState.LoadStripsSuccess -> {
                            episodesAdapter?.submitList(it.episodes)
                            seriesAdapter?.submitList(it.series)
                            moviesAdapter?.submitList(it.movies)

                            // A group is shown only when it has items. Its title stays visible
                            // through updateArrowIcon, so an empty episodes list hides
                            // groupEpisode but leaves episodeTitle visible, disabled and without
                            // an arrow.
                            binding.groupEpisode.isVisible = it.episodes.isNotEmpty()
                            binding.groupSeries.isVisible = it.series.isNotEmpty()
                            binding.groupMovies.isVisible = it.movies.isNotEmpty()

                            updateArrowIcon(binding.episodeTitle, it.episodes.size)
                            updateArrowIcon(binding.seriesTitle, it.series.size)
                            updateArrowIcon(binding.moviesTitle, it.movies.size)
                        }
                        is SearchState.LoadStripsError -> {
                        }

                        is SearchState.Destination -> {
                        }
                    }
                }
            }
        }
        // The phases switch the page list, suggestions and result groups; loading shows the progress bar.
        viewLifecycleOwner.lifecycleScope.launch { SearchEventsStartCollector(this@SearchFragment, this@SearchFragment).start() }
        // These collectors have no repeatOnLifecycle, so they keep running while the fragment is
        // stopped and end only when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch { SearchStateStartCollector(this@SearchFragment, this@SearchFragment).start() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadingFlow.collect(ProgressVisibilityCollector(this@SearchFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.searchQueryFlow.collect(SearchQueryCollector(this@SearchFragment)) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stored on the view model so the value outlives this fragment instance.
        viewModel.savedScrollPosition = savedScrollPosition
    }

    override fun onResume() {
        super.onResume()

        // The result says whether the strips and scroll must be reset now. In the last-searched
        // phase with no items, the query is cleared and the reset happens right away.
        val needsOnSwitchRefresh = run {
            if (viewModel.getSearchPhaseState.value == SearchViewModel.SearchPhase.INIT_WITH_LAST_SEARCHED &&
                viewModel.getSearchItemsFlow.value.isEmpty()
            ) {
                viewModel.setSearchQuery(null)
                true
            } else {
                // Otherwise the view model decides on the main dispatcher whether a refresh is
                // needed. The block returns false at once, so any reset here happens later, inside
                // the coroutine.
                viewLifecycleOwner.lifecycleScope.launch(viewModel.dispatchers.main()) {
                    if (viewModel.checkRefreshNeeded()) {
                        resetTitles()
                        resetScroll()
                    }
                }
                false
            }
        }

        if (needsOnSwitchRefresh) {
            resetTitles()
            resetScroll()
        }
    }

    override fun onStop() {
        super.onStop()

        // The adapter's view states and the current input text are saved on the view model. The
        // text goes into scrollPosition, which onViewCreated writes back into the input and
        // swipe-to-refresh searches for.
        viewModel.savedViewStates = searchAdapter?.savedViewStates
        viewModel.scrollPosition = binding.searchInput.editText?.text.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition =
            MaterialElevationScale(true).apply { duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong() }
        exitTransition =
            MaterialElevationScale(false).apply { duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong() }
        reenterTransition =
            MaterialElevationScale(true).apply { duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong() }

        // The enter transition waits, and a post on searchRv after the long motion duration starts
        // it.
        postponeEnterTransition()
        binding.searchRv.postDelayed(
            ::startPostponedEnterTransition,
            resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        )

        AppBarHelper.setupAppBar(binding.appBarLayout, 2)

        viewModel.scrollPosition?.let {
            // The text is restored before the text watcher is added further down, so restoring it
            // does not change the phase or send anything to the search channel.
            binding.searchInput.editText?.setText(it)
        }
        binding.swipeParent.setOnRefreshListener {
            // A pull-to-refresh repeats the search for the saved text, or for "" when none was
            // saved.
            performSearch(viewModel.scrollPosition ?: "")
        }

        if (searchAdapter == null) {

            // restore previously saved view states
            val savedState = viewModel.savedViewStates

            searchAdapter = PageLayoutAdapter(
                lifecycle = lifecycle,
                createFilteredStrips = FilteredStripsCreator(this),
                searchQueryCallback = { query -> performSearch(query) },
                searchQueryListener = SearchQueryListener(this),
                categoryFilterLambda = CategoryFilterLambda(this),
                searchHomeAction = SearchHomeAction(this),
                searchQueryHandler = SearchQueryHandler(this),
                initialViewStates = savedState
            )
        }
        binding.searchRv.adapter = searchAdapter

        binding.searchRv.attachScrollTracker()
        binding.searchRv.addOnScrollListener(SearchScrollListener(this))

        // Suggestion clicks go to a handler that holds this fragment.
        if (resultsAdapter == null) resultsAdapter = SuggestionAdapter(SuggestionClickHandler(this))

        binding.searchSuggestionsRv.setHasFixedSize(true)

        // add divider between items
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            val divider = DrawableDividerDecoration(it)
            binding.searchSuggestionsRv.addItemDecoration(divider)
            binding.searchSuggestionsRv.adapter = resultsAdapter
        }

        // The child count of searchGroupLl is read only when the adapter is first built; a
        // recreated view reuses the adapter without reading it again.
        if (episodesAdapter == null) episodesAdapter = StripAdapter(
            { item, view -> openStripItem(item, view) },
            binding.searchGroupLl.childCount
        )

        binding.groupEpisode.setHasFixedSize(true)
        binding.groupEpisode.adapter = episodesAdapter
        binding.groupEpisode.apply {
            updateLayoutParams<LinearLayout.LayoutParams> {
                // The strip height is set again on every new view, because the layout params
                // belong to the view and not to the adapter.
                height = viewModel.responsiveSizes.getStripHeight()
            }
        }

        if (seriesAdapter == null) seriesAdapter = StripAdapter(
            { item, view -> openStripItem(item, view) },
            binding.searchGroupLl.childCount
        )

        binding.groupSeries.setHasFixedSize(true)
        binding.groupSeries.adapter = seriesAdapter
        binding.groupSeries.apply {
            updateLayoutParams<LinearLayout.LayoutParams> {
                height = viewModel.responsiveSizes.getStripHeight()
            }
        }

        if (moviesAdapter == null) moviesAdapter = StripAdapter(
            { item, view -> openStripItem(item, view) },
            binding.searchGroupLl.childCount
        )

        binding.groupMovies.setHasFixedSize(true)
        binding.groupMovies.adapter = moviesAdapter
        binding.groupMovies.apply {
            updateLayoutParams<LinearLayout.LayoutParams> {
                height = viewModel.responsiveSizes.getStripHeight()
            }
        }

        binding.episodeTitle.setOnClickListener {
        }
        binding.seriesTitle.setOnClickListener {
        }
        binding.moviesTitle.setOnClickListener {
        }

        // Focusing the input switches to the suggestions phase. hideKeyboard moves focus elsewhere
        // so this does not fire after a search.
        binding.searchInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.setPhase(SearchViewModel.SearchPhase.SUGGESTIONS)
        }

        binding.searchInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                when {
                    "$p0" != viewModel.currentQuery -> {
                        when {
                            "$p0".isBlank() -> {
                                viewModel.setPhase(SearchViewModel.SearchPhase.INIT_WITH_LAST_SEARCHED)
                                viewModel.setSearchQuery(null)
                            }
                            else -> {
                                viewModel.setPhase(SearchViewModel.SearchPhase.SUGGESTIONS)
                            }
                        }

                        "$p0".let { viewModel.getSearchChannel.trySend(it) }
                    }
                }
            }
        })

        binding.searchInput.editText?.setOnEditorActionListener(SearchEditorActionListener(this))

        // Track screen
        viewModel.analytics.trackScreen(
            lifecycleOwner = screenOwner(),
            screen = AppScreen.SEARCH,
            name = "/Vyhledávání",
            path = "Vyhledávání",
            group = "search"
        )

        // Both tracking calls run on every view creation, not once per fragment instance.
        viewModel.statsTracker.track("search")
    }

    /**
     * The title is shown in every case. For listSize 0 it has no end drawable and is disabled; for
     * 3 it gets the right arrow at the end side and is enabled.
     */
    private fun updateArrowIcon(view: TextView, listSize: Int) {
        view.apply {
            isVisible = true
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (listSize < 1) 0 else R.drawable.ic_arrow_right_black_24,
                0
            )
            isEnabled = !(listSize < 1)
        }
    }

    /**
     * Empties the three strips and hides their titles and subtitles. The groups' own visibility is
     * left as it is until the next strips state sets it.
     */
    fun resetTitles() {
        binding.apply {
            episodesAdapter?.submitList(emptyList())
            seriesAdapter?.submitList(emptyList())
            moviesAdapter?.submitList(emptyList())

            episodeTitle.isVisible = false
            episodeSubtitle.isVisible = false

            seriesTitle.isVisible = false
            seriesSubtitle.isVisible = false

            moviesTitle.isVisible = false
            moviesSubtitle.isVisible = false
        }
    }

    /**
     * Returns the page list to its first item and expands the app bar, so a refreshed page starts
     * at the top.
     */
    fun resetScroll() {
        binding.searchRv.scrollToPosition(0)

        binding.appBarLayout.setExpanded(true)
    }

    /**
     * Movies and episodes open the video detail, series open the show detail, and any other type
     * is ignored. The clicked card travels with the destination event.
     */
    private fun openStripItem(item: StripItem, view: MaterialCardView) {
        when (item.type) {
            StripType.MOVIE, StripType.EPISODE -> viewModel.emitDestination(
                navDest = NavigationEvents.Destination.VideoDetail2(item.itemId, view, item.type, item.drupalId,
                    "TODO playSource", item.playId, item.recommId, item.affiliation, true)
            )
            StripType.SERIES -> viewModel.emitDestination(
                navDest = NavigationEvents.Destination.ShowDetail2(item.itemId, view, item.type, item.drupalId,
                    "TODO playSource", item.playId, item.recommId, item.affiliation, true)
            )
            else -> Unit
        }
    }

    /** Searches for the query as if typed and confirmed. */
    fun search(query: String) = performSearch(query)

    /**
     * The order matters: setting currentQuery before setText keeps the text watcher from switching
     * back to suggestions. Clearing the suggestion list last removes any suggestions left over
     * from typing.
     */
    private fun performSearch(query: String) {
        viewModel.setPhase(SearchViewModel.SearchPhase.LOADING)
        viewModel.loadInitSearchPageLayout(query)
        viewModel.currentQuery = query
        viewModel.performSearch(query)
        binding.searchInput.editText?.setText(query)
        hideKeyboard()
        resultsAdapter?.submitList(emptyList())
    }

    /**
     * Focus moves to dummyView so the input is no longer focused, and a later focus on it switches
     * the phase back to suggestions through the focus listener.
     */
    private fun hideKeyboard() {
        binding.searchInput.clearFocus()
        binding.searchInput.editText?.clearFocus()
        binding.dummyView.requestFocus()
        binding.searchInput.hideKeyboard()
    }

    override fun setupWindowInsets() {

        val closeButton = binding.searchCancel

        closeButton.setOnClickListener {
        }

        binding.appBarLayout.addOnOffsetChangedListener(
            SearchOffsetListener(this)
        )

        // Holds the first bottomWithIME value seen while started; -1 means no value has been seen
        // yet.
        var topInset = -1

        applyWindowInsetsListener(binding.container) {
            // Insets that arrive while the fragment is not started are skipped entirely, including
            // the first capture of topInset.
            if (isStarted) {

                if (topInset == -1) {
                    topInset = it.bottomWithIME
                }

                binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = it.top
                }

                // The 64dp added to the navigation bar inset keeps the end of the list clear of
                // the bottom area; searchGroups gets the same padding below.
                binding.searchRv.updatePadding(bottom = it.bottomWithNavBar + 64.dpToPx)

                // Playback flags are toggled by whether the bottom inset matches its first value:
                // with a first value of 48, a later 48 emits Toggle(true, false) and a later 900
                // emits Toggle(false, false).
                if (it.bottomWithIME == topInset) {
                    viewModel.playbackFlags.toggle.tryEmit(PlaybackFlags.Toggle(true, false))
                } else {
                    viewModel.playbackFlags.toggle.tryEmit(PlaybackFlags.Toggle(false, false))
                }
                binding.searchGroups.updatePadding(bottom = it.bottomWithNavBar + 64.dpToPx)
            }
        }
    }

    /**
     * Lets objects that hold only this fragment reach its private card-click and title-arrow
     * handling.
     */
    companion object {
        /** The card click as the strip listeners hand it on: opens the item's detail. */
        fun onStripItemClicked(fragment: SearchFragment, item: StripItem, card: MaterialCardView) =
            fragment.openStripItem(item, card)

        /** Shows a result group's title with its arrow for [listSize] items. */
        fun updateArrowIcon(fragment: SearchFragment, view: TextView, listSize: Int) =
            fragment.updateArrowIcon(view, listSize)
    }
}
