/*
 * JSON body naming a profile and an item, with optional timing, recommendation and extra data
 * fields.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; profileId is written under the key userId, and each optional field
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
public data class DetailViewRequest(
    @Json(name = "userId") val profileId: String?,
    @Json(name = "itemId") val itemId: Int,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "cascadeCreate") val cascadeCreate: Boolean? = null,
    @Json(name = "recommId") val recommId: String? = null,
    @Json(name = "additionalData") val additionalData: AdditionalDataRequest? = null
)
