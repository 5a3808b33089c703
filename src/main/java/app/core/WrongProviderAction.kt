package app.core

import kotlinx.coroutines.launch

/** Confirm button of the wrong provider dialog: leaves the screen, then hands on to the caller's callback. */
class WrongProviderAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Back, null) }
        callback?.invoke()
    }
}
