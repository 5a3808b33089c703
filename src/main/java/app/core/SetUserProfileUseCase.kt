/*
 * Saves a user profile locally, clears the stored nickname, then refreshes the token service with
 * a newly fetched token and the profile's user id, in that order. If fetching the token throws,
 * the error is logged at debug level and the refresh is skipped.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import app.core.Timber

class SetUserProfileUseCase(
    val repository: AuthRemoteSource,
    val profileStore: AppPreferences,
    val tokenService: ThemeManager,
    val tokenSource: TokenSource
) : UseCase<Unit, SetUserProfileUseCase.SetUserProfileParams>() {

    override suspend fun doWork(params: SetUserProfileParams) {
        with(params) {
            repository.saveProfileLocally(userProfile)
            profileStore.clearNickname(null)
            sendTokenWithNewProfileId(userProfile.userId)
        }
    }

    suspend fun sendTokenWithNewProfileId(profileId: String) {
        val token = try {
            tokenSource.fetch()
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        }
        token?.let {
            tokenService.refreshToken(profileId = profileId, sessionToken = it)
        }
    }

    data class SetUserProfileParams(val userProfile: UserProfile)
}
