/*
 * When run in a coroutine, passes the stored destination to the view model's logger with a null
 * second argument.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class NavigateToGraphCoroutine3(
    private val viewModel: ViewModelDependencies,
    private val navigationArgs: Destination,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.emitDestination(navigationArgs, null)
    }
}
