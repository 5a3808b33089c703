/*
 * Holds one email address, serialized as a JSON object with the key email.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailRequest(@Json(name = "email") val email: String)
