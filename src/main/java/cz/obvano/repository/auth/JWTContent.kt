/*
 * Holds an iss string and an iat Long; Moshi generates its adapter.
 */
package cz.obvano.repository.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWTContent (
    val iss: String,
    val iat: Long
)
