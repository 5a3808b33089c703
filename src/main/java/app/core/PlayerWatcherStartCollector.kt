package app.core

import com.mux.stats.sdk.muxstats.MuxStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerWatcherStartCollector(
    private val stateHolder: MuxStateCollector.PlayerWatcher<*>
) : suspend (CoroutineScope) -> Unit {
    // Runs until the scope is cancelled; each round updates on the main thread, then waits.
    override suspend fun invoke(scope: CoroutineScope) {
        // Never exits on its own. Cancellation takes effect at the delay.
        while (true) {
            // Launched without waiting, so a slow update does not lengthen the interval.
            scope.launch(Dispatchers.Main) {
                updatePlayerState(stateHolder)
            }
            // Read anew each round, so a changed value applies to the next wait.
            val delayMillis = stateHolder.a
            delay(delayMillis)
        }
    }
}
