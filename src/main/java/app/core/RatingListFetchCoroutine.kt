/*
 * Fetches one strip by sending a JSON-RPC request with a fixed MOBAPP device type through the
 * source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A strip's data by its slug (layout.strip.serve). */
class RatingListFetchCoroutine(private val source: StripRemoteSourceImpl, private val slug: String) {
    /**
     * The result is returned unnarrowed as Any?, so callers must cast it.
     */
    suspend operator fun invoke(): Any? = source.apiService.getStripData(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "layout.strip.serve",
            mapOf("deviceType" to "MOBAPP", "slug" to slug)
        )
    )
}
