package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * JSON keys imgSize25 and imgDefault map to size25 and default. All three properties are non-null.
 */
@er3(generateAdapter = true)
data class AvatarResponse(
    @xq3(name = "avatarId")
    val avatarId: String,
    @xq3(name = "imgSize25")
    val size25: String,
    @xq3(name = "imgDefault")
    val default: String
)
