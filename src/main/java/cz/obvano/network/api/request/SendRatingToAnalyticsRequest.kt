/*
 * Wraps rating items in one JSON object under the key events.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendRatingToAnalyticsRequest(@Json(name = "events") val events: List<SendRatingItem>)
