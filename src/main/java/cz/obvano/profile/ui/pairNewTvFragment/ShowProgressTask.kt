/*
 * Runnable that shows the progress indicator and hides the preview, camera frame and note,
 * reversing the four visibilities ShowPreviewTask sets.
 */
package cz.obvano.profile.ui.pairNewTvFragment

import android.view.View

class ShowProgressTask(private val fragment: PairNewTvFragment) : Runnable {
    override fun run() {
        fragment.binding.progress.visibility = View.VISIBLE
        fragment.binding.previewView.visibility = View.GONE
        fragment.binding.addDeviceCameraFrame.visibility = View.GONE
        fragment.binding.addTvDeviceNote.visibility = View.GONE
    }
}
