/*
 * Builds a device-pairing JSON-RPC request from the access and refresh tokens, the pairing code
 * and the access-token expiry. Unlike the watchlist call, it goes through the source's data source
 * rather than its API service, and the result is returned as Any?.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

object PairTvRequestContinuation {
    suspend fun pairNewTv(source: StripRemoteSourceImpl, accessToken: String, refreshToken: String, pairingCode: String, accessTokenExpiresAt: String): Any? {
        val jsonRpcRequest = JsonRpcRequest.RequestFactory.create(
            context = source.context,
            method = "user.device.pairing.user",
            params = mapOf(
                "_accessToken" to accessToken,
                "refreshToken" to refreshToken,
                "pairingCode" to pairingCode,
                "accessTokenExpiresAt" to accessTokenExpiresAt
            )
        )
        return source.dataSource.pairNewTv(jsonRpcRequest)
    }
}
