package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/**
 * Requests the list of available avatars through [jsonRpcApi].
 */
class AvatarListSuspendLambda(
    val jsonRpcApi: AuthRemoteSourceImpl
) {

    suspend operator fun invoke(): Any? {
        // The "user.image.avatar.list" call is built with NoParams, so no parameters are sent.
        val req = JsonRpcRequest.RequestFactory.create(jsonRpcApi.rpcContext, "user.image.avatar.list", NoParams)
        return jsonRpcApi.api.getAvatars(req)
    }
}
