package app.core

import com.evnorix.ottplayer.model.MediaInfo

/**
 * The next-play countdown as the Prima controller listens to it: the countdown's events under their own
 * enum, its ticks as NextPlayListener gives them.
 */
interface CountdownListener : NextPlayListener {

    enum class CountdownEvent { COUNTDOWN_STARTED, PLAY_NEXT, CANCELED }

    fun onCountdownEvent(event: CountdownEvent, mediaInfo: MediaInfo)

    override fun onNextPlayEvent(event: NextPlayListener.NextPlayEvent, nextMedia: MediaInfo) =
        onCountdownEvent(CountdownEvent.valueOf(event.name), nextMedia)
}
