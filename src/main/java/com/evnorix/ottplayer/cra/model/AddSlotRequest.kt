/*
 * Carries the body for adding a slot: a required slot type and title and an optional device UID,
 * serialised through AddSlotRequestJsonAdapter; toString prints all three fields.
 */
package com.evnorix.ottplayer.cra.model

import app.core.JsonClassAnnotation
import com.squareup.moshi.Json

@JsonClassAnnotation(
    generateAdapter = true
)
data class AddSlotRequest(
    @Json(name = "slotType") val slotType: DeviceType,
    @Json(name = "title") val title: String,
    @Json(name = "deviceUID") val deviceUID: String?
) {
    override fun toString(): String {
        return buildString {
            append("AddSlotRequest(slotType=")
            append(slotType)
            append(", title=")
            append(title)
            append(", deviceUID=")
            append(deviceUID)
            append(')')
        }
    }
}
