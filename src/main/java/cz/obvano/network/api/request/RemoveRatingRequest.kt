package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to retract a rating of an item given by a user.
 *
 * @property userId ID of the user
 * @property itemId ID of the item
 * @property recommId ID of the recommendation request
 * @property additionalData additional data for the interaction
 */
@JsonClass(generateAdapter = true)
data class RemoveRatingRequest(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "itemId")
    val itemId: String,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Json(name = "cascadeCreate")
    val cascadeCreate: Boolean? = null,
    @Json(name = "recommId")
    val recommId: String? = null,
    @Json(name = "additionalData")
    val additionalData: AdditionalDataRequest? = null,
)
