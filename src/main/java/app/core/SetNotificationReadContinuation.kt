package app.core

suspend fun NotificationCenterViewModel.setNotificationAsRead(
    notificationId: String
) {
    // Suspends until the use case finishes; its result is discarded.
    notificationSource.execute(
        MarkNotificationAsReadUseCase.Params(notificationId)
    )
}

/** The notification centre's click runs [setNotificationAsRead] as this block (its completion is unused). */
class SetNotificationReadContinuation(
    val viewModel: NotificationCenterViewModel,
    val notificationId: String,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.setNotificationAsRead(notificationId)
}
