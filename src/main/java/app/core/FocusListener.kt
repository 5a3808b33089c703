package app.core

import android.view.ViewTreeObserver
import cz.obvano.core.player.PlayerBasedFragment

/** Hands the window's focus changes to the media provider the player screen's player plays. */
class FocusListener(private val fragment: PlayerBasedFragment) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        fragment.findPlayerFragment()?.mediaProvider?.onFocusChanged(hasFocus)
    }
}
