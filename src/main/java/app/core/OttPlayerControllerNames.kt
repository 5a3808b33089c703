package app.core

import com.evnorix.ottplayer.OttPlayerFragment

/** Hides the player's controls (its media controller), as the detail does once the player fades in. */
fun OttPlayerFragment.hideController() {
    playerView.mediaController?.hide()
}
