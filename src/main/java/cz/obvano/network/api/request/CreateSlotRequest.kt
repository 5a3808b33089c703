/*
 * Describes a slot creation request. Kotlin callers may omit slotType, which then defaults to
 * "ANDROID".
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSlotRequest(
    @Json(name = "deviceUID") val deviceUID: String,
    @Json(name = "title") val title: String,
    @Json(name = "slotType") val slotType: String = "ANDROID"
)
