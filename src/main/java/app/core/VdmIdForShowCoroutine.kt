/*
 * Resolves a show deep link from its slug. When a profile with a user id exists, it fetches the
 * show by slug and navigates using the show's drupal id and content id. Otherwise, and whenever
 * the fetch state is not a success, it stores the slug and strip type as the navigator's buffered
 * deep link.
 */
package app.core

import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripType

class VdmIdForShowCoroutine(
    private val handler: DeepLinkNavigator,
    private val slug: String,
    private val stripType: StripType
) {
    suspend fun run() {
        val profile = handler.subscriptionRepository.fetch()
        val userId = profile?.userId
        // A missing profile or a missing user id buffers the link instead of fetching the show.
        if (profile == null || userId == null) {
            handler.bufferedDeepLink = DeepLinkNavigator.BufferedDeepLink(slug, stripType)
            return
        }
        val result = handler.stripRepository.doWork(GetShowBySlugUseCase.Params(slug, userId))
        when (result.state) {
            is ApiResult.ApiResultSuccess -> {
                val detail = result.data as ShowDetail?
                val code = detail?.drupalId ?: return
                val checkedDetail = detail ?: return
                val contentId = checkedDetail.contentId
                DeepLinkNavigator.navigate(handler, code, contentId, stripType)
            }
            else -> handler.bufferedDeepLink = DeepLinkNavigator.BufferedDeepLink(slug, stripType)
        }
    }
}
