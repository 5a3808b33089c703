/*
 * Holds a price read from JSON as a required whole number of cents and an optional currency
 * string.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActualPriceResponse(
    @Json(name = "amountCents") val amountCents: Int,
    @Json(name = "currency") val currency: String?
)
