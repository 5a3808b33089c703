package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

// Builds the "layout.strip.serve" request for a strip picked by id and/or slug and sends it.
internal suspend fun StripRemoteSourceImpl.requestStripById(id: String? = null, slug: String? = null): Any? {
    // deviceType is always sent; id and slug are added only when non-null, so either may be left
    // out.
    val params = mutableMapOf("deviceType" to "MOBAPP")
    if (id != null) {
        params["id"] = id
    }
    if (slug != null) {
        params["slug"] = slug
    }
    val request = JsonRpcRequest.create(context, "layout.strip.serve", params)
    return apiService.getStripData(request)
}
