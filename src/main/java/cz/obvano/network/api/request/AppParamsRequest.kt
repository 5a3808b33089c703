/*
 * Request body that pairs a list of per-profile app settings with one review payload; both fields
 * are required.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsRequest(
        @Json(name = "appSettings") val appSettings: List<AppParamsRequestBody>,
        @Json(name = "review") val review: AppParamsReviewRequestBody
)
