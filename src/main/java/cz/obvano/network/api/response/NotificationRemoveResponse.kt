package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * The removed flag is required; there is no default to fall back on.
 */
@er3(generateAdapter = true)
data class NotificationRemoveResponse(
    @xq3(name = "removed") val removed: Boolean
)
