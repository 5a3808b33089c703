/*
 * Sends a JSON-RPC bulk read request for notification messages, with the access token, the profile
 * id and an ids list that holds only showId.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.setAllNotificationsReadContinuation(
    accessToken: String,
    profileId: String,
    showId: String,
): Any? {
    val ids = listOf(showId)
    val params = mapOf(
        "_accessToken" to accessToken,
        "profileId" to profileId,
        "ids" to ids,
    )
    return apiService.reportNotification(JsonRpcRequest.create(context, "notifications.message.bulk.read", params))
}
