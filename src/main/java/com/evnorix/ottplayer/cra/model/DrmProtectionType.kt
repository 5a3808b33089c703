/*
 * Names the DRM scheme on a stream; JSON uses the @Json names, while DrmInfo parcels it by
 * ordinal.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DrmProtectionType {
    @Json(name = "NONE")
    NONE,
    @Json(name = "AES")
    AES,
    @Json(name = "FAIRPLAY")
    FAIRPLAY,
    @Json(name = "MODULAR")
    MODULAR
}
