/*
 * Fetches user info for the stored access token by sending a JSON-RPC request whose only parameter
 * is that token. It returns the Retrofit response unchecked.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.getUserInfo(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.OAuthUserInfoResponse>> {
    val token = this.sessionStorage.getAccessToken()
    val rpcRequest = JsonRpcRequest.RequestFactory.create(context, "user.user.info.byAccessToken", mapOf("_accessToken" to token))
    return this.jsonRpcApi.getOAuthUserInfo(rpcRequest)
}
