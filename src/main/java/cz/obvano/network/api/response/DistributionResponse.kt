package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Every property is nullable, so any key may be absent or null in the payload without failing the
 * parse.
 */
@er3(generateAdapter = true)
data class DistributionResponse(
    @xq3(name = "showLock")
    val showLock: Boolean?,
    @xq3(name = "userLevel")
    val userLevel: String?,
    @xq3(name = "upsell")
    val upsell: DistributionUpsellResponse?,
    @xq3(name = "downloadToOffline")
    val downloadToOffline: Boolean?,
    @xq3(name = "geoLock")
    val geoLock: String?,
    @xq3(name = "error")
    val error: String?,
    @xq3(name = "distributionType")
    val distributionType: String?
)
