package app.core

suspend fun NotificationCenterViewModel.setNotificationAsRead(
    notificationId: String
) {
    // Suspends until the use case finishes; its result is discarded.
    notificationSource.execute(
        MarkNotificationAsReadUseCase.Params(notificationId)
    )
}
