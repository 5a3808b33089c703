/*
 * Holds a user's play status: a required paid-subscription flag plus three optional level strings,
 * decoded by its generated Moshi adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaPlayResponse(
    @Json(name = "paidSubscription") val paidSubscription: Boolean,
    @Json(name = "playLevel") val playLevel: String?,
    @Json(name = "userLevel") val userLevel: String?,
    @Json(name = "userLevelShort") val userLevelShort: String?,
)
