/*
 * Hosts the navigation host and bottom bar, and drives a Jetpack Navigation controller from
 * view-model flows instead of direct calls. onCreate first binds the controller to the view
 * model's navigator and the screen history, then starts collectors. Those collectors turn events
 * into graph changes, navigations, back pops, tab selections and alerts. Each destination change
 * reports back to the view model the bottom-bar visibility, the dialog state and whether rating is
 * allowed. Intents arrive by two paths: Firebase dynamic links are matched by their path, and
 * notification extras are turned into a destination. A navigation request made before the
 * controller exists, or while the splash is showing, is parked and replayed once the splash
 * reports that it has finished.
 */
package cz.obvano.app.ui.mainActivity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import cz.obvano.app.R
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.core.Timber
import app.core.ActivityMainBinding
import app.core.ConfigRepository
import app.core.ConsentService
import app.core.DialogId
import app.core.ErrorDialogs
import app.core.ForceUpdateCollector
import app.core.MainViewModel
import app.core.MainActivityRepeatOnStart
import app.core.NavigationEvents
import app.core.PrimaryActionDialog
import app.core.RatingDialogFragment
import app.core.ScreenHistory
import app.core.ViewUtils
import app.core.setBottomBarState
import app.core.AnalyticsTracker3
import app.core.selectNavigationTab
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import app.core.navigator
import app.core.bindCollectorsOnStart
import app.core.networkState

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    companion object {
        /**
         * Returns the last fragment held by the nav host's child fragment manager. The cast throws
         * if the navHostFragment container holds no NavHostFragment, and last() throws if that
         * host has no fragments yet.
         */
        fun getCurrentFragment(activity: MainActivity): Fragment {
            val navHost =
                activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            val currentFragment =
                (navHost.childFragmentManager.fragments.last())
            return currentFragment
        }

        /**
         * Collected for every emission of showRatingDialogState, where a false value does nothing.
         * A true value shows the rating dialog with the IGNORE scenario and the manager's creation
         * time, then resets both ratedState and reviewRequestedState to false.
         */
        fun showRatingDialog(activity: MainActivity, force: Boolean) {
            if (force) {
                val created = activity.mainViewModel.ratingManager.createdAtMillis
                val scenario = Scenario.IGNORE
                val dialog = RatingDialogFragment()
                dialog.createdAtMillis = created
                dialog.scenario = scenario
                dialog.show(activity.supportFragmentManager, "rating_dialog")
                val manager = activity.mainViewModel.ratingManager
                manager.ratedState.value = false
                manager.reviewRequestedState.value = false
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. It is not synchronized, so it
     * is read only from the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val settingsRepository: ConfigRepository by inject()
    val mainViewModel: MainViewModel by inject()
    private val navigationViewModel: ScreenHistory by inject()
    private val errorDialogs: ErrorDialogs by inject()
    private val tabRequests: AnalyticsTracker3 by inject()
    /**
     * Kept so that a new show or hide animation can cancel the one still running.
     */
    private var bottomBarAnimator: ValueAnimator? = null
    /**
     * Set each time graphToOpen emits, written to the saved state and read back in onCreate, so a
     * recreated activity reopens the same graph instead of the splash.
     */
    internal var lastVisitedGraphId: Int? = null
    /**
     * Holds only one parked destination, so a later request made before the splash finishes
     * replaces an earlier one.
     */
    internal var pendingNavAction: NavigationEvents.Destination? = null
    internal var dialogHelper: PrimaryActionDialog? = null
    /**
     * Read by NavigationStateCollector, which skips the offline redirect when the current label is
     * already one of these.
     */
    val offlineFragmentNames =
        listOf("OfflineMediaFragment", "OfflineFragment", "OfflineVideoFragment")

    /**
     * Assigned in onCreate after handleIntent has run. navigateWhenReady checks isInitialized
     * before using it.
     */
    lateinit var navController: NavController

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result clears the dialog state, whatever its request or result
        // code.
        mainViewModel.dialogState.emit(false)
    }

    internal var restored: Boolean = false
    /**
     * Extras last processed by handleIntent. Extras that compare equal to these are skipped.
     */
    private var lastIntentExtras: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs before navController is assigned, so any notification destination it builds is
        // parked in pendingNavAction rather than emitted.
        handleIntent(intent)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewUtils.setupEdgeToEdge(this)
        val navHolder = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHolder.navController
        // Registers this activity so onDestinationChanged runs for every destination, including
        // the first one set below.
        navController.addOnDestinationChangedListener(this)
        navigationViewModel.navigator = navController

        // Reselecting a tab pops back to the destination whose id equals the menu item id.
        // Inclusive is false, so that tab's root screen stays.
        binding.navigation.setOnItemReselectedListener { item ->
            navController.popBackStack(item.itemId, false)
        }
        binding.navigation.setupWithNavController(navController)

        mainViewModel.sessionTracker.sessionStart()
        val navigator = mainViewModel.navigator
        navigator.navController = navController
        navigator.activity = this

        val defaultGraph = R.navigation.nav_splash
        // Null on a fresh start. On recreation it falls back to the splash graph when no graph was
        // saved.
        lastVisitedGraphId = savedInstanceState?.getInt(LAST_VISITED_GRAPH, defaultGraph)

        // Each repeatOnLifecycle block collects only while the activity is at least STARTED. It is
        // cancelled on stop and restarted on the next start, so events emitted while the activity
        // is stopped are not seen by these collectors.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.bottomBarVisible.collect { updateBottomBarVisibility(it, false) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.loading.collect { binding.fullscreenLoading.isVisible = it }
            }
        }
        lifecycleScope.launch { bindCollectorsOnStart(this@MainActivity) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.signEvent.collect { errorDialogs.showAlert(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.ratingManager.showRatingDialogState.collect {
                    showRatingDialog(this@MainActivity, it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.refreshNeeded.collect { mainViewModel.restartDirectlyOrAfterRefresh() }
            }
        }
        // Replays the parked destination once the splash ends. The field is cleared first so it
        // cannot run twice, and navigateWhenReady parks it again if the splash is still the
        // current destination.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.navigationEvents.splashFinished.collect {
                    val action = pendingNavAction
                    if (action != null) {
                        pendingNavAction = null
                        navigateWhenReady(action, null)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The graph is remembered before it is set, so onSaveInstanceState stores the
                // graph now shown.
                mainViewModel.navigationEvents.graphToOpen.collect {
                    lastVisitedGraphId = it
                    navController.setGraph(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.navigationEvents.popBackStack.collect { navController.popBackStack() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.navigationEvents.selectedTab.collect { binding.navigation.selectedItemId = it }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are skipped. Each non-null error is handed to the error handler
                // together with the activity's scope.
                mainViewModel.errorConverter.currentError.collect {
                    it?.let { mainViewModel.errorHandler.handle(it, lifecycleScope) }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.navigationEvents.navigateData.collect { navController.navigate(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Goes through navigateWhenReady, so the dialog is also held back until the splash
                // is gone.
                mainViewModel.navigationEvents.acceptDialogState.collect {
                    navigateWhenReady(NavigationEvents.Destination.ShowUfpDialog(it), null)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.authError.collect { errorDialogs.showAlert(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.networkError.collect { errorDialogs.showAlert(it) }
            }
        }
        // The force update: the app status names a newer version than the one installed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.forceUpdate.collect(ForceUpdateCollector(this@MainActivity))
            }
        }
        // The deeplinks the screens hand on (DeeplinkEmitter), while started.
        lifecycleScope.launch { MainActivityRepeatOnStart(this@MainActivity, this@MainActivity)() }
        // The tab another screen asks for (AnalyticsTracker3: a "moje" or live link, the Mine tab's home and live
        // requests), from its next request on.
        lifecycleScope.launch { tabRequests.activeTabFlow.drop(1).filterNotNull().collect { selectNavigationTab(it) } }

        mainViewModel.refreshDeviceId()
        mainViewModel.startBottomBarState()

        // A saved bundle carrying the flag means recreation. The navigation state is restored
        // before setGraph so that the restored back stack is applied to the graph. A fresh start
        // always opens the splash graph.
        if (savedInstanceState?.getBoolean(ACTIVITY_STARTED_BEFORE) == true) {
            window?.setBackgroundDrawableResource(R.drawable.background)
            navController.restoreState(savedInstanceState.getBundle(NAV_CONTROLLER_STATE))
            navController.setGraph(lastVisitedGraphId ?: defaultGraph)
        } else {
            navController.setGraph(R.navigation.nav_splash)
        }

        // Not tied to STARTED: network states are handled for the activity's whole lifetime, even
        // while stopped.
        lifecycleScope.launch {
            mainViewModel.connectivity.networkState.collect(NavigationStateCollector(this@MainActivity))
        }

        // The dialog appears only below Android P and only while deviceInfo.isOld() is false. Its
        // button callback calls markOldDeviceDialogShown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !mainViewModel.deviceInfo.isOld()) {
            PrimaryActionDialog.create(getString(R.string.old_device_title), getString(R.string.old_device_subtitle), getString(R.string.btn_understood), { mainViewModel.deviceInfo.markOldDeviceDialogShown() }, DialogId.OLD_DEVICE_DIALOG)
                .show(supportFragmentManager, OLD_DEVICE_TAG)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is processed before setIntent replaces the activity's stored intent.
        handleIntent(intent)
        if (intent != null) {
            setIntent(intent)
        }
    }

    /**
     * Two independent paths. The first is the asynchronous dynamic-link lookup, whose success
     * listener runs later. The second is the synchronous check of notification extras. Failures of
     * the lookup are ignored.
     */
    private fun handleIntent(intent: Intent?) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent!!)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val link = pendingDynamicLinkData?.link
                if (link != null) {
                    val deepLinkHandler = mainViewModel.deepLinkHandler
                    Timber.v("handleDeepLink, link: $link")
                    // A link containing the testing marker stores its case query parameter under
                    // test_case and shows a toast. Such a link never reaches the path matching
                    // below.
                    if (link.toString().contains("testing?case=")) {
                        val testingCase = link.getQueryParameter("case")
                        deepLinkHandler.storage.putString("test_case", testingCase)
                        Timber.d("new testing case set -> $testingCase")
                        val context = deepLinkHandler.context
                        Toast.makeText(context, context.getString(R.string.testing_case_text, testingCase), Toast.LENGTH_LONG).show()
                    } else {
                        // Path part of the link behind the domain
                        val path = link.toString().split("prima.cz").getOrNull(1)
                        if (path != null) {
                            // Patterns are tried in order and the first full match wins. Most
                            // branches only log, and only the movie, series and episode branches
                            // open a detail. For example, /filmy/some-slug becomes
                            // openDetail("some-slug", MOVIE). A path with capitals or a query
                            // string matches nothing and falls through to else.
                            when {
                                Regex("\\/$").matches(path) -> Timber.d("dynamic link - just open app")
                                Regex("\\/filmy$").matches(path) -> Timber.d("dynamic link - movies")
                                Regex("\\/filmy\\/[a-z0-9-]+$").matches(path) -> {
                                    Timber.d("dynamic link - movie detail $path")
                                    deepLinkHandler.openDetail(path.replace("/filmy/", ""), StripType.MOVIE)
                                }
                                Regex("\\/filmy\\/zanr\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - movies with genre")
                                Regex("\\/serialy$").matches(path) -> Timber.d("dynamic link - serials")
                                Regex("\\/serialy\\/zanr\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - serials with genre")
                                // The single-slug pattern cannot match a path with three segments,
                                // so such a path reaches the episode pattern below.
                                Regex("\\/serialy\\/[a-z0-9-]+$").matches(path) -> {
                                    Timber.d("dynamic link - serial detail")
                                    deepLinkHandler.openDetail(path.replace("/serialy/", ""), StripType.SERIES)
                                }
                                // Only the leading prefix is removed, so /serialy/a/b/c passes
                                // "a/b/c" with the EPISODE type.
                                Regex("\\/serialy\\/[a-z0-9-]+\\/[a-z0-9-]+\\/[a-z0-9-]+$").matches(path) -> {
                                    Timber.d("dynamic link - episode detail")
                                    deepLinkHandler.openDetail(path.replace("/serialy/", ""), StripType.EPISODE)
                                }
                                Regex("\\/moje$").matches(path) -> Timber.d("dynamic link - my section")
                                Regex("\\/zive$").matches(path) -> Timber.d("dynamic link - live broadcast")
                                Regex("\\/zive\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - live broadcast of channel")
                                Regex("\\/tv$").matches(path) -> Timber.d("dynamic link - tv?")
                                Regex("\\/tv\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - certail tv?")
                                Regex("\\/cenik$").matches(path) -> Timber.d("dynamic link - cenik")
                                Regex("\\/hledani$").matches(path) -> Timber.d("dynamic link - search")
                                Regex("\\/program$").matches(path) -> Timber.d("dynamic link - program")
                                Regex("\\/osobnosti$").matches(path) -> Timber.d("dynamic link - celebrities")
                                Regex("\\/osobnosti\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - certain celebrity")
                                Regex("\\/stripy$").matches(path) -> Timber.d("dynamic link - strips?")
                                Regex("\\/nejsledovanejsi$").matches(path) -> Timber.d("dynamic link - most popular?")
                                Regex("\\/nejnov\u011bj\u0161\u00ed$").matches(path) -> Timber.d("dynamic link - newest")
                                Regex("\\/vyhledavani$").matches(path) -> Timber.d("dynamic link - search 2")
                                Regex("\\/zanry$").matches(path) -> Timber.d("dynamic link - genres?")
                                Regex("\\/zanry\\/[a-z0-9-]+$").matches(path) -> Timber.d("dynamic link - certain genre")
                                else -> Timber.d("dynamic link - invalid dynamic link")
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { }
        // Only extras that differ from those last seen are processed, and the data of the
        // activity's current intent is cleared.
        if (intent?.extras != lastIntentExtras) {
            lastIntentExtras = intent?.extras
            this.intent.setData(null)
            val msgId = intent?.extras?.getString("messageId")
            val deeplinkType = intent?.extras?.getParcelable<Deeplink>("deepLinkType")
            val playId = intent?.extras?.getString("playId")
            intent?.extras?.let { bundle ->
                val groupType = bundle.getInt("groupType", -1)
                // A missing groupType (-1) means TRANSACTION. Any other value is used as an
                // ordinal index, and one out of range also means TRANSACTION.
                val groupValue = if (groupType != -1) {
                    NotificationGroupType.values().getOrNull(groupType) ?: NotificationGroupType.TRANSACTION
                } else {
                    NotificationGroupType.TRANSACTION
                }
                // Deduplicates by message id. A message is handled only when its id is non-null
                // and differs from the stored id, and the new id is stored before navigating, so
                // the same notification delivered again is ignored.
                val lastNotificationId = mainViewModel.getLastNotificationId(Unit)
                if (lastNotificationId != msgId && msgId != null) {
                    mainViewModel.saveLastNotificationId.repository.setLastNotificationId(msgId)
                    // Episode or movie links and show links open their detail and mark the message
                    // viewed. Any other deeplink, including a null one, opens the notification
                    // detail with the group type resolved above.
                    val destination = when (deeplinkType) {
                        is Deeplink.EpisodeMovieDetail -> {
                            mainViewModel.markNotificationViewed(msgId)
                            NavigationEvents.Destination.VideoDetail(deeplinkType.vdmId, null, StripType.EPISODE, deeplinkType.drupalId, "TODO play source", playId)
                        }
                        is Deeplink.ShowDetail -> {
                            mainViewModel.markNotificationViewed(msgId)
                            NavigationEvents.Destination.ShowDetail(
                                deeplinkType.vdmId,
                                null,
                                StripType.EPISODE,
                                deeplinkType.drupalId,
                                "TODO play source",
                                playId,
                            )
                        }
                        else -> {
                            NavigationEvents.Destination.NotificationDetail(
                                notificationGroupType = groupValue,
                                deeplink = deeplinkType,
                                messageId = msgId
                            )
                        }
                    }
                    // The built destination goes through navigateWhenReady, so it is parked if the
                    // controller is not ready yet or the splash is showing.
                    navigateWhenReady(destination, null)
                }
            }
        }
    }

    /**
     * Stores the recreation flag, the controller's own state and the last graph. onCreate reads
     * all three back to rebuild the screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ACTIVITY_STARTED_BEFORE, true)
        outState.putBundle(NAV_CONTROLLER_STATE, navController.saveState())
        lastVisitedGraphId?.let {
            outState.putInt(LAST_VISITED_GRAPH, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. When a profile must be picked, nav_pick_profile is passed as
        // the parent of the PickProfile destination.
        lifecycleScope.launch {
            if (mainViewModel.session.isProfilePickRequired()) {
                navigateWhenReady(NavigationEvents.Destination.PickProfile(), R.navigation.nav_pick_profile)
            }
        }
        // Consent initialization is repeated on every resume.
        ConsentService.initialize(application, null)
    }

    // Navigation requested before the nav controller exists or while the splash is shown is kept as pending
    internal fun navigateWhenReady(action: NavigationEvents.Destination, parent: Int?) {
        // The splash is recognised only by its destination label. When the controller is ready and
        // the splash is not current, the destination is emitted asynchronously on the activity's
        // scope. Otherwise it replaces pendingNavAction.
        if (::navController.isInitialized) {
            val current = navController.currentDestination
            val isSplashScreen = current?.label == "SplashFragment"
            if (!isSplashScreen) {
                lifecycleScope.launch {
                    mainViewModel.navigationEvents.emitDestination(action, parent)
                }
                return
            }
        }
        pendingNavAction = action
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.session.stopSession()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigates up in the graph first and falls back to the platform behaviour only when the
        // controller cannot.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The bottom margin encodes the state: 0 is shown and negative is hidden. With a height of
     * 150, an immediate hide sets the margin to -300 and disables the bar with no animation. A
     * later show starts its animation at -150, because the check is only against 0. A normal show
     * returns if the margin is already 0, and a normal hide returns if it is already negative.
     * Passing immediately with visible set to true still animates.
     */
    internal fun updateBottomBarVisibility(visible: Boolean, immediately: Boolean) {
        val height = binding.navigation.height
        if (immediately && !visible) {
            binding.navigation.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = -height * 2 }
            binding.navigation.isEnabled = false
        } else if (visible) {
            if (binding.navigation.marginBottom == 0) return
            animateBottomBar(from = -height, to = 0)
        } else {
            if (binding.navigation.marginBottom < 0) return
            animateBottomBar(from = 0, to = -height)
        }
    }

    private fun animateBottomBar(from: Int, to: Int) {
        // Cancelling the old animator runs its onAnimationCancel, which snaps the margin to the
        // old target before the new animation starts.
        bottomBarAnimator?.cancel()
        val animator = ValueAnimator.ofInt(from, to).apply {
            duration = resources.getInteger(R.integer.bottom_bar_animation_duration).toLong()
            // Each frame writes the animated value into the bottom margin, which slides the bar.
            addUpdateListener { animation ->
                binding.navigation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = animation.animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // Made visible at the start so that a slide-in can be seen. A slide-out is
                    // also visible until it ends.
                    binding.navigation.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(p0: Animator) {}

                // The bar stays visible and enabled only when the target is 0, meaning it was
                // shown.
                override fun onAnimationEnd(p0: Animator) {
                    binding.navigation.isVisible = to == 0
                    binding.navigation.isEnabled = to == 0
                }

                // Jumps straight to the target margin and its visibility, so a cancelled animation
                // never leaves the bar half-way.
                override fun onAnimationCancel(p0: Animator) {
                    binding.navigation.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = to }
                    binding.navigation.isVisible = to == 0
                    binding.navigation.isEnabled = to == 0
                }
            })
        }
        bottomBarAnimator = animator
        animator.start()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        Timber.v("onDestinationChanged, destination: ${destination.label}")

        // Only these four root screens show the bottom bar. Every other label, including a null
        // one, hides it.
        when (destination.label) {
            "HomepageFragment",
            "SearchFragment",
            "MineFragment",
            "LiveBroadcastFragment" -> mainViewModel.setBottomBarState(true)
            else -> mainViewModel.setBottomBarState(false)
        }

        // The dialog state is true only on these bottom-sheet labels, and any other destination
        // resets it to false.
        mainViewModel.dialogState
            .emit(destination.label == "TvProgramBottomSheet" ||
                    destination.label == "ContentMetadataBottomSheet" ||
                    destination.label == "PersonMetadataBottomSheet" ||
                    destination.label == "UpsellWithListBottomSheet")

        // The rating prompt is allowed everywhere except on the listed screens, such as playback
        // details, offline media and purchase flows.
        val allowed =
            listOf(
                "OfflineMediaFragment",
                "VideoDetailFragment",
                "ShowDetailFragment",
                "LiveBroadcastFragment",
                "UpsellFragment",
                "PlanSelectedFragment",
                "DeviceManagementFragment"
            ).contains(destination.label)
                .not()
        val ratingManager = mainViewModel.ratingManager
        Timber.d("emitScreen, allowed: $allowed")
        ratingManager.screenAllowedState.value = allowed
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key interaction is logged to the upsell timer.
        mainViewModel.upsellTimer.logInteraction()
    }
}

private const val ACTIVITY_STARTED_BEFORE = "activity_started_before"

private const val OLD_DEVICE_TAG = "old_device"

private const val LAST_VISITED_GRAPH = "last_visited_graph"

/**
 * The key under which the controller's saved state is stored. Bundle keys are case-sensitive, so
 * it does not clash with the lowercase graph key.
 */
private const val NAV_CONTROLLER_STATE = "LAST_VISITED_GRAPH"
