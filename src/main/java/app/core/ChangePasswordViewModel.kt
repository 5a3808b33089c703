package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Changing the account password: the typed current and new password, and the last request's
 * response (Unauthorized while it runs). Errors of single fields go out on fieldErrors, keyed
 * "oldPassword" and "newPassword".
 */
class ChangePasswordViewModel(
    private val repository: AuthRemoteSource,
    val loadingState: BooleanStateHolder,
    val dispatcherProvider: ConfigRepository,
) : ViewModelBase() {

    data class PasswordForm(
        val oldPassword: String? = null,
        val newPassword: String? = null,
        val request: ApiResponse<Unit> = ApiResponse(ApiResult.ApiResultNotFound),
    )

    private val formState = MutableStateFlow(PasswordForm())
    val buttonState = formState.asStateFlow()

    private val fieldErrorChannel = Channel<Map<String, String>>()
    val fieldErrors: Flow<Map<String, String>> = fieldErrorChannel.receiveAsFlow()

    /** The signed-in account, whose e-mail the screen shows. */
    val userInfo: Flow<UserInfo?> = flow { emit(repository.getCurrentSession()) }

    fun setOldPassword(password: String) = formState.update { it.copy(oldPassword = password) }

    fun setNewPassword(password: String) = formState.update { it.copy(newPassword = password) }

    /**
     * Sends the change. A refused one reports its field errors, or the backend's message on the
     * current password when it names no field.
     */
    suspend fun sendNewPassword(state: PasswordForm) {
        val oldPassword = state.oldPassword ?: return
        val newPassword = state.newPassword ?: return
        formState.update { it.copy(request = ApiResponse(ApiResult.ApiResultUnauthorized)) }
        val response = repository.updatePassword(oldPassword, newPassword)
        response.error?.let { error ->
            val fields = error.details
            fieldErrorChannel.send(
                if (!fields.isNullOrEmpty()) fields else mapOf("oldPassword" to (error.message ?: ""))
            )
        }
        formState.update { it.copy(request = response) }
    }
}
