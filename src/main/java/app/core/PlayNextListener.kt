package app.core

import com.evnorix.ottplayer.model.MediaInfo

/**
 * A next-play listener in the words the player screens use: [onEvent] for the controller's events and [onProgress]
 * for each countdown step; the controller's calls are handed on to them.
 */
interface PlayNextListener : NextPlayListener {

    enum class Event { COUNTDOWN_STARTED, PLAY_NEXT, CANCELED }

    fun onEvent(event: Event, media: MediaInfo)

    fun onProgress(next: Long, progress: Long)

    override fun onNextPlayEvent(event: NextPlayListener.NextPlayEvent, nextMedia: MediaInfo) =
        onEvent(Event.valueOf(event.name), nextMedia)

    override fun onCountdownTick(remainingMillis: Long, totalMillis: Long) = onProgress(remainingMillis, totalMillis)
}
