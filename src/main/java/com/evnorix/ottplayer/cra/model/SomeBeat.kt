/*
 * Declares the FromType values that beats carry, which Moshi's built-in enum adapter serializes as
 * "cw" and "embed".
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface SomeBeat {
    @JsonClass(generateAdapter = false)
    enum class FromType {
        @Json(name = "cw")
        CONTINUE_WATCHING,

        @Json(name = "embed")
        EMBED_PLAYER
    }
}
