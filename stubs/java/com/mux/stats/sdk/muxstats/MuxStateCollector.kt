// Stand-in for the Mux Data SDK's MuxStateCollector (com.mux.stats.sdk.muxstats), which no registry serves:
// the playback position it collects, and its player watcher (the player, the poll interval, the position getter).
package com.mux.stats.sdk.muxstats

class MuxStateCollector {
    /** The player's last known playback position, in milliseconds. */
    var playbackPosition: Long = 0

    /** Reads [player]'s position through [positionGetter] every [a] milliseconds; [stop] lets the player go. */
    class PlayerWatcher<P>(
        @JvmField val a: Long,
        val stateCollector: MuxStateCollector,
        var player: P?,
        val positionGetter: (P, MuxStateCollector) -> Long?,
    ) {
        /** Why the watcher stopped, or null while it runs. */
        var stopReason: String? = null
            private set

        fun stop(message: String) {
            player = null
            stopReason = message
        }
    }
}
