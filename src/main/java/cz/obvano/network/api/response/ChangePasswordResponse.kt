/*
 * Holds a single optional uuid string read from the JSON key uuid, null when absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse (

    @Json(name="uuid")
    val uuid: String? = null
)
