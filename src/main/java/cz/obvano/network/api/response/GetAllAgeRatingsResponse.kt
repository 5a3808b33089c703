/*
 * Describes one age rating with a required label, description and genres list; slug, from and to
 * may be null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllAgeRatingsResponse(
    @Json(name = "slug") val slug: String?,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String,
    @Json(name = "from") val from: Int?,
    @Json(name = "to") val to: Int?,
    @Json(name = "genres") val genres: List<String>,
)
