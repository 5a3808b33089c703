package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's current time as ISO-8601 text with an offset.
 */
@JsonClass(generateAdapter = true)
data class ServerTimeResponse(
    @Json(name = "datetime")
    val datetime: String?,
)
