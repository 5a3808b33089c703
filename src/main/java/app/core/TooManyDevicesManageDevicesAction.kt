package app.core

import kotlinx.coroutines.launch

/** Confirm button of the too-many-devices dialog: runs the callback, then opens device management. */
class TooManyDevicesManageDevicesAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        errorDialogs.scope.launch { errorDialogs.openDeviceManagement() }
    }
}
