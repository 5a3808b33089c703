package app.core

import android.animation.ValueAnimator
import android.view.ViewTreeObserver

/** Something that runs a countdown animator (the next-play controller). */
interface CountdownOwner {
    val countdownAnimator: ValueAnimator
}

/** Holds the next-play countdown while the player's window has lost focus, and goes on when it is back. */
class WindowFocusListener(private val owner: CountdownOwner) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val animator = owner.countdownAnimator
        if (hasFocus) animator.resume() else animator.pause()
    }
}
