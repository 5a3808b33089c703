package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class ResendVerificationEmailWork(
    val authSource: AuthRemoteSourceImpl,
    val email: String
) : suspend () -> Any? {

    /**
     * Every invocation sends a new verification request for the stored email over JSON-RPC.
     */
    override suspend operator fun invoke(): Any? {
        return authSource.jsonRpcApi.execute(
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
