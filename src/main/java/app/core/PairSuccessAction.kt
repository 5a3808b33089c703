package app.core

import kotlinx.coroutines.launch

/** Confirm button of the TV paired dialog: leaves the pairing screen, then hands on to the caller's callback. */
class PairSuccessAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Back, null) }
        callback?.invoke()
    }
}
