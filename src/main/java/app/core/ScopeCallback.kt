/*
 * Invoking launches the callback in scope.coroutineScope and returns without waiting for it to
 * run.
 */
package app.core

import kotlinx.coroutines.launch

class ScopeCallback(private val scope: ErrorDialogs, private val callback: () -> Unit): Function0<Unit> {
    override fun invoke() {
        scope.coroutineScope.launch {
            callback()
        }
    }
}
