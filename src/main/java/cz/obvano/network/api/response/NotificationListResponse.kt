/*
 * Models the decoded notification list body: two flat item lists and one list of item lists, all
 * three required and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationListResponse(
    @Json(name = "upsell") val upsell: List<NotificationItemResponse>,
    @Json(name = "released") val released: List<NotificationItemResponse>,
    @Json(name = "recommended") val recommended: List<List<NotificationItemResponse>>,
)
