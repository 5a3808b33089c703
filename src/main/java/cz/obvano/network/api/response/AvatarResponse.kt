/*
 * Describes one avatar; all three strings are required, with "imgSize25" and "imgDefault" stored
 * as size25 and default.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarResponse(
    @Json(name = "avatarId")
    val avatarId: String,
    @Json(name = "imgSize25")
    val size25: String,
    @Json(name = "imgDefault")
    val default: String
)
