/*
 * Trailer reference from JSON; trailerPlayId comes from the "videoPlayId" key, not
 * "trailerPlayId".
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrailerResponse(
    @Json(name = "id") val id: String,
    @Json(name = "videoPlayId") val trailerPlayId: String
)
