/*
 * Marks notifications as displayed for the current profile by passing the given ids and that
 * profile's userId to the repository, and returns its response.
 */
package app.core

class NotificationDisplayedWorker(
    private val notificationRepository: StripRepository,
    private val profileProvider: AuthRemoteSource
) : SuspendingFetcher<NotificationDisplayedWorker.Input, ApiResponse<Unit>>() {

    override suspend fun doWork(input: Input): ApiResponse<Unit> {
        // With no current profile or no userId, an empty string is passed instead of skipping the
        // call.
        val profileId = profileProvider.getCurrentProfile()?.userId.orEmpty()
        return notificationRepository.markDisplayed(profileId, input.ids)
    }

    data class Input(
        val ids: List<String>
    )
}
