/*
 * Request body recording how much of an item was viewed. Only itemId and portion are required, the
 * JSON key userId fills profileId, and the remaining fields default to null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewPortionRequest (
    @Json(name = "userId") val profileId: String?,
    @Json(name = "itemId") val itemId: Int,
    @Json(name = "portion") val portion: Float,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "cascadeCreate") val cascadeCreate: Boolean? = null,
    @Json(name = "recommId") val recommId: String? = null,
    @Json(name = "additionalData") val additionalData: AdditionalDataRequest? = null
)
