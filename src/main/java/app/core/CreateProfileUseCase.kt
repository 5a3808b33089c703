package app.core

import cz.obvano.domain.model.UserProfile

/**
 * Creates a profile (user.user.profile.create) with its PIN (empty for none); the result is the new profile's id.
 */
class CreateProfileUseCase(val source: AuthRemoteSource) : SuspendingFetcher<CreateProfileUseCase.Params, ApiResponse<String>>() {
    override suspend fun doWork(params: Params): ApiResponse<String> = source.createProfile(params.profile, params.pin)

    data class Params(val profile: UserProfile, val pin: String)
}
