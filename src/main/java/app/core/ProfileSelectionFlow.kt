/*
 * Loads the profiles and the current profile, saves the matching listed profile locally, and
 * returns the list response as it was fetched.
 */
package app.core

import cz.obvano.domain.model.UserProfile

class ProfileSelectionFlow(val repository: AuthRemoteSource) : SuspendFetcher<List<UserProfile>>() {
    override suspend fun execute(params: Unit): ApiResponse<List<UserProfile>> = resolveCurrentProfile()

    suspend fun resolveCurrentProfile(): ApiResponse<List<UserProfile>> {
        val profiles = repository.getUserProfiles()
        val profile = repository.getCurrentProfile()
        val currentProfileId = profile?.userId

        // Null data or no match skips saving, and a null current profile matches an entry whose
        // userId is null.
        profiles.data?.find { it.userId == currentProfileId }?.let {
            repository.saveProfileLocally(it)
        }

        return profiles
    }
}
