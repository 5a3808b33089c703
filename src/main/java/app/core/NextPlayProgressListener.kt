package app.core

import com.evnorix.ottplayer.model.MediaInfo

/**
 * The next-play countdown as the play-next overlay follows it: its progress (as PlayNextListener hands the
 * ticks on) and its events.
 */
interface NextPlayProgressListener : NextPlayListener {

    enum class Event { COUNTDOWN_STARTED, PLAY_NEXT, CANCELED }

    fun onProgress(position: Long, duration: Long)

    fun onEvent(event: Event, mediaInfo: MediaInfo?)

    override fun onNextPlayEvent(event: NextPlayListener.NextPlayEvent, nextMedia: MediaInfo) =
        onEvent(Event.valueOf(event.name), nextMedia)

    override fun onCountdownTick(remainingMillis: Long, totalMillis: Long) = onProgress(remainingMillis, totalMillis)
}
