/*
 * Kinds of next-to-play result. With no generated adapter, Moshi's enum adapter reads the @Json
 * names.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NextToPlayResultType {
    @Json(name="PLAY_NEXT")
    PLAY_NEXT,
    @Json(name="PREVIEW")
    PREVIEW
}
