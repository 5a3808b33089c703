/*
 * Holds a flag's key and label, both required non-null strings in JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlagResponse(
    @Json(name = "key") val key: String,
    @Json(name = "label") val label: String,
)
