/*
 * Holds one recommended entry: its id, a values object and a list of interactions. All three are
 * required and mapped by their JSON names.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecombeeItemsToUserRecommResponse(
    @Json(
        name = "id",
    )
    val id: String,
    @Json(
        name = "values",
    )
    val values: RecombeeItemsToUserRecommValuesResponse,
    @Json(
        name = "interactions",
    )
    val interactions: List<RecombeeItemsToUserInteractionsResponse>,
)
