package app.core

/**
 * The signed-in account's info, fetched with the access token (user.user.info.byAccessToken).
 */
class GetUserInfoUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<UserInfo>>() {
    override suspend fun doWork(params: Unit): ApiResponse<UserInfo> = source.fetchConfig().first
}
