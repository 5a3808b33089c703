package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The items of an editorial id list for the user's level (vdm.frontend.items.list). */
class RecommendationsCoroutine(
    private val ids: List<String>,
    private val source: StripRemoteSourceImpl,
    private val userLevel: String,
) {
    suspend operator fun invoke(): Any? = source.apiService.getStripItemsList(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.items.list",
            mapOf("items" to ids.map { mapOf("id" to it) }, "userLevel" to userLevel)
        )
    )
}
