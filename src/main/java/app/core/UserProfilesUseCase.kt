/*
 * Wraps the auth source's remote config in a profile list flow; the unit parameter goes unused.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow

class UserProfilesUseCase(
    private val authUseCase: AuthRemoteSource,
) : BaseFetcher<Flow<List<UserProfile>>>() {

    override fun invoke(
        params: Unit
    ) = ProfileListFlow(authUseCase.remoteConfig())

}
