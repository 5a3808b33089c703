/*
 * Maps a JSON object's ulid string into DeleteProfileResponse for Moshi.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteProfileResponse(
    @Json(name = "ulid") val ulid: String,
)
