/*
 * Sends the user.user.account.sendForgottenPasswordEmail JSON-RPC request with the given email and
 * service token through the repository's checkPassword endpoint, returning that call's result.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class ResetPasswordAction(
    private val repository: AuthRemoteSourceImpl,
    private val email: String,
    private val serviceToken: String
) {

    suspend operator fun invoke() =
        repository.jsonRpcApi.checkPassword(
            JsonRpcRequest.RequestFactory.create(
                context = repository.context,
                method = "user.user.account.sendForgottenPasswordEmail",
                mapOf("email" to email, "_serviceToken" to serviceToken)
            )
        )

}
