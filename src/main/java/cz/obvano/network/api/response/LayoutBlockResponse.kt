/*
 * One layout block: an id, a hide-when-empty flag, an ordering position and strip data;
 * placeholderText is the only field that may be null or absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutBlockResponse(
    @Json(name = "id") val id: String,
    @Json(name = "isHideWhenEmpty") val isHideWhenEmpty: Boolean,
    @Json(name = "placeholderText") val placeholderText: String?,
    @Json(name = "position") val position: Int,
    @Json(name = "stripData") val stripData: StripDataResponse
)
