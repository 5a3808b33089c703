package app.core

import cz.obvano.domain.model.UserProfile

/**
 * The current user profile for the use cases; null when no profile is selected.
 */
class AuthRepository(val source: AuthRemoteSource) {
    suspend fun fetch(): UserProfile? = source.getCurrentProfile()

    suspend fun execute(): UserProfile? = fetch()

    suspend fun getProfile(): UserProfile? = fetch()

    /** The current profile, as the player analytics ask for it. */
    suspend fun get(): UserProfile? = fetch()
}
