/*
 * Holds a paired TV slot that Moshi decodes from JSON. Property slotIt is read from the key
 * "slotId". deviceUid is the only nullable property, and every other field is required.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PairNewTvResponse(
    @Json(name = "slotId")
    val slotIt: String,
    @Json(name = "slotType")
    val slotType: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "registered")
    val registered: String,
    @Json(name = "lastChanged")
    val lastChanged: String,
    @Json(name = "deviceUid")
    val deviceUid: String?,
    @Json(name = "deleted")
    val deleted: Boolean,
    @Json(name = "deletedByAdmin")
    val deletedByAdmin: Boolean,
)
