/*
 * Describes a strip data source with a required method string and an optional scenario.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripRecombeeDataSourceResponse(
    @Json(name = "method") val method: String,
    @Json(name = "scenario") val scenario: String?,
)
