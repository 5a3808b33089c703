/*
 * Resolves a deep-linked video by vdmId. When there is no profile id, or the detail load fails,
 * the link is kept in bufferedDeepLink. Otherwise it navigates to the video's contentId.
 */
package app.core

import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.VideoDetail

internal suspend fun DeepLinkHandler.loadVdmIdForVideo(vdmId: String, deeplinkType: StripType) {
    val profile = subscriptionRepository.execute() as UserProfile?
    val profileId = profile?.id
    if (profileId == null) {
        bufferedDeepLink = DeepLinkHandler.BufferedDeepLink(vdmId, deeplinkType)
        return
    }

    with(
        preferences.load(
            PaymentRepository.Params(vdmId, profileId)
        )
    ) {
        if (status is ApiResult.ApiResultSuccess) {
            // A successful load with no detail data or no contentId does nothing, and no link is
            // buffered.
            val result = data as VideoDetail? ?: return@with
            val contentId = result.contentId ?: return@with
            navigate(contentId, result.drupalId, deeplinkType)
        } else {
            bufferedDeepLink = DeepLinkHandler.BufferedDeepLink(vdmId, deeplinkType)
        }
    }
}
