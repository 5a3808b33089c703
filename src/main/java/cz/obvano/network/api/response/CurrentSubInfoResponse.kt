/*
 * Declares the shape of a current subscription record as Moshi reads it, with each property bound
 * to the JSON key named in its annotation.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties must be present and non-null in the JSON or reading fails; nullable ones
 * become null when absent.
 */
@JsonClass(generateAdapter = true)
data class CurrentSubInfoResponse(
    @Json(name = "type") val type: String,
    @Json(name = "subId") val subId: String,
    @Json(name = "subPackage") val subPackage: String?,
    @Json(name = "subStart") val subStart: String,
    @Json(name = "subUntil") val subUntil: String,
    @Json(name = "subEnd") val subEnd: String?,
    @Json(name = "period") val period: String?,
    @Json(name = "nextProlongation") val nextProlongation: String?,
    @Json(name = "continuation") val continuation: String,
    @Json(name = "created") val created: String,
    @Json(name = "payMethod") val payMethod: String?,
    @Json(name = "price") val price: CurrentSubInfoPriceResponse?,
    @Json(name = "lastPaidPrice") val lastPaidPrice: CurrentSubInfoPriceResponse?,
    @Json(name = "recurrenceId") val recurrenceId: String?,
)
