/*
 * Holds the result of an email validation response; Moshi codegen builds its adapter and requires
 * all three strings non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidateEmailResponse(
  @Json(name = "email")
  public val email: String,
  @Json(name = "code")
  public val code: String,
  @Json(name = "message")
  public val message: String
)
