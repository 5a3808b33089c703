/*
 * Applies a delayed orientation change to the fragment's fullscreen state, as a function invoked
 * later. It acts only when the view exists, the observer's last recorded value still equals this
 * action's orientation, and a media provider is set. Landscape turns fullscreen on and any other
 * orientation turns it off.
 */
package com.evnorix.ottplayer

import android.content.res.Configuration
import app.core.LogCollector

internal class OrientationChangeAction(
    private val fragment: OttPlayerFragment,
    private val observer: OttPlayerFragment.OrientationDelayObserver,
    private val orientation: Int
) : () -> Unit {

    override fun invoke() {
        val isViewCreated = fragment.view != null
        if (isViewCreated) {
            val lastCallbackReason = observer.lastIndex
            // A later orientation report replaces lastIndex, so this earlier action then does
            // nothing.
            if (lastCallbackReason != null && lastCallbackReason == orientation) {
                if (fragment.mediaProvider != null) {
                    // Example: with duration 120000 and position 119600, the position is within
                    // 500 of the end, so the change is skipped when requiredExitFullscreenOnEnd is
                    // set.
                    val ignoreCallback = fragment.requiredExitFullscreenOnEnd &&
                            fragment.contentPosition >= fragment.contentDuration - 500
                    if (!ignoreCallback) {
                        LogCollector.logInfo(
                            "Player", "onOrientationChanged(orientation: ${
                                when (orientation) {
                                    Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                                    Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                                    else -> "UNKNOWN"
                                }
                            })"
                        )
                        fragment.setFullscreen(orientation == Configuration.ORIENTATION_LANDSCAPE)
                    }
                }
            }
        }
    }

}
