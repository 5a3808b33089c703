/*
 * Models an error body of three optional strings; each defaults to null, so the class can be built
 * with no arguments and absent keys stay null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EtneteraCustomError(
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "userMessage")
    val userMessage: String? = null,
    @Json(name = "occurrenceId")
    val occurrenceId: String? = null
)
