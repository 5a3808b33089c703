package app.core

/**
 * Delegates profile deletion to [AuthRemoteSource].
 */
class DeleteProfileUseCase(
    val service: AuthRemoteSource
) : SuspendingFetcher<DeleteProfileUseCase.DeleteProfileParams, ApiResponse<Unit>>() {

    override suspend fun doWork(params: DeleteProfileParams): ApiResponse<Unit> {
        // The profile is removed on the backend by its id (user.user.profile.remove).
        return service.deleteProfile(params.id.orEmpty())
    }

    data class DeleteProfileParams(
        val id: String?
    )
}
