/*
 * Models a token reply holding a single required, non-null message string.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTokenResponse(@Json(name = "message") val message: String)
