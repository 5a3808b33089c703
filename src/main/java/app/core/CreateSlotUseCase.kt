package app.core

/**
 * Takes a device slot for this device under the given session key and device name.
 */
class CreateSlotUseCase(val source: AuthRemoteSource) {
    suspend fun getDeviceInfo(sessionKey: String, deviceName: String): ApiResponse<Boolean> =
        source.createNewSlot(sessionKey, deviceName)
}
