/*
 * Wraps one notifications.notification.get call. Each invocation builds a JSON-RPC request from
 * the stored token, profile, title ids and type, and returns the API service's answer untyped.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The profile's "notify me" request for a title, if any (notifications.notification.get). */
class AlbumFetchCoroutine(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
    private val vdmId: String,
    private val drupalId: Int?,
    private val type: Int,
) {
    /**
     * drupalId may be null and goes into the parameter map unchanged.
     */
    suspend operator fun invoke(): Any? = source.apiService.getNotification(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "notifications.notification.get",
            mapOf("_accessToken" to accessToken, "profileId" to profileId, "vdmId" to vdmId, "drupalId" to drupalId, "type" to type)
        )
    )
}
