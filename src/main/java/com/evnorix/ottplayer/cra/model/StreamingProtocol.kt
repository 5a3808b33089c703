package com.evnorix.ottplayer.cra.model

import app.core.er3
import app.core.xq3

/**
 * Parcels store the ordinal, so keep the constant order stable.
 */
@er3(generateAdapter = false)
enum class StreamingProtocol {
    @xq3(name = "HLS")
    HLS,

    @xq3(name = "DASH")
    DASH,

    @xq3(name = "MP4")
    MP4,
}
