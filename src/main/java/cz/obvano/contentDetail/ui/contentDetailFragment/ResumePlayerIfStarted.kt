/*
 * Resumes playback after a dialog closes, but only while the fragment is STARTED.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import app.core.OrientationLocker

class ResumePlayerIfStarted(private val fragment: AbstractDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The autoplay request is marked pending even when no player exists yet.
            fragment.viewModel.isAutoPlayPending = true
            if (fragment.isPlayerInited) {
                // A null player fragment makes both the media update and the orientation step
                // no-ops.
                val playerFrag = fragment.getPlayerFragment()
                val currentMedia = fragment.viewModel.mediaProvider.value
                playerFrag?.setMediaProvider(currentMedia)

                val playerFrag2 = fragment.getPlayerFragment()
                if (playerFrag2 != null) {
                    // Sensor-based orientation is applied to the player fragment.
                    OrientationLocker.applySensorOrientation(playerFrag2)
                }
            }
        }
    }
}
