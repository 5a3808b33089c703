/*
 * Holds an optional version string from the "version" key, defaulting to null when absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStatusResponse(
    @Json(name = "version")
    val version: String? = null
)
