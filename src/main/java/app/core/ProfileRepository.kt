package app.core

/**
 * The current user's profiles: the local store of the user, profiles and app params, and the push
 * token registration that follows a profile switch.
 */
interface ProfileRepository {
    val dataSource: AuthRepository2

    /** Registers the device's notification token again, now under profileId. */
    suspend fun sendTokenWithNewProfileId(profileId: String)
}
