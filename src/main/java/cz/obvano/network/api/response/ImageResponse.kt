/*
 * Holds an image's id, url, lquipData and label, all required non-null strings in JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String,
    @Json(name = "lquipData") val lquipData: String,
    @Json(name = "label") val label: String,
)
