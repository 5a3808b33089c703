package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Every field defaults to null, so an error with no fields set can still be built.
 */
@er3(generateAdapter = true)
data class EtneteraCustomError(
    @xq3(name = "errorCode")
    val errorCode: String? = null,
    @xq3(name = "userMessage")
    val userMessage: String? = null,
    @xq3(name = "occurrenceId")
    val occurrenceId: String? = null
)
