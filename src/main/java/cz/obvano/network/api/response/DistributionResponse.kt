/*
 * Models a JSON object of seven optional properties: each is nullable, so an absent or null key
 * leaves it null, and upsell holds a nested DistributionUpsellResponse.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistributionResponse(
    @Json(name = "showLock")
    val showLock: Boolean?,
    @Json(name = "userLevel")
    val userLevel: String?,
    @Json(name = "upsell")
    val upsell: DistributionUpsellResponse?,
    @Json(name = "downloadToOffline")
    val downloadToOffline: Boolean?,
    @Json(name = "geoLock")
    val geoLock: String?,
    @Json(name = "error")
    val error: String?,
    @Json(name = "distributionType")
    val distributionType: String?
)
