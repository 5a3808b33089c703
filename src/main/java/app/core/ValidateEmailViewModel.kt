package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The e-mail validation screen: checks whether the account's address is confirmed (effectFlow:
 * true goes on, false asks again) and sends the confirmation mail again (eventFlow: sent or not;
 * stateFlow: the address was confirmed already).
 */
class ValidateEmailViewModel(
    val emailRepository: AuthRemoteSource,
    val analytics: AnalyticsTracker2,
    val errorDialogs: ErrorDialogs,
    val navigator: NavigationEvents,
    val loading: BooleanStateHolder,
    val dispatchers: DispatcherProvider,
) : ViewModelBase() {

    val stateChannel = Channel<Unit>()
    val stateFlow = stateChannel.receiveAsFlow()

    val eventChannel = Channel<Boolean>()
    val eventFlow = eventChannel.receiveAsFlow()

    val effectChannel = Channel<Boolean>()
    val effectFlow = effectChannel.receiveAsFlow()

    /**
     * Asks the backend whether the signed-in account's address is confirmed. An error counts as
     * not confirmed; not found and unauthorized send nothing.
     */
    suspend fun checkEmailValidated(email: String) {
        val result = emailRepository.isUserEmailVerified()
        when (result.status) {
            is ApiResultSuccess -> effectChannel.send(result.data?.isVerified == true)
            is ApiResult.ApiResultError -> effectChannel.send(false)
            else -> {}
        }
    }

    fun requestNewEmail(email: String) {
        viewModelScope.launch(dispatchers.background()) {
            RequestNewEmailCoroutine(this@ValidateEmailViewModel, email).execute()
        }
    }
}

/** Sends the confirmation e-mail for the address again. */
suspend fun AuthRemoteSource.requestNewEmail(email: String): ApiResponse<Unit> = resendVerificationEmail(email)
