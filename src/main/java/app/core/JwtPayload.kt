package app.core

import org.json.JSONObject

/**
 * The JSON payload of the user's JWT that generateJwtCoroutine signs: the user id as its subject
 * ("sub"), JSON null when there is no user.
 */
object JwtPayload {
    fun build(userId: String?): String =
        JSONObject().put("sub", userId ?: JSONObject.NULL).toString()
}
