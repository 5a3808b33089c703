/*
 * Holds one device slot as exchanged with the server in JSON and converted by
 * DeviceSlotJsonAdapter. Non-null properties must appear with a non-null value when parsing, while
 * nullable ones are left null when absent.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeviceSlot(
    @Json(name = "slotId") val slotId: String,
    @Json(name = "title") val title: String?,
    @Json(name = "deviceUID")  val deviceUID: String?,
    @Json(name = "registered")val registered: Date,
    @Json(name = "lastUsed")val lastUsed: Date?,
    @Json(name = "lastChanged")val lastChanged: Date,
    @Json(name = "slotType")val slotType: DeviceType,
    @Json(name = "mobileToken")val mobileToken: String?,
    @Json(name = "appVersion")val appVersion: String?,
    @Json(name = "deleted")val deleted: Boolean,
    @Json(name = "deviceAgent") val deviceAgent: String?,
    @Json(name = "deletedByAdmin") val deletedByAdmin: Boolean
)
