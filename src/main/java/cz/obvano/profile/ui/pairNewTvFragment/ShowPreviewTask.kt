/*
 * Runnable that hides the progress indicator and shows the camera preview, frame and note, exactly
 * undoing ShowProgressTask.
 */
package cz.obvano.profile.ui.pairNewTvFragment

import android.view.View

class ShowPreviewTask(private val fragment: PairNewTvFragment) : Runnable {
    override fun run() {
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.previewView.visibility = View.VISIBLE
        fragment.binding.addDeviceCameraFrame.visibility = View.VISIBLE
        fragment.binding.addTvDeviceNote.visibility = View.VISIBLE
    }
}
