/*
 * Layout targeting dimensions; userLevel and deviceType may each be null or absent in JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutDimensionResponse(
    @Json(name = "userLevel") val userLevel: String?,
    @Json(name = "deviceType") val deviceType: String?
)
