package cz.obvano.network.api.response

import app.core.Json
import app.core.JsonClass

/**
 * The deepLink value must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class GenerateDeepLinkResponse(
    @Json(name = "deepLink") val deepLink: String,
)
