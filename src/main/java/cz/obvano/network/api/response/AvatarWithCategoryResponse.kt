package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * All three properties are non-null, and avatars holds AvatarResponse entries.
 */
@er3(generateAdapter = true)
data class AvatarWithCategoryResponse(
    @xq3(name = "category")
    val category: String,
    @xq3(name = "label")
    val label: String,
    @xq3(name = "avatars")
    val avatars: List<AvatarResponse>
)
