/*
 * Returns the fallback source if it is non-null; otherwise builds a DeviceSourceImpl for the
 * device on an IO scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DeviceProvider(private val fallback: DeviceSource?) : Function1<DeviceInfo, DeviceSource?> {
    override fun invoke(iDevice: DeviceInfo): DeviceSource? {
        return fallback ?: DeviceSourceImpl(iDevice, CoroutineScope(Dispatchers.IO))
    }
}
