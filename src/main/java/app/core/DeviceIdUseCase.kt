package app.core

import android.content.Context
import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The backend's device uid calls: user.device.uid.check and user.device.uid.create. */
class DeviceIdUseCase(val remoteSource: RemoteSource) {

    class RemoteSource(private val context: Context, private val api: ContentApi3) {

        /** data is whether the backend still knows the uid. */
        suspend fun checkDeviceUidValidity(deviceUid: String): ApiResponse<Boolean> {
            val response = api.checkDeviceUid(
                JsonRpcRequest.create(context, "user.device.uid.check", mapOf("deviceUid" to deviceUid))
            )
            val status = response.body()?.result?.data?.status
            return if (response.isSuccessful && status != null) ApiResponse(ApiResult.Success, status)
            else ApiResponse(ApiResult.Error)
        }

        /** data is the new uid; the device type is always sent as ANDROID. */
        suspend fun generateDeviceUid(): ApiResponse<String> {
            val response = api.generateDeviceUid(
                JsonRpcRequest.create(context, "user.device.uid.create", mapOf("deviceType" to "ANDROID"))
            )
            val uid = response.body()?.result?.data?.deviceUid
            return if (response.isSuccessful && uid != null) ApiResponse(ApiResult.Success, uid)
            else ApiResponse(ApiResult.Error)
        }
    }
}
