/*
 * Reacts to each Boolean from a flow through the main view model's navigator: true sends the
 * Tutorial route, and false sends Welcome only while the sorry screen is showing.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class SorryScreenCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value == true) {
            activity.mainViewModel.navigator.emitDestination(NavigationEvents.Destination.Tutorial.route, null)
        } else {
            val currentDestination = activity.navController.currentDestination
            // Matched on the destination's label text; a null destination or any other label
            // leaves navigation as it is.
            if (currentDestination?.label == "SorryScreenFragment") {
                activity.mainViewModel.navigator.emitDestination(NavigationEvents.Destination.Welcome.route, null)
            }
        }
        return Unit
    }
}
