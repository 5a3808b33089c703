/*
 * Sends navigation to the DeviceManagement destination, built with false, through the error
 * invoker's settings, with null as the second argument.
 */
package app.core

internal class InfoErrorPresenterContinuation(private val errorInvoker: InfoErrorInvoker) {
    suspend operator fun invoke() {
        val settings = errorInvoker.settings
        val destination = NavigationEvents.Destination.DeviceManagement(false)
        settings.emitDestination(destination, null)
    }
}
