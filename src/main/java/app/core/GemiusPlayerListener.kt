/*
 * Forwards play-next events to the Gemius stream collector as NEXT program events whose list id is
 * the media's id; progress updates are ignored.
 */
package app.core

import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.model.MediaInfo
import app.core.PlayNextListener as PlayerEventListener

class GemiusPlayerListener(private val collector: GemiusStreamCollector) : PlayerEventListener {
    override fun onEvent(event: PlayerEventListener.Event, mediaInfo: MediaInfo) {
        // The event argument is not inspected, so every event is reported as NEXT.
        collector.sendProgramEvent(
            Player.EventType.NEXT,
            EventProgramData().also { it.setListID(mediaInfo.id) }
        )
    }

    override fun onProgress(player: Long, content: Long) {
        //Not implemented
    }
}
