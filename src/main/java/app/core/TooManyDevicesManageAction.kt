package app.core

import kotlinx.coroutines.launch

/** Manage button of the too-many-devices dialog: opens device management, then hands on to the caller's callback. */
class TooManyDevicesManageAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.DeviceManagement(false), null) }
        callback?.invoke()
    }
}
