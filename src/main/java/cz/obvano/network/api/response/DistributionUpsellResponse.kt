package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both fields are nullable, so an upsell object may carry either, both or none.
 */
@er3(generateAdapter = true)
data class DistributionUpsellResponse(
    @xq3(name = "slug")
    val slug: String?,
    @xq3(name = "title")
    val title: String?
)
