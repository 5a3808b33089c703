package app.core

/**
 * Signs the user out through the auth source: the content detail's logout use case.
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class SessionCollector(val source: AuthRemoteSource) {
    /** Signs the account out: the server's session and the device's account data end. */
    suspend fun fetch(): ApiResponse<Unit> = source.logout()
}
