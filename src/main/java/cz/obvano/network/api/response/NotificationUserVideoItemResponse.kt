package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both identifiers are required; vdmId is text, drupalId an integer.
 */
@er3(generateAdapter = true)
data class NotificationUserVideoItemResponse(
    @xq3(name = "vdmId") val vdmId: String,
    @xq3(name = "drupalId") val drupalId: Int,
)
