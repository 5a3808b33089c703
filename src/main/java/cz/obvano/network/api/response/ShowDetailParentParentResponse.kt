package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The show detail reply: the show under "title".
 */
@JsonClass(generateAdapter = true)
data class ShowDetailParentParentResponse(
    @Json(name = "title")
    val title: ShowDetailResponse,
)
