/*
 * Marks the given notification ids as viewed through the repository, tagging the request with the
 * current profile's user id.
 */
package app.core

class SetNotificationAsViewedUseCase(
    val notificationRepository: StripRepository,
    val profileSource: AuthRemoteSource
) : SuspendingFetcher<SetNotificationAsViewedUseCase.Input, ApiResponse<Unit>>() {

    data class Input(
        val ids: List<String>
    )

    override suspend fun doWork(
        input: Input
    ): ApiResponse<Unit> =
        notificationRepository.markAsViewed(
            ids = input.ids,
            sessionId = profileSource.getCurrentProfile()?.userId ?: ""
        )

}
