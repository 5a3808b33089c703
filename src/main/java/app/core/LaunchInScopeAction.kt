/*
 * Wraps a block as a no-argument function; each call starts the block in a new coroutine on the
 * ErrorDialogs coroutineScope and returns without waiting for it.
 */
package app.core

import kotlinx.coroutines.launch

class LaunchInScopeAction(
    private val scope: ErrorDialogs,
    private val block: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        scope.coroutineScope.launch {
            block.invoke()
        }
    }
}
