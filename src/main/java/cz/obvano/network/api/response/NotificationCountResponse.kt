/*
 * Holds four notification counters read from JSON; each is a required non-null Int, keyed by the
 * same names as the properties.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCountResponse(
    @Json(name = "unviewedNotificationCount") val unviewedNotificationCount: Int,
    @Json(name = "undisplayedNotificationCount") val undisplayedNotificationCount: Int,
    @Json(name = "unreadNotificationCount") val unreadNotificationCount: Int,
    @Json(name = "totalCount") val totalCount: Int
)
