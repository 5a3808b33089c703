package app.core

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys

/**
 * The JWT builder under its minified name (jjwt): M0 signs a JSON payload into a compact HS256 token,
 * as the service token of the calls made before sign-in (registration, e-mail check, forgotten
 * password), with the same key generateJwtCoroutine signs with.
 */
object rc7 {
    @JvmStatic
    fun M0(payload: String): String =
        Jwts.builder()
            .header().type("JWT").and()
            .content(payload)
            .signWith(Keys.hmacShaKeyFor("JWT_SIGNING_KEY_PLACEHOLDER_0123456789abcdef".toByteArray()), Jwts.SIG.HS256)
            .compact()
}
