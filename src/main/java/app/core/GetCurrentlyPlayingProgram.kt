/*
 * Asks the API for the program a channel is currently playing by sending a JSON-RPC
 * "epg.program.current" request that carries the channelId.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun StripRemoteSourceImpl.getCurrentlyPlayingProgram(channelId: String) =
    apiService.getLiveProgramItem(
        JsonRpcRequest.create(
            context, "epg.program.current",
            mapOf("channelId" to channelId)
        )
    )
