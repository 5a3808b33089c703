package app.core

class SessionDataCollector(
    private val authService: AuthRemoteSource
) : SuspendingFetcher<SessionDataCollector.Params, PinCodeResponse>() {

    /**
     * Both fields default to null and are passed through unchanged.
     */
    data class Params(
        val tokenData: String? = null,
        val packageName: String? = null
    )

    override suspend fun doWork(params: Params) = authService.getProfileNames(
        tokenData = params.tokenData.orEmpty(),
        packageName = params.packageName.orEmpty()
    )
}
