/*
 * Wraps the single required deepLink string from a JSON response.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateDeepLinkResponse(
    @Json(name = "deepLink") val deepLink: String,
)
