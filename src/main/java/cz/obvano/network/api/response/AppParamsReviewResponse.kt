/*
 * Holds three nullable strings mapped to the JSON keys "displayDate", "rateDate" and "storeDate",
 * each stored under the same name.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsReviewResponse(
    @Json(name = "displayDate")
    val displayDate: String?,
    @Json(name = "rateDate")
    val rateDate: String?,
    @Json(name = "storeDate")
    val storeDate: String?
)
