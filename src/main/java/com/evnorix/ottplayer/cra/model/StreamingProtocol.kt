/*
 * Lists the stream formats. JSON uses the @Json names through Moshi's built-in enum handling,
 * while StreamInfo parcels store each constant's ordinal, so the declaration order matters.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StreamingProtocol {
    @Json(name = "HLS")
    HLS,

    @Json(name = "DASH")
    DASH,

    @Json(name = "MP4")
    MP4,
}
