/*
 * JSON body for a profile edit; every field is non-null, so each request sends all five values.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and each property keeps its own name as the JSON key.
 */
@JsonClass(generateAdapter = true)
public data class ProfileEditBody(
    @Json(name = "name")
    val name: String,

    @Json(name = "gender")
    val gender: String,

    @Json(name = "birthYear")
    val birthYear: Int,

    @Json(name = "kids")
    val kids: Boolean,

    @Json(name = "avatarId")
    val avatarId: String
)
