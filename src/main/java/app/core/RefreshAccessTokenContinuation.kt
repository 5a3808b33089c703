/*
 * Sends a JSON-RPC token refresh request carrying the refresh token, asks that the refresh token
 * not be renewed, and returns the user session response.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.refreshAccessToken(refreshToken: String) =
    jsonRpcApi.getUserSession(
        JsonRpcRequest.RequestFactory.create(
            context,
            "user.user.token.refresh",
            mapOf(
                "_refreshToken" to refreshToken,
                "renewRefreshToken" to false
            )
        )
    )
