/*
 * Emits the held destination through the view model's navigation events, passing null as second
 * argument.
 */
package app.core

class StripDetailNavigateToGraph(
    private val viewModel: StripDetailViewModel,
    private val graphArgs: NavigationEvents.Destination
) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.emitDestination(graphArgs, null)
    }
}
