package com.evnorix.ottplayer.cra.model

import app.core.Json
import app.core.JsonClass

interface SomeBeat {
    @JsonClass(generateAdapter = false)
    enum class FromType {
        @Json(name = "cw")
        CONTINUE_WATCHING,

        @Json(name = "embed")
        EMBED_PLAYER
    }
}
