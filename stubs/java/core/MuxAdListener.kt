// Stands in for the Mux Data SDK's presentation tracking (MuxStats.presentationChange), which no registry
// serves: MuxCollector hangs it on the player's fullscreen events; a change sends a presentation event
// (fullscreen or normal) to the session's core player, which records it.
package core

import app.core.BaseTile
import app.core.CollectorRegistry
import app.core.FullscreenEventListener
import app.core.HeartbeatTaskImpl
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.mux.MuxCollector

class MuxAdListener(private val collector: MuxCollector) : FullscreenEventListener {
    override fun onFullscreenChanging(player: OttPlayerFragment, isFullscreen: Boolean) {
    }

    override fun onFullscreenChanged(player: OttPlayerFragment, isFullscreen: Boolean) {
        val session = collector.session ?: return
        val core = CollectorRegistry.registry[session.stats.playerId] ?: return
        val event = HeartbeatTaskImpl(core.playerData, HeartbeatTaskImpl.PRESENTATION_CHANGE)
        event.payload = BaseTile().apply { data.put(if (isFullscreen) "fullscreen" else "normal", "xplpr") }
        core.send(event)
    }
}
