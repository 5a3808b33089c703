package app.core

internal class RequestNewEmailCoroutine(
    private val viewModel: ValidateEmailViewModel,
    private val email: String
) {

    suspend fun execute() {
        val apiResult = viewModel.emailRepository.requestNewEmail(email)
        val status = apiResult.status
        // An already verified address gets its own signal; anything else reports whether the request succeeded
        if (status is ApiResultError && apiResult.error is ApiError.AlreadyVerifiedError) {
            viewModel.stateChannel.send(Unit)
        } else {
            // True only for ApiResultSuccess; any other error status sends false.
            viewModel.eventChannel.send(status is ApiResultSuccess)
        }
    }
}
