/*
 * Builds a JSON-RPC request that pages a title's episodes by limit and offset, ordered by episode
 * number, and sends it through getSeason.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest
import java.util.Locale

internal suspend fun StripRemoteSourceImpl.fetchTitleEpisodes(
    id: String,
    accessToken: String,
    profileId: String,
    limit: Int,
    offset: Int,
    direction: SortOrder,
): Any? {
    // The sort direction is the enum name lowercased with the root locale, so the device language
    // cannot change it.
    val requestPayload = JsonRpcRequest.RequestFactory.create(
        context,
        "vdm.frontend.episodes.list.hbbtv",
        mapOf(
            "id" to id,
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "pager" to mapOf("limit" to limit, "offset" to offset),
            "ordering" to mapOf(
                "direction" to direction.name.lowercase(Locale.ROOT),
                "field" to "episodeNumber",
            ),
        ),
    )
    return apiService.getSeason(requestPayload)
}
