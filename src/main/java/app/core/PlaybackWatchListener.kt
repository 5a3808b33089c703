/*
 * Passes each watched-duration update to every registered playback listener.
 */
package app.core

import com.evnorix.ottplayer.utils.WatchDurationCounter

class PlaybackWatchListener(val player: OttPlayerView) : WatchDurationCounter.DurationCallback {
    override fun onDurationUpdate(time: Long) {
        val listeners = player.onPlaybackListeners
        // Iterating an ArrayList copy keeps listeners added or removed during a callback from
        // disturbing this loop.
        for (listener in ArrayList(listeners.items)) {
            (listener as PlaybackPositionListener).onWatchedDurationChanged(time)
        }
    }

}
