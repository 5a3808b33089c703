package app.core

/**
 * Whether the signed-in account has confirmed its email address.
 */
class IsUserEmailVerifiedUseCase(val source: AuthRemoteSource) : SuspendingFetcher<Unit, ApiResponse<UserEmailStatus>>() {
    override suspend fun doWork(params: Unit): ApiResponse<UserEmailStatus> = source.isUserEmailVerified()
}
