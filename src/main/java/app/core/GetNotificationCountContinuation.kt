/*
 * Requests the mobile notification message count for a profile through a JSON-RPC call, sending
 * the access token and profile id as parameters.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.getNotificationCountContinuation(
    accessToken: String,
    profileId: String,
): Any? {
    val params = mapOf(
        "_accessToken" to accessToken,
        "profileId" to profileId,
        "type" to "mobile",
    )
    return apiService.getNotificationCount(JsonRpcRequest.create(context, "notifications.message.count", params))
}
