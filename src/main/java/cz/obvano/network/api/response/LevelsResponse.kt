package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * JSON keys are upper-case; properties keep lower-case Kotlin names.
 */
@er3(generateAdapter = true)
public data class LevelsResponse(
    @xq3(name = "FREE")
    val free: Int,
    @xq3(name = "LIGHT")
    val light: Int,
    @xq3(name = "PREMIUM")
    val premium: Int
)
