package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both strings are required, and neither may be null or missing.
 */
@er3(generateAdapter = true)
data class EpisodeOrderingResponse(
    @xq3(name = "label")
    val label: String,
    @xq3(name = "name")
    val name: String
)
