package com.evnorix.ottplayer.cra.model

import app.core.Json
import app.core.JsonClass

@JsonClass(false)
enum class NextToPlayResultType {
    @Json(name="PLAY_NEXT")
    PLAY_NEXT,
    @Json(name="PREVIEW")
    PREVIEW
}
