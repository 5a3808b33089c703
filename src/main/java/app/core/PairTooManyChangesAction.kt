package app.core

import kotlinx.coroutines.launch

/** Confirm button of the too-many-changes dialog on pairing a TV: pairing cannot go on, so it leaves the pairing screen, then hands on to the caller's callback. */
class PairTooManyChangesAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Back, null) }
        callback?.invoke()
    }
}
