package app.core

import com.evnorix.ottplayer.providers.DaiMediaProvider

/** The DAI provider's clock listener: time spent paused is left out of the stream's elapsed time. */
fun AdEventListener(provider: DaiMediaProvider): PlaybackPositionListener = DaiTimeListener(provider)

class DaiTimeListener(private val provider: DaiMediaProvider) : PlaybackPositionListener {
    private var pausedAt = Long.MAX_VALUE

    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        val now = System.currentTimeMillis()
        if (event == PlaybackPositionListener.PlayerEvent.PAUSE) {
            if (pausedAt == Long.MAX_VALUE) pausedAt = now
        } else if (event == PlaybackPositionListener.PlayerEvent.PLAY && pausedAt != Long.MAX_VALUE) {
            provider.elapsedOffset += now - pausedAt
            pausedAt = Long.MAX_VALUE
        }
    }
}
