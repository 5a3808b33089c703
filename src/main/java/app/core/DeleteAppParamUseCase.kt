package app.core

/**
 * Deletes a removed profile's stored app params.
 */
class DeleteAppParamUseCase(val source: AuthRemoteSource) : SuspendingFetcher<DeleteAppParamUseCase.Params, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Params): ApiResponse<Unit> = source.deleteAppParam(params.profileId)

    data class Params(val profileId: String)
}
