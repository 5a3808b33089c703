/*
 * Holds three integers read from the JSON keys FREE, LIGHT and PREMIUM under lowercase property
 * names.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LevelsResponse(
    @Json(name = "FREE")
    val free: Int,
    @Json(name = "LIGHT")
    val light: Int,
    @Json(name = "PREMIUM")
    val premium: Int
)
