package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Property lastUpdate is read from and written to the JSON key updatedAt.
 */
@er3(generateAdapter = true)
data class AppParamsSetResponse(
    @xq3(name = "updatedAt")
    val lastUpdate: String?
)
