/*
 * Builds a JSON-RPC request that adds one video to a profile's watchlist, passing the access token
 * as an ordinary parameter, and returns whatever the source's apiService.sendContentAction yields.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal class AddToCollectionCoroutine(private val source: StripRemoteSourceImpl, private val profileUlid: String, private val accessToken: String, private val videoId: String) {
    suspend fun invokeSuspend(): Any? {
        val apiService = source.apiService
        val context = source.context
        val params = arrayOf("profileUlid" to profileUlid, "_accessToken" to accessToken, "videoId" to videoId)
        val request = JsonRpcRequest.create(context, "user.user.profile.watchlist.add", mapOf(*params))
        return apiService.sendContentAction(request)
    }
}
