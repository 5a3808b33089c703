package app.core

import com.evnorix.ottplayer.OttPlayerFragment

/** Told when the player's fragment is about to enter or leave fullscreen, and when it has. */
interface FullscreenEventListener {
    fun onFullscreenChanging(player: OttPlayerFragment, isFullscreen: Boolean)

    fun onFullscreenChanged(player: OttPlayerFragment, isFullscreen: Boolean)
}
