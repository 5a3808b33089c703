package app.core

class SessionDataCollector(
    private val authService: AuthRemoteSource
) : SuspendingFetcher<SessionDataCollector.Params, PinCodeResponse>() {

    /**
     * Both fields default to null and are passed through unchanged.
     */
    data class Params(
        val tokenData: UserInfo? = null,
        val packageName: String? = null
    )

    override suspend fun fetch(params: Params) = authService.getProfileNames(
        tokenData = params.tokenData,
        packageName = params.packageName
    )
}
