/*
 * Resets the download icon to show no progress and sets the action button's label back to the
 * download text.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import app.core.StringRes

class DownloadIconUpdater(private val detailFragment: AbstractDetailFragment) : () -> Unit {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun invoke() {
        // Does nothing unless the fragment is at least RESUMED, so calls made while it is paused
        // or stopped leave the views as they are.
        if (detailFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            detailFragment.binding.contentDownloadIcon.setupFromProgress(null)
            detailFragment.binding.actionButton.text =
                detailFragment.getString(StringRes.content_detail_action_download)
        }
    }
}
