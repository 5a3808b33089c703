/*
 * Request body wrapping a list of bad-rating items under the events key.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendBadRatingToAnalyticsRequest(
    @Json(name = "events") val events: List<SendBadRatingItem>,
)
