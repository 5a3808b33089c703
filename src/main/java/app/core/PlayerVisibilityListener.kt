package app.core

import com.evnorix.ottplayer.OttPlayerFragment

/**
 * The player's fullscreen changes as the Prima controller listens to them: the player shown (the change
 * starting) and hidden (the change done).
 */
interface PlayerVisibilityListener : FullscreenEventListener {

    fun onPlayerShown(fragment: OttPlayerFragment, landscape: Boolean)

    fun onPlayerHidden(fragment: OttPlayerFragment, landscape: Boolean)

    override fun onFullscreenChanging(player: OttPlayerFragment, isFullscreen: Boolean) = onPlayerShown(player, isFullscreen)

    override fun onFullscreenChanged(player: OttPlayerFragment, isFullscreen: Boolean) = onPlayerHidden(player, isFullscreen)
}
