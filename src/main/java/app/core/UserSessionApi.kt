package app.core

import cz.obvano.network.api.response.UserSessionResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The session calls of the JSON-RPC gateway that run outside coroutines (AuthInterceptor2 renews the
 * access token while it holds its lock). The method goes in the request, as with JsonRpcApi.
 */
interface UserSessionApi {

    @POST(" ")
    fun refreshAccessToken(@Body request: JsonRpcRequest): Call<BaseJsonRpcResponse<UserSessionResponse>>
}
