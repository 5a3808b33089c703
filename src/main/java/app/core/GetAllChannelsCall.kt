package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal class GetAllChannelsCall(private val source: StripRemoteSourceImpl) {
    suspend operator fun invoke(): Any? {
        // Request ids come from source.context; params are empty, so no filter is sent.
        val request = JsonRpcRequest.RequestFactory.create(
            source.context,
            method = "epg.channel.list",
            params = emptyMap<String, Any?>()
        )
        return source.apiService.getStripItemsForPage(request)
    }
}
