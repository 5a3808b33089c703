package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One season of a show with its episodes.
 */
@JsonClass(generateAdapter = true)
data class SeasonResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "seasonNumber")
    val seasonNumber: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "episodes")
    val episodes: List<StripItemResponse>,
)
