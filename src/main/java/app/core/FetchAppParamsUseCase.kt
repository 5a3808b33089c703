package app.core

/**
 * Loads a profile's app params (user.user.customData.get) into the local store.
 */
class FetchAppParamsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<FetchAppParamsUseCase.Params, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Params): ApiResponse<Unit> = source.fetchAppParams(params.profileId)

    data class Params(val profileId: String?)
}
