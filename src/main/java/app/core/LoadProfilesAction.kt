package app.core

import cz.obvano.domain.model.UserProfile

class LoadProfilesAction(val repository: AuthRemoteSource) : SuspendFetcher<List<UserProfile>>() {
    /**
     * Returns the account's profiles as the backend lists them; params is unused.
     */
    override suspend fun execute(params: Unit): ApiResponse<List<UserProfile>> {
        val selectedProfile = repository.getUserProfiles()
        return selectedProfile
    }

    suspend fun loadProfiles(): ApiResponse<List<UserProfile>> = execute(Unit)
}
