package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The channels' current programmes (epg.program.current) for a channel id; null values are sent as null. */
class OffersCoroutine(
    private val source: StripRemoteSourceImpl,
    private val channelId: String?,
    private val accessToken: String?,
) {
    suspend operator fun invoke(): Any? = source.apiService.getLiveProgramItem(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "epg.program.current",
            mapOf("channelId" to channelId, "_accessToken" to accessToken)
        )
    )
}
