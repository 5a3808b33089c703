package app.core

/**
 * Decides whether the notification token has to be sent again.
 *
 * Uses the given token or, when there is none, fetches the current one, compares it with the
 * locally stored token and emits a [NotificationTokenStatus] telling whether they differ.
 */
class ShouldSendNewNotificationTokenUseCase(

    private val tokenStore: AppPreferences,

    private val remoteTokenSource: TokenSource

) : UseCase<NotificationTokenStatus, String?>() {

    override suspend fun doWork(
        input: String?
    ): NotificationTokenStatus {

        // If the fetch fails, the token is null. needsAssign is then true whenever a value is
        // stored.
        val currentToken = input ?: try {
            remoteTokenSource.fetch()

        } catch (e: Exception) {

            br7.a.d(e)

            null
        }

        // This stored value is compared for equality with the current token.
        val previousToken = tokenStore.notificationToken

        return NotificationTokenStatus(
            needsAssign = currentToken != previousToken,
            token = currentToken
        )
    }
}
