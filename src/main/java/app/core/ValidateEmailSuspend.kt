/*
 * Sends a JSON-RPC checkEmailAddress request with the email and service token as params and
 * returns the raw Retrofit response, so the caller must check its status and body.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.validateEmailSuspend(
    email: String,
    serviceToken: String,
): retrofit2.Response<JsonRpcResponse<cz.obvano.network.api.response.ValidateEmailResponse>> = jsonRpcApi.validateEmail(
    JsonRpcRequest.RequestFactory.create(
        context = context,
        method = "user.user.account.checkEmailAddress",
        params = mapOf("email" to email, "_serviceToken" to serviceToken),
    )
)
