/*
 * Holds four token strings and an insecure flag; DEFAULT is a fixed instance whose strings equal
 * the field names, with insecure set to true.
 */
package app.core

data class RegistrationToken(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: String,
    val insecure: Boolean
) {
    companion object {
        val DEFAULT = RegistrationToken("accessToken", "refreshToken", "tokenType", "expiresIn", true)
    }
}
