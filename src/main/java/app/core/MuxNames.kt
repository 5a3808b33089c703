package app.core

import android.util.Log
import com.mux.stats.sdk.muxstats.MuxStateCollector
import kotlinx.coroutines.CoroutineScope

/** The Mux SDK's debug log. */
object MuxLogger {
    fun log(tag: String?, message: String) {
        Log.d(tag, message)
    }
}

/** One poll of a Mux player watcher ([PlayerWatcherStartCollector]): [UpdatePlaybackPositionSuspend] reads the position. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.updatePlayerState(watcher: MuxStateCollector.PlayerWatcher<*>) =
    UpdatePlaybackPositionSuspend(watcher as MuxStateCollector.PlayerWatcher<Any>).invoke(this)
