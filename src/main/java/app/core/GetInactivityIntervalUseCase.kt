package app.core

/**
 * Fetches how long the player may stay idle before it asks whether anyone is watching.
 */
class GetInactivityIntervalUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<Unit>>() {
    override suspend fun doWork(params: Unit): ApiResponse<Unit> = source.fetchInactivityInterval()
}
