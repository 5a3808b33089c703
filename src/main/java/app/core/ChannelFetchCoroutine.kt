/*
 * Holds the arguments of one bonus-video detail request and, when invoked, sends it as a JSON-RPC
 * call through the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A bonus video's detail (vdm.frontend.content.hbbtv) for the profile. */
class ChannelFetchCoroutine(
    private val source: StripRemoteSourceImpl,
    private val vdmId: String,
    private val accessToken: String,
    private val profileId: String,
) {
    /**
     * A fresh request is built on each invocation, so invoking twice sends two calls.
     */
    suspend operator fun invoke(): Any? = source.apiService.getBonusDetail(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.content.hbbtv",
            mapOf("vdmId" to vdmId, "_accessToken" to accessToken, "profileId" to profileId)
        )
    )
}
