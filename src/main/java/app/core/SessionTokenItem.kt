package app.core

import cz.obvano.network.api.response.UserSessionPayloadResponse

/** The new access token of a session refresh, as AuthInterceptor2 stores it: the token text and its expiry. */
class SessionTokenItem(val accessToken: String, val expiresAt: String)

/** The refreshed access token of a session payload. */
val UserSessionPayloadResponse.item: SessionTokenItem
    get() = SessionTokenItem(accessToken.token, accessToken.expiresAt)
