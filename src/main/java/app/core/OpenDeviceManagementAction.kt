package app.core

import kotlinx.coroutines.launch

/** Opens device management from the too-many-changes dialog. */
class OpenDeviceManagementAction(private val errorDialogs: ErrorDialogs) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.openDeviceManagement() }
    }
}
