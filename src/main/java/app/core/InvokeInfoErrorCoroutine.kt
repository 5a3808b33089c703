package app.core

/**
 * Coroutine body that emits the device management destination
 */
internal suspend inline fun InfoErrorInvoker.invokeInfoErrorCoroutine() {
    // Always emits the same destination, built with true and no second argument.
    settings.emitDestination(NavigationEvents.Destination.DeviceManagement(true), null)
}

/**
 * The same body as a block to launch, in the form ScopedCallback starts it (owner, no continuation
 * yet).
 */
internal fun InvokeInfoErrorCoroutine(
    owner: InfoErrorInvoker,
    completion: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { owner.invokeInfoErrorCoroutine() }
