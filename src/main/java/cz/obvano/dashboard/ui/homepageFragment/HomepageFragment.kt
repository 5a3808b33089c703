package cz.obvano.dashboard.ui.homepageFragment

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseProfileFragment
import app.core.ByteEscaper
import androidx.lifecycle.Lifecycle
import app.core.NavigationEvents
import app.core.HomepageFilterHandler
import app.core.HomepageFilterSetupJob
import app.core.HomepageViewModel
import app.core.ProgramListAdapter
import app.core.viewBinding as viewBindings
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.dashboard.R
import cz.obvano.dashboard.databinding.FragmentHomepageBinding
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.HomepageFilterItem.Category.CategoryType
import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * The "Home" tab: the page layout's strips, the live channel row of the TV channel category and
 * the section/category filter header. The collectors, binders and lambdas in this folder were cut
 * out of this class; it starts them from [bindObservers] and holds the state they read and write.
 */
class HomepageFragment : BaseProfileFragment(R.layout.fragment_homepage) {

    val binding: FragmentHomepageBinding by viewBindings(HomepageBindingFactory)

    /** Built through Koin on first access, in this fragment's own view model store. */
    val viewModel: HomepageViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, FragmentProvider(this)))

    /** Strip list of the page; kept across view re-creation so scroll states survive. */
    var stripAdapter: PageLayoutAdapter? = null

    /** Live channels shown while the TV channel category is selected. */
    var channelAdapter: ProgramListAdapter? = null

    /** The strip adapter, for collectors that run only while the view is started. */
    val adapter: PageLayoutAdapter
        get() = checkNotNull(stripAdapter)

    /** Set by the TV channel branch of [CategorySelectionCollector]; cleared by [resetFilters]. */
    var selectedCategory: HomepageFilterItem.Category? = null

    /** The last profile seen by [UserProfileCollector]; a different one resets the filters. */
    var userProfile: UserProfile? = null

    /** The first non-null content scope of the view model, set by [scopeOnStartCollector]. */
    var scope: CoroutineScope? = null

    override fun setupViews() {
        // The postponed transition starts once the list has been laid out (EventRunnable mode 18
        // starts it only while the fragment is at least STARTED).
        postponeEnterTransition()
        binding.mainRv.post {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) startPostponedEnterTransition()
        }

        if (stripAdapter == null) {
            stripAdapter = PageLayoutAdapter(
                lifecycleOwner = lifecycle,
                requestData = { strip, adapter -> viewModel.loadStrip(strip, adapter) },
                onPositionSelected = ViewStateListener(this),
                onCategoryClick = { category -> applyCategory(this, category) },
                onRetry = { viewModel.loadStripsForPageLayout(true) },
                onReady = ReloadIfEnabled(this),
            )
        }
        if (channelAdapter == null) {
            channelAdapter = ProgramListAdapter(
                onChannelSelected = { channel -> viewModel.selectStation(channel) },
                isFullInfo = false
            )
        }
        binding.mainRv.adapter = stripAdapter
        binding.channelRv.adapter = channelAdapter
        binding.channelRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // A pull reloads the page of the current filter.
        binding.swipeParent.setOnRefreshListener {
            viewModel.loadStripsForPageLayout(false)
        }
        // The logo clears every filter (the shared click handler's case 8); the bell opens the
        // notification centre (its case 4).
        binding.primaLogo.setOnClickListener { resetFilters() }
        binding.notifications.setOnClickListener { viewModel.navigate(NavigationEvents.Destination.Notifications) }
        binding.avatarIv.setOnClickListener { viewModel.navigate(NavigationEvents.Destination.ProfileDetail()) }

        binding.dashboardFilterHeader.onSectionChange = { section ->
            if (section != null) onFilterItemSelected(this, section) else resetFilters()
        }
        binding.dashboardFilterHeader.onCategoryChange = HomepageFilterHandler(this)
        // A label of the unfiltered header picks its section.
        binding.dashboardFilterHeader.onSectionClick = { section -> if (section != null) onFilterItemSelected(this, section) }

        // The filter sheet returns the picked section or category under one key.
        setFragmentResultListener("result_selected_filter_item") { _, bundle ->
            when (val item = bundle.getParcelable<android.os.Parcelable>("result_selected_filter_item")) {
                is HomepageFilterItem.Category -> applyCategory(this, item)
                is HomepageFilterItem.Section -> onFilterItemSelected(this, item)
                else -> Unit
            }
        }

        viewModel.loadDefaultChannel()
        viewModel.loadNotificationCount()
    }

    override fun bindObservers() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { categoryLifecycleScope(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { createdLifecycleScope(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { filterLifecycleScope(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { startedLifecycleScope(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { HomepageFilterSetupJob(this@HomepageFragment, this@HomepageFragment).start() }
        owner.lifecycleScope.launch { homeTabStartCollector(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { profileStartCollector(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { progressStartCollector(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { reloadStartCollector(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { scopeOnStartCollector(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { RepeatOnStartLauncher2(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { RepeatOnStartLauncher3(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { RepeatOnStartLauncher4(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { RepeatOnStartLauncher10(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { RepeatOnStartLauncher11(this@HomepageFragment, this@HomepageFragment) }
        owner.lifecycleScope.launch { CollectFlow5(this@HomepageFragment) }
        owner.lifecycleScope.launch { viewModel.avatarUpdates.collect(AvatarCollector(this@HomepageFragment)) }
        owner.lifecycleScope.launch { viewModel.notificationCount.collect(CountCollector(this@HomepageFragment)) }
        owner.lifecycleScope.launch {
            viewModel.settingsRepository.pendingEvent.filterNotNull().collect(EventCollector(this@HomepageFragment))
        }
        owner.lifecycleScope.launch {
            val update = ListUpdateCollector(this@HomepageFragment)
            viewModel.strips.collect { update(it.first to it.second) }
        }
        owner.lifecycleScope.launch {
            // The header's labels are the filter data's sections: the first data inflates them (Init), later data
            // (channels reloaded) only replaces what their clicks read. Collected once started, after a view coming
            // back has restored the header's state, which inflates them itself.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.filterData.filterNotNull().collect { data ->
                val header = binding.dashboardFilterHeader
                val first = header.filterData == null
                header.filterData = data
                if (first) header.applyState(cz.obvano.dashboard.ui.widgets.DashboardFilterHeader.FilterState.Init, header.currentState)
            } }
        }
        owner.lifecycleScope.launch {
            val refresh = RefreshCollector(this@HomepageFragment)
            viewModel.connectivityChecker.events.collect { refresh(it) }
        }
    }

    /** Scrolls the strip list back to the top and forgets the inner strips' scroll positions. */
    fun resetScroll() {
        stripAdapter?.scrollStates?.clear()
        binding.mainRv.scrollToPosition(0)
        binding.appBarLayout.setExpanded(true, false)
    }

    /** Back to the plain homepage: no section, no category, no channel row. */
    fun resetFilters() {
        selectedCategory = null
        binding.dashboardFilterHeader.applyState(
            cz.obvano.dashboard.ui.widgets.DashboardFilterHeader.FilterState.Default, null
        )
        binding.channelRv.isVisible = false
        viewModel.filterHolder.clearSelection()
        viewModel.loadStripsForPageLayout(true)
        resetScroll()
    }

    /** Rebinds the strip titled [title] with [items] as payload, for the shortcut strip of the page. */
    fun updateAdapter(title: String, items: List<Any>) {
        stripAdapter?.let { adapter ->
            val index = adapter.currentList.indexOfFirst { it.title == title }
            if (index >= 0) adapter.notifyItemChanged(index, items)
        }
    }

    /** A finished page load (success or error) stops the pull-to-refresh indicator. */
    fun filterBetaBadge() {
        binding.swipeParent.isRefreshing = false
    }

    /**
     * The gradient behind the toolbar follows the scroll progress of the first strip (0–100):
     * fully visible at the top, gone when the strip has scrolled away.
     */
    fun updateGradient(progress: Int, animate: Boolean) {
        val alpha = 1f - progress.coerceIn(0, 100) / 100f
        if (animate) {
            binding.gradientIv.animate().alpha(alpha).start()
        } else {
            binding.gradientIv.alpha = alpha
        }
    }

    companion object {
        /** The fragment's delegated properties, read (and only read) by its click and run lambdas. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(HomepageFragment::binding)

        /** A category picked in the header or the filter sheet. */
        @JvmStatic
        fun applyCategory(fragment: HomepageFragment, category: HomepageFilterItem.Category) {
            val navController = ByteEscaper.findNavController(fragment)
            fragment.viewModel.trackCategory(navController, category)
            fragment.viewModel.selectCategory(category)
            fragment.binding.channelRv.isVisible = category.type == CategoryType.TV_CHANNEL
            fragment.selectedCategory = category
            fragment.binding.dashboardFilterHeader.setNewCategory(category)
            fragment.resetScroll()
        }

        /** A live channel picked from a deeplink; the row scrolls to it. */
        @JvmStatic
        fun selectChannel(fragment: HomepageFragment, channel: LiveChannel?, position: Int, extra: Any?) {
            fragment.viewModel.selectStation(channel)
            fragment.binding.channelRv.isVisible = true
            if (position >= 0) fragment.binding.channelRv.scrollToPosition(position)
        }

        /** A section picked in the header or the filter sheet. */
        @JvmStatic
        fun onFilterItemSelected(fragment: HomepageFragment, section: HomepageFilterItem.Section) {
            fragment.selectedCategory = null
            fragment.binding.channelRv.isVisible = false
            fragment.binding.dashboardFilterHeader.setNewSection(section)
            fragment.viewModel.selectSection(ByteEscaper.findNavController(fragment), section)
            fragment.resetScroll()
        }
    }
}
