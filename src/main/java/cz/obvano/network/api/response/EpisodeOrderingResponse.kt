/*
 * Models two required strings, label and name; neither may be absent or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeOrderingResponse(
    @Json(name = "label")
    val label: String,
    @Json(name = "name")
    val name: String
)
