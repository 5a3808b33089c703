/*
 * Carries one purchase event keyed by "userId" and "itemId". The four trailing fields default to
 * null, so callers and the decoder may omit them.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPurchaseRequest(
    @Json(name = "userId") val profileId: String?,
    @Json(name = "itemId") val itemId: Int,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "cascadeCreate") val cascadeCreate: Boolean? = null,
    @Json(name = "recommId") val recommId: String? = null,
    @Json(name = "additionalData") val additionalData: AdditionalDataRequest? = null
)
