/*
 * Sends a JSON-RPC request for the user's device slot list, carrying the stored access token as a
 * parameter, and returns whatever getSlots returns for it.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GetAllDevicesCoroutine(private val source: AuthRemoteSourceImpl) {

    suspend operator fun invoke() = run {
        val jsonRpc = source.jsonRpcApi
        val ctx = source.context
        val accessToken = source.sessionStorage.getAccessToken()
        val request = JsonRpcRequest.RequestFactory.create(
            ctx,
            "user.device.slot.list",
            mapOf("_accessToken" to accessToken)
        )
        jsonRpc.getSlots(request)
    }
}
