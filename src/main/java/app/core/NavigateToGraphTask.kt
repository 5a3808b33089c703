/*
 * Emits the stored destination, with null as the second argument, through the view model's
 * navigation events.
 */
package app.core

class NavigateToGraphTask(private val viewModel: VideoQualityViewModel, private val destination: NavigationEvents.Destination) {
    suspend fun run() {
        val events = viewModel.navigationEvents
        events.emitDestination(this.destination, null)
    }
}
