/*
 * Shows a pull-to-refresh grid of strips whose content comes from MineViewModel. onViewCreated
 * sets elevation-scale transitions, delays the enter transition briefly, reuses or builds the
 * PageLayoutAdapter and sends an open event to the tracker. bindObservers collects three
 * view-model flows tied to the view lifecycle: loading toggles the progress bar, items feeds the
 * adapter and restores the saved scroll offset, and a pending homepage state is dispatched to a
 * filter, list load, shelf or navigation, then cleared. The scroll offset and the adapter's scroll
 * states are copied into the view model in onDestroy and onStop, so they outlive the view.
 */
package cz.obvano.mine.ui.mineFragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.StripType
import cz.obvano.mine.R
import cz.obvano.mine.databinding.FragmentMineBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.HomepageState
import app.core.AnalyticsTracker3.Screen as FilterType
import app.core.MineCategoryFilterAction
import app.core.MineViewModel
import app.core.NavigationEvents
import app.core.ScrollOffsetListener
import app.core.ShowHomeLambda
import app.core.StripClickAction
import app.core.TrackerDefaults
import shared.TvGuideCategoryClicked
import shared.applyInsets
import app.core.dp
import shared.setupGridLayout
import shared.tracker
import app.core.viewBinding
import com.google.android.material.transition.MaterialElevationScale

class MineFragment : BaseProfileFragment(R.layout.fragment_mine) {
    val binding by viewBinding(FragmentMineBinding::bind)
    private var adapter: PageLayoutAdapter? = null
    /**
     * Vertical list offset in pixels, read from computeVerticalScrollOffset after each non-empty
     * item list is posted, and copied into the view model in onDestroy.
     */
    var scrollOffset = 0

    val viewModel by viewModel<MineViewModel>()

    /**
     * Reads backEnabled when called, which is always true here.
     */
    override val isBackEnabled get() = backEnabled
    private val backEnabled = true

    override fun onDestroy() {
        super.onDestroy()
        // Kept in the view model so the next view of this fragment can scroll back to it once
        // items arrive.
        viewModel.scrollOffset = scrollOffset
    }

    override fun onStop() {
        super.onStop()
        // Passed back as state when a new adapter is built, so strips can resume their previous
        // scroll states.
        viewModel.scrollState = adapter?.scrollStates
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }
        exitTransition = MaterialElevationScale(false).apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }
        // The enter transition waits for the short motion duration, giving the list time to lay
        // out before it animates in.
        postponeEnterTransition()
        binding.mineRv.postDelayed(
            {
                startPostponedEnterTransition()
            },
            resources.getInteger(R.integer.material_motion_duration_short_2).toLong()
        )
        // The refresh spinner is only cleared when the items flow emits a non-empty list.
        binding.swipeParent.setOnRefreshListener { viewModel.loadList() }
        // The adapter survives view recreation, so it is only built once
        if (adapter == null) {
            val state = viewModel.scrollState
            val pageAdapter = PageLayoutAdapter(
                lifecycle,
                StripClickAction(this),
                onTvGuideCategoryClick = TvGuideCategoryClicked(this),
                onShowHome = ShowHomeLambda(this),
                onMineCategoryFilter = MineCategoryFilterAction(this),
                isMine = true,
                state = state,
            )
            adapter = pageAdapter
        }
        // The adapter is reattached each time because every new view brings a new RecyclerView.
        binding.mineRv.adapter = adapter
        binding.mineRv.setupGridLayout()

        binding.mineRv.addOnScrollListener(ScrollOffsetListener(this))

        TrackerDefaults.trackOpenEvent(
            viewModel.analyticsTracker,
            tracker,
            AppScreen.MINE,
            "/Moje",
            "Moje",
            "my"
        )
        // Lets the deep-link manager act on any link pending under the key myList.
        viewModel.deepLinksManager.handlePendingLink("myList")
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected from CREATED, so the progress bar keeps following the loading flag while
            // the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loading.collect { loading ->
                    binding.progressbar.isVisible = loading
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops unfinished handling of an older list when a newer one
                // arrives. Empty lists are skipped, which leaves the old content shown and the
                // refresh spinner running.
                viewModel.items.collectLatest { data ->
                    if (data.isEmpty()) return@collectLatest
                    adapter?.submitList(data)
                    binding.swipeParent.isRefreshing = false
                    // Posted to the list's message queue, so the scroll runs after the collector
                    // rather than inside it. For example, a saved offset of 840 scrolls down 840
                    // pixels once, then resets to 0 so later emissions do not scroll again.
                    binding.mineRv.post {
                        // Restores the scroll position saved in onDestroy
                        if (viewModel.scrollOffset != 0) {
                            binding.mineRv.scrollBy(0, viewModel.scrollOffset)
                            viewModel.scrollOffset = 0
                        }
                        // Recording the offset here means it is saved in onDestroy even if the
                        // user never scrolls.
                        scrollOffset = binding.mineRv.computeVerticalScrollOffset()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each non-null state triggers one action and is then reset to null, and null
                // falls to the else branch. For example, Series loads a tiled list with
                // StripType.SERIES, while Filter, TvChannel and Section change the live channel
                // selection and then show the HOME filter.
                viewModel.homepageStateManager.homepageState.collectLatest { state ->
                    when (state) {
                        is HomepageState.Filter -> {
                            viewModel.selectedStripListLive.loadCurrentChannels(state.channels)
                            viewModel.mainFilter.showLiveFilter(FilterType.HOME)
                        }

                        is HomepageState.TvChannel -> {
                            viewModel.selectedStripListLive.loadCurrentChannels(
                                HomepageFilterItem.Category(
                                    state.channels,
                                    state.categoryId,
                                    HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
                                    state.categoryName
                                )
                            )
                            viewModel.mainFilter.showLiveFilter(FilterType.HOME)
                        }

                        is HomepageState.Section -> {
                            viewModel.selectedStripListLive.selectedCategory.value =
                                state.category
                            viewModel.mainFilter.showLiveFilter(FilterType.HOME)
                        }

                        is HomepageState.Series -> {
                            viewModel.loadTiledListWithAction(
                                state.tiledlistAction,
                                StripType.SERIES,
                            )
                        }

                        is HomepageState.Movie -> {
                            viewModel.loadTiledListWithAction(
                                state.tiledlistAction,
                                StripType.MOVIE,
                            )
                        }

                        is HomepageState.Shelf -> {
                            viewModel.openShelf(state.shelf)
                        }

                        is HomepageState.Epg -> {
                            // The EPG bundle is stored under argument1 before showLiveFilter runs,
                            // so it is already in place when the LIVE filter is shown.
                            viewModel.mainFilter.bundle = bundleOf("argument1" to state.epgBundle)
                            viewModel.mainFilter.showLiveFilter(FilterType.LIVE)
                        }

                        is HomepageState.StripDetail -> {
                            // A StripDetail state with a null strip navigates nowhere but is still
                            // cleared below.
                            state.strip?.let {
                                viewModel.navigate(
                                    NavigationEvents.Destination.StripDetail(it, null, null)
                                )
                            }
                        }

                        else -> Unit
                    }
                    // The pending state has been handled
                    viewModel.homepageStateManager.mutableHomepageState.value = null
                }
            }
        }
    }

    override fun bindInsets() {
        // The list keeps its side padding. Its top padding becomes the top inset plus 16 dp and
        // its bottom padding bottomWithNavBar plus 50 dp, so content can scroll under the system
        // bars without starting or ending behind them.
        applyInsets(binding.container) { insets ->
            with(binding.mineRv) {
                setPadding(
                    paddingLeft,
                    insets.top + 16.dp,
                    paddingRight,
                    insets.bottomWithNavBar + 50.dp
                )
            }
        }
    }
}
