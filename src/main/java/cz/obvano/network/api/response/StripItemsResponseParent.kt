/*
 * Wraps a strip payload of any type T with optional recommId, scenario and isNextItems fields,
 * while items is required.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripItemsResponseParent<T>(
    @Json(name = "recommId") val recommId: String?,
    @Json(name = "scenario") val scenario: String?,
    @Json(name = "isNextItems") val isNextItems: Boolean?,
    @Json(name = "items") val items: T,
)
