/*
 * Steers navigation from network states. On a disconnect during background playback it pauses the
 * current player and opens the offline screen. With no previous back-stack entry it goes home, and
 * otherwise it leaves an offline screen by popping it. Each branch returns, so at most one acts
 * per emission.
 */
package cz.obvano.app.ui.mainActivity

import cz.obvano.app.R
import cz.obvano.core.player.PlayerBasedFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.core.NavigationEvents
import app.core.NetworkState

class NavigationStateCollector(private val activity: MainActivity): FlowCollector<NetworkState> {

    override suspend fun emit(value: NetworkState) {
        if (value == NetworkState.Disconnected && activity.mainViewModel.deviceInfo.isPlayingBackground() == true) {
            if (activity.offlineFragmentNames.contains(activity.navController.currentDestination?.label))
                return
            // The delay suspends this collector for a second before the redirect, and the next
            // state is handled only after that.
            delay(1000)
            // Pause playback before switching to the offline screen
            (MainActivity.getCurrentFragment(activity) as? PlayerBasedFragment)?.getPlayerFragment()?.setPlaying(false)
            activity.mainViewModel.navigationEvents.emitDestination(NavigationEvents.Destination.Offline(false), null)
            return
        }
        // Reached for any state that did not take the branch above, including a disconnect while
        // nothing is playing in the background.
        if (activity.navController.previousBackStackEntry?.destination == null) {
            delay(1000)
            activity.mainViewModel.navigationEvents.emitDestination(NavigationEvents.Destination.Home, null)
            return
        }
        if (activity.navController.currentDestination?.label != "OfflineFragment" && activity.navController.currentDestination?.label != "OfflineMediaFragment") return
        // Inclusive is true, so offlineFragment itself is removed along with everything above it.
        activity.navController.popBackStack(R.id.offlineFragment, true)
    }
}
