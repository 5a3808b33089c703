/*
 * Pairs a bonus video with the show title it belongs to; both parts are required and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusDetailParentParentResponse(

        @Json(name = "video")
        val video: BonusDetailResponse,
        @Json(name = "title")
        val title: ShowDetailResponse
)
