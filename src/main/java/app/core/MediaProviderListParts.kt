package app.core

import com.evnorix.ottplayer.providers.MediaProviderList

/** Told which provider of a media provider list is now the selected one. */
interface SelectionListener {
    fun onSelected(list: MediaProviderList, index: Int)
}

/**
 * A list equals another list of the same providers at the same index, so setting an equal list
 * on the player keeps the media playing.
 */
class LoadCallback(private val list: MediaProviderList) : (Any?) -> Boolean {
    override fun invoke(other: Any?): Boolean =
        other === list || other is MediaProviderList && other.mediaProviders == list.mediaProviders && other.index == list.index
}

/**
 * When the selected media ends, the list moves on to the next provider (after the last one back
 * to the first, if the list loops) and the player loads it.
 */
class OwnerCallback(private val list: MediaProviderList) : PlaybackPositionListener {
    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        if (event != PlaybackPositionListener.PlayerEvent.END || !list.autoAdvance) return
        val next = list.index + 1
        list.index = when {
            next < list.mediaProviders.size -> next
            list.retained -> 0
            else -> return
        }
        val playerView = list.fragment?.playerView ?: return
        playerView.mediaProvider = null
        playerView.setPlaying(true)
        playerView.mediaProvider = list
    }
}

/** A media provider list's state before anything was selected. */
object DefaultState
