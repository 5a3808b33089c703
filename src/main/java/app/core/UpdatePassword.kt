/*
 * Sends a JSON-RPC password change with the old and new passwords, a confirmation token and the
 * session's access token.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

public suspend fun AuthRemoteSourceImpl.updatePassword(
    newPassword: String,
    oldPassword: String,
    confirmationToken: String,
) = run {
    // A null token is sent as an empty string rather than stopping the call.
    val accessToken = sessionStorage.getAccessToken().orEmpty()
    jsonRpcApi.changePassword(JsonRpcRequest.create(
        context,
        "user.user.account.changePassword",
        mapOf(
            "_accessToken" to accessToken,
            "newPassword" to newPassword,
            "oldPassword" to oldPassword,
            "confirmationToken" to confirmationToken,
        )
    ))
}
