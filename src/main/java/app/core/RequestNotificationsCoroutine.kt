/*
 * Requests a notification through the notifications.notification.request JSON-RPC method. It sends
 * the access token, profile, vdm and drupal ids and type through the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class RequestNotificationsCoroutine(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String,
    private val profileId: String,
    private val vdmId: String,
    private val drupalId: Int?,
    private val type: Int
) {
    /**
     * drupalId goes into the parameter map even when it is null.
     */
    suspend operator fun invoke() =
        source.apiService.requestNotification(
            JsonRpcRequest.RequestFactory.create(
                source.context,
                "notifications.notification.request",
                mapOf<String, Any?>(
                    "_accessToken" to accessToken,
                    "profileId" to profileId,
                    "vdmId" to vdmId,
                    "drupalId" to drupalId,
                    "type" to type
                )
            )
        )
}
