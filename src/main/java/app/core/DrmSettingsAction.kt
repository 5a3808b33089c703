package app.core

import kotlinx.coroutines.launch

/** Settings button of the DRM validation dialog: opens the settings, then hands on to the caller's callback. */
class DrmSettingsAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Settings, null) }
        callback?.invoke()
    }
}
