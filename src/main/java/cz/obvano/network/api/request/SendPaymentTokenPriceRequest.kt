/*
 * Price of a payment, serialized under amount and currency JSON keys.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendPaymentTokenPriceRequest(
    @Json(name = "amount") val amount: Float,
    @Json(name = "currency") val currency: String,
)
