/*
 * Registers a profile's Firebase push token over JSON-RPC: it reads the access token and device id
 * from session storage, builds the named request parameters and sends them to the
 * notification-token endpoint.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun AuthRemoteSourceImpl.registerDeviceCoroutine(profileId: String, token: String): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.NotificationTokenResponse>> {
    val requestFactory = run {
        val accessToken = sessionStorage.getAccessToken()
        val deviceId = sessionStorage.getDeviceId()
        // Yields "android" as the device type.
        val deviceType = "ANDROID".lowercase()
        val parameters = mapOf<String, Any?>(
            "_accessToken" to accessToken,
            "deviceId" to deviceId,
            "profileId" to profileId,
            "deviceType" to deviceType,
            "firebaseToken" to token
        )
        JsonRpcRequest.create(
            context = context,
            method = "notifications.firebase.registerDevice",
            params = parameters
        )
    }
    // Returns the Retrofit response as is, without checking its status.
    return jsonRpcApi.registerNotificationToken(requestBody = requestFactory)
}
