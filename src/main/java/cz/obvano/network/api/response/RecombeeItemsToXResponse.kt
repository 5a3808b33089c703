/*
 * Holds one recommendation response: its recommId, the list of recommended entries and the
 * numberNextRecommsCalls count. All three are required.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecombeeItemsToXResponse(
    @Json(
        name = "recommId",
    )
    val recommId: String,
    @Json(
        name = "recomms",
    )
    val recomms: List<RecombeeItemsToUserRecommResponse>,
    @Json(
        name = "numberNextRecommsCalls",
    )
    val numberNextRecommsCalls: Int,
)
