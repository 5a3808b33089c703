package app.core

import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.mux.MuxCollector

class MuxPlayerListener(
    val collector: MuxCollector
) : PlayerEventListener {
    override fun onPlayerEvent(player: OttPlayerFragment, event: PlayerEventListener.PlayerEvent) {
        // When the collector's fragment has no mediaProvider, its session is released and then
        // cleared, so a later provider change never releases it again.
        if (event == PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_CHANGED) {
            if (collector.fragment?.mediaProvider == null) {
                collector.session?.release()
                collector.session = null
            }
        }
    }
}
