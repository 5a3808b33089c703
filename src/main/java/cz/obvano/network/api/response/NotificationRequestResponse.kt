package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * The requested flag is required and has no default.
 */
@er3(generateAdapter = true)
data class NotificationRequestResponse(
    @xq3(name = "requested") val requested: Boolean
)
