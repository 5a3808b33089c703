/*
 * Invoked as a function once the screen should have reached a given orientation. If the fragment
 * is still attached and its configuration matches, it unlocks the activity's orientation when
 * system auto-rotate is on, and it disables the orientation helper either way.
 */
package com.evnorix.ottplayer

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.provider.Settings
import app.core.OrientationHelper

internal class AutoRotationResetAction(
    private val fragment: OttPlayerFragment,
    private val orientation: Int,
    private val orientationHelper: OrientationHelper
) : () -> Unit {

    override fun invoke() {
        if (fragment.context != null) {
            if (fragment.resources.configuration.orientation == orientation) {
                // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting reads as
                // 0, which counts as off.
                val rotationAnimationEnabled = fragment.context?.let { context ->
                    Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0
                    ) == 1
                } ?: false

                if (rotationAnimationEnabled) {
                    fragment.activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                }
                orientationHelper.setEnabled(false)
            }
        }
    }
}
