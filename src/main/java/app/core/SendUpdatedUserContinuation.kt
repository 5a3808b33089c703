package app.core

import kotlinx.coroutines.flow.update

suspend fun sendUpdatedUser(viewModel: AccountSettingsViewModel, state: AccountSettingsUiState) {
    viewModel.uiState.update { value ->
        value.copy(resource = ApiResponse<Unit, AccountSettingError>(ApiResultLoading))
    }
    val response = viewModel.settingsStore.service.sendSettings(
        OAuthUserInfo(
            phone = state.phone ?: "",
            gender = state.gender?.id ?: "",
            year = state.year,
            surname = state.surname ?: "",
            lastName = state.lastName ?: "",
            street = state.street ?: "",
            city = state.city ?: "",
            zipcode = state.postalCode ?: "",
            occupationId = state.job?.let { viewModel.context.getString(it.textRes) } ?: "",
            education = state.education?.apiValue,
        )
    )

    response.error?.fieldErrors?.let { viewModel.eventChannel.send(it) }

    if (response.error?.errorCode == -36 || response.error?.errorCode == -32602) {
        viewModel.effectChannel.send(Unit)
    }
    viewModel.uiState.update { value ->
        value.copy(resource = response)
    }

}
