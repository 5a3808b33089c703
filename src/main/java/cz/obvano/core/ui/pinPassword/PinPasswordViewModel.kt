/*
 * Runs the password check on the view model scope and hands each outcome, one at a time, to
 * whoever collects passwordResult. The loading holder is raised around the request.
 */
package cz.obvano.core.ui.pinPassword

import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker2
import app.core.ApiResultSuccess
import app.core.AuthRemoteSource
import app.core.BooleanStateHolder
import app.core.ViewModelBase
import cz.obvano.domain.model.ParentalScenario
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The PIN / password check: verifies the account password with the backend. passwordResult
 * tells whether it was right; a failed request counts as wrong.
 */
class PinPasswordViewModel(
    private val repository: AuthRemoteSource,
    val analytics: AnalyticsTracker2,
    val loading: BooleanStateHolder,
) : ViewModelBase() {

    /**
     * The channel is created without capacity, so send suspends until the collector takes the
     * value.
     */
    private val resultChannel = Channel<Boolean>()
    val passwordResult = resultChannel.receiveAsFlow()

    fun checkPassword(password: String, scenario: ParentalScenario) {
        viewModelScope.launch {
            loading.set(true)
            val response = repository.checkPassword(password)
            loading.set(false)
            // Only a success status carrying data equal to true counts as valid. An error status,
            // null data or false all give false, and trackParental runs only for true.
            val valid = response.status is ApiResultSuccess && response.data == true
            if (valid) analytics.trackParental(scenario)
            resultChannel.send(valid)
        }
    }
}
