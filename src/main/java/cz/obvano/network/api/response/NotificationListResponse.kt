package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * All three lists are required and have no defaults; recommended holds a list of groups.
 */
@er3(generateAdapter = true)
data class NotificationListResponse(
    @xq3(name = "upsell") val upsell: List<NotificationItemResponse>,
    @xq3(name = "released") val released: List<NotificationItemResponse>,
    @xq3(name = "recommended") val recommended: List<List<NotificationItemResponse>>,
)
