/*
 * Sends a user.user.profile.create JSON-RPC request and returns the raw Retrofit response; the
 * request is built from the profile, an optional pin and the source's stored access token.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.network.jsonrpc.JsonRpcRequest

class CreateProfileContinuation(
    private val profile: UserProfile,
    private val source: AuthRemoteSourceImpl,
    private val pin: String?
) : suspend () -> retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.UserProfileCreateResponse>> {
    override suspend operator fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.UserProfileCreateResponse>> {
        val consents = profile.cookieConsentData
        // Consent data is sent only when both tcString and consents are non-null; if either is
        // missing, the whole consent entry is dropped.
        val cookieConsentData = if (consents?.tcString != null && consents.consents != null) {
            MapBuilder.mapOf(
                "tcString" to consents.tcString,
                "consents" to consents.consents
            )
        } else {
            null
        }

        val body = with(source) {
            MapBuilder.mutableMapOf<String, Any?>(
                "avatarId" to profile.avatar.id,
                "name" to profile.name,
                "gender" to profile.gender,
                "birthYear" to profile.birthYear,
                "_accessToken" to sessionStorage.accessToken,
                "pin" to pin,
                "ageRating" to profile.ageRating?.beValue
            ).apply {
                cookieConsentData?.also { put("cookieConsentData",  it) }
                // The updatePin flag is set to true only when a pin was given; otherwise the key
                // is absent.
                pin?.also { put("updatePin", true) }
            }
        }

        // The source supplies both the API client and the context used to build the request.
        return with(source) {
            jsonRpcApi.createUserProfile(
                JsonRpcRequest.RequestFactory.create(context, "user.user.profile.create", body),
            )
        }
    }
}
