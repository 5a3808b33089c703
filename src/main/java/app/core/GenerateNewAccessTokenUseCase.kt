package app.core

/**
 * Renews the access token with the stored refresh token (user.user.token.refresh).
 */
class GenerateNewAccessTokenUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Unit): ApiResponse<Unit> = source.generateNewAccessToken()
}
