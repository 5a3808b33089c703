/*
 * Clears the fragment's single-delete dialog flag once that dialog is dismissed.
 */
package cz.obvano.mine.ui.downloadedFragment

class DeleteDialogDismissHandler(private val fragment: DownloadedFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteDialogShown = false
    }
}
