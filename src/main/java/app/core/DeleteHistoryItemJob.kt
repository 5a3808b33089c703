/*
 * Deletes a strip item from the user's history through the tracking API and, on success, sends a
 * signal to the view model's pageChannel.
 */
package app.core

import cz.obvano.domain.model.StripItem

class DeleteHistoryItemJob(private val viewModel: HistoryViewModel, private val item: StripItem) {
    suspend operator fun invoke() {
        val profile = viewModel.progressRepository.fetch()
        // A missing profile, userId, additionals, videoPlayId or drupalId ends the job quietly,
        // with no API call.
        if (profile == null) {
            return
        }
        val userId = profile.userId ?: return
        val additionals = item.additionals
        if (additionals == null || additionals.videoPlayId == null) {
            return
        }
        val drupalId = item.drupalId
        if (drupalId == null) {
            return
        }
        val result = viewModel.trackingRepository.api.deleteHistoryItem(
            userId,
            drupalId.toInt()
        )
        // Only a success outcome sends the signal; failed results are dropped without notice.
        if (result.outcome is ApiResult.ApiResultSuccess) {
            viewModel.pageChannel.send(
                Unit
            )
        }
    }
}
