/*
 * Sends navigation to the Logout destination through the error invoker's settings, with null as
 * the second argument.
 */
package app.core

internal class InfoErrorInvokeContinuation(private val errorInvoker: InfoErrorInvoker) {
    suspend operator fun invoke() {
        val settings = errorInvoker.settings
        val destination = NavigationEvents.Destination.Logout
        settings.emitDestination(destination, null)
    }
}
