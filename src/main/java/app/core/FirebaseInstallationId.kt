/*
 * Pairs a nullable installation id with a nullable auth token.
 */
package app.core

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
