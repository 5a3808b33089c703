/*
 * Sends a JSON-RPC "vdm.frontend.title.nextItem" request through the source's API service via
 * getStripItem and returns its result.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GetNextTitleItemContinuation(
    val source: StripRemoteSourceImpl,
    val id: String,
    val accessToken: String,
    val profileId: String
) {
    suspend fun invoke(): Any? {
        val client = source.apiService
        val context = source.context
        // The id, access token and profile id become the request's parameter map, under exactly
        // these keys.
        val pairs = arrayOf(
            Pair("id", id),
            Pair("_accessToken", accessToken),
            Pair("profileId", profileId)
        )
        val request = JsonRpcRequest.RequestFactory.create(context, "vdm.frontend.title.nextItem", MapUtils.fromPairs(pairs))
        return client.getStripItem(request)
    }
}
