/*
 * Builds a JSON-RPC request for the profile watchlist list method, carrying the profile id and
 * access token. It sends the request through the source's API service and returns the response
 * untyped.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

object MyWatchlistContinuation {
    suspend fun getMyWatchlist(source: StripRemoteSourceImpl, profileUlid: String, accessToken: String): Any? {
        val baseRequest = JsonRpcRequest.RequestFactory.create(
            context = source.context,
            method = "user.user.profile.watchlist.list",
            params = mapOf(
                "profileUlid" to profileUlid,
                "_accessToken" to accessToken
            )
        )
        return source.apiService.getContentsInMyList(baseRequest)
    }
}
