/*
 * Copies the player's current position into the watcher's state collector; when no position is
 * available, it logs that the player was lost and stops the watcher.
 */
package app.core

import com.mux.stats.sdk.muxstats.MuxStateCollector
import kotlinx.coroutines.CoroutineScope

class UpdatePlaybackPositionSuspend(
    val watcher: MuxStateCollector.PlayerWatcher<Any>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val player = watcher.player
        // Both a null player and a null result from positionGetter count as lost.
        val position = if (player != null) {
            watcher.positionGetter(player, watcher.stateCollector)
        } else {
            null
        }
        if (position != null) {
            watcher.stateCollector.playbackPosition = position
        } else {
            MuxLogger.log(CoroutineScope::class.java.simpleName, "PlaybackPositionWatcher: Player lost. Stopping")
            watcher.stop("player lost")
        }
    }
}
