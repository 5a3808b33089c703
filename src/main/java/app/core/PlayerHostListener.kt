package app.core

/**
 * The player view's own playback listener: when playback ends the stored play request is
 * dropped, so the view no longer counts as playing.
 */
internal class PlayerHostListener {
    var host: OttPlayerView? = null

    val listener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            if (event == PlaybackPositionListener.PlayerEvent.END) {
                host?.playing = false
            }
        }
    }
}
