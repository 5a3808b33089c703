/*
 * Forwards the given destination to the navigator with no extra argument.
 */
package app.core

suspend fun DownloadedViewModel.navigateToGraphCoroutine2(it: NavigationEvents.Destination) {
    navigator.emitDestination(it, null)
}
