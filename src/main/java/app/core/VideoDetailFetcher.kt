/*
 * Fetches one video's detail through the strip remote source's API service, sending a JSON-RPC
 * request built with that source's context.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A video's detail (vdm.frontend.content.hbbtv); the token and profile may be absent. */
class VideoDetailFetcher(
    private val source: StripRemoteSourceImpl,
    private val accessToken: String?,
    private val vdmId: String,
    private val profileId: String?,
    private val slug: String?,
) {
    /**
     * A null token, profile or slug still goes into the params map as a null value, and only vdmId
     * is always non-null.
     */
    suspend operator fun invoke(): Any? = source.apiService.getVideoDetail(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.content.hbbtv",
            mapOf("vdmId" to vdmId, "_accessToken" to accessToken, "profileId" to profileId, "slug" to slug)
        )
    )
}
