package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * version defaults to null, so a missing key goes through the defaults constructor.
 */
@er3(generateAdapter = true)
data class AppStatusResponse(
    @xq3(name = "version")
    val version: String? = null
)
