/*
 * Models per-profile video lists keyed by string; the whole map may be null, but each list and
 * each item is non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationUserVideoResponse(
    @Json(name = "profiles") val profiles: Map<String, List<NotificationUserVideoItemResponse>>?,
)
