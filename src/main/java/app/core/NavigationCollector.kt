/*
 * Turns navigation requests from view models into changes of the activity's navigation. View
 * models send Destination values through NavigationEvents. GraphNavigator collects eventFlow while
 * the MainActivity it was given is started, maps each Destination to a NavGraph request in
 * graphFor, and hands that request as NavigationData to a NavigationCollector. The collector
 * either replaces the controller's whole graph, recording it in lastVisitedGraphId, or navigates
 * to a destination inside the current graph, sometimes with shared-element extras or a pop-up
 * target taken from the detail screen history. Requests are handled one at a time in emission
 * order, so a step that suspends holds back every request after it.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.koin.android.ext.android.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.core.NavigationEvents.Destination
import com.google.android.material.card.MaterialCardView
import cz.obvano.core.deeplink.ProfileRedirect
import cz.obvano.core.ui.pinPassword.Reason
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannelWrapper
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripItemListWrapper
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Applies each NavigationData to the given activity's nav controller. It keeps no state of its
 * own; it reads and writes lastVisitedGraphId and pendingNavAction on the activity and the deep
 * link buffer on its view model.
 */
internal class NavigationCollector(
    private val activity: MainActivity,
) : FlowCollector<GraphNavigator.NavigationData> {
    /**
     * Called by the flow for each request and returns only after handleNavigation finishes,
     * including any delay it suspends on, so the next request is not taken before then.
     */
    override suspend fun emit(value: GraphNavigator.NavigationData) {
        handleNavigation(value)
    }

    /**
     * Works through the request in stages, each of which may return early: Close, then the
     * optional pop, then Home, EmailValidation, Login/Main, and finally the per-destination
     * branch. The order matters: the pop must run before any graph is set or navigated to, and
     * Close has to return before the pop so that it changes nothing.
     */
    private suspend fun handleNavigation(data: GraphNavigator.NavigationData) {
        // Runs for every request, Close included, before anything else.
        activity.window.setBackgroundDrawableResource(R.color.background)

        when (data.navGraph) {
            GraphNavigator.NavGraph.Close -> {
                // Close stops here, so its popupTo is ignored and nothing else changes.
                return
            }
            else -> {}
        }

        // inclusive is false, so the entry with id popupTo stays and only the entries above it are
        // removed. For example, with A, B, C on the stack and popupTo set to A's id, B and C go.
        // The boolean result is not checked.
        data.popupTo?.let { activity.navController.popBackStack(it, false) }

        when (data.navGraph) {
            GraphNavigator.NavGraph.Home -> {
                // Replacing the graph drops the current back stack and starts the login graph at
                // its start destination.
                activity.navController.setGraph(R.navigation.nav_login)
                // lastVisitedGraphId is written after every setGraph in this class, so the
                // PickProfile branch can tell which graph was set last.
                activity.lastVisitedGraphId = R.navigation.nav_login
                return
            }
            else -> {}
        }

        when (val navGraph = data.navGraph) {
            is GraphNavigator.NavGraph.EmailValidation -> {
                // Outside registration, the email validation graph replaces the current one, with
                // email and isFromRegistration as its start arguments. During registration the
                // screen is pushed onto the current stack instead, so the screen before it stays
                // on the back stack.
                if (!navGraph.isFromRegistration) {
                    (activity.getCurrentFragment())?.setEnterSlideFromEnd()
                    activity.navController.setGraph(
                        R.navigation.nav_validate_email, bundleOf(
                            "email" to navGraph.email,
                            "isFromRegistration" to navGraph.isFromRegistration
                        )
                    )
                    activity.lastVisitedGraphId = R.navigation.nav_validate_email
                } else {
                    activity.navController.navigateSafely(
                        ActionToEmailValidation(navGraph.email, navGraph.isFromRegistration),
                        null
                    )
                }
                // Both branches return here, so EmailValidation never reaches the per-destination
                // stage below.
                return
            }
            else -> {}
        }

        when (data.navGraph) {
            GraphNavigator.NavGraph.Login, GraphNavigator.NavGraph.Main -> {
                (activity.getCurrentFragment())?.setExitAndReenterFade()
                // Login and Main both land on the bottom navigation graph, replacing whatever
                // graph was set before.
                activity.navController.setGraph(R.navigation.nav_bottom_navigation)
                activity.lastVisitedGraphId = R.navigation.nav_bottom_navigation
                // A navigation action held by the activity is replayed once the new graph is in
                // place. The 500 ms delay suspends this collector too, so the next request waits
                // until the delay has passed.
                activity.pendingNavAction?.let { pendingNavAction ->
                    delay(500L)
                    activity.mainViewModel.run {
                        // handlePendingNavigation runs on the view model's io dispatcher in
                        // viewModelScope, so it is not awaited here and keeps running after this
                        // request is done.
                        viewModelScope.launch(dispatchers.io()) {
                            handlePendingNavigation(pendingNavAction)
                        }
                    }
                    // Cleared right after the launch, not after the launched work finishes. The
                    // launched coroutine keeps its own reference, and clearing the field stops a
                    // later Login/Main request from replaying the same action.
                    activity.pendingNavAction = null
                }
                val deeplinkHandler = activity.mainViewModel.deeplinkHandler
                // A deep link buffered before the main graph existed is handled now by its slug
                // and strip type. The buffer is emptied afterwards either way, so a link is
                // replayed at most once.
                deeplinkHandler.bufferedDeepLink?.run {
                    deeplinkHandler.handleDeepLink(this.slug, this.stripType)
                }
                deeplinkHandler.bufferedDeepLink = null
                return
            }
            else -> {}
        }

        // Everything below runs with the activity as receiver, so navController,
        // lastVisitedGraphId, getString and getCurrentFragment all refer to the activity.
        activity.run {
            when (val navGraph = data.navGraph) {
                is GraphNavigator.NavGraph.EditProfile -> {
                    // Registration and the general case use different actions, and both pass the
                    // profile to edit.
                    if (navGraph.isFromRegistration) {
                        navController.navigateSafely(
                            ActionToEditProfileFromRegistration(
                                navGraph.profile
                            ),
                            null
                        )
                    } else {
                        navController.navigateSafely(
                            ActionGlobalToEditProfile(
                                profile = navGraph.profile
                            ),
                            null
                        )
                    }
                }
                is GraphNavigator.NavGraph.CreateProfile -> navController.navigateSafely(
                    ActionGlobalToCreateProfile(),
                    null
                )
                is GraphNavigator.NavGraph.PickProfile -> {
                    (getCurrentFragment())?.setExitAndReenterFade()
                    // If the pick profile graph is already the last one set, it is not set again.
                    // Popping back returns to it instead, so the editModeOnly and
                    // isFromRegistration of this request are not applied in that case.
                    if (lastVisitedGraphId != R.navigation.nav_pick_profile) {
                        navController.setGraph(
                            R.navigation.nav_pick_profile,
                            bundleOf(
                                "editModeOnly" to navGraph.editModeOnly,
                                "isFromRegistration" to navGraph.isFromRegistration
                            )
                        )
                        lastVisitedGraphId = R.navigation.nav_pick_profile
                    } else navController.popBackStack()
                }
                is GraphNavigator.NavGraph.ProfileDetail -> {
                    (getCurrentFragment())?.setExitAndReenterFade()
                    // Uses navigate directly rather than navigateSafely, with no pop-up target.
                    navController.navigate(
                        ProfileDetailNavDirections(
                            navGraph.redirect
                        )
                    )
                }
                is GraphNavigator.NavGraph.ShowDetail -> {
                    // The generated directions take positional arguments, so their order must
                    // match the order declared for the action. A null playlistPosition is passed
                    // as -1.
                    val action = NavGraphDirections.actionGlobalToShowDetail(
                        navGraph.playSource,
                        navGraph.stripType,
                        navGraph.firstInBackstack,
                        navGraph.showId,
                        navGraph.showSlug,
                        navGraph.recommId,
                        navGraph.scenarioTopFromOfflineStrip,
                        navGraph.playlistPosition ?: -1,
                        navGraph.moduleId,
                    )
                    // 2 marks a show detail entry in the detail back stack
                    val popUpTo = detailBackStack.popUpToFor(2, navGraph.showId)
                    // With a card view, the navigation carries a shared element transition from
                    // the card, named by transition_to_program_detail; without one it navigates
                    // plainly. popUpTo is null when no earlier show detail with this id is open,
                    // and then nothing is popped.
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateSafelyWithExtras(action, extras, popUpTo)
                    } else navController.navigateSafely(action, popUpTo)
                }
                is GraphNavigator.NavGraph.VideoDetail -> {
                    // The videoSlug ?: videoId fallback makes the action receive the id whenever a
                    // VideoDetail has no slug. graphFor already fills the slug this way.
                    val action = NavGraphDirections.actionGlobalToVideoDetail(
                        navGraph.playSource,
                        navGraph.stripType,
                        navGraph.firstInBackstack,
                        navGraph.showId,
                        navGraph.videoSlug ?: navGraph.videoId,
                        navGraph.recommId,
                        navGraph.scenarioTopFromOfflineStrip,
                        navGraph.playlistPosition ?: -1,
                        navGraph.moduleId,
                    )
                    // 1 marks a video detail entry in the detail back stack
                    val popUpTo = detailBackStack.popUpToFor(1, navGraph.videoId)
                    // Only the plain path below sets the slide-in transition on the current
                    // fragment; the card path relies on the shared element instead.
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateSafelyWithExtras(action, extras, popUpTo)
                    } else {
                        getCurrentFragment()?.setEnterSlideFromEnd()
                        navController.navigateSafely(action, popUpTo)
                    }
                }
                is GraphNavigator.NavGraph.BonusDetail -> {
                    val action = NavGraphDirections.actionGlobalToBonusDetail(
                        navGraph.playSource,
                        navGraph.stripType,
                        navGraph.firstInBackstack,
                        navGraph.bonusId,
                        navGraph.recommId,
                        navGraph.scenarioTopFromOfflineStrip,
                        navGraph.playlistPosition ?: -1,
                        navGraph.moduleId,
                    )
                    // Unlike show and video details, a bonus detail gets no pop-up target, and its
                    // card path uses navigateWithExtras rather than the safe variant.
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateWithExtras(action, extras)
                    } else navController.navigateSafely(action, null)
                }
                is GraphNavigator.NavGraph.PersonDetail -> {
                    // The person detail action takes only firstInBackstack and personId, and like
                    // the bonus detail it has no pop-up target.
                    val action = PersonDetailAction(
                        navGraph.firstInBackstack,
                        navGraph.personId,
                    )
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateWithExtras(action, extras)
                    } else navController.navigateSafely(action, null)
                }
                GraphNavigator.NavGraph.Splash -> {
                    // The splash graph replaces the current one and is recorded as the last graph
                    // set.
                    navController.setGraph(R.navigation.nav_splash)
                    lastVisitedGraphId = R.navigation.nav_splash
                }
                is GraphNavigator.NavGraph.Offline -> {
                    // replaceGraph, filled from coldStart by graphFor, swaps in the offline graph.
                    // Otherwise the offline screen is pushed over the current one through a global
                    // action, keeping the current graph.
                    if (navGraph.replaceGraph) {
                        navController.setGraph(R.navigation.nav_offline)
                        lastVisitedGraphId = R.navigation.nav_offline
                    } else {
                        getCurrentFragment()?.setExitAndReenterFade()
                        navController.navigateSafely(
                            ActionOnlyNavDirections(R.id.action_global_to_offline),
                            null
                        )
                    }
                }
                GraphNavigator.NavGraph.Subscription -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // The subscription graph replaces the current one. Inside it,
                    // SubscriptionDetail then uses the graph's own action.
                    navController.setGraph(R.navigation.nav_subscription)
                    lastVisitedGraphId = R.navigation.nav_subscription
                }
                GraphNavigator.NavGraph.Settings -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    navController.navigateSafely(ActionGlobalToSettings(), null)
                }
                GraphNavigator.NavGraph.ActivateNotifications -> {
                    getCurrentFragment()?.setExitAndReenterFade()
                    // The activate-notifications graph replaces the current one. Destination.Back
                    // is routed here by collectIn.
                    navController.setGraph(R.navigation.nav_activate_notifications)
                    lastVisitedGraphId = R.navigation.nav_activate_notifications
                }
                is GraphNavigator.NavGraph.Upsell -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    navController.navigateSafely(
                        ActionGlobalToUpsell(navGraph.upsellType, navGraph.isFromPlayer),
                        null
                    )
                }
                is GraphNavigator.NavGraph.StripDetail -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // A null categoryType becomes NONE. The preloaded items are wrapped in
                    // StripItemListWrapper only when present, so null stays null.
                    navController.navigateSafely(
                        ActionGlobalToStripDetail(
                            navGraph.categoryType ?: HomepageFilterItem.Category.CategoryType.NONE,
                            navGraph.strip,
                            navGraph.items?.let { StripItemListWrapper(it) },
                            navGraph.title,
                            navGraph.moduleId,
                        ),
                        null
                    )
                }
                is GraphNavigator.NavGraph.DeviceManagement -> {
                    // The device management graph starts with isFromLogin as its argument bundle,
                    // built through DeviceManagementArgs.
                    navController.setGraph(
                        R.navigation.nav_device_management,
                        DeviceManagementArgs(navGraph.isFromLogin).toBundle()
                    )
                    lastVisitedGraphId = R.navigation.nav_device_management
                }
                is GraphNavigator.NavGraph.OfflineVideo -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    navController.navigateSafely(ActionGlobalToOfflineVideo(navGraph.media), null)
                }
                is GraphNavigator.NavGraph.GeneralList -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // The action is picked per section, and any other section returns from
                    // handleNavigation without navigating. The continue watching, favorites and
                    // history actions require a strip; a null strip throws at the !!.
                    navController.navigateSafely(
                        when (navGraph.type) {
                            SectionMapping.Section.CONTINUE_WATCHING_HIDEABLE,
                            SectionMapping.Section.CONTINUE_WATCHING -> ActionGlobalToContinueWatching(navGraph.strip!!)
                            SectionMapping.Section.DOWNLOADED -> ActionGlobalToDownloaded(
                                navGraph.strip?.id ?: "",
                                navGraph.strip?.title ?: ""
                            )
                            SectionMapping.Section.MY_FAVORITES -> ActionGlobalToMyFavorites(navGraph.strip!!)
                            SectionMapping.Section.HISTORY -> ActionGlobalToHistory(navGraph.strip!!)
                            else -> return
                        },
                        null
                    )
                }
                is GraphNavigator.NavGraph.SubscriptionDetail -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // fromSubscriptionGraph is true when the current graph is nav_subscription. In
                    // that case the subscription graph's own action id is used; elsewhere the
                    // global action is used.
                    if (navGraph.fromSubscriptionGraph) {
                        navController.navigateSafely(
                            ActionOnlyNavDirections(SubscriptionNavIds.proceed_to_subscription_detail),
                            null
                        )
                    } else {
                        navController.navigateSafely(
                            ActionOnlyNavDirections(R.id.action_global_to_subscription_detail),
                            null
                        )
                    }
                }
                GraphNavigator.NavGraph.SorryPage -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    navController.setGraph(R.navigation.nav_sorry_page)
                    lastVisitedGraphId = R.navigation.nav_sorry_page
                }
                is GraphNavigator.NavGraph.CoveredWebview -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // asDialog is checked before asBottomSheet, so it wins when both are set.
                    // graphFor builds both as false, so requests coming from navigationEvents open
                    // the full covered webview.
                    if (navGraph.asDialog) {
                        navController.navigateSafely(ActionToWebviewDialog(navGraph.url), null)
                    } else if (navGraph.asBottomSheet) {
                        navController.navigateSafely(ActionToWebviewBottomSheet(navGraph.url), null)
                    } else {
                        navController.navigateSafely(ActionGlobalToCoveredWebview(navGraph.url), null)
                    }
                }
                GraphNavigator.NavGraph.NotificationCenter -> {
                    getCurrentFragment()?.setExitAndReenterFade()
                    // Navigates by action id with an empty argument bundle and no options or
                    // extras.
                    navController.navigate(R.id.action_global_to_notification_center, Bundle(), null, null)
                }
                is GraphNavigator.NavGraph.NotificationDetail -> {
                    getCurrentFragment()?.setExitAndReenterFade()
                    navController.navigate(
                        ActionGlobalToNotificationDetail(
                            navGraph.notification,
                            navGraph.notificationGroup,
                            navGraph.deeplink,
                            navGraph.trackingSource
                        )
                    )
                }
                is GraphNavigator.NavGraph.PinPassword -> {
                    // closeOnSuccess is compared with true, so null, which is what graphFor
                    // passes, counts as false.
                    navController.navigateSafely(
                        ActionToPinPassword(
                            navGraph.reason,
                            navGraph.source,
                            navGraph.scenario,
                            navGraph.closeOnSuccess == true
                        ),
                        null
                    )
                }
                is GraphNavigator.NavGraph.ForgottenPassword -> {
                    // Only the profile detail and who-is-watching sources have an action; any
                    // other source does nothing. A null scenario becomes Scenario.NONE.
                    when (navGraph.source) {
                        ForgottenPasswordSource.PROFILE_DETAIL -> navController.navigateSafely(
                            ActionGlobalToForgottenPassword(navGraph.scenario ?: Scenario.NONE),
                            null
                        )
                        ForgottenPasswordSource.WHO_IS_WATCHING -> navController.navigateSafely(
                            ActionWhoIsWatchingToForgottenPassword(navGraph.scenario ?: Scenario.NONE),
                            null
                        )
                        else -> {}
                    }
                }
                is GraphNavigator.NavGraph.TvProgram -> {
                    // Uses navigateToDestination, unlike the other branches, and passes the
                    // channel id, the channel list and the play source.
                    navController.navigateToDestination(
                        ActionToTvProgram(navGraph.channelId, navGraph.channels, navGraph.playSource),
                        null
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Carries out the destinations the view models send through [NavigationEvents]: each one becomes
 * the graph request it stands for and goes to a [NavigationCollector] of the activity on screen.
 * MainActivity hands over its nav controller and itself in onCreate; requests are taken while that
 * activity is started.
 */
internal class GraphNavigator(private val navigationEvents: NavigationEvents) {
    /** Set by MainActivity before activity. */
    lateinit var navController: NavController

    /**
     * Assigning a non-null activity points the ErrorDialogs instance from Koin at that activity
     * and starts collection in it. Assigning null only clears the field and stops nothing that is
     * already running.
     */
    var activity: MainActivity? = null
        set(value) {
            field = value
            if (value != null) {
                // The app's error dialogs show over this activity and report with its nav controller.
                value.get<ErrorDialogs>().let {
                    it.activity = value
                    // navController is read here, so it must be set before the first non-null
                    // activity. Reading the lateinit property earlier throws
                    // UninitializedPropertyAccessException.
                    it.navController = navController
                }
                // Every non-null assignment starts another collection in that activity's
                // lifecycleScope, and that collection ends when the activity is destroyed.
                collectIn(value)
            }
        }

    /**
     * emitDestination and navigate forward the same arguments to NavigationEvents. popupTo is a
     * destination id that the collector pops back to, keeping that entry.
     */
    suspend fun emitDestination(destination: Destination, popupTo: Int?) =
        navigationEvents.emitDestination(destination, popupTo)

    suspend fun navigate(destination: Destination, popupTo: Int?) =
        navigationEvents.emitDestination(destination, popupTo)

    /**
     * One NavigationCollector per activity handles every request collected there.
     */
    private fun collectIn(activity: MainActivity) {
        val collector = NavigationCollector(activity)
        activity.lifecycleScope.launch {
            // repeatOnLifecycle collects only while the activity is at least started. It cancels
            // the collection on stop and starts it again on the next start.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect runs its block for one value at a time, so each request is applied fully
                // before the next one is taken.
                navigationEvents.eventFlow.collect { data ->
                    when (val destination = data.navGraph) {
                        // Back is what the splash and the profile pick send when notifications are not allowed yet: the activate-notifications step.
                        Destination.Back -> collector.emit(NavigationData(NavGraph.ActivateNotifications, data.popupTo))
                        // Search switches the selected tab instead of navigating, and reaches
                        // neither graphFor nor the collector.
                        Destination.Search -> navigationEvents.selectedTab.emit(R.id.nav_search)
                        else -> graphFor(destination)?.let { collector.emit(NavigationData(it, data.popupTo)) }
                    }
                }
            }
        }
    }

    /** The graph request a destination stands for; null for those no graph shows. */
    private fun graphFor(destination: Destination): NavGraph? = when (destination) {
        // Login and EmailValidated both become NavGraph.Login, which the collector turns into the
        // bottom navigation graph.
        Destination.Login, Destination.EmailValidated -> NavGraph.Login
        // Home, Welcome and Logout all become NavGraph.Home, which sets the login graph.
        Destination.Home, Destination.Welcome, Destination.Logout -> NavGraph.Home
        Destination.Close -> NavGraph.Close
        Destination.Settings -> NavGraph.Settings
        Destination.Tutorial -> NavGraph.SorryPage
        Destination.Notifications -> NavGraph.NotificationCenter
        is Destination.DeviceManagement -> NavGraph.DeviceManagement(destination.isFromLogin)
        is Destination.Upsell -> NavGraph.Upsell(destination.defaultLevel, destination.comingFromVideoDetail)
        is Destination.PickProfile -> NavGraph.PickProfile(destination.editModeOnly, destination.isFromRegistration)
        is Destination.CreateProfile -> NavGraph.CreateProfile(destination.isFromRegistration, destination.kidProfile)
        is Destination.EditProfile -> NavGraph.EditProfile(destination.isFromRegistration, destination.profile)
        is Destination.EmailValidation -> NavGraph.EmailValidation(destination.email, destination.isFromRegistration)
        is Destination.PinPassword -> NavGraph.PinPassword(destination.reason, destination.source, destination.scenario, null)
        is Destination.ForgottenPassword -> NavGraph.ForgottenPassword(destination.forgottenPasswordSource, destination.scenario)
        is Destination.StripDetail -> NavGraph.StripDetail(
            destination.relevantItemType,
            destination.strip,
            destination.preloadedStripItems,
            destination.relevantItem,
            destination.stripSlug,
        )
        // Inside the subscription graph its own action leads to the detail.
        is Destination.SubscriptionDetail -> NavGraph.SubscriptionDetail(navController.graph.id == R.id.nav_subscription)
        is Destination.Offline -> NavGraph.Offline(destination.coldStart)
        is Destination.OfflineVideo -> NavGraph.OfflineVideo(destination.downloadedMedia as DownloadedMedia)
        is Destination.GeneralList -> NavGraph.GeneralList(destination.section, destination.strip)
        is Destination.NotificationDetail -> NavGraph.NotificationDetail(
            destination.notification,
            destination.notificationGroupType,
            destination.deeplink,
            destination.messageId,
        )
        is Destination.CoveredWebview -> NavGraph.CoveredWebview(destination.url, asDialog = false, asBottomSheet = false)
        is Destination.TvProgram -> NavGraph.TvProgram(destination.channelId, destination.liveChannelWrapper, destination.playSource)
        is Destination.ProfileDetail -> NavGraph.ProfileDetail(destination.redirect)
        is Destination.ShowDetail -> NavGraph.ShowDetail(
            showId = destination.showId,
            cardView = destination.cardView,
            stripType = destination.stripType,
            playSource = destination.playSource,
            firstInBackstack = destination.firstInBackstack,
            showSlug = destination.showSlug,
            recommId = destination.recommId,
        )
        is Destination.VideoDetail -> NavGraph.VideoDetail(
            videoId = destination.videoId,
            cardView = destination.cardView,
            stripType = destination.stripType,
            playSource = destination.playSource,
            firstInBackstack = destination.firstInBackstack,
            showId = destination.showId,
            videoSlug = destination.videoSlug ?: destination.videoId, // the detail takes its video by this argument alone
            recommId = destination.recommId,
        )
        is Destination.BonusDetail -> NavGraph.BonusDetail(
            bonusId = destination.bonusId,
            cardView = destination.cardView,
            stripType = destination.stripType,
            playSource = destination.playSource,
            firstInBackstack = destination.firstInBackstack,
            recommId = destination.recommId,
        )
        is Destination.PersonDetail -> NavGraph.PersonDetail(destination.personId, destination.cardView, destination.firstInBackstack)
        // These map to null, and the caller then emits nothing. Back and Search are already taken
        // in collectIn before graphFor is called; Registration and ShowUfpDialog never reach the
        // collector.
        Destination.Registration, Destination.Search, Destination.Back, is Destination.ShowUfpDialog -> null
    }

    /**
     * popupTo is carried over unchanged from the event; null means nothing is popped.
     */
    data class NavigationData(val navGraph: NavGraph, val popupTo: Int?)

    /** What the activity's navigation is asked to show: a whole graph, or a destination within it. */
    sealed class NavGraph {
        object Close : NavGraph()
        /**
         * The collector handles Home by setting the login graph.
         */
        object Home : NavGraph()
        object Login : NavGraph()
        /**
         * Handled the same way as Login by the collector; graphFor produces no Main.
         */
        object Main : NavGraph()
        /**
         * graphFor produces neither Splash nor Subscription.
         */
        object Splash : NavGraph()
        object Subscription : NavGraph()
        object Settings : NavGraph()
        /**
         * Produced in collectIn from Destination.Back, not by graphFor.
         */
        object ActivateNotifications : NavGraph()
        object SorryPage : NavGraph()
        object NotificationCenter : NavGraph()

        data class EmailValidation(val email: String, val isFromRegistration: Boolean) : NavGraph()
        data class EditProfile(val isFromRegistration: Boolean, val profile: UserProfile) : NavGraph()
        data class CreateProfile(val isFromRegistration: Boolean, val kidProfile: Boolean) : NavGraph()
        data class PickProfile(val editModeOnly: Boolean, val isFromRegistration: Boolean) : NavGraph()
        data class ProfileDetail(val redirect: ProfileRedirect) : NavGraph()

        /**
         * graphFor leaves the last three fields at their defaults. The collector passes a null
         * playlistPosition as -1.
         */
        data class ShowDetail(
            val showId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val playSource: String,
            val firstInBackstack: Boolean,
            val showSlug: String?,
            val recommId: String?,
            val scenarioTopFromOfflineStrip: Boolean = false,
            val playlistPosition: Int? = null,
            val moduleId: String? = null,
        ) : NavGraph()

        /**
         * videoId is the key for the detail history lookup, while videoSlug, or videoId when there
         * is no slug, is what the action receives.
         */
        data class VideoDetail(
            val videoId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val playSource: String,
            val firstInBackstack: Boolean,
            val showId: String?,
            val videoSlug: String?,
            val recommId: String?,
            val scenarioTopFromOfflineStrip: Boolean = false,
            val playlistPosition: Int? = null,
            val moduleId: String? = null,
        ) : NavGraph()

        /**
         * A bonus detail has no id-based history lookup, unlike shows and videos.
         */
        data class BonusDetail(
            val bonusId: String?,
            val cardView: MaterialCardView?,
            val stripType: StripType,
            val playSource: String,
            val firstInBackstack: Boolean,
            val recommId: String?,
            val scenarioTopFromOfflineStrip: Boolean = false,
            val playlistPosition: Int? = null,
            val moduleId: String? = null,
        ) : NavGraph()

        data class PersonDetail(val personId: String?, val cardView: MaterialCardView?, val firstInBackstack: Boolean) : NavGraph()

        /** replaceGraph sets the offline graph in place of the current one (cold start offline). */
        data class Offline(val replaceGraph: Boolean) : NavGraph()

        /**
         * upsellType is the destination's defaultLevel, and isFromPlayer is its
         * comingFromVideoDetail.
         */
        data class Upsell(val upsellType: Int, val isFromPlayer: Boolean) : NavGraph()

        /**
         * graphFor fills these in order from relevantItemType, strip, preloadedStripItems,
         * relevantItem and stripSlug.
         */
        data class StripDetail(
            val categoryType: HomepageFilterItem.Category.CategoryType?,
            val strip: Strip?,
            val items: List<StripItem>?,
            val title: String?,
            val moduleId: String?,
        ) : NavGraph()

        data class DeviceManagement(val isFromLogin: Boolean) : NavGraph()
        /**
         * graphFor casts downloadedMedia to DownloadedMedia, which throws ClassCastException if it
         * holds another type.
         */
        data class OfflineVideo(val media: DownloadedMedia) : NavGraph()
        /**
         * Only the continue watching, downloaded, favorites and history sections navigate. Every
         * one of them except downloaded needs a non-null strip.
         */
        data class GeneralList(val type: SectionMapping.Section, val strip: Strip?) : NavGraph()
        /**
         * Computed in graphFor from the controller's current graph id when the destination is
         * mapped.
         */
        data class SubscriptionDetail(val fromSubscriptionGraph: Boolean) : NavGraph()
        data class CoveredWebview(val url: String, val asDialog: Boolean, val asBottomSheet: Boolean) : NavGraph()

        /**
         * trackingSource is filled from the destination's messageId by graphFor.
         */
        data class NotificationDetail(
            val notification: Notification?,
            val notificationGroup: NotificationGroupType,
            val deeplink: Deeplink?,
            val trackingSource: String?,
        ) : NavGraph()

        /**
         * closeOnSuccess is always null when built by graphFor, and the collector reads that as
         * false.
         */
        data class PinPassword(
            val reason: Reason,
            val source: ForgottenPasswordSource,
            val scenario: ParentalScenario,
            val closeOnSuccess: Boolean?,
        ) : NavGraph()

        data class ForgottenPassword(val source: ForgottenPasswordSource, val scenario: Scenario?) : NavGraph()
        /**
         * channels is the LiveChannelWrapper passed to the TV program action alongside the channel
         * id and play source.
         */
        data class TvProgram(val channelId: String, val channels: LiveChannelWrapper, val playSource: String) : NavGraph()
    }
}

/** Turns the destinations sent through navigationEvents into graph changes of the activity; one per view model. */
internal val MainViewModel.navigator: GraphNavigator
    get() = navigatorSlot as GraphNavigator? ?: GraphNavigator(navigationEvents).also { navigatorSlot = it }

/** The fragment the nav host shows, or null while it shows none. */
internal fun MainActivity.getCurrentFragment(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
        ?.childFragmentManager?.fragments?.lastOrNull()

/** The detail screens opened so far; a detail opened again pops back to its earlier entry. */
internal val MainActivity.detailBackStack: ScreenHistory
    get() = get()

/** The destination to pop up to for a detail of this kind (1 video, 2 show) and id, if one is open. */
internal fun ScreenHistory.popUpToFor(screenType: Int, id: String?): Int? = findDestinationId(screenType, id)
