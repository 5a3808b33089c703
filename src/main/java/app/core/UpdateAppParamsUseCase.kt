package app.core

/**
 * Stores changed app params for the account.
 */
class UpdateAppParamsUseCase(val source: AuthRemoteSource) : SuspendingFetcher<AppParam, ApiResponse<Unit>>() {
    override suspend fun doWork(params: AppParam): ApiResponse<Unit> = source.updateAppParams(params)
}
