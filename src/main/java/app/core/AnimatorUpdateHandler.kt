package app.core

import android.animation.ValueAnimator
import com.evnorix.ottplayer.NextPlayController

/**
 * An animator's update listener chosen by kind. Kind 1: the next-play countdown's step, told to
 * the controller's listeners as the time left and the countdown's length (the animator's duration).
 */
class AnimatorUpdateHandler(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val controller = target as NextPlayController
                val total = animation.duration
                val remaining = (total - animation.currentPlayTime).coerceAtLeast(0L)
                ArrayList(controller.getListeners().collection).forEach { it.onCountdownTick(remaining, total) }
            }
        }
    }
}
