/*
 * Gives the fragment a new OrientationHelper, with cutout auto-hiding off, that reports to
 * fullscreenObserver and is enabled at once.
 */
package com.evnorix.ottplayer

import app.core.OrientationHelper

internal class ScreenSetupAction(private val fragment: OttPlayerFragment) : () -> Unit {

    override fun invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val context = fragment.requireContext()
        fragment.orientationHelper = OrientationHelper(
            context = context,
            autoHideCutoutMode = false
        )
        fragment.orientationHelper?.apply {
            observer = fragment.fullscreenObserver
            setEnabled(true)
        }
    }

}
