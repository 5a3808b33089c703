/*
 * Requests the content-rating list for one profile by sending the profile id and access token as a
 * JSON-RPC call to user.user.profile.rating.list.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun StripRemoteSourceImpl.fetchRatingList(
    profileId: String,
    accessToken: String
): Any? {
    return apiService.getContentRatings(
        JsonRpcRequest.create(
            context,
            "user.user.profile.rating.list",
            mapOf(
                "profileUlid" to profileId,
                "_accessToken" to accessToken
            )
        )
    )
}
