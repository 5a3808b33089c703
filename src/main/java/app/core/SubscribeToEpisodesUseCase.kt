/*
 * Subscribes a profile to new episodes of a program. It first registers the subscription through
 * the repository. Only if that succeeds does it record the notification state locally and
 * subscribe the device to a per-program Firebase Messaging topic.
 */
package app.core

import com.google.firebase.messaging.FirebaseMessaging

class SubscribeToEpisodesUseCase(
    private val programRepository: StripRepository,
    private val notifications: DownloadedMediaDao
) : SuspendingFetcher<SubscribeToEpisodesUseCase.Params, ApiResponse<Boolean>>() {

    override suspend fun doWork(params: Params): ApiResponse<Boolean> {
        val result = programRepository.subscribe(
            params.vdmId,
            params.drupalId,
            params.type,
            params.profileId
        )
        // A failed repository result is returned unchanged, so no local state is stored and no
        // topic is subscribed.
        if (result.status !is ApiResult.ApiResultSuccess) {
            return result
        }
        // For example, a drupalId of 42 gives the topic android-new-episode-42.
        val topicName = "android-new-episode-" + params.drupalId.toString()

        val notificationState = FillRequestTracker(params.profileId, params.drupalId)
        notifications.setStatus(notificationState)
        val subscription = FirebaseMessaging.getInstance().subscribeToTopic(topicName)
        awaitTask(subscription)

        return ApiResponse(ApiResult.ApiResultSuccess)
    }

    /**
     * type defaults to 1, and a null profileId is passed unchanged to both the repository and the
     * tracker.
     */
    data class Params(
        val vdmId: String,
        val profileId: String?,
        val drupalId: Int,
        val type: Int = 1
    )
}
