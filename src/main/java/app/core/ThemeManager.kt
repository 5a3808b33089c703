package app.core

/**
 * Hands the push token to the backend for the profile in use.
 */
class ThemeManager(private val remoteSource: AuthRemoteSource) {

    /** Registers sessionToken (the push token) for profileId. */
    suspend fun refreshToken(profileId: String, sessionToken: String): ApiResponse<Unit> =
        remoteSource.sendNotificationToken(profileId, sessionToken)

    /** The push service's name for [refreshToken]: registers a new token for the signed-in profile. */
    suspend fun updateToken(profileId: String, token: String): ApiResponse<Unit> = refreshToken(profileId, token)
}
