/*
 * Builds a JSON-RPC request listing typed notification messages for one profile, with the stored
 * access token and the fixed type "mobile", and sends it via the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal class NotificationListFetcher(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
) {
    suspend operator fun invoke() = run {
        val params = mapOf(
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "type" to "mobile",
        )
        val input = JsonRpcRequest.create(source.context, "notifications.message.list.typed", params)
        source.apiService.getNotificationList(input)
    }
}
