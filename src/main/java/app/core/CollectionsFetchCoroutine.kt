/*
 * Fetches one title's detail from the JSON-RPC gateway: invoking it builds a
 * vdm.frontend.title.hbbtv request with the source's context and sends it through the source's API
 * service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A title's detail by its id (vdm.frontend.title.hbbtv). */
class CollectionsFetchCoroutine(
    private val source: StripRemoteSourceImpl,
    private val id: String,
    private val profileId: String,
    private val accessToken: String,
) {
    /**
     * The token travels as the _accessToken parameter beside id and profileId, and the result is
     * returned untyped.
     */
    suspend operator fun invoke(): Any? = source.apiService.getShowDetail(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.title.hbbtv",
            mapOf("id" to id, "profileId" to profileId, "_accessToken" to accessToken)
        )
    )
}
