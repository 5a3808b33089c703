package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

private class GetAllChannelsCall(private val source: StripRemoteSourceImpl) {
    suspend operator fun invoke(): ChannelListResponse {
        // Request ids come from source.idGenerator; params are empty, so no filter is sent.
        val request = JsonRpcRequest.RequestFactory.create(
            source.idGenerator,
            method = "epg.channel.list",
            params = emptyMap<String, Any?>()
        )
        return source.apiService.getStripItemsForPage(request)
    }
}
