package app.core

import kotlinx.coroutines.launch

/** Confirm button of the too-many-devices dialog for a new device: opens device management, then hands on to the caller's callback. */
class NewDeviceManageDevicesAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.DeviceManagement(false), null) }
        callback?.invoke()
    }
}
