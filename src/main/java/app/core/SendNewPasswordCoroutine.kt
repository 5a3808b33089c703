package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Password change coroutine of [ChangePasswordViewModel]: marks the response as loading,
 * sends the new password, forwards field errors and stores the response.
 */
class SendNewPasswordCoroutine(
    val vm: ChangePasswordViewModel,
    val request: PasswordRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(invoker: CoroutineScope) {
        val repository = vm.repository
        // A missing token or password returns early, before the state shows Loading.
        val token = request.token ?: return
        val newPassword = request.newPassword ?: return
        vm.uiState.update { it.copy(passwordResponse = Resource(LoadStatus.Loading)) }
        val response = repository.api.changePassword(token, newPassword)
        // Field errors go out as an event first. The response is stored either way.
        if (!response.error?.fieldErrors.isNullOrEmpty()) {
            vm.events.send(response.error?.fieldErrors ?: emptyMap())
        }
        vm.uiState.update { it.copy(passwordResponse = response) }
    }
}
