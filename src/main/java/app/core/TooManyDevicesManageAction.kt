package app.core

import kotlinx.coroutines.launch

/** Manage button of the too-many-devices dialog: runs the callback, then opens device management. */
class TooManyDevicesManageAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        errorDialogs.scope.launch { errorDialogs.openDeviceManagement() }
    }
}
