/*
 * Requests the current and next EPG programs for one channel through a JSON-RPC call built with
 * the source's context.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun StripRemoteSourceImpl.getNextPlayingProgram(channelId: String) = with(JsonRpcRequest.RequestFactory) {
    apiService.getCurrentLiveProgram(
        create(context, "epg.program.current.next", mapOf("channelId" to channelId))
    )
}
