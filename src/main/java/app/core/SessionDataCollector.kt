/*
 * Fetches profile names from the auth remote source using a token and a package name.
 */
package app.core

class SessionDataCollector(
    private val authService: AuthRemoteSource
) : SuspendingFetcher<SessionDataCollector.Params, PinCodeResponse>() {

    /** The backend source, as the splash's product check reaches it. */
    val repository: AuthRemoteSource get() = authService

    data class Params(
        val tokenData: String? = null,
        val packageName: String? = null
    )

    /**
     * Null parameters are sent as empty strings via orEmpty, so the call never receives null.
     */
    override suspend fun doWork(params: Params) = authService.getProfileNames(
        tokenData = params.tokenData.orEmpty(),
        packageName = params.packageName.orEmpty()
    )
}
