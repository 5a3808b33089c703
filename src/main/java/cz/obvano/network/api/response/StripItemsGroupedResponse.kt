/*
 * Holds strip items grouped into series, movie and episode lists, each required, plus an optional
 * id string per group.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripItemsGroupedResponse(
    @Json(name = "series") val series: List<StripItemResponse>,
    @Json(name = "movie") val movies: List<StripItemResponse>,
    @Json(name = "episode") val episodes: List<StripItemResponse>,
    @Json(name = "seriesRecombeeId") val seriesRecombeeId: String?,
    @Json(name = "episodeRecombeeId") val episodeRecombeeId: String?,
    @Json(name = "movieRecombeeId") val movieRecombeeId: String?,
)
