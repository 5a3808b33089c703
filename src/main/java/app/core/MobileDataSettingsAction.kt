package app.core

import kotlinx.coroutines.launch

/** Settings button of the mobile data ban dialog: opens the settings, where mobile data use is allowed. */
class MobileDataSettingsAction(private val errorDialogs: ErrorDialogs) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Settings, null) }
    }
}
