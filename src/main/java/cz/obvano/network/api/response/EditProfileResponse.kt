package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * ulid is required, and the adapter throws rather than build this without it.
 */
@er3(generateAdapter = true)
data class EditProfileResponse(
    @xq3(name = "ulid")
    val ulid: String
)
