/*
 * Builds a JSON-RPC request for the avatar list method with no parameters and sends it through the
 * injected remote source's API, returning the raw Retrofit response.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/**
 * Requests the list of available avatars through [jsonRpcApi].
 */
class AvatarListSuspendLambda(
    val jsonRpcApi: AuthRemoteSourceImpl
) {

    suspend operator fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<List<cz.obvano.network.api.response.AvatarWithCategoryResponse>>> {
        // The request factory needs the remote source's context alongside the method name.
        val req = JsonRpcRequest.RequestFactory.create(jsonRpcApi.context, "user.image.avatar.list", emptyMap<String, Any?>())
        return jsonRpcApi.jsonRpcApi.getAvatars(req)
    }
}
