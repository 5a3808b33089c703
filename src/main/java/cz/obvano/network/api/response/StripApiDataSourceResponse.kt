/*
 * Carries the single required method string of an API data source.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripApiDataSourceResponse(@Json(name = "method") val method: String)
