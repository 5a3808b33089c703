/*
 * Sends a JSON-RPC "user.user.profile.rating.remove" request via sendContentRating and returns the
 * service's result.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class RemoveRatingContinuation(
    val source: StripRemoteSourceImpl,
    val profileUlid: String,
    val accessToken: String,
    val videoId: String
) {
    suspend fun invoke(): Any? {
        val client = source.apiService
        val context = source.context
        // The profile ULID, access token and video id become the request's parameter map through
        // MapUtils.mutableFromPairs.
        val pairs = arrayOf(
            Pair("profileUlid", profileUlid),
            Pair("_accessToken", accessToken),
            Pair("videoId", videoId)
        )
        // The factory reference is null here, so this call throws.
        val request = JsonRpcRequest.RequestFactory.create(context, "user.user.profile.rating.remove", MapUtils.mutableFromPairs(pairs))
        return client.sendContentRating(request)
    }
}
