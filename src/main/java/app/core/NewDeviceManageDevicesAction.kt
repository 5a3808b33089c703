package app.core

import kotlinx.coroutines.launch

/** Confirm button of the too-many-devices dialog for a new device: runs the callback, then opens device management. */
class NewDeviceManageDevicesAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        errorDialogs.scope.launch { errorDialogs.openDeviceManagement() }
    }
}
