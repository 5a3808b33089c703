/*
 * Response body holding a profile ULID and a video ID; both keys are required and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsContentInMyListResponse(
    @Json(name = "profileUlid") val profileUlid: String,
    @Json(name = "videoId") val videoId: String
)
