package app.core

import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.PrimaMediaController

/** Hides the player's controls (its media controller's content; the controller stays attached), as the detail does once the player fades in. */
fun OttPlayerFragment.hideController() {
    (playerView.mediaController as? PrimaMediaController)?.setContentVisible(false, false)
}
