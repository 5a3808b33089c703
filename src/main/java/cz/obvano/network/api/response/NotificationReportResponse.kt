package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both fields default to null, so an empty object is a valid response.
 */
@er3(generateAdapter = true)
data class NotificationReportResponse(
    @xq3(name = "message") val message: String? = null,
    @xq3(name = "status") val status: String? = null,
)
