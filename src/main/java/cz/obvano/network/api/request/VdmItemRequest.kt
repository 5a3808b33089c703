/*
 * Carries an id, a type and a source as three required strings under matching JSON keys.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VdmItemRequest(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "source") val source: String,
)
