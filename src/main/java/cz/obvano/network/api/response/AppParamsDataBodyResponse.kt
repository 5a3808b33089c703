/*
 * Wraps the app-settings list and the review block of a response; both may be absent or null in
 * JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsDataBodyResponse(
    @Json(name = "appSettings") val appSettings: List<AppParamsDataResponse>?,
    @Json(name = "review") val review: AppParamsReviewResponse?
)
