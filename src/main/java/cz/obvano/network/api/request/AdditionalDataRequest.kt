/*
 * Extra purchase data: platform is required, while type may be omitted and defaults to null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataRequest(
    @Json(name = "platform") val platform: String,
    @Json(name = "type") val type: String? = null
)
