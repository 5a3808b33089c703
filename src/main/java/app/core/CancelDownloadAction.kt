package app.core

/** Confirm button of the download cancel dialog: runs the caller's cancel action. */
class CancelDownloadAction(private val callback: (() -> Unit)?) : () -> Unit {
    /** The content detail's form: cancels the title's download (its id) and resets the button. */
    constructor(fragment: cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment, id: String?) : this({
        fragment.viewModel.watchHistoryRepository.cancelDownload(id ?: "")
        fragment.cancelDialogShown = false
        if (fragment.isViewAvailable()) {
            fragment.binding.contentDownloadIcon.setupFromProgress(null)
            fragment.binding.contentDownload.text = fragment.getString(R.string.content_detail_action_download)
        }
    })

    override fun invoke() {
        callback?.invoke()
    }
}
