/*
 * Holds optional per-level profile and device limits, read from maxProfilesPerLevel and
 * maxDevicesPerLevel.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSettingsResponse(
    @Json(name = "maxProfilesPerLevel") val profiles: LevelsResponse?,
    @Json(name = "maxDevicesPerLevel") val devices: LevelsResponse?
)
