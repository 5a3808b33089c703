/*
 * Response body saying whether a profile rated a video, with isLiked giving the rating; all three
 * keys are required.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsContentRatedResponse(
    @Json(name = "profileUlid") val profileUlid: String,
    @Json(name = "videoId") val videoId: String,
    @Json(name = "isLiked") val isLiked: Boolean
)
