/*
 * Builds one request that lists bonuses for an item and sends it through the strip source's API
 * service, with paging and an optional token and profile.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class TitleBonusesRequest(
    private val source: StripRemoteSourceImpl,
    private val itemId: String,
    private val accessToken: String?,
    private val profileId: String?,
    private val limit: Int,
    private val offset: Int
) {
    suspend operator fun invoke(): Any? {
        // Limit and offset go into a single nested pager map; for example, limit 20 with offset 40
        // asks for the third page of 20.
        val pager = mapOf("limit" to limit, "offset" to offset)
        val request = JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.bonuses.list.hbbtv",
            mapOf(
                "id" to itemId,
                "_accessToken" to accessToken,
                "profileId" to profileId,
                "pager" to pager
            )
        )
        // The service result is returned as it comes back, typed only as Any?.
        return source.apiService.getStripItems(request)
    }
}
