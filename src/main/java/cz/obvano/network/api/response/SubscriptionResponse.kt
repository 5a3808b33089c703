package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The subscription block of the user info: the current subscription, the planned actions and the time of the last change.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
    @Json(name = "currentSubscription")
    val currentSubscription: CurrentSubscriptionResponse,
    @Json(name = "plannedSubscriptionActions")
    val plannedSubscriptionActions: List<PlannedSubscriptionResponse>,
    @Json(name = "lastUpdate")
    val lastUpdate: String?,
)
