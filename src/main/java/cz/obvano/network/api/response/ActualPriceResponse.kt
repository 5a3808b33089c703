package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * amountCents is a non-null Int, so the JSON must carry it; currency may be missing.
 */
@er3(generateAdapter = true)
data class ActualPriceResponse(
    @xq3(name = "amountCents") val amountCents: Int,
    @xq3(name = "currency") val currency: String?
)
