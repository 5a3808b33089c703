/*
 * Navigates to the device-management destination through the settings' destination emitter.
 */
package app.core

suspend fun ErrorDialogs.openDeviceManagement() {
    settings.emitDestination(NavigationEvents.Destination.DeviceManagement(true), null)
}
