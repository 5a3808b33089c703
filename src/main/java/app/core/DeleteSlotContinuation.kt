/*
 * Runs as a coroutine body that deletes a device slot and decides where the user goes next.
 * Loading is set true first and reset before each normal return, including the early return to the
 * permission prompt. A failed delete only shows message 3 for a connection error or 4 for an
 * unhandled one. A successful delete with notifications enabled registers the device again and
 * then navigates. Without notifications, the follow-up work in AfterDeleteContinuation is launched
 * on the IO dispatcher.
 */
package app.core

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.DeviceSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteSlotContinuation(
    private val viewModel: DeviceManagementViewModel,
    private val slot: DeviceSlot,
    private val notificationsEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted and dropped.
     */
    constructor(viewModel: DeviceManagementViewModel, slot: DeviceSlot, notificationsEnabled: Boolean, completion: Any?) :
        this(viewModel, slot, notificationsEnabled)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        val response = viewModel.deleteSlotUseCase.repository.deleteSlot(slot.id)

        // An error of any other type shows no message and still ends with loading reset.
        if (response.status !is ApiResult.Success) {
            if (response.error is ApiError.ConnectionError) {
                viewModel.messages.show(3)
            }
            if (response.error is ApiError.UnhandledError) {
                viewModel.messages.show(4)
            }
        } else if (notificationsEnabled) {
            val registration = viewModel.registerDeviceUseCase.repository.registerDevice(
                viewModel.preferences.deviceId().orEmpty(),
                "${Build.MANUFACTURER} ${Build.MODEL}"
            )
            // A failed registration shows message 3 only for a connection error and navigates
            // nowhere.
            if (registration.status !is ApiResult.Success) {
                if (registration.error is ApiError.ConnectionError) {
                    viewModel.messages.show(3)
                }
            } else {
                // The notification permission has to be granted at runtime from API 33 on
                val permissionGranted = !(Build.VERSION.SDK_INT >= 33 &&
                        ContextCompat.checkSelfPermission(
                            viewModel.context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0)
                // When the prompt is to be skipped, navigation goes straight to Home whatever the
                // permission state.
                if (!viewModel.preferences.shouldSkipPrompt()) {
                    // The prompt is chosen only when this list holds at least one item and the
                    // permission is missing; an empty or null list leads to Home.
                    val items = viewModel.listUseCase.load().data as List<*>?
                    if (!items.isNullOrEmpty() && !permissionGranted) {
                        viewModel.navigator.navigate(
                            Navigator.Destination.PermissionPrompt,
                            R.id.nav_device_management
                        )
                        // Reset here because the return skips the reset at the end.
                        viewModel.isLoading.value = false
                        return
                    }
                }
                viewModel.navigator.navigate(Navigator.Destination.Home, R.id.nav_device_management)
            }
        } else {
            // The launched work is not awaited, so loading becomes false before it finishes.
            viewModel.viewModelScope.launch(
                viewModel.dispatchers.io(),
                block = AfterDeleteContinuation(viewModel)
            )
        }
        viewModel.isLoading.value = false
    }
}
