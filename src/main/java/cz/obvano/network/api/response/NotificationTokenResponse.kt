package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * The message is required and non-null; no default exists.
 */
@er3(generateAdapter = true)
data class NotificationTokenResponse(@xq3(name = "message") val message: String)
