/*
 * Deletes a strip item for the current profile. After a successful delete, it may also remove the
 * item from the content list, then signals the view model's channel.
 */
package app.core

import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.UserProfile

suspend fun DeleteItemCoroutine(viewModel: StripDetailViewModel2, item: StripItem)
{
    val fetchedModel = viewModel.profileSource.fetch()

    val fetchedProfile = fetchedModel as UserProfile?
    val userId = fetchedProfile?.userId
    // Without a profile user id, nothing is deleted.
    val profileId = userId ?: return
    val itemId = item.itemId
    val deleteResult = viewModel.myListSource.repository.deleteItem(itemId, profileId)

    // After a failed delete, the list and the channel are left untouched.
    if (deleteResult.result !is ApiResult.ApiResultSuccess) {
        return
    }
    if (viewModel.configSource.isCreateContentProfileEnabled()) {
        // A missing drupalId is passed on as 0.
        val drupalId = item.drupalId ?: 0
        viewModel.listSource.listRepository.removeItem(profileId, drupalId)
    }
    viewModel.flowChannel.send(Unit)
}
