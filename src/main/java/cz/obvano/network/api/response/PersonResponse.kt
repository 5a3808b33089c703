/*
 * A person with a required ID, a name read from JSON "fullName", and a type.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonResponse(
        @Json(name = "id") val id: String,
        @Json(name = "fullName") val name: String,
        @Json(name = "type") val type: String
)
