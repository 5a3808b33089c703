/*
 * Asks the backend whether a device UID is valid by sending a "user.device.uid.check" JSON-RPC
 * request built with the remote source's context.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.isDeviceIdValid(deviceId: String): Any? {
    val request = JsonRpcRequest.RequestFactory.create(
        context,
        "user.device.uid.check",
        mapOf("deviceUid" to deviceId)
    )
    return apiService.checkDeviceUid(request)
}
