/*
 * Fetches the user's notification videos by sending one JSON-RPC call through the remote source's
 * API service and context, using the caller's access token.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GetAllNotificationTopicsContinuation(
    private val remote: StripRemoteSourceImpl,
    private val accessToken: String,
) {

    /**
     * The params always carry type 1. The response comes back untyped as Any?, so the caller must
     * cast it.
     */
    suspend operator fun invoke(): Any? {
        return remote.apiService
            .getNotificationUserVideo(
                JsonRpcRequest.RequestFactory.create(
                    context = remote.context,
                    method = "notifications.notification.user.videos",
                    params = MapBuilder.mapOf(
                        "_accessToken" to accessToken,
                        "type" to 1,
                    ),
                ),
            )
    }
}
