package cz.obvano.network.api.response

import app.core.er3

/**
 * Both bounds are required and kept as unparsed strings.
 */
@er3(generateAdapter = true)
public data class LiveProgramDateRangeResponse(
    val from: String,
    val to: String
)
