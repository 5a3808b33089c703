/*
 * Click callback for a notification in the notification center. It first launches a coroutine on
 * Dispatchers.IO with the fragment's view model and the notification id, then navigates at once
 * without waiting for that coroutine. Type 2 notifications pick a destination from substrings of
 * their deeplink. All other types go through the fragment's nav controller, with an action built
 * from the group type and the notification.
 */
package app.core

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import cz.obvano.dashboard.ui.notificationCenter.NotificationCenterFragment
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.StripType
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationClickHandler(val fragment: NotificationCenterFragment, val group: NotificationGroupItem) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Notification, Unit> {
    override fun invoke(p1: Notification) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SetNotificationReadContinuation(viewModel, p1.id, null))
        // Navigate to show/movie
        if (p1.type == 2) {
            // The checks run in the order episode, movie, series, so a deeplink that contains both
            // "episode" and "series" opens VideoDetail. A null or unmatched deeplink navigates
            // nowhere.
            if (p1.deeplink?.contains("episode") == true) fragment.viewModel.navigateToGraph(NavigationEvents.Destination.VideoDetail2(p1.vdmId, null, StripType.EPISODE, p1.drupalId, "TODO playSource", p1.playId, null, "", true)) // VideoDetail
            else if (p1.deeplink?.contains("movie") == true) fragment.viewModel.navigateToGraph(NavigationEvents.Destination.VideoDetail2(p1.vdmId, null, StripType.EPISODE, p1.drupalId, "TODO playSource", p1.playId, null, "", true))         // VideoDetail
            else if (p1.deeplink?.contains("series") == true) fragment.viewModel.navigateToGraph(NavigationEvents.Destination.ShowDetail2(p1.vdmId, null, StripType.SERIES, p1.drupalId, "TODO playSource", p1.playId, null, "", true))       // ShowDetail
        } else {
            NavHostFragment.findNavController(fragment).navigate(ProceedToDetailAction(group.type, p1), null)
        }
    }
}
