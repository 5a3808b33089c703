package app.core

import kotlinx.coroutines.launch

/** Confirm button of the restricted-to-web dialog: leaves the screen, as the step is done on the web, then hands on to the caller's callback. */
class RestrictedToWebAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Back, null) }
        callback?.invoke()
    }
}
