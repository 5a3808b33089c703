/*
 * Builds a JSON-RPC request for method "user.user.profile.rating.add" with the like flag, profile
 * ULID, access token and video id as named params, and returns whatever
 * apiService.sendContentFeedback returns.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.addRating(
    liked: Boolean,
    profileUlid: String,
    accessToken: String,
    videoId: String
) =
    apiService.sendContentFeedback(
        JsonRpcRequest.RequestFactory.create(
            context, "user.user.profile.rating.add",
            mapOf(
                Pair("liked", liked),
                Pair("profileUlid", profileUlid),
                Pair("_accessToken", accessToken),
                Pair("videoId", videoId)
            )
        )
    )
