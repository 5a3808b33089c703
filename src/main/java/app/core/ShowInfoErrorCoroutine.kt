/*
 * Emits a DeviceManagement navigation destination with its flag set to true through the host's
 * settings, with null as the second argument.
 */
package app.core

class ShowInfoErrorCoroutine(private val host: ErrorDialogs) {
	suspend fun invokeSuspend() {
		host.settings.emitDestination(
			NavigationEvents.Destination.DeviceManagement(
				true
			),
			null
		)
	}
}
