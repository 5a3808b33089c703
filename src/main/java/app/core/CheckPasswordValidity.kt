/*
 * Asks the server whether a password is valid for the signed-in user by sending one JSON-RPC call
 * that carries the password and the stored access token.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class CheckPasswordValidity(
    private val repository: AuthRemoteSourceImpl,
    private val password: String,
) {
    suspend fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.CheckPasswordResponse>> {
        // With no stored token an empty string is sent, so the call still goes out.
        val token = repository.sessionStorage.getAccessToken() ?: ""

        val request = JsonRpcRequest.create(
            repository.context,
            "user.user.account.password.valid",
            mapOf(
                "password" to password,
                "_accessToken" to token,
            )
        )
        return repository.jsonRpcApi.checkPassword(request)
    }
}
