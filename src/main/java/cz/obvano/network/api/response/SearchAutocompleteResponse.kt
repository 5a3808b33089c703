/*
 * Holds an autocomplete suggestion with a required id and title, both strings.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAutocompleteResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String
)
