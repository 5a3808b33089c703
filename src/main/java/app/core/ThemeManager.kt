package app.core

/**
 * Hands the push token to the backend for the profile in use.
 */
class ThemeManager(private val remoteSource: AuthRemoteSource) {

    /** Registers sessionToken (the push token) for profileId. */
    suspend fun refreshToken(profileId: String, sessionToken: String): ApiResponse<Unit> =
        remoteSource.sendNotificationToken(profileId, sessionToken)
}
