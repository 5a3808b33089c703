package app.core

import android.content.Context

/**
 * The current user's profiles: the local store of the user, profiles and app params, and the push
 * token registration that follows a profile switch (as SetUserProfileUseCase sends it).
 */
class ProfileRepository(
    val context: Context,
    val dataSource: AuthRepository2,
    val setUserProfile: SetUserProfileUseCase
) {

    /** Registers the device's notification token again, now under profileId. */
    suspend fun sendTokenWithNewProfileId(profileId: String) = setUserProfile.sendTokenWithNewProfileId(profileId)
}
