package app.core

/**
 * Delegates profile deletion to [AuthRemoteSource].
 */
class DeleteProfileUseCase(
    val service: AuthRemoteSource
) : SuspendingFetcher<DeleteProfileUseCase.DeleteProfileParams, Any>() {

    override suspend fun doWork(params: DeleteProfileParams): Any {
        // The profile is removed on the backend by its id (user.user.profile.remove).
        return service.deleteProfile(params.id.orEmpty())
    }

    data class DeleteProfileParams(
        val id: String?
    )
}
