/*
 * Coroutine block that emits false on the notifier's events and does not use its scope.
 */
package app.core

class ResetRefreshContinuation(private val notifier: NotificationNotifier) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = resetRefresh()

    suspend fun resetRefresh() {
        notifier.events.emit(false)
    }
}
