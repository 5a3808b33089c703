package app.core

/**
 * Signs the account out.
 */
class LogoutUseCase(val source: AuthRemoteSource) {
    suspend fun performLogout(): ApiResponse<Unit> = source.logout()
}
