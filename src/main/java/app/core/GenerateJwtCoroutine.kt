/*
 * Builds a compact JWT signed with HS256 for the given user id and returns it wrapped by
 * ResultFactory.
 */
package app.core

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys

suspend fun generateJwtCoroutine(userId: String?): Any? {
    // The payload comes from JwtPayload.build, so a null userId is passed on to it.
    val jwt = Jwts.builder().signWith(Keys.hmacShaKeyFor("JWT_SIGNING_KEY_PLACEHOLDER_0123456789abcdef".toByteArray()), SignatureAlgorithm.HS256)
        .setHeader(mapOf("alg" to "HS256", "typ" to "JWT"))
        .setPayload(JwtPayload.build(userId))
        .compact()
    return ResultFactory.wrap(jwt)
}
