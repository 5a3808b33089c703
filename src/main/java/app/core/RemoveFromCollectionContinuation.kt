/*
 * Removes a video from a profile's watchlist through a JSON-RPC call that carries the profile id,
 * access token and video id, sent via the content-share endpoint.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun StripRemoteSourceImpl.removeFromCollection(
    profileUlid: String,
    accessToken: String,
    videoId: String,
) = with(JsonRpcRequest.RequestFactory) {
    apiService.sendContentShare(
        create(
            context,
            "user.user.profile.watchlist.remove",
            mapOf("profileUlid" to profileUlid, "_accessToken" to accessToken, "videoId" to videoId)
        )
    )
}
