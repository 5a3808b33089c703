/*
 * Fetches one notification message's detail. Each call builds a JSON-RPC request for
 * notifications.message.detail with the access token, profile id and message id, and sends it
 * through the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class NotificationDetailCall(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
    private val messageId: String
) {

    suspend operator fun invoke() = source.apiService.getNotificationItem(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "notifications.message.detail",
            mapOf<String, Any?>(
                "_accessToken" to accessToken,
                "profileId" to profileId,
                "messageId" to messageId
            )
        )
    )
}
