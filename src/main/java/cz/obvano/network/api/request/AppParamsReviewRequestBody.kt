/*
 * Holds three optional review dates as strings, each of which may be absent or null in JSON.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsReviewRequestBody(
    @Json(name = "displayDate") val displayDate: String?,
    @Json(name = "rateDate") val rateDate: String?,
    @Json(name = "storeDate") val storeDate: String?
)
