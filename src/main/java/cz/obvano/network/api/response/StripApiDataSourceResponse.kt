package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * method is non-null, so JSON without it cannot be decoded into this type.
 */
@er3(generateAdapter = true)
data class StripApiDataSourceResponse(@xq3(name = "method") val method: String)
