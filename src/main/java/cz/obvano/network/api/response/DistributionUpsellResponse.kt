/*
 * Models the nested upsell object as two optional strings, each null when its key is absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistributionUpsellResponse(
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "title")
    val title: String?
)
