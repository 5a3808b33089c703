package app.core

/**
 * Loads the app params (user.user.customData.get) of the profile currently chosen; null when none
 * is chosen.
 */
class GetAppParamsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Unit): ApiResponse<Unit> =
        source.fetchAppParams(source.getCurrentProfile()?.userId)
}
