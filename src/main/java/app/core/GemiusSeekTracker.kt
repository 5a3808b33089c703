package app.core

import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.providers.MediaProviderList

class GemiusSeekTracker(
    private val collector: GemiusStreamCollector
) : SeekListener {

    override fun onSeek(mediaProvider: MediaProviderList, index: Int) {
        // Only an index above collector.pendingIndex reports NEXT; an equal or lower index, including the
        // same one, reports PREV.
        val direction = when {
            (index - collector.pendingIndex) > 0 -> Player.EventType.NEXT
            else -> Player.EventType.PREV
        }
        val listId = mediaProvider.mediaProviders[mediaProvider.index]
            .getMediaInfo()
            .id
        collector.sendProgramEvent(direction,
            EventProgramData().apply {
                setListID(listId)
            })
    }
}
