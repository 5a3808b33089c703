package app.core

/**
 * Registers this device in one of the account's device slots once a profile is picked. A full
 * account answers LimitCountError, too many recent changes LimitChangesError. The answer's data is the call's
 * result, as the profile pick tests it (response.data is ApiResultSuccess).
 */
class DeviceParamsHandler(private val source: AuthRemoteSource) {
    suspend fun registerDevice(token: String, deviceName: String): ApiResponse<ApiResult<*>> =
        source.createNewSlot(token, deviceName).let { ApiResponse(it.result, it.result, it.error) }
}
