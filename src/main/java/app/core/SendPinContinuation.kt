/*
 * Submits the entered parental PIN for the current user and mirrors the API result in the
 * view-model state.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun PinViewModel.sendPin() {
    viewModelScope.launch {
        // Sets the resource to Unauthorized first. An early return for a missing scenario or user
        // id therefore leaves the state there.
        state.update { oldValue ->
            oldValue.copy(resource = ApiResponse(result = ApiResult.Unauthorized))
        }

        val targetScenario = parentalScenario ?: return@launch
        userSession.trackParentalView(targetScenario)

        val pin = state.value.currentPin.toString()
        val userId = state.value.userProfile?.userId ?: return@launch

        val response = repository.submitPin(userId = userId, pin = pin)
        // A successful response whose data is false sends one event. Null data sends no event, yet
        // it is stored as false below.
        if (response.result is ApiResult.Success && response.data == false) {
            eventChannel.send(Unit)
        }
        state.update { oldValue ->
            oldValue.copy(
                resource = when (response.result) {
                    is ApiResult.Success ->
                        ApiResponse(result = ApiResult.Success, data = response.data ?: false)

                    is ApiResult.Error ->
                        ApiResponse(result = ApiResult.Error, message = response.message)

                    is ApiResult.Unauthorized ->
                        ApiResponse(result = ApiResult.Unauthorized)

                    is ApiResult.NoResult ->
                        ApiResponse(result = ApiResult.NoResult)
                }
            )
        }
    }
}
