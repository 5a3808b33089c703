/*
 * Checks the stored device id and asks the view model to generate a new one when the id is missing
 * or blank, or when the remote source reports it as not valid.
 */
package app.core

class RefreshDeviceIdCoroutine(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val existingDeviceId = viewModel.deviceIdStore.getDeviceId()

        Logger.logInfo("Checking deviceId $existingDeviceId")
        // A null or blank id skips the remote check entirely.
        if (existingDeviceId == null || existingDeviceId.isBlank()) {
            viewModel.generateDeviceId()
            return
        }

        val result = viewModel.deviceIdUseCase.remoteSource.checkDeviceUidValidity(existingDeviceId)
        // When the call is not a Success, nothing happens and the stored id is kept.
        if (result.state is ApiResult.Success) {
            // Only data exactly true counts as valid; false or null both lead to regeneration.
            if (result.data == true) {
                Logger.logInfo("deviceId is up to date, do nothing")
            } else {
                viewModel.generateDeviceId()
            }
        }
    }
}
