/*
 * Wraps one JSON-RPC call as a suspend function. Each invocation builds a request for the account
 * verification method, with the stored email as its only parameter and the source's context
 * attached, and returns the raw Retrofit response. Nothing here checks the response or retries, so
 * callers must inspect the result themselves.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class ResendVerificationEmailWork(
    val authSource: AuthRemoteSourceImpl,
    val email: String
) : suspend () -> retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.SendVerificationEmailResponse>> {

    override suspend operator fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.SendVerificationEmailResponse>> {
        return authSource.jsonRpcApi.sendVerificationEmail(
            JsonRpcRequest.create(
                context = authSource.context,
                method = "user.user.account.verification.request",
                params = mapOf(
                    "email" to email
                )
            )
        )
    }

}
