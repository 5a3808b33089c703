/*
 * Lists the kinds of device a DeviceSlot can occupy, read from and written to JSON by the names
 * given in @Json.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceType {
    @Json(name = "WEB") WEB,
    @Json(name = "ANDROID") ANDROID,
    @Json(name = "IOS") IOS,
    @Json(name = "WIN_PHONE") WIN_PHONE,
    @Json(name = "TV") TV,
    @Json(name = "SMART") SMART,
    @Json(name = "SMART_LOW") SMART_LOW,
    @Json(name = "STB") STB
}
