/*
 * Sends one JSON-RPC "epg.program.bulk.list" call through the source's apiService, built with the
 * source's context. The params nest the date as {"date": {"date": ISO text}} beside the channel
 * ids as given.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest
import java.time.LocalDate

class StripEpgFetch(
    private val source: StripRemoteSourceImpl,
    private val date: LocalDate,
    private val channelIds: List<String>
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val request = JsonRpcRequest.Companion.create(
            source.context,
            "epg.program.bulk.list",
            MapBuilder.toMap(
                "date" to AppHelpers.singletonMap("date", date.toString()),
                "channelIds" to channelIds
            )
        )
        return source.apiService.getLiveProgramList(request)
    }
}
