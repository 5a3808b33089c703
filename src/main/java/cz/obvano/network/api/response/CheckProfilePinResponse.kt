/*
 * Holds a single required boolean taken from JSON key valid.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckProfilePinResponse(
  @Json(name = "valid")
  val valid: Boolean
)
