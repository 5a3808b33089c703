package cz.obvano.core.ui.forgottenPasswordFragment

import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker2
import app.core.AuthRemoteSource
import app.core.BooleanStateHolder
import app.core.ResetPasswordAction2
import app.core.ViewModelBase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Sends the forgotten-password e-mail. resetResult tells whether the request went through;
 * userNotFound fires when the backend knows no account for the address.
 */
class ForgottenPasswordViewModel(
    val passwordRepository: AuthRemoteSource,
    val analytics: AnalyticsTracker2,
    val loading: BooleanStateHolder,
) : ViewModelBase() {

    val passwordResetChannel = Channel<Boolean>()
    val resetResult = passwordResetChannel.receiveAsFlow()

    val finishChannel = Channel<Unit>()
    val userNotFound = finishChannel.receiveAsFlow()

    fun resetPassword(email: String) {
        viewModelScope.launch {
            ResetPasswordAction2(this@ForgottenPasswordViewModel, email)()
        }
    }
}
