/*
 * Listener for heartbeat events with position and duration, for playback, for pause and for seek
 * completion.
 */
package app.core

import com.evnorix.ottplayer.cra.model.HeartBeat

interface PlayerHeartBeatListener {
    fun onHeartBeat(position: Long, duration: Long, event: HeartBeat.Event)

    fun onPlaying(position: Long, duration: Long)

    fun onPaused()

    fun onSeekFinished()
}
