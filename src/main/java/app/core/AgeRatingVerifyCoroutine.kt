/*
 * Sends one search autocomplete request each time it is invoked, built from the term, the access
 * token and the optional age rating.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.network.jsonrpc.JsonRpcRequest

/** Search suggestions for a term, within the age rating's filters (search.search.autocomplete). */
class AgeRatingVerifyCoroutine(
    private val source: StripRemoteSourceImpl,
    private val term: String,
    private val accessToken: String,
    private val rating: AgeRating?,
) {
    suspend operator fun invoke(): Any? {
        val params = hashMapOf<String, Any>("term" to term, "_accessToken" to accessToken)
        // The filter key is added only when buildAgeFilters returns something non-empty; otherwise
        // the request carries only the term and the token.
        StripRemoteSourceImpl.buildAgeFilters(source, rating).takeIf { it.isNotEmpty() }?.let { params["filter"] = it }
        return source.apiService.searchAutocomplete(
            JsonRpcRequest.RequestFactory.create(source.context, "search.search.autocomplete", params)
        )
    }
}
