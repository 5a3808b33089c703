/*
 * A suspend lambda that, on each call, sends the epg.program.strip.list JSON-RPC request for one
 * channel and date through the source's API service.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class EpgProgramListCoroutine(private val source: StripRemoteSourceImpl, private val channelId: String, private val date: String) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        source.apiService.getEpgProgramList(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "epg.program.strip.list",
            mapOf("channelId" to channelId, "date" to date),
        )
    )

}
