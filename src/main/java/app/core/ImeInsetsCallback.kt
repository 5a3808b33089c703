/*
 * Reports the bottom inset while the keyboard animates, never less than the navigation bar height.
 * If an animation stops early, it falls back to the last bar height.
 */
package app.core

import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import kotlin.math.max

class ImeInsetsCallback(val listener: (Int) -> Unit) :
    WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {

    var lastNavBottom = 0

    override fun onProgress(
        insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        listener(
            max(
                insets.getInsets(WindowInsets.Type.ime()).bottom,
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            )
        )
        // Saved so that onEnd can report it when the animation does not reach its end.
        lastNavBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimation) {
        super.onEnd(animation)
        // A fraction below 1 means the animation ended before completing, so the last navigation
        // bar height is reported.
        if (animation.fraction < 1.0f)
            listener(lastNavBottom)
    }
}
