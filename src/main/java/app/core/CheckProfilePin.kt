/*
 * Sends a JSON-RPC request asking whether a PIN is valid for a profile, using the session's access
 * token.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

public suspend fun AuthRemoteSourceImpl.checkProfilePin(profileId: String, pin: String) = run {
    // A null token is sent as an empty string rather than stopping the call.
    val accessToken = sessionStorage.getAccessToken().orEmpty()
    jsonRpcApi.checkProfilePin(JsonRpcRequest.create(
        context,
        "user.user.profile.pin.valid",
        mapOf(
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "pin" to pin,
        )
    ))
}
