/*
 * Issues the search JSON-RPC call with the term and access token, and returns the grouped strip
 * items.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.searchItems(
    term: String,
    accessToken: String,
    ageRating: AgeRating?
): Any? = dataSource.getStripItemsGrouped(
    JsonRpcRequest.create(
        context,
        "search.search.search",
        hashMapOf<String, Any>("term" to term, "_accessToken" to accessToken).apply {
            // The filter key is added only when the age filters are non-empty.
            StripRemoteSourceImpl.buildAgeFilters(this@searchItems, ageRating).takeIf { it.isNotEmpty() }?.let { put("filter", it) }
        }
    )
)
