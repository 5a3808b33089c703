package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Profiles may be null but has no default, so callers must pass it; each key maps to a list of
 * items.
 */
@er3(generateAdapter = true)
data class NotificationUserVideoResponse(
    @xq3(name = "profiles") val profiles: Map<String, List<NotificationUserVideoItemResponse>>?,
)
