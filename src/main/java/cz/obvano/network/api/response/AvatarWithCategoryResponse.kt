/*
 * Groups avatars under a category and a label; all three fields are required, and avatars holds
 * AvatarResponse entries.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarWithCategoryResponse(
    @Json(name = "category")
    val category: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "avatars")
    val avatars: List<AvatarResponse>
)
