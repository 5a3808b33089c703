/*
 * Holds the optional xFrontendMetadata string, which may be null or missing from the JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecombeeItemsToUserRecommValuesResponse(
    @Json(
        name = "xFrontendMetadata",
    )
    val xFrontendMetadata: String?,
)
