package app.core

/**
 * Registers this device in one of the account's device slots once a profile is picked. A full
 * account answers LimitCountError, too many recent changes LimitChangesError.
 */
class DeviceParamsHandler(private val source: AuthRemoteSource) {
    suspend fun registerDevice(token: String, deviceName: String): ApiResponse<Boolean> =
        source.createNewSlot(token, deviceName)
}
