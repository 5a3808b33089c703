package app.core

/**
 * The session a login hands back: the tokens, their type, the seconds until the access token
 * expires, whether the token is insecure, its scope and the user's uuid.
 */
data class LoginResult(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long,
    val insecure: Boolean,
    val scope: String,
    val userUuid: String
)
