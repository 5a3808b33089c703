/*
 * Builds a share URL for the content and opens the share flow with the detail's share bundle.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.domain.model.IContentDetail
import app.core.ShareHelper

class ShareContentCoroutine(
    private val fragment: AbstractDetailFragment,
    private val contentId: String,
    private val shareTitle: String,
    private val detail: IContentDetail
) {
    suspend fun run() {
        // A null URL ends the share silently, with nothing shown.
        val shareUrl: String = fragment.viewModel.generateShareUrl(contentId) ?: return
        // requireActivity throws if the fragment has detached during the suspending URL call.
        val activity = fragment.requireActivity()
        val shareOptionsMap = detail.getShareBundle()
        ShareHelper.shareContent(
            fragment = activity,
            title = shareTitle,
            url = shareUrl,
            shareBundle = shareOptionsMap
        )
    }
}
