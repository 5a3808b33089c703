/*
 * Request body pairing a list of item requests with a required user level string.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VdmItemsRequest (
    @Json(name = "items") val items: List<VdmItemRequest>,
    @Json(name = "userLevel") val userLevel: String
)
