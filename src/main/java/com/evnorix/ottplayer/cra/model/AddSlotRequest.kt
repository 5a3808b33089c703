package com.evnorix.ottplayer.cra.model

import app.core.JsonClassAnnotation
import app.core.JsonName

@JsonClassAnnotation(
    generateAdapter = true
)
data class AddSlotRequest(
    @JsonName(name = "slotType") val slotType: DeviceType,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "deviceUID") val deviceUID: String?
) {
    /**
     * deviceUID is nullable and prints as null. slotType and title are required when parsed by
     * AddSlotRequestJsonAdapter.
     */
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
