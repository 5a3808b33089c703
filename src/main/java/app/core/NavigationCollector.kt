package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.Scenario
import cz.obvano.domain.model.StripItemListWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Turns each navigation request from GraphNavigator into calls on the activity's nav controller.
 * Requests arrive one at a time, so a suspended emit (see the 500 ms delay below) holds back the
 * next request until it returns.
 */
class NavigationCollector(
    private val activity: MainActivity,
) : FlowCollector<GraphNavigator.NavigationData> {
    override suspend fun emit(value: GraphNavigator.NavigationData) {
        handleNavigation(value)
    }

    private suspend fun handleNavigation(data: GraphNavigator.NavigationData) {
        // Runs for every request, including Close, so the window background is reset even when
        // nothing else changes.
        activity.window.setBackgroundDrawableResource(R.color.background)

        when (data.navGraph) {
            GraphNavigator.NavGraph.Close -> {
                return
            }
            else -> {}
        }

        // Home, EmailValidation and Login/Main are handled before the general switch and return
        // early. Every other type falls through to the block below, whose else branch ignores any
        // type not listed.
        when (data.navGraph) {
            GraphNavigator.NavGraph.Home -> {
                activity.navController.setGraph(R.navigation.nav_login)
                // Every setGraph call is paired with an update to lastVisitedGraphId. PickProfile
                // reads this value to decide between resetting the graph and popping back.
                activity.lastVisitedGraphId = R.navigation.nav_login
                return
            }
            else -> {}
        }

        when (val navGraph = data.navGraph) {
            is GraphNavigator.NavGraph.EmailValidation -> {
                // Outside registration the validation graph replaces the current graph and is
                // recorded. From registration it is pushed as an action inside the current graph,
                // so lastVisitedGraphId stays unchanged.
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
                return
            }
            else -> {}
        }

        when (data.navGraph) {
            GraphNavigator.NavGraph.Login, GraphNavigator.NavGraph.Main -> {
                (activity.getCurrentFragment())?.setExitAndReenterFade()
                activity.navController.setGraph(R.navigation.nav_bottom_navigation)
                activity.lastVisitedGraphId = R.navigation.nav_bottom_navigation
                // The pending action is only acted on after the bottom navigation graph is set.
                // The 500 ms delay suspends this collector, so no other navigation request is
                // handled meanwhile.
                activity.pendingNavAction?.let { pendingNavAction ->
                    delay(500L)
                    activity.mainViewModel.run {
                        // This only launches the handler on the IO dispatcher and does not wait
                        // for it. The pending action is cleared right after the launch, not after
                        // handling finishes.
                        viewModelScope.launch(dispatchers.io()) {
                            handlePendingNavigation(pendingNavAction)
                        }
                    }
                    activity.pendingNavAction = null
                }
                val deeplinkHandler = activity.mainViewModel.deeplinkHandler
                deeplinkHandler.bufferedDeepLink?.run {
                    deeplinkHandler.handleDeepLink(this.slug, this.stripType)
                }
                // The buffered deep link is cleared even when it was null, so a deep link is
                // replayed at most once per Login/Main request.
                deeplinkHandler.bufferedDeepLink = null
                return
            }
            else -> {}
        }

        activity.run {
            when (val navGraph = data.navGraph) {
                is GraphNavigator.NavGraph.EditProfile -> {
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
                                navGraph.profile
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
                    // If the pick-profile graph is already the last one set, pop back to it
                    // instead of rebuilding the graph. Rebuilding would reset its back stack and
                    // arguments.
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
                    navController.navigate(
                        ProfileDetailNavDirections(
                            navGraph.redirect
                        )
                    )
                }
                is GraphNavigator.NavGraph.ShowDetail -> {
                    // A null playlistPosition is passed as -1, because the generated directions
                    // take a non-null position.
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
                    // With a card view the detail opens with a shared-element transition. The card
                    // view is tied to the R.string.transition_to_program_detail name. Without one
                    // it uses plain navigation.
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        // cardView is read again with !! after the null check, because the
                        // compiler cannot smart-cast this property.
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateSafelyWithExtras(action, extras, popUpTo)
                    } else navController.navigateSafely(action, popUpTo)
                }
                is GraphNavigator.NavGraph.VideoDetail -> {
                    val action = NavGraphDirections.actionGlobalToVideoDetail(
                        navGraph.playSource,
                        navGraph.stripType,
                        navGraph.firstInBackstack,
                        navGraph.showId,
                        navGraph.videoSlug,
                        navGraph.recommId,
                        navGraph.scenarioTopFromOfflineStrip,
                        navGraph.playlistPosition ?: -1,
                        navGraph.moduleId,
                    )
                    // 1 marks a video detail entry in the detail back stack
                    val popUpTo = detailBackStack.popUpToFor(1, navGraph.videoId)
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
                    if (navGraph.cardView != null) {
                        val transitionString = getString(R.string.transition_to_program_detail)
                        val extras = FragmentNavigatorExtras(navGraph.cardView!! to transitionString)
                        navController.navigateWithExtras(action, extras)
                    } else navController.navigateSafely(action, null)
                }
                is GraphNavigator.NavGraph.PersonDetail -> {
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
                    navController.setGraph(R.navigation.nav_splash)
                    lastVisitedGraphId = R.navigation.nav_splash
                }
                is GraphNavigator.NavGraph.Offline -> {
                    // replaceGraph swaps the whole graph and records it. Otherwise the offline
                    // screen is pushed by a global action on top of the current back stack.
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
                    navController.setGraph(R.navigation.nav_subscription)
                    lastVisitedGraphId = R.navigation.nav_subscription
                }
                GraphNavigator.NavGraph.Settings -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    navController.navigateSafely(ActionGlobalToSettings(), null)
                }
                GraphNavigator.NavGraph.ActivateNotifications -> {
                    getCurrentFragment()?.setExitAndReenterFade()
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
                    // A null categoryType falls back to NONE. The item list is wrapped only when
                    // present, so a null list stays null.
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
                    navController.navigateSafely(
                        when (navGraph.type) {
                            // For continue-watching, favorites and history a non-null strip is
                            // required, and a null strip throws here. DOWNLOADED accepts a missing
                            // strip by passing empty id and title.
                            StripList.Type.CONTINUE_WATCHING_HIDEABLE,
                            StripList.Type.CONTINUE_WATCHING -> ActionGlobalToContinueWatching(navGraph.strip!!)
                            StripList.Type.DOWNLOADED -> ActionGlobalToDownloaded(
                                navGraph.strip?.id ?: "",
                                navGraph.strip?.title ?: ""
                            )
                            StripList.Type.MY_FAVORITES -> ActionGlobalToMyFavorites(navGraph.strip!!)
                            StripList.Type.HISTORY -> ActionGlobalToHistory(navGraph.strip!!)
                            else -> return
                        },
                        null
                    )
                }
                is GraphNavigator.NavGraph.SubscriptionDetail -> {
                    getCurrentFragment()?.setEnterSlideFromEnd()
                    // From inside the subscription graph the local action id is used. Elsewhere
                    // the global action is used.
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
                    // asDialog takes precedence over asBottomSheet. If neither is set, the webview
                    // opens as a full screen.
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
                    // Navigates by raw action id with an empty argument bundle.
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
                    // Only the profile-detail and who-is-watching sources navigate. Any other
                    // source is ignored, and a null scenario becomes NONE.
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
