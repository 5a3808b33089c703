/*
 * Asks the backend for a link to one title on behalf of a profile. It builds a JSON-RPC request
 * with the title id, profile id and access token, then returns whatever the API service answers.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A share link for a title (vdm.frontend.deepLink.generate). */
class PostRatingCoroutine(
    private val source: StripRemoteSourceImpl,
    private val vdmId: String,
    private val profileId: String,
    private val accessToken: String,
) {
    suspend operator fun invoke(): Any? = source.apiService.generateDeepLink(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.deepLink.generate",
            mapOf("vdmId" to vdmId, "profileId" to profileId, "_accessToken" to accessToken)
        )
    )
}
