package app.core

/**
 * Delegates profile deletion to [AuthRemoteSource].
 */
class DeleteProfileUseCase(
    val service: AuthRemoteSource
) : SuspendingFetcher<DeleteProfileUseCase.DeleteProfileParams, Any>() {

    override suspend fun execute(params: DeleteProfileParams): Any {
        // Deleting a profile unlinks the device by id. A null id is passed through as is.
        return service.unlinkDevice(params.id)
    }

    data class DeleteProfileParams(
        val id: String?
    )
}
