package app.core

import com.evnorix.ottplayer.model.MediaInfo

/**
 * Told when the countdown to the next media starts, is cancelled or ends in playing it.
 */
interface NextPlayListener {

    enum class NextPlayEvent {
        COUNTDOWN_STARTED,
        PLAY_NEXT,
        CANCELED
    }

    fun onNextPlayEvent(event: NextPlayEvent, nextMedia: MediaInfo)

    /** Each step of the countdown, with the time left and the countdown's length. */
    fun onCountdownTick(remainingMillis: Long, totalMillis: Long) = onCountdown(totalMillis, remainingMillis)

    /** The countdown step in the Prima collector's words: the countdown's length, then the time left. */
    fun onCountdown(duration: Long, remainingDuration: Long) {}
}
