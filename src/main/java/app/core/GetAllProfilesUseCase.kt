/*
 * Runs with Unit params and returns AuthRemoteSource's getUserProfiles reply unchanged, inside its
 * ApiResponse.
 */
package app.core

import cz.obvano.domain.model.UserProfile

/**
 * Every profile of the signed-in account.
 */
class GetAllProfilesUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<List<UserProfile>>>() {
    override suspend fun doWork(params: Unit): ApiResponse<List<UserProfile>> = source.getUserProfiles()
}
