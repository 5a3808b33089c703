/*
 * Asks the JSON-RPC API to remove a profile. The body is sent as its ulid along with the session's
 * current access token, and Retrofit's raw response is returned unchecked.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.deleteProfile(body: String): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.DeleteProfileResponse>> {
    return jsonRpcApi.deleteProfile(
        JsonRpcRequest.create(
            context,
            method = "user.user.profile.remove",
            params = mapOf(
                "ulid" to body,
                "_accessToken" to sessionStorage.getAccessToken()
            )
        )
    )
}
