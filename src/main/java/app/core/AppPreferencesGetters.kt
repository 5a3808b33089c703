package app.core

/** The stored session key, under the getter name several network sources call. */
fun AppPreferences.getSessionKey(): String? = sessionKey

/** The stored access token, under the getter name several network sources call. */
fun AppPreferences.getAccessToken(): String? = accessToken
