package app.core

import cz.obvano.domain.model.Avatar

/**
 * Loads the avatars a profile can take (user.image.avatar.list).
 */
class GetAvatarsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<List<Avatar>>>() {
    override suspend fun doWork(params: Unit): ApiResponse<List<Avatar>> = source.getAvatars()
}
