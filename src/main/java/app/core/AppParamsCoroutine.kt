/*
 * Requests the user's custom data through the JSON-RPC method "user.user.customData.get". It sends
 * the session access token and an application id, using the source's API and context.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class AppParamsCoroutine(private val source: AuthRemoteSourceImpl) {
    suspend operator fun invoke() = source.run {
        jsonRpcApi.getAppParams(
            JsonRpcRequest.create(
                context, "user.user.customData.get",
                mapOf(
                    "_accessToken" to sessionStorage.accessToken,
                    "applicationId" to "YOUR_APPLICATION_ID"
                )
            )
        )
    }
}
