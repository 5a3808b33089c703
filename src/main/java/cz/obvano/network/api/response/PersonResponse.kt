package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * The JSON key fullName maps to the property name, and all three fields are required.
 */
@er3(generateAdapter = true)
data class PersonResponse(
        @xq3(name = "id") val id: String,
        @xq3(name = "fullName") val name: String,
        @xq3(name = "type") val type: String
)
