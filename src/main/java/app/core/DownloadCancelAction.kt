/*
 * Callback for the detail screen that cancels the running download, shows a short cancellation
 * toast, and sets the download button's label back to the download text.
 */
package app.core

import android.widget.Toast
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

class DownloadCancelAction(
    private val fragment: AbstractDetailFragment,
    private val errorMessage: String?,
) : () -> Unit {

    override fun invoke() {
        // A null errorMessage is passed to cancelDownload as an empty string.
        fragment.bindingDelegate().localStoreManager.cancelDownload(errorMessage ?: "")
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.download_cancel),
            Toast.LENGTH_SHORT,
        ).show()
        fragment.getBinding().downloadButton.setText(fragment.getString(R.string.content_detail_action_download))
    }
}
