package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** The delete dialog's action: removes the downloaded title and resets the download button. */
class DeleteDownloadAction(private val fragment: AbstractDetailFragment, private val id: String) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.watchHistoryRepository.removeStoredMedia(id)
        if (fragment.isViewAvailable()) {
            fragment.binding.contentDownloadIcon.setupFromProgress(null)
            fragment.binding.contentDownload.text = fragment.getString(R.string.content_detail_action_download)
        }
    }
}
