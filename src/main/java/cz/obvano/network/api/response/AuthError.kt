package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Every field defaults to null, and error_message maps to errorMessage.
 */
@er3(generateAdapter = true)
data class AuthError(
    @xq3(name = "result")
    val result: Boolean? = null,
    @xq3(name = "error")
    val error: String? = null,
    @xq3(name = "error_message")
    val errorMessage: String? = null
)
