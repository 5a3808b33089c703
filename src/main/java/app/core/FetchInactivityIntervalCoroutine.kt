/*
 * Calls the user profile's inactivity-interval JSON-RPC method with no parameters and returns the
 * raw Retrofit response for the caller to unwrap.
 */
package app.core

import cz.obvano.network.api.response.InactivityIntervalResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.fetchInactivityInterval(): retrofit2.Response<BaseJsonRpcResponse<InactivityIntervalResponse>> {
    val request = JsonRpcRequest.create(
        context,
        "user.user.profile.inactivityInterval",
        emptyMap<String, Any?>()
    )
    return jsonRpcApi.getInactivityInterval(request)
}
