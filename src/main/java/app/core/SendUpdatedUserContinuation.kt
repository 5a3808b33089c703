/*
 * Sends the account form to the settings service after putting a pending state into uiState, and
 * stores the service response there last. Error details are sent as an event, and either of two
 * error codes also triggers an effect.
 */
package app.core

import kotlinx.coroutines.flow.update

suspend fun sendUpdatedUser(viewModel: AccountSettingsViewModel, state: AccountSettingsUiState) {
    viewModel.uiState.update { value ->
        // Unauthorized stands for a request under way, as the password change keeps it.
        value.copy(resource = ApiResponse<Unit>(ApiResult.ApiResultUnauthorized))
    }
    // Null text fields are sent as empty strings, while birthYear and education may stay null; the
    // job is sent as its localized label, resolved through the view model's context.
    val response = viewModel.settingsStore.service.sendSettings(
        OAuthUserInfo(
            phoneNumber = state.phone ?: "",
            gender = state.gender?.id ?: "",
            birthYear = state.year,
            firstName = state.surname ?: "",
            lastName = state.lastName ?: "",
            streetAddress = state.street ?: "",
            locality = state.city ?: "",
            postalCode = state.postalCode ?: "",
            professionalStatus = state.job?.let { viewModel.context.getString(it.getTextRes()) } ?: "",
            education = state.education?.apiValue,
        )
    )

    response.error?.details?.let { viewModel.eventChannel.send(it) }

    if (response.error?.code == -36 || response.error?.code == -32602) {
        viewModel.effectChannel.send(Unit)
    }
    viewModel.uiState.update { value ->
        value.copy(resource = response)
    }

}
