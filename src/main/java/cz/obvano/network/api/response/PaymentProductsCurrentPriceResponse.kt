/*
 * Price of a payment product: a required float amount plus an optional currency string.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProductsCurrentPriceResponse(
        @Json(name = "amount") val amount: Float,
        @Json(name = "currency") val currency: String?
)
