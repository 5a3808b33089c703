package app.core

/**
 * Marks one notification read for the current profile (notifications.message.bulk.read); the
 * notification centre runs it when a notification is opened.
 */
class MarkNotificationAsReadUseCase(
    val notificationRepository: StripRepository,
    val profileSource: AuthRemoteSource
) : SuspendingFetcher<MarkNotificationAsReadUseCase.Params, ApiResponse<Unit>>() {

    data class Params(
        val notificationId: String
    )

    override suspend fun doWork(params: Params): ApiResponse<Unit> =
        notificationRepository.markAsRead(
            id = params.notificationId,
            profileId = profileSource.getCurrentProfile()?.userId ?: ""
        )
}

/** The notification centre takes the read marker as its notification source. */
typealias NotificationSource = MarkNotificationAsReadUseCase
