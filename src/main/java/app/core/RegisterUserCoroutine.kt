/*
 * Sends the JSON-RPC "user.user.account.create" request built from the captured registration
 * fields and returns the raw Retrofit response. The newsletter choice goes out as
 * agreementMainNewsletter, and agreementRegistration is always true. Cookie consent data is added
 * only when both consent parts exist. The request is created with the remote source's context and
 * sent through its JSON-RPC API.
 */
package app.core

import cz.obvano.network.api.request.ProfileEditConsentData
import cz.obvano.network.jsonrpc.JsonRpcRequest

class RegisterUserCoroutine(
    private val consentData: ProfileEditConsentData,
    private val remote: AuthRemoteSourceImpl,
    private val email: String,
    private val password: String,
    private val birthYearText: String,
    private val serviceToken: String,
    private val gender: String,
    private val firstName: String,
    private val newsletterAgreed: Boolean
) : suspend () -> retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.RegistrationResponse>> {

    override suspend fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.RegistrationResponse>> {

        // Both parts must be non-null; for example, a tcString with null consents yields null, so
        // no consent entry is sent.
        val consents = consentData.tcString?.run {
            consentData.consents?.let {
                mapOf(
                    "tcString" to this,
                    "consents" to it
                )
            }
        }

        // The birth year is sent only when birthYearText holds a plain integer, else as null.
        return remote.jsonRpcApi.register(
            JsonRpcRequest.RequestFactory.create(
                remote.context,
                "user.user.account.create",
                mutableMapOf<String, Any?>(
                    "email" to email,
                    "password" to password,
                    "birthYear" to birthYearText.toIntOrNull(),
                    "_serviceToken" to serviceToken,
                    "gender" to gender,
                    "firstName" to firstName,
                    "agreementMainNewsletter" to newsletterAgreed,
                    "agreementRegistration" to true
                ).apply {
                    // Added after the map is built, so the key is absent rather than null when
                    // there is no consent data.
                    consents?.let { put("cookieConsentData", it) }
                }
            )
        )
    }
}
