package app.core

import cz.obvano.domain.model.UserProfile

/**
 * Saves a profile's edited fields (user.user.profile.update); pin is the new PIN, force sets it even when empty.
 */
class EditProfileUseCase(val source: AuthRemoteSource) : SuspendingFetcher<EditProfileUseCase.Params, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Params): ApiResponse<Unit> = source.updateProfile(params.profile, params.pin, params.force)

    data class Params(val profile: UserProfile, val pin: String, val force: Boolean)
}
