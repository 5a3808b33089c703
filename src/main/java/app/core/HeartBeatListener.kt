package app.core

import com.evnorix.ottplayer.cra.model.HeartBeat

/**
 * What the heart-beat watchers report: a heart beat (position, time viewed since the last beat, a
 * pause/resume event or none), the view beat after the first minute (position, time viewed), the
 * pre-roll beat once playback moves and the start beat on the first play.
 */
interface HeartBeatListener {

    fun onHeartBeat(position: Long, viewed: Long, event: HeartBeat.Event?)

    fun onPositionChanged(position: Long, viewed: Long)

    fun onPlaybackStarted()

    fun onPlaybackStopped()
}
