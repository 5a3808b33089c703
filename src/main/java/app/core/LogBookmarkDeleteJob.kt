package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel
import cz.obvano.domain.model.IContentDetail

/**
 * Handles the deletion of bookmarks for content.
 *
 * @property viewModel The ViewModel containing repositories and configuration.
 * @property contentId The ID of the content being bookmarked.
 * @property contentDetail Details about the content (e.g., episode or duration).
 */
class LogBookmarkDeleteJob(
    private val viewModel: AbstractDetailViewModel,
    private val contentId: String,
    private val contentDetail: IContentDetail
) {

    /**
     * Starts the bookmark deletion process.
     */
    suspend fun start() {
        // Check if creating content profiles is enabled
        val isCreateContentProfileEnabled = viewModel.subscriptionChecker.isCreateContentProfileEnabled()
        // Returns silently, removing nothing, when content profiles are disabled, no profile is
        // fetched, or the profile has no userId.
        if (!isCreateContentProfileEnabled) return

        // Fetch the current user profile
        val profile = viewModel.repositories.profileFetcher.fetch() ?: return
        val userId = profile.userId ?: return

        // The result of this lookup is not used
        SectionMapping.sectionIds.containsKey(contentId)

        // Removal is keyed by the content ID.
        viewModel.repositories.deleteUseCase.service.removeBookmark(userId, contentId)
    }
}
