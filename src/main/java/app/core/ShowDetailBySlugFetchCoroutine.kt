/*
 * Builds a JSON-RPC request for the show-detail method using the source's context, with the slug
 * and profile id as parameters, and returns the response of the API service's getShowDetail.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class ShowDetailBySlugFetchCoroutine(
    private val source: StripRemoteSourceImpl,
    private val slug: String,
    private val profileId: String
) {
    suspend fun fetch(): Any? {
        val request = JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.title.hbbtv",
            mapOf(
                "slug" to slug,
                "profileId" to profileId
            )
        )
        return source.apiService.getShowDetail(request)
    }
}
