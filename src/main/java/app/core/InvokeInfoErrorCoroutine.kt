package app.core

/**
 * Coroutine body that emits the device management destination
 */
internal suspend inline fun InfoErrorInvoker.invokeInfoErrorCoroutine() {
    // Always emits the same destination, built with true and no second argument.
    settings.emitDestination(NavigationEvents.Destination.DeviceManagement(true), null)
}
