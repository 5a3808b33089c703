package app.core

import kotlinx.coroutines.launch

/** Confirm button of the expired access token dialog of the external player: opens the login, then hands on to the caller's callback. */
class AccessTokenErrorAction(private val errorDialogs: ErrorDialogs, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        errorDialogs.scope.launch { errorDialogs.settings.navigate(NavigationEvents.Destination.Login, null) }
        callback?.invoke()
    }
}
