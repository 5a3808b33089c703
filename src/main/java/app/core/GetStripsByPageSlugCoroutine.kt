/*
 * Requests the layout for one page slug through the JSON-RPC method layout.layout.serve, always
 * with deviceType MOBAPP and the caller's userLevel, and returns getLayoutServe's result.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal class GetStripsByPageSlugCoroutine(private val source: StripRemoteSourceImpl, private val pageSlug: String, private val userLevel: String) {
    suspend fun invokeSuspend(): Any? {
        val layoutService = source.apiService
        val context = source.context
        val params = arrayOf("pageSlug" to pageSlug, "deviceType" to "MOBAPP", "userLevel" to userLevel)
        val request = JsonRpcRequest.create(context, "layout.layout.serve", mapOf(*params))
        return layoutService.getLayoutServe(request)
    }
}
