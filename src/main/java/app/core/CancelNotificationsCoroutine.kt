/*
 * Holds the arguments of one request that withdraws a profile's notification for a title, and
 * sends it as a JSON-RPC call through the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** Withdraws the profile's "notify me" request for a title (notifications.notification.remove). */
class CancelNotificationsCoroutine(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
    private val vdmId: String,
    private val drupalId: Int?,
    private val type: Int,
) {
    /**
     * A fresh request is built from the source's context on each invocation, and drupalId stays in
     * the params map even when it is null.
     */
    suspend operator fun invoke(): Any? = source.apiService.removeNotification(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "notifications.notification.remove",
            mapOf("_accessToken" to accessToken, "profileId" to profileId, "vdmId" to vdmId, "drupalId" to drupalId, "type" to type)
        )
    )
}
