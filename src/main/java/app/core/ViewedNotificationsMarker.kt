/*
 * Sends a single JSON-RPC bulk-view call reporting all given notification ids for one profile with
 * the stored access token; an empty id list is still sent as a request.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal class ViewedNotificationsMarker(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
    private val ids: List<String>,
) {
    suspend operator fun invoke() = run {
        val params = mapOf(
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "ids" to ids,
        )
        val input = JsonRpcRequest.create(
            source.context,
            "notifications.message.bulk.view",
            params)
        source.apiService.reportNotification(
            input,
        )
    }
}
