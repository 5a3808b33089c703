package app.core

import cz.obvano.domain.model.UserProfile

/**
 * The profile currently chosen on this device; null when none is chosen yet.
 */
class GetUserProfileUseCase(val source: AuthRemoteSource) {
    suspend fun load(): UserProfile? = source.getCurrentProfile()
}
