package app.core

import kotlinx.coroutines.launch

/** Confirm button of the Google billing out of order dialog: leaves the screen, then hands on to the caller's callback. */
class GoogleOutOfOrderAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Back, null) }
        callback?.invoke()
    }
}
