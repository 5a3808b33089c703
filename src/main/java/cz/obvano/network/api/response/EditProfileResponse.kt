/*
 * Models a reply whose only property, ulid, is required and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileResponse(
    @Json(name = "ulid")
    val ulid: String
)
